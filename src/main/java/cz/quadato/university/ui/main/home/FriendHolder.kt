/*
 * Builds a home-screen card for one friend that shows their name and the first course in their
 * course list, or a no-timetable message when they have none. create inflates the card layout,
 * wraps its views in CalendarItemBinding, makes a tap open the friend's full course list, adds the
 * card to the parent and posts bind. Because bind is posted, the texts are filled on a later pass,
 * after create has returned. bind reads only the holder's item and binding.
 */
package cz.quadato.university.ui.main.home

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.card.MaterialCardView
import cz.quadato.university.R
import app.binding.CalendarItemBinding
import app.binding.IncludedCardBinding
import app.entity.FriendEntity
import utils.formatLastUpdated
import utils.formatTime
import utils.formatTimeSpan
import app.strings.isNotNullOrEmpty
import app.strings.getLayoutInflater
import app.strings.setIconsFromResources
import app.strings.setOnClickAction

class FriendHolder(val binding: CalendarItemBinding, val item: FriendEntity) {

    @SuppressLint("SetTextI18n")
    fun bind() {
        binding.updatedText.text = binding.root.context.getString(
            R.string.updated_at,
            item.lastUpdated.formatLastUpdated(binding.root.context)
        )
        binding.updatedText.visibility = View.GONE

        binding.friend.run {
            friend.text = item.fullName
            // The icon beside the name depends on whether the friend is a student or not.
            friend.setIconsFromResources(
                if (item.student) R.drawable.ic_outline_perm_identity_16px else R.drawable.ic_assignment_ind_16dp
            )

            // Only the first entry of friendCourses is shown. A null or empty list takes the run
            // branch, which hides room and time, shows the no-timetable message with the busy icon
            // in the teacher field, and returns from bind itself, so none of the course fields
            // below are set.
            val nextCourse = item.friendCourses?.firstOrNull()
                ?: run {
                    room.visibility = View.GONE
                    time.visibility = View.GONE
                    teacher.text = binding.root.context.getString(R.string.no_timetable_now)
                    teacher.setIconsFromResources(R.drawable.ic_event_busy_black_16dp)
                    return
                }

            // The time line joins three parts: the subject, the start and end times placed into
            // the time_separator format, and the formatted length of the course's time range.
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
            // Room and teacher each stay visible only when their text is neither null nor empty,
            // while time is always visible once a course exists.
            room.visibility = if (nextCourse.getDisplayName().isNotNullOrEmpty()) View.VISIBLE else View.GONE
            teacher.visibility = if (nextCourse.teacherName.isNotNullOrEmpty()) View.VISIBLE else View.GONE
            time.visibility = View.VISIBLE
        }
    }

    companion object {
        fun create(root: ViewGroup, item: FriendEntity, fragmentManager: FragmentManager): FriendHolder {
            // Inflated with attachToRoot false, added by hand, then bound on a later pass, as in
            // TimetableHolder.create.
            val view = root.context.getLayoutInflater().inflate(R.layout.card_friend_home, root, false)
            val binding = CalendarItemBinding(
                view as MaterialCardView,
                IncludedCardBinding.bind(view.findViewById(R.id.friend)),
                view.findViewById<FrameLayout>(R.id.friendContainer),
                view.findViewById<TextView>(R.id.updatedText)
            )

            return FriendHolder(binding, item).also {
                // A tap opens the friend's full course list.
                binding.root.setOnClickAction(FriendTimetableClickAction(item, fragmentManager))
                root.addView(binding.root)
                // Posting bind defers filling the card until the view's message queue runs it,
                // after the card has been added to root.
                binding.root.post(it::bind)
            }
        }
    }
}
