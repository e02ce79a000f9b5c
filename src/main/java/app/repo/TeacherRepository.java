/*
 * Declares a repository type that adds no members of its own to BaseRepository.
 */
package app.repo;

import app.viewmodel.BaseRepository;

public final class TeacherRepository extends BaseRepository {
}
