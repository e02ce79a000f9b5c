package app.dao;

import y0.f_2;

import java.util.concurrent.Callable;

/** Deletes all schedule rows in a transaction. */
public class ClearScheduleTask implements Callable<l8.m_2> {
  public final ScheduleDaoImpl scheduleDao;

  public ClearScheduleTask(ScheduleDaoImpl scheduleDao) {
    this.scheduleDao = scheduleDao;
  }

  @Override
  public l8.m_2 call() throws Exception {
    // The statement is taken before the transaction opens and handed back in the finally block, so
    // a failing delete still releases it.
    final f_2 stmt = scheduleDao.clearStatement.a();
    scheduleDao.database.a();
    scheduleDao.database.g();
    try {
      stmt.y();
      // Without this success mark the transaction ends in a rollback and the rows stay.
      scheduleDao.database.l();
      return l8.m_2.a;
    } finally {
      scheduleDao.database.h();
      // Releases the shared statement for reuse.
      scheduleDao.clearStatement.d(stmt);
    }
  }
}
