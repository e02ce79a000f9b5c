package app.dao;

import app.entity.PreferenceEntity;

import java.util.concurrent.Callable;

public class DeletePreferenceTask implements Callable<l8.m_2> {
  public final PreferenceDaoImpl dao;
  public final PreferenceEntity entity;

  public DeletePreferenceTask(PreferenceDaoImpl dao, PreferenceEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public l8.m_2 call() throws Exception {
    // The delete runs in its own transaction; if it throws, the success mark is skipped and
    // nothing is removed.
    dao.database.a();
    dao.database.g();
    try {
      dao.deleteAdapter.f(entity);
      dao.database.l();
      return l8.m_2.a;
    } finally {
      dao.database.h();
    }
  }
}
