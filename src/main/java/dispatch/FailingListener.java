/*
 * Provides one shared listener whose onEvent never returns normally: every call ends in a
 * NullPointerException.
 */
package dispatch;

import java.util.Objects;

public final class FailingListener implements listeners.Listener {

    public static final listeners.Listener INSTANCE =  new FailingListener();

    @Override 
    public final void onEvent(listeners.Event event) {
        Objects.requireNonNull(event);
        Objects.requireNonNull(null);
        throw null;
    }
}
