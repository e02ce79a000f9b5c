/*
 * Listener for both outcomes of an asynchronous task that hands the result to static methods on
 * RemoteConfigManager for the stored manager: a success result goes to a, a failure to b.
 */
package app.perf;

import com.google.firebase.perf.config.RemoteConfigManager;

import tasks.OnFailureListener;
import tasks.OnSuccessListener;

public final class RemoteConfigCallback implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager manager;

    public RemoteConfigCallback(RemoteConfigManager manager, int id) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to Boolean, so any other non-null type fails with ClassCastException
        // before a is called.
        RemoteConfigManager.a(this.manager, (Boolean) result);
    }

    @Override
    public void onFailure(Exception exception) {
        RemoteConfigManager.b(this.manager, exception);
    }
}
