/*
 * Deletes one preference row inside a transaction through the DAO's delete adapter, which matches
 * on subject and type, returning Unit so the DAO can run it as a coroutine Callable.
 */
package app.dao;

import app.entity.PreferenceEntity;

import java.util.concurrent.Callable;

public class DeletePreferenceTask implements Callable<kotlin.Unit> {
  public final PreferenceDaoImpl dao;
  public final PreferenceEntity entity;

  public DeletePreferenceTask(PreferenceDaoImpl dao, PreferenceEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public kotlin.Unit call() throws Exception {
    dao.database.assertNotMainThread();
    dao.database.beginTransaction();
    try {
      dao.deleteAdapter.handle(entity);
      // Without this mark endTransaction rolls the delete back.
      dao.database.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
