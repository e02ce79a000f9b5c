package crashlytics;

import android.os.Bundle;
import android.util.Log;

import e5.b_2;

import java.util.Locale;

/**
 * Receives analytics events and forwards each one to the receiver that matches its origin.
 */
public class AnalyticsListener implements z4.a_2.b_2 {
  /**
   * Receives events whose origin is not Crashlytics.
   */
  public b_2 appSink;

  /**
   * Receives events whose origin is Crashlytics ("clx").
   */
  public b_2 clxSink;

  /**
   * Events without a "name" entry are dropped; a missing "params" bundle is treated as empty, so
   * such events go to the app sink.
   */
  @Override
  public void a(int i, Bundle bundle) {
    // Level 2 is Log.VERBOSE, so the bundle is only formatted when verbose logging is enabled for
    // this tag.
    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
      Log.v("FirebaseCrashlytics",
          String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", i,
          bundle), null);
    }

    String s = bundle.getString("name");
    if (s != null) {
      Bundle params = bundle.getBundle("params");
      if (params == null) {
        params = new Bundle();
      }

      b_2 receiver;
      // Routing depends only on the "_o" origin parameter; any other value, or none, selects the
      // app sink.
      if ("clx".equals(params.getString("_o"))) {
        receiver = this.clxSink;
      } else {
        receiver = this.appSink;
      }
      // A sink left null silently discards events for that origin.
      if (receiver != null) {
        receiver.c(s, params);
      }
    }
  }
}
