/*
 * Matches watch entities whose stored type string equals the Examinations enum constant's name.
 */
package cz.quadato.university.workmanager

import app.entity.WatchEntity
import cz.quadato.university.data.enums.WatchType

object ExamsWatchPredicate : (WatchEntity) -> Boolean {
    override fun invoke(entity: WatchEntity): Boolean = entity.type == WatchType.Examinations.name
}
