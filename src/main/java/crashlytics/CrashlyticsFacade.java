package crashlytics;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.m0_2;

import com.google.firebase.crashlytics.internal.common.l0_2;
import com.google.firebase.crashlytics.internal.common.q_2;
import com.google.firebase.crashlytics.internal.common.t_2;
import com.google.firebase.crashlytics.internal.common.u_2;
import com.google.firebase.crashlytics.internal.common.z_2;

import java.util.Map;
import java.util.Objects;

/**
 * Entry point for setting custom keys and the user identifier on the Crashlytics core.
 */
public class CrashlyticsFacade {

  /**
   * The Crashlytics core that holds the controller.
   */
  public final z_2 core;

  /**
   * Creates the facade.
   *
   * @param core The Crashlytics core.
   */
  public CrashlyticsFacade(z_2 core) {
    this.core = core;
  }

  /**
   * Gets the instance registered as a component of the default app.
   *
   * @return See above.
   */
  public static CrashlyticsFacade getInstance() {
    // The default app is resolved first; requireNonNull turns a missing component into a
    // NullPointerException with this message.
    com.google.firebase.a_2 instance = com.google.firebase.a_2.b();
    instance.a();
    return Objects.requireNonNull(instance.d.a(CrashlyticsFacade.class),
        "FirebaseCrashlytics component is not present.");
  }

  /**
   * Sets a custom String key/value pair. An invalid key is rethrown for debuggable apps and
   * ignored otherwise.
   *
   * @param key   String key.
   * @param value String value.
   */
  public void setCustomKey(String key, String value) {
    q_2 controller = this.core.f;
    Objects.requireNonNull(controller);

    try {
      // An IllegalArgumentException from the key check is rethrown only when the app's
      // FLAG_DEBUGGABLE bit (2) is set; otherwise it is logged and nothing is queued.
      controller.d.x(key, value);
    } catch (IllegalArgumentException e) {
      Context context = controller.a;
      if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
        throw e;
      } else {
        Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.",
            null);
        return;
      }
    }

    // The queued task gets the attributes read right after the write, so it includes this key.
    Map<String, String> attributes = ((l0_2) controller.d.b).a();
    controller.e.b(new u_2(controller, attributes, false));
  }

  /**
   * Sets the identifier of the current user and queues a task with the updated metadata.
   *
   * @param userId See above.
   */
  public void setUserId(String userId) {
    q_2 controller = core.f;
    m0_2 deleteAction = controller.d;
    // The stored user id is replaced before the task is queued, so the task sees the new value.
    deleteAction.a = ((l0_2) deleteAction.b).b(userId);
    m0_2 action = controller.d;
    controller.e.b(new t_2(controller, action));
  }
}
