package cz.quadato.university.ui.main.home

import android.annotation.SuppressLint
import android.view.View
import cz.quadato.university.R
import app.binding.CalendarItemBinding
import app.entity.FriendEntity
import utils.formatLastUpdated
import utils.formatTime
import utils.formatTimeSpan
import app.strings.isNotNullOrEmpty
import app.strings.setIconsFromResources

/**
 * Shows one friend and only the first entry of friendCourses, which is treated as the next course.
 */
class FriendHolder(val binding: CalendarItemBinding, val item: FriendEntity) {

    @SuppressLint("SetTextI18n")
    fun bind() {
        binding.updatedText.text = binding.root.context.getString(
            R.string.updated_at,
            item.lastUpdated.formatLastUpdated(binding.root.context)
        )
        // The updated text is filled in above but always hidden here, so it never shows.
        binding.updatedText.visibility = View.GONE

        binding.friend.run {
            friend.text = item.fullName
            friend.setIconsFromResources(
                if (item.student) R.drawable.ic_outline_perm_identity_16px else R.drawable.ic_assignment_ind_16dp
            )

            // A null or empty course list shows the "no timetable" state and returns early, so
            // time, room and teacher from a previous bind stay hidden.
            val nextCourse = item.friendCourses?.firstOrNull()
                ?: run {
                    room.visibility = View.GONE
                    time.visibility = View.GONE
                    teacher.text = binding.root.context.getString(R.string.no_timetable_now)
                    teacher.setIconsFromResources(R.drawable.ic_event_busy_black_16dp)
                    return
                }

            // Reads as subject, the from/to times joined by the time_separator string, then the
            // span length.
            time.text = "${nextCourse.subject} ${
                binding.root.context?.getString(
                    R.string.time_separator,
                    nextCourse.timeFrom.formatTime(binding.root.context),
                    nextCourse.timeTo.formatTime(binding.root.context)
                )
            } ${nextCourse.timeRange().formatTimeSpan(binding.root.context)}"

            room.text = nextCourse.getDisplayName()
            teacher.text = nextCourse.teacherName
            teacher.setIconsFromResources(R.drawable.ic_assignment_ind_16dp)
            // Room and teacher hide when their value is null or empty, so no blank line is left.
            room.visibility = if (nextCourse.getDisplayName().isNotNullOrEmpty()) View.VISIBLE else View.GONE
            teacher.visibility = if (nextCourse.teacherName.isNotNullOrEmpty()) View.VISIBLE else View.GONE
            time.visibility = View.VISIBLE
        }
    }

    companion object
}
