/*
 * Inserts one preference row in a transaction, returning Unit so the DAO can run it as a coroutine
 * Callable.
 */
package app.dao;

import app.entity.PreferenceEntity;

import java.util.concurrent.Callable;

public class InsertPreferenceTask implements Callable<kotlin.Unit> {
  public final PreferenceDaoImpl dao;
  public final PreferenceEntity entity;

  public InsertPreferenceTask(PreferenceDaoImpl dao, PreferenceEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public kotlin.Unit call() throws Exception {
    dao.database.assertNotMainThread();
    dao.database.beginTransaction();
    try {
      // The adapter's INSERT OR REPLACE overwrites a row that clashes on a unique key rather than
      // failing.
      dao.insertAdapter.insert(entity);
      dao.database.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
