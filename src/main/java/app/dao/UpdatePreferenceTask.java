/*
 * Updates one preference row in a transaction, returning Unit so the DAO can run it as a coroutine
 * Callable.
 */
package app.dao;

import app.entity.PreferenceEntity;

import java.util.concurrent.Callable;

public class UpdatePreferenceTask implements Callable<kotlin.Unit> {
  public final PreferenceDaoImpl dao;
  public final PreferenceEntity entity;

  public UpdatePreferenceTask(PreferenceDaoImpl dao, PreferenceEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public kotlin.Unit call() throws Exception {
    dao.database.assertNotMainThread();
    dao.database.beginTransaction();
    try {
      // A constraint failure under UPDATE OR ABORT throws here, skipping the success mark so the
      // transaction rolls back.
      dao.updateAdapter.handle(entity);
      dao.database.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
