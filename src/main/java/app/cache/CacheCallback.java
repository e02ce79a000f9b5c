/*
 * Callback contract for receiving a value with a delete action, or a list selection.
 */
package app.cache;

import androidx.fragment.app.DeleteAction;

import java.util.List;

public interface CacheCallback {
    <Value> void deliver(Value value, DeleteAction action);

    void onSelection(CacheKey item, int index, List<CacheKey> items, CacheKey item2);
}
