// Stand-in for the Facebook SDK's com.facebook.login.LoginManager (facebook-login). No Facebook is
// asked: signing in signs in this device's local account, whose id is made once (a random numeric
// id, as Facebook's are) and kept in the app's SharedPreferences, so the same device always gets
// the same account. The new AccessToken becomes the current one and the registered callback gets
// the LoginResult on the main thread, after the click returns, as the SDK's does.
package com.facebook.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Random;

public class LoginManager {
    private static final String PREFS = "com.facebook.stub.account";
    private static final String KEY_ID = "id";
    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** Signs the device's local account in; LoginButton calls this on a click. */
    public void logIn(Context context) {
        SharedPreferences preferences =
                context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String userId = preferences.getString(KEY_ID, null);
        if (userId == null) {
            userId = String.valueOf(100000000000000L + (long) (new Random().nextDouble() * 900000000000000L));
            preferences.edit().putString(KEY_ID, userId).apply();
        }
        AccessToken.setCurrentAccessToken(new AccessToken(userId));
        final FacebookCallback<LoginResult> target = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onSuccess(new LoginResult());
                }
            }
        });
    }
}
