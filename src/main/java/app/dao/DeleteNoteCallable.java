/*
 * Deletes one note through the note DAO's delete adapter inside a transaction and returns Unit;
 * NoteDaoImpl.delete hands this to CoroutinesRoom.execute.
 */
package app.dao;

import androidx.annotation.Nullable;

import app.entity.NoteEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteNoteCallable implements Callable<Unit> {
    public final NoteDaoImpl dao;
    public final NoteEntity note;

    public DeleteNoteCallable(NoteDaoImpl dao, NoteEntity note) {
        this.dao = dao;
        this.note = note;
    }

    @Nullable
    @Override
    public Unit call() throws Exception {
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            dao.deleteAdapter.handle(note);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If handle throws, the transaction ends unmarked and the delete is rolled back.
            dao.database.endTransaction();
        }
    }
}
