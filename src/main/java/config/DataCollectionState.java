package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import v5.c_2;

/**
 * Reads whether data collection is enabled by default, from the shared preferences or else from
 * the manifest meta-data.
 */
public class DataCollectionState {
    public final c_2 defaultsProvider;
    public final Context context;
    public final SharedPreferences prefs;

    public boolean dataCollectionEnabled;

    /**
     * Loads the stored or declared default.
     *
     * @param context          Context used for the preferences and the package manager.
     * @param persistenceKey   Suffix of the shared preferences name.
     * @param defaultsProvider Kept for later use.
     */
    public DataCollectionState(Context context, String persistenceKey, c_2 defaultsProvider) {
        Context directBootCompatible;
        // On API 24 and above preferences are read through the context returned by this helper
        // rather than the given one; the inner version check is always true there, so the null
        // branch is never taken.
        if (Build.VERSION.SDK_INT >= 24) {
            Object obj = z.a_2.a;
            if (Build.VERSION.SDK_INT >= 24) {
                directBootCompatible = z.a_2.d_2.a(context);
            } else {
                directBootCompatible = null;
            }
        } else {
            directBootCompatible = context;
        }
        this.context = directBootCompatible;
        // Mode 0 is MODE_PRIVATE; the name includes the persistence key, so each key gets its own
        // preferences file.
        this.prefs = directBootCompatible.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
        this.defaultsProvider = defaultsProvider;
        // The default is true when neither the preference nor the manifest entry exists, or the
        // package lookup fails.
        boolean b2 = true;
        // A stored preference wins over the manifest; the manifest value is read only when no
        // preference has been saved.
        if (this.prefs.contains("firebase_data_collection_default_enabled")) {
            b2 = this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = directBootCompatible.getPackageManager();
                if (!(packageManager == null)) {
                    // Flag 128 is GET_META_DATA, needed for metaData to be filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(directBootCompatible.getPackageName(), 128);
                    if (!(applicationInfo == null)) {
                        Bundle bundle = applicationInfo.metaData;
                        if (!(bundle == null)) {
                            if (bundle.containsKey("firebase_data_collection_default_enabled")) {
                                b2 = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                            }
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        this.dataCollectionEnabled = b2;
    }
}
