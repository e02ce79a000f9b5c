/*
 * Runs the schedule DAO's shared clear statement inside a database transaction and returns Unit,
 * so the work fits a Callable handed to a coroutine runner.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/** Deletes all schedule rows in a transaction. */
public class ClearScheduleTask implements Callable<kotlin.Unit> {
  public final ScheduleDaoImpl scheduleDao;

  public ClearScheduleTask(ScheduleDaoImpl scheduleDao) {
    this.scheduleDao = scheduleDao;
  }

  @Override
  public kotlin.Unit call() throws Exception {
    final SupportSQLiteStatement stmt = scheduleDao.clearStatement.acquire();
    scheduleDao.database.assertNotMainThread();
    scheduleDao.database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      // Marks the transaction for commit; if the update throws first, endTransaction rolls it
      // back.
      scheduleDao.database.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      scheduleDao.database.endTransaction();
      // Releases the shared statement for reuse.
      scheduleDao.clearStatement.release(stmt);
    }
  }
}
