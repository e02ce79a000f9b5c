package crashlytics;

import b5.p_2;

import h9.f_2;

import java.util.ArrayList;
import java.util.List;

/** Holds the deferred analytics connector together with a listener handler, its listeners and an event logger. */
public class AnalyticsConnector {
  /**
   * The connector starts out with placeholder handler and logger; the callback registered in the
   * constructor may later replace them, which is why those two fields are volatile.
   */
  public final x5.a_2<z4.a_2> deferredAnalytics;
  public volatile f5.b_2 listenerHandler;
  public volatile e5.a_2 eventLogger;
  public final List<f5.a_2> listeners;

  public AnalyticsConnector(x5.a_2<z4.a_2> deferredAnalytics) {
    this.deferredAnalytics = deferredAnalytics;
    this.listenerHandler = new f5.c_2();
    this.listeners = new ArrayList<>();
    this.eventLogger = new f_2(3);
    // Registers a callback with the deferred connector.
    ((p_2) deferredAnalytics).a(new AnalyticsCallback(this, 2));
  }
}
