// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, not served by
// any registry): only the members the app calls. Events and properties are not recorded.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserProperty(String name, String value) {
    }

    /**
     * Drops the event; the library queues it for upload.
     */
    public void logEvent(String name, Bundle params) {
    }
}
