// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not
// served by any registry): only the members the app calls. There is no remote server: a value
// exists only when it is given as the system property "firebase.remoteconfig.<key>"; otherwise
// getString returns "", as the library does for a key it has no value for.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    public static final String PROPERTY_PREFIX = "firebase.remoteconfig.";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Nothing to fetch: with no remote server the values are the system properties already. */
    public void fetchAndActivate() {
    }

    /**
     * Read live; the library returns only activated values.
     */
    public String getString(String key) {
        return System.getProperty(PROPERTY_PREFIX + key, "");
    }
}
