/*
 * Fills one timetable row from a TimetableEntity, using the fragment's strings and colours and the
 * view model's timetableEntries list. The position argument indexes that list. The previous entry
 * decides whether the date header shows, and the next entry gives the free-time gap and the width
 * of its progress indicator. Optional views get their visibility set on every call, but some texts
 * are written only when a value is present, so a hidden view may keep an earlier value.
 */
package cz.quadato.university.ui.main.timetable

import android.text.format.DateFormat
import android.view.View
import app.binding.RowBinding
import cz.quadato.university.R
import app.entity.TimetableEntity
import java.util.Calendar
import java.util.Date
import app.strings.AppDispatchers
import app.strings.DayLabelProvider
import app.strings.LongClickHandler
import app.strings.TimetableItemClick
import app.strings.TimetableMenuSetup
import app.strings.hasText
import app.strings.localizeTranslatorName
import app.strings.nullIfEmpty
import app.strings.runQuietly
import app.strings.setOnClickAction

class RowBinder(private val f: TimetableFragment) : ((TimetableEntity, RowBinding, Int) -> Unit) {

    override fun invoke(item: TimetableEntity, row: RowBinding, position: Int) {
        val context = f.requireContext()

        // Lesson type, marked when it is in progress
        val baseType = item.type.localizeTranslatorName(context)
        // An in-progress lesson has the lowercased now_in_progress text added to its type through
        // brackets_second_separator, while baseType stays unmarked for the friends line below.
        val type = if (item.isHappeningNow) f.getString(R.string.brackets_second_separator, baseType, f.getString(R.string.now_in_progress).lowercase()) else baseType

        row.typeText.text = type

        // Subject of the lesson or name of course
        val nameWithSubject = item.subject.nullIfEmpty()?.let {
            f.getString(R.string.brackets_second_separator, item.name, it)
        } ?: item.name
        row.nameText.text = nameWithSubject

        // Time from - until
        val tFrom = AppDispatchers.formatTime(item.timeFrom, context)
        val tUntil = AppDispatchers.formatTime(item.timeTo, context)

        row.timeText.text = f.getString(R.string.time_separator, tFrom, tUntil)
        // The remaining-duration suffix is added only for lessons that are today and have not
        // ended yet.
        if (item.timeTo > System.currentTimeMillis() && item.isToday) {
            row.timeText.text = "${row.timeText.text} (${AppDispatchers.formatDuration(item.timeRange(), context)})"
        }

        row.teacherText.text = item.teacherName

        // Name of room / course
        row.roomText.text = item.displayName

        // Number occupied / capacity of room
        row.occupancyText.text = f.getString(R.string.slash_separator, item.roomOccupiedNumber.toString(), item.roomCapacity.toString())

        val floorNumber = item.floorNumber
        if (floorNumber != null) row.floorText.text = floorNumber
        row.floorText.visibility = if (floorNumber != null) View.VISIBLE else View.GONE

        // The date header shows on the first row and wherever the day of year differs from the
        // previous entry. Otherwise day and month become INVISIBLE, which keeps their space, and
        // the week bubble becomes GONE.
        var showDay = position == 0
        val previousIndexed = f.viewModel.timetableEntries.value?.getOrNull(position - 1)
        if (previousIndexed != null) {
            if (previousIndexed.dayOfYear() != item.dayOfYear()) showDay = true
        }

        row.dayText.visibility = if (showDay) View.VISIBLE else View.INVISIBLE
        row.monthText.visibility = if (showDay) View.VISIBLE else View.INVISIBLE
        row.weekText.visibility = if (showDay && item.week.hasText()) View.VISIBLE else View.GONE
        row.dayText.setTextColor(f.getThemeColor(if (item.isToday) R.color.colorPrimary else R.color.darkGrey))

        // Free time until the next item
        val nextItem = f.viewModel.timetableEntries.value?.getOrNull(position + 1)
        // The gap is in whole minutes, so an item ending at 10:00 and a next one starting at 10:50
        // give 50. A gap of 5 minutes or less, or a next entry on another date or weekday, gives
        // null, which hides the free-time layout.
        val freeTimeBetween = if (nextItem != null) {
            (((nextItem.timeFrom - item.timeTo) / 1000) / 60)
                .takeIf { freeTime -> freeTime > 5L && nextItem.dayOfWeek == item.dayOfWeek && nextItem.date == item.date }
        } else null

        if (nextItem != null) {
            val localizedFreeTime = freeTimeBetween?.let {
                buildString {
                    // 125 minutes becomes "2 h 5 m" and 45 becomes "45 m". 120 becomes "2 h 0 m",
                    // which the replace below trims to "2 h".
                    if (it / 60 > 0) append("${it / 60} h ")
                    append("${it % 60} m")
                }
            }

            f.getString(R.string.free_time_until, localizedFreeTime?.replace(" 0 m", "") ?: "").let {
                row.txtFreeTime.text = it
                val now = System.currentTimeMillis()
                val textWidth = row.txtFreeTime.paint.measureText(row.txtFreeTime.text.toString()).toInt() + (f.context?.resources?.getDimension(R.dimen.padding_small)?.toInt() ?: 0) * 2
                // usedPercent is the share of the gap still ahead. A gap from 10:00 to 10:50 with
                // now at 10:10 gives 1 - 10/50 = 0.8. Outside the gap the full textWidth is used,
                // and the result becomes the right padding of freeTimeProgress.
                val usedPercent = 1 - ((now - item.timeTo).toDouble() / (nextItem.timeFrom - item.timeTo))
                val usedWidth = (textWidth * usedPercent).toInt().takeIf { now > item.timeTo && now < nextItem.timeFrom } ?: textWidth
                row.freeTimeProgress.setPadding(row.freeTimeProgress.paddingLeft, row.freeTimeProgress.paddingTop, usedWidth, row.freeTimeProgress.paddingBottom)
            }
        }
        row.layoutFreeTime.visibility = if (freeTimeBetween != null) View.VISIBLE else View.GONE

        // Friends in the same lesson
        row.friendsText.visibility = if (item.relatedEntities?.isNotEmpty() == true) View.VISIBLE else View.GONE
        // The names are joined as the first fullName followed by ", name" for each later entry. A
        // null or empty list leaves an empty string, and the view is already hidden in that case.
        val friends = StringBuilder(item.relatedEntities?.firstOrNull()?.fullName ?: "")
        item.relatedEntities?.forEachIndexed { index, nextFriend ->
            if (index != 0) {
                friends.append(", ${nextFriend.fullName}")
            }
        }
        row.friendsText.text = f.getString(R.string.with_you_in_timetable, baseType, friends.toString())

        // Day label, empty when it can't be resolved
        row.dayText.text = runQuietly(DayLabelProvider(f, item) as () -> String?) ?: ""

        // Prints bubble with week number or empty
        row.weekText.text = item.weekFrom?.toIntOrNull()?.let { firstWeek ->
            val now = Calendar.getInstance().apply { this.timeInMillis = item.timeFrom }
            // The week number counts from weekFrom: WEEK_OF_YEAR 40 with weekFrom 38 shows week 3.
            // If weekFrom does not parse, the localized week text or an empty string is used, and
            // only non-empty text gets brackets.
            f.getString(R.string.week_no, now.get(Calendar.WEEK_OF_YEAR) - firstWeek + 1)
        } ?: item.week?.localizeTranslatorName(context) ?: ""
        if (row.weekText.text.toString().isNotEmpty()) {
            row.weekText.text = f.getString(R.string.brackets_container, row.weekText.text.toString())
        }

        // Prints day in month
        row.monthText.text = f.getString(R.string.space_separator, DateFormat.format("d", Date(item.timeFrom)), DateFormat.format("LLL", Date(item.timeFrom)))

        // Progress of lesson
        val bindProgress = item.progress()?.let { nonNullProgress ->
            (nonNullProgress * 100).toInt().let {
                // The progress fraction is scaled and truncated to a percent, so 0.375 gives 37. A
                // null progress yields false, and the container is hidden below.
                row.progressBar.progress = it
                row.progressText.text = "$it%"
                row.progressContainer.visibility = View.VISIBLE
                true
            }
        } ?: false
        row.progressContainer.visibility = if (bindProgress) View.VISIBLE else View.GONE

        // Note
        val note = item.roomCode.nullIfEmpty()
        // Note and warning both go through nullIfEmpty, so a blank value hides the view and leaves
        // its previous text in place.
        if (note != null) {
            row.noteText.text = note
        }
        row.noteText.visibility = if (note != null) View.VISIBLE else View.GONE

        // Notifications indicator
        row.notificationsText.visibility = if (item.preference?.showInNotification == false) View.VISIBLE else View.GONE

        // Warning
        val warning = item.isNotHappening.nullIfEmpty()
        if (warning != null) {
            row.warningText.text = warning
        }
        row.warningText.visibility = if (warning != null) View.VISIBLE else View.GONE

        // Handlers are set again on every bind with the current item, so clicks act on the entry
        // that this row shows now.
        setOnClickAction(row.rootTimetable, TimetableItemClick(f, item) as (View) -> Unit)
        setOnClickAction(row.itemMenu, TimetableMenuSetup(item, f) as (View) -> Unit)
        row.rootTimetable.setOnLongClickListener(LongClickHandler(row))
    }
}
