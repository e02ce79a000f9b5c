package app.dao;

import app.entity.PreferenceEntity;

import java.util.concurrent.Callable;

public class UpdatePreferenceTask implements Callable<l8.m_2> {
  public final PreferenceDaoImpl dao;
  public final PreferenceEntity entity;

  public UpdatePreferenceTask(PreferenceDaoImpl dao, PreferenceEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public l8.m_2 call() throws Exception {
    // The update runs in its own transaction; an ABORT failure skips the success mark and the
    // change is rolled back.
    dao.database.a();
    dao.database.g();
    try {
      dao.updateAdapter.f(entity);
      dao.database.l();
      return l8.m_2.a;
    } finally {
      dao.database.h();
    }
  }
}
