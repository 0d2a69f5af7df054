/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), whose served AARs are
 * androidx-based and cannot be built with the support library 28 here. It keeps the screen, the
 * user id and the events in memory and writes each to the log; nothing is sent anywhere.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private String currentScreen;
    private String userId;
    private final List<String> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        currentScreen = screenName != null ? screenName : activity.getClass().getSimpleName();
        Log.d(TAG, "screen " + currentScreen);
    }

    public void setUserId(String id) {
        userId = id;
        Log.d(TAG, "user " + userId);
    }

    public void logEvent(String name, Bundle params) {
        String event = name + (params != null ? " " + params : "");
        events.add(event);
        Log.d(TAG, "event " + event);
    }
}
