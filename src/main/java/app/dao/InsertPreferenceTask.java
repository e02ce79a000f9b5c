package app.dao;

import app.entity.PreferenceEntity;

import java.util.concurrent.Callable;

public class InsertPreferenceTask implements Callable<l8.m_2> {
  public final PreferenceDaoImpl dao;
  public final PreferenceEntity entity;

  public InsertPreferenceTask(PreferenceDaoImpl dao, PreferenceEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public l8.m_2 call() throws Exception {
    // The insert runs in its own transaction; an exception skips the success mark, so ending it
    // rolls back.
    dao.database.a();
    dao.database.g();
    try {
      dao.insertAdapter.g(entity);
      dao.database.l();
      return l8.m_2.a;
    } finally {
      dao.database.h();
    }
  }
}
