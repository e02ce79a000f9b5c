/*
 * Writes one note through the note DAO's INSERT OR REPLACE adapter inside a transaction and
 * returns Unit; NoteDaoImpl.insert runs it through CoroutinesRoom.execute.
 */
package app.dao;

import androidx.annotation.Nullable;

import app.entity.NoteEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertNoteCallable implements Callable<Unit> {
    public final NoteDaoImpl dao;
    public final NoteEntity note;

    public InsertNoteCallable(NoteDaoImpl dao, NoteEntity note) {
        this.dao = dao;
        this.note = note;
    }

    @Nullable
    @Override
    public Unit call() throws Exception {
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(note);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
