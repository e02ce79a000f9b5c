/*
 * Declares DAO queries over PreferenceEntity on top of GenericDao; each takes a Continuation and
 * returns Object, the shape Kotlin suspend functions have when called from Java.
 */
package app.dao;

import app.entity.PreferenceEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface TimetableDao2 extends GenericDao<PreferenceEntity> {
  Object getAllSubjects(Continuation<? super List<PreferenceEntity>> continuation);

  Object getTimetableResult(Continuation<? super Unit> continuation);

  Object findTitles(String query, long now, Continuation<? super List<String>> continuation);

  Object findLabels(String query, long now, Continuation<? super List<String>> continuation);
}
