// Stand-in for the Facebook SDK's com.facebook.FacebookException (facebook-core). Not the SDK: only
// what the app uses, for the local sign-in stand-in in com.facebook.login.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
