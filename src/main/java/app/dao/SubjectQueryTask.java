/*
 * Runs the repository's prepared delete-offers statement inside a database transaction, off the
 * main thread, and returns Unit.INSTANCE as its result.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class SubjectQueryTask implements Callable {
  public final RoomOfferDao repository;

  public SubjectQueryTask(RoomOfferDao repository) {
    this.repository = repository;
  }

  @Override
  public Object call() throws Exception {
    final SupportSQLiteStatement _stmt = repository.__preparedStmtOfDeleteOffers.acquire();
    repository.__db.assertNotMainThread();
    repository.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      repository.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // This runs even when the delete throws, and then the transaction rolls back because it was
      // never marked successful; only after that does the statement go back to the repository for
      // reuse.
      repository.__db.endTransaction();
      repository.__preparedStmtOfDeleteOffers.release(_stmt);
    }
  }
}
