package notifications

import app.strings.logDebug

/**
 * Run (quietly) by NotificationRepository when posting one of its notifications fails: each notes
 * the failure under the tag of the owner it is given.
 */
class ExamsErrorHandler(private val owner: Any) : () -> Unit {
    override fun invoke() = owner.logDebug("notifyExams() failed")
}

class GradesErrorHandler(private val owner: Any) : () -> Unit {
    override fun invoke() = owner.logDebug("notifyGrades() failed")
}

class NoticesErrorHandler(private val owner: Any) : () -> Unit {
    override fun invoke() = owner.logDebug("notifyNotices() failed")
}

class TimetableErrorHandler(private val owner: Any) : () -> Unit {
    override fun invoke() = owner.logDebug("refresh() failed to post the timetable notification")
}
