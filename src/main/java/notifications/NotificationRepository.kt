/*
 * Posts the app's Android notifications: one-off alerts for new exams, grades and notices, and a
 * timetable notification that exact alarms keep refreshed. Each notifier makes sure its channel
 * exists on API 26+, builds the notification with NotificationCompat and posts it under a fixed id
 * through runWithErrorHandler, with a small handler class as fallback. The ids are timetable 1,
 * grades 2, exams 3 and notices 4. refresh loads current and upcoming lessons on a background
 * scope, sorts out which are current and updates the hidden list in prefManager. It then either
 * posts the timetable notification and re-arms a one-minute alarm, or removes it and arms an alarm
 * for the next lesson's lead time. Every alarm uses request code 135 with the same receiver
 * intent, so a new setExact replaces the pending alarm and cancelNotifications can remove it.
 */
package notifications

import android.app.AlarmManager.RTC_WAKEUP
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_CANCEL_CURRENT
import android.app.PendingIntent.FLAG_ONE_SHOT
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.repo.TimetableRepository
import app.strings.*
import utils.formatTimeRange
import app.viewmodel.BaseRepository
import cz.quadato.university.notifications.TimetableNotificationAlarmReceiver
import cz.quadato.university.notifications.TimetableNotificationDeleteReceiver
import cz.quadato.university.ui.main.MainActivity
import cz.quadato.university.ui.main.more.settings.ContextWrapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import cz.quadato.university.R

class NotificationRepository(val context: Context) : BaseRepository() {
    /**
     * Dispatchers.IO keeps the repository load off the caller's thread. SupervisorJob stops one
     * failed refresh from cancelling the scope for later launches. The handler receives exceptions
     * thrown inside launched coroutines, wrapping any Throwable that is not an Exception so that
     * logException can take it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, e ->
        logException(e as? Exception ?: Exception(e))
    })
    /**
     * Koin's inject is lazy, so the TimetableRepository is resolved on first use inside refresh's
     * coroutine, not when this repository is constructed.
     */
    private val service by inject<TimetableRepository>()


    fun notifyExams(): Unit? {
        val manager = context.notificationManager
        val wrappedContext = ContextWrapper.wrap(context, prefManager.language.locale)
        val name = context.getString(R.string.exams_notification_channel)
        val description = context.getString(R.string.exams_notification_channel_desc)
        val importance = NotificationManager.IMPORTANCE_LOW
        // Notification channels exist only from Android O. Creating a channel again with the same
        // id on every post is allowed and adds no duplicate.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel("Exams notifications", name, importance)
            mChannel.enableVibration(true)
            mChannel.description = description
            manager.createNotificationChannel(mChannel)
        }

        // This id must equal the channel id created above, or on O+ the notification has no
        // channel to post to.
        val builder = NotificationCompat.Builder(context, "Exams notifications")
        builder.setContentTitle(wrappedContext.getString(R.string.new_exams_found))
        builder.setSmallIcon(R.drawable.ic_timer_black_24dp)
        builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        builder.setWhen(System.currentTimeMillis())
        // Request code 134 and FLAG_UPDATE_CURRENT are shared with every other notifier here, so
        // all of them resolve to the same PendingIntent opening MainActivity.
        builder.setContentIntent(PendingIntent.getActivity(this.context, 134, Intent(this.context, MainActivity::class.java), withImmutableFlag(FLAG_UPDATE_CURRENT)))
        builder.setAutoCancel(true)
        val notification = builder.build()
        return runWithErrorHandler({
            // Id 3 is used only by this method, so a newer exams alert replaces an older one
            // without touching the grades, notices or timetable notifications.
            manager.notify(3, notification)
        }, {
            runQuietly(ExamsErrorHandler(this))
        })


    }

    /**
     * Same flow as notifyExams; only the channel id, strings, icon, notification id 2 and error
     * handler differ.
     */
    fun notifyGrades(): Unit? {
        val manager = context.notificationManager
        val wrappedContext = ContextWrapper.wrap(context, prefManager.language.locale)
        val name = context.getString(R.string.grades_notification_channel)
        val description = context.getString(R.string.grades_notification_channel_desc)
        val importance = NotificationManager.IMPORTANCE_LOW
        if (SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel("Grades notifications", name, importance)
            mChannel.enableVibration(true)
            mChannel.description = description
            manager.createNotificationChannel(mChannel)
        }

        val builder = NotificationCompat.Builder(context, "Grades notifications")
        builder.setContentTitle(wrappedContext.getString(R.string.new_grades_found))
        builder.setSmallIcon(R.drawable.ic_spellcheck_black_24dp)
        builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        builder.setWhen(System.currentTimeMillis())
        builder.setContentIntent(PendingIntent.getActivity(this.context, 134, Intent(this.context, MainActivity::class.java), withImmutableFlag(FLAG_UPDATE_CURRENT)))
        builder.setAutoCancel(true)
        val notification = builder.build()
        return runWithErrorHandler({
            manager.notify(2, notification)
        }, {
            runQuietly(GradesErrorHandler(this))
        })

    }

    /**
     * Same flow as notifyExams, with its own channel id, strings, icon, notification id 4 and
     * error handler.
     */
    fun notifyNotices(): Unit? {
        val manager = context.notificationManager
        val wrappedContext = ContextWrapper.wrap(context, prefManager.language.locale)
        val name = context.getString(R.string.notifications_notification_channel)
        val description = context.getString(R.string.notifications_notification_channel_desc)
        val importance = NotificationManager.IMPORTANCE_LOW
        if (SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel("Notice notifications", name, importance)
            mChannel.enableVibration(true)
            mChannel.description = description
            manager.createNotificationChannel(mChannel)
        }

        val builder = NotificationCompat.Builder(context, "Notice notifications")
        builder.setContentTitle(wrappedContext.getString(R.string.new_notice_found))
        builder.setSmallIcon(R.drawable.ic_speaker_notes_24px)
        builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        builder.setWhen(System.currentTimeMillis())
        builder.setContentIntent(PendingIntent.getActivity(this.context, 134, Intent(this.context, MainActivity::class.java), withImmutableFlag(FLAG_UPDATE_CURRENT)))
        builder.setAutoCancel(true)
        val notification = builder.build()
        return runWithErrorHandler({
            manager.notify(4, notification)
        }, {
            runQuietly(NoticesErrorHandler(this))
        })

    }

    fun cancelNotifications() {
        val manager = context.notificationManager
        manager.cancelAll()
        val alarm = context.alarmManager
        // The PendingIntent is built with the same request code 135 and receiver intent that
        // refresh schedules, so it matches the pending timetable alarm.
        alarm.cancel(PendingIntent.getBroadcast(context, 135, Intent(context, TimetableNotificationAlarmReceiver::class.java), withImmutableFlag(FLAG_CANCEL_CURRENT)))
    }

    /**
     * The try covers only the locale wrapping and the launch itself. Exceptions inside the
     * coroutine go to the scope's CoroutineExceptionHandler, not to this catch.
     */
    fun refresh(withHideIfGloballyHiddenFeature: Boolean = false) = try {
        // wrappedContext resolves strings in the locale of prefManager.language. The channel name
        // and description below still come from the plain context.
        val wrappedContext = ContextWrapper.wrap(context, prefManager.language.locale)
        scope.launch {
            //nejdrive si zjistime aktualni a nasledujici hodiny
            val selectedUserNumber = prefManager.selectedUserNumber2 ?: return@launch
            val selectedUserNumbers: List<String>? = prefManager.userNumbers
            val selectedUserNumbersToLoad =
                if (!selectedUserNumbers.isNullOrEmpty() && selectedUserNumbers.size > 1 && prefManager.isShowTimetableAllRoles)
                    selectedUserNumbers.toTypedArray()
                else
                    arrayOf(selectedUserNumber)
            val timetable = service.loadCurrentAndNextTimetable(*selectedUserNumbersToLoad)

            val alarmManager = wrappedContext.alarmManager


            // jake hodiny maji zobrazit v notifikacich
            val (currentNotices, futureNotices) = timetable.filter { (it.preference == null) || ((it.preference.showInNotification) || !it.preference.isActive) }.partition {
                val range = (prefManager.notificationsTimeAhead * 60000L)
                val rangeFrom = System.currentTimeMillis() + range
                val rangeTo = rangeFrom
                // Since rangeFrom equals rangeTo, this reduces to timeFrom ≤ now+lead and now ≤
                // timeTo. With a 10-minute lead, a 10:00–10:45 lesson at 9:52 counts as current
                // (10:00 ≤ 10:02, 10:02 ≤ 10:55), while at 9:45 it is future.
                it.timeFrom <= rangeFrom && rangeTo <= it.timeTo + range
            }


            // After this assignment the check below finds a match whenever currentNotices is
            // non-empty, so isQuietHour suppresses those lessons and the else branch removes
            // notification 1.
            if (withHideIfGloballyHiddenFeature) {
                //ulozim si aktualni jako skryte
                prefManager.hiddenNotifications = currentNotices
            }
            val hidden = prefManager.hiddenNotifications ?: emptyList()
            // With no current lessons, none() is true, so the hidden list is always cleared. It
            // also resets once the current set shares no lesson (same entityId, timeFrom and
            // timeTo) with the hidden one.
            val shouldListOfCurrentNoticesBeCleared = currentNotices.none { currentNotice -> hidden.any { it.entityId == currentNotice.entityId && it.timeFrom == currentNotice.timeFrom && it.timeTo == currentNotice.timeTo } }
            if (shouldListOfCurrentNoticesBeCleared) {
                //aktualni jsou jine, smazu puvodni skryte
                prefManager.hiddenNotifications = null
            }



            // All three conditions must hold: something current, notifications enabled in
            // preferences, and no hidden lesson covering this moment.
            if (currentNotices.isNotEmpty() && prefManager.isNotificationEnabled && !isQuietHour(System.currentTimeMillis())) {
                val manager = context.notificationManager

                val name = context.getString(R.string.timetable_notification_channel)
                val description = context.getString(R.string.timetable_notification_channel_desc)
                val importance = NotificationManager.IMPORTANCE_LOW
                if (SDK_INT >= Build.VERSION_CODES.O) {
                    val mChannel = NotificationChannel("Timetable notifications", name, importance)
                    mChannel.enableVibration(false)
                    mChannel.description = description
                    manager.createNotificationChannel(mChannel)
                }

                val builder = NotificationCompat.Builder(context, "Timetable notifications")

                // For a single lesson, the expanded InboxStyle is added only when roomCode or
                // isNotHappening is non-empty. Otherwise the collapsed title and text are enough.
                if (currentNotices.size == 1) {
                    val currentlyHappening = currentNotices.first()

                    val locationDescription = context.getString(R.string.bullet_separator, formatTimeRange(currentlyHappening.timeRange(), wrappedContext) , currentlyHappening.describeLocation(wrappedContext))

                    builder.setContentInfo(localizeTranslatorName(currentlyHappening.type, wrappedContext))
                    builder.setContentTitle(currentlyHappening.name)
                    builder.setContentText(locationDescription)
                    if (currentlyHappening.isNotHappening.nullIfEmpty != null || currentlyHappening.roomCode.nullIfEmpty != null) {
                        val inboxStyle = NotificationCompat.InboxStyle()
                        inboxStyle.addLine(locationDescription)
                        currentlyHappening.roomCode.nullIfEmpty?.let { inboxStyle.addLine(it) }
                        currentlyHappening.isNotHappening.nullIfEmpty?.let {
                            inboxStyle.addLine(it)
                        }
                        inboxStyle.setBigContentTitle(currentlyHappening.name)
                        inboxStyle.setSummaryText(locationDescription)
                        builder.setStyle(inboxStyle)
                    }
                    // The timestamp shows the lesson start only while it is running. An upcoming
                    // lesson keeps the builder's default time.
                    if (currentlyHappening.isHappeningNow) {
                        builder.setWhen(currentlyHappening.timeFrom)
                    }
                } else {
                    // Each lesson adds one line to every StringBuilder, so the title, text and
                    // content info list the lessons one per line, in currentNotices order. Types
                    // for which localizeTranslatorName returns null add no line.
                    val translatorNames = StringBuilder()
                    val roomNames = StringBuilder()
                    val locations = StringBuilder()
                    val inboxStyle = NotificationCompat.InboxStyle()
                    currentNotices.forEach {
                        locations.appendLine(context.getString(R.string.bullet_separator, formatTimeRange(it.timeRange(), wrappedContext) ,it.describeLocation(wrappedContext)))
                        localizeTranslatorName(it.type, wrappedContext)?.let {
                            translatorNames.appendLine(it)
                        }
                        roomNames.appendLine(it.name)
                        inboxStyle.addLine(context.getString(R.string.space_separator, it.subject, context.getString(R.string.bullet_separator, formatTimeRange(it.timeRange(), wrappedContext) ,it.describeLocation(wrappedContext))))
                        it.roomCode.nullIfEmpty?.let { inboxStyle.addLine(it) }
                        it.isNotHappening.nullIfEmpty?.let {
                            inboxStyle.addLine(it)
                        }
                    }
                    builder.setContentInfo(translatorNames)
                    builder.setContentTitle(roomNames)
                    builder.setContentText(locations)
                    inboxStyle.setBigContentTitle(roomNames)
                    inboxStyle.setSummaryText(locations)
                    builder.setStyle(inboxStyle)
                }
                val icon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_outline_today_24px)

                builder.setLargeIcon(icon)
                builder.setSmallIcon(R.drawable.ic_outline_today_24px)
                builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                builder.setColorized(true)
                // Notification 1 is re-posted every minute by the alarm below, so this keeps the
                // updates from sounding or vibrating again.
                builder.setOnlyAlertOnce(true)

                builder.setContentIntent(PendingIntent.getActivity(context, 134, Intent(context, MainActivity::class.java), withImmutableFlag(FLAG_UPDATE_CURRENT)))
                // Dismissing the notification broadcasts to TimetableNotificationDeleteReceiver
                // under request code 136.
                val deletePendingIntent = PendingIntent.getBroadcast(context, 136, Intent(context, TimetableNotificationDeleteReceiver::class.java), withImmutableFlag(FLAG_ONE_SHOT))
                builder.setDeleteIntent(deletePendingIntent)
                val notification = builder.build()
                runWithErrorHandler({
                    manager.notify(1, notification)
                }, {
                    runQuietly(TimetableErrorHandler(this))
                })
                //obnovim notifikaci na zacatku dalsi minuty
                val time = System.currentTimeMillis() + (60000L - System.currentTimeMillis() % 60000L + 100L)
                alarmManager.setExact(RTC_WAKEUP, time, PendingIntent.getBroadcast(context, 135, Intent(context, TimetableNotificationAlarmReceiver::class.java), withImmutableFlag(FLAG_ONE_SHOT)))
            } else {
                //notifikace se nezobrazi
                if (currentNotices.isEmpty() || withHideIfGloballyHiddenFeature) {
                    val manager = context.notificationManager
                    runQuietly { manager.cancel(1) }
                }

                // With no upcoming lesson, the pending alarm is removed and nothing wakes refresh
                // again until it is called from elsewhere.
                if (futureNotices.isEmpty()) {
                    //nic nebude
                    alarmManager.cancel(
                        PendingIntent.getBroadcast(
                            context, 135,
                            Intent(
                                context,
                                TimetableNotificationAlarmReceiver::class.java
                            ),
                            withImmutableFlag(FLAG_CANCEL_CURRENT)
                        )
                    )
                } else {
                    //nastavim alarm s predstihem pred zacatkem nasledujici hodiny
                    val timeToWakeup =
                        futureNotices.first().timeFrom - (prefManager.notificationsTimeAhead * 60000L)
                    alarmManager.setExact(RTC_WAKEUP, timeToWakeup, PendingIntent.getBroadcast(
                        context, 135, Intent(
                            context,
                            TimetableNotificationAlarmReceiver::class.java
                        ), withImmutableFlag(FLAG_ONE_SHOT)
                    ))
                }
            }


        }

    } catch (e: Exception) {
        e.printStackTrace()
        logException(e)

    }

    // A lesson ("hodina") whose notification the user swiped away is kept in hiddenNotifications
    // and stays quiet from the lead time before its start until its end.
    private fun isQuietHour(timeMillis: Long) = prefManager.hiddenNotifications.orEmpty().any {
        // Both ends are inclusive. With a 10-minute lead, a hidden 10:00–10:45 lesson makes every
        // time from 9:50 to 10:45 quiet.
        it.timeFrom - prefManager.notificationsTimeAhead * 60000L <= timeMillis && timeMillis <= it.timeTo
    }
}

/**
 * Run (quietly) by NotificationRepository when posting one of its notifications fails: each notes
 * the failure under the tag of the owner it is given.
 */
class ExamsErrorHandler(private val owner: Any) : () -> Unit {
    /**
     * Implementing () -> Unit lets an instance be passed wherever a no-argument function is
     * expected, as runQuietly receives it in notifyExams.
     */
    override fun invoke() = owner.logDebug("notifyExams() failed")
}

/**
 * Passed to runQuietly by notifyGrades when posting notification 2 fails.
 */
class GradesErrorHandler(private val owner: Any) : () -> Unit {
    override fun invoke() = owner.logDebug("notifyGrades() failed")
}

/**
 * Passed to runQuietly by notifyNotices when posting notification 4 fails.
 */
class NoticesErrorHandler(private val owner: Any) : () -> Unit {
    override fun invoke() = owner.logDebug("notifyNotices() failed")
}

/**
 * Passed to runQuietly by refresh when posting timetable notification 1 fails. The alarm is still
 * armed afterwards.
 */
class TimetableErrorHandler(private val owner: Any) : () -> Unit {
    override fun invoke() = owner.logDebug("refresh() failed to post the timetable notification")
}
