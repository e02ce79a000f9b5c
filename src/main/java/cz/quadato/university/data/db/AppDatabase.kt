package cz.quadato.university.data.db

import androidx.room.RoomDatabase
import app.dao.CalendarDao
import app.dao.DialDao
import app.dao.FriendDao
import app.dao.GradeSubjectsDao
import app.dao.NotificationDao
import app.dao.OfferDao
import app.dao.RoomDao
import app.dao.SubjectDao
import app.dao.TimetableDao
import app.dao.TimetableDao2
import app.dao.UserDao
import app.dao.WatchDao

/**
 * The app's Room database (schema version 11). Its implementation is AppDatabase_Impl, which
 * Room.databaseBuilder finds by name.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each DAO instance comes from AppDatabase_Impl.
     */
    abstract fun room(): RoomDao
    abstract fun dial(): DialDao
    abstract fun calendar(): CalendarDao
    abstract fun gradeSubjects(): GradeSubjectsDao
    abstract fun timetable(): TimetableDao
    abstract fun timetable2(): TimetableDao2
    abstract fun friend(): FriendDao
    abstract fun subject(): SubjectDao
    abstract fun watchdog(): WatchDao
    abstract fun offer(): OfferDao
    abstract fun user(): UserDao

    // Java cannot declare notify() (Object.notify() is final), so the implementation provides
    // getNotificationDao().
    abstract val notificationDao: NotificationDao
    /**
     * Kotlin callers use notify(); it only forwards to notificationDao.
     */
    fun notify(): NotificationDao = notificationDao
}
