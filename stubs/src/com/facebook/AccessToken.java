// Stand-in for the Facebook SDK's com.facebook.AccessToken (facebook-core): the token of the local
// account that the sign-in stand-in (com.facebook.login.LoginManager) signed in, kept in memory.
package com.facebook;

public class AccessToken {
    private static AccessToken currentAccessToken;

    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }
}
