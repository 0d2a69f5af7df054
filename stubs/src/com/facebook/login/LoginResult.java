// Stand-in for the Facebook SDK's com.facebook.login.LoginResult (facebook-login): what the local
// sign-in stand-in (LoginManager) hands to FacebookCallback.onSuccess.
package com.facebook.login;

public class LoginResult {
}
