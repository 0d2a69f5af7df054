// Stand-in for the Facebook SDK's com.facebook.CallbackManager (facebook-core). The SDK brings the
// result of its sign-in screen back through the activity's onActivityResult to this object. The
// local sign-in stand-in (com.facebook.login.LoginManager) starts no screen and reports straight to
// the callback registered with it, so no result here is ever a Facebook one.
package com.facebook;

import android.content.Intent;

public class CallbackManager {
    private CallbackManager() {
    }

    /** Returns whether the result came from a Facebook screen; none is ever started. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
