/*
 * Declares two coroutine-style lookups returning NoteEntity lists, one keyed by a user number
 * string and one by a user number plus an int year, extending GenericDao.
 */
package app.dao;

import app.entity.NoteEntity;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface SubjectDao extends GenericDao<NoteEntity> {

    Object getSubjectsByUserNumber(String userNumber, Continuation<? super List<NoteEntity>> continuation);

    Object getSubjectsByUserAndYear(String userNumber, int year, Continuation<? super List<NoteEntity>> continuation);
}
