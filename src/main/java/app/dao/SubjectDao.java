package app.dao;

import app.entity.NoteEntity;

import o8.d_2;

import java.util.List;

/**
 * Query contract for NoteEntity rows, filtered by user and optionally by year.
 */
public interface SubjectDao extends GenericDao<NoteEntity> {

    Object getSubjectsByUserNumber(String userNumber, d_2<? super List<NoteEntity>> continuation);

    Object getSubjectsByUserAndYear(String userNumber, int year, d_2<? super List<NoteEntity>> continuation);
}
