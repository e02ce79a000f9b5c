/*
 * Describes each onboarding page as an enum constant holding resource ids for one drawable and
 * three strings: the header, title and description. StepFragment receives a constant under the
 * "ArgStep" argument and resolves these ids into its views. Declaration order fixes each
 * constant's ordinal and the order of values().
 */
package cz.quadato.university.ui.start.steps

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cz.quadato.university.R

/**
 * Only silences IDE spell-check warnings on the resource names; it has no runtime effect.
 */
@Suppress("SpellCheckingInspection")
enum class Step(@DrawableRes val drawable: Int, @StringRes val header: Int, @StringRes val title: Int, @StringRes val description: Int) {

    /**
     * A title string that resolves to empty makes StepFragment hide its title view.
     */
    Intro(R.drawable.ic_intro_home, R.string.intro_home_header, R.string.intro_home_title, R.string.intro_home_summary),
    Timetable(R.drawable.ic_intro_timetable, R.string.intro_timetable_header, R.string.intro_timetable_title, R.string.intro_timetable_summary),
    Notifications(R.drawable.ic_intro_notifications, R.string.intro_notifications_header, R.string.intro_notifications_title, R.string.intro_notifications_summary),
    Search(R.drawable.ic_intro_search, R.string.intro_search_header, R.string.intro_search_title, R.string.intro_search_summary),
    Profile(R.drawable.ic_intro_profile, R.string.intro_profile_header, R.string.intro_profile_title, R.string.intro_profile_summary),
    Exams(R.drawable.ic_intro_exams, R.string.intro_exams_header, R.string.intro_exams_title, R.string.intro_exams_summary),
    More(R.drawable.ic_intro_more, R.string.intro_more_header, R.string.intro_more_title, R.string.intro_more_summary)
}
