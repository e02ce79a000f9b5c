package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class SubjectQueryTask implements Callable {
  public final OfferDaoImpl repository;

  public SubjectQueryTask(OfferDaoImpl repository) {
    this.repository = repository;
  }

  @Override
  public Object call() throws Exception {
    // The statement is borrowed from the shared query holder and must be released in the finally
    // block even when execution fails, so it can be reused.
    final SupportSQLiteStatement _stmt = repository.deleteOffersQuery.acquire();
    repository.database.a();
    repository.database.g();
    try {
      _stmt.y();
      repository.database.l();
      // Returns Unit because the caller awaits a Kotlin suspend result, not a row count.
      return Unit.INSTANCE;
    } finally {
      repository.database.h();
      repository.deleteOffersQuery.release(_stmt);
    }
  }
}
