/*
 * Declares write operations for any entity type in the compiled form of Kotlin suspend functions:
 * each takes the continuation last and returns Object, which is the result or the suspension
 * marker.
 */
package app.dao;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/** Write operations shared by the DAOs. */
public interface GenericDao<Entity> {
  Object insert(Entity entity, Continuation<? super Unit> continuation);
  Object insertList(List<? extends Entity> entity, Continuation<? super Unit> continuation);
  Object update(Entity entity, Continuation<? super Unit> continuation);
  Object updateList(List<? extends Entity> entity, Continuation<? super Unit> continuation);
  Object delete(Entity entity, Continuation<? super Unit> continuation);
}
