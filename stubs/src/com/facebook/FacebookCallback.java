// Stand-in for the Facebook SDK's com.facebook.FacebookCallback (facebook-core): how the sign-in
// stand-in (com.facebook.login.LoginManager) reports its outcome.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
