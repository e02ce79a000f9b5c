/*
 * Robolectric tests of the timetable tab, all on a tall screen so every row is laid out and
 * counted. The file-level AppRule helpers drive the UI: later advances the looper clock, tap sends
 * real touch events to a view's centre, and popupList, popupItems and tapPopupItem work the last
 * popup menu. openTab logs in, turns tutorials off and opens the tab, and rows, row and dayCell
 * read its views. Each test then checks views against what PrefManager and AppDatabase store:
 * modes, date ranges, notes, filters, roles and the rate prompt.
 */
package cz.quadato.university.ui.main.timetable

import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.CheckBox
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import app.binding.FragmentTimetableBinding
import cz.quadato.university.AppRule
import cz.quadato.university.R
import cz.quadato.university.data.db.AppDatabase
import cz.quadato.university.data.enums.TimetableMode
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.State
import cz.quadato.university.earlierToday
import cz.quadato.university.laterToday
import cz.quadato.university.notifications.lessonNotification
import cz.quadato.university.ui.custom.DropdownView
import cz.quadato.university.ui.dialog.TimetableDetailDialog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.TemporalAdjusters
import prefs.PrefManager
import java.util.Locale

/** Idles the main looper while [ms] pass on its clock (delayed posts and animations run). */
fun AppRule.later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** A finger's tap (down, up) at [view]'s centre, dispatched from its window's root. */
fun AppRule.tap(view: View) {
    // The view's offset in its window plus half its width and height gives its centre point, where
    // the tap lands.
    val at = IntArray(2).also(view::getLocationInWindow)
    // Down and up share one timestamp, so the tap has zero duration.
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
        // The event is dispatched from the root, so it travels the hierarchy like a real touch and
        // reaches whichever view handles that point.
        view.rootView.dispatchTouchEvent(event)
        // Each obtained event is recycled once it has been dispatched.
        event.recycle()
    }
    // Idling lets any work posted by the touch run before the caller continues.
    idle()
}

/** The list of the popup menu shown last. */
fun AppRule.popupList(): AbsListView = shadowOf(app).latestPopupWindow!!.contentView.let { it as? AbsListView ?: it.findViewById(android.R.id.list)!! }

/** The titles of the popup menu shown last, as its list shows them. */
fun AppRule.popupItems(): List<String> = popupList().let { list -> (0 until list.adapter.count).map { list.adapter.getItem(it).toString() } }

/** Taps the item titled [title] in the popup menu shown last. */
fun AppRule.tapPopupItem(title: String) {
    val list = popupList()
    // The title's index among the adapter's items is -1 when the title is absent. The assertion
    // then fails with the message instead of crashing later.
    val position = popupItems().indexOf(title)
    assertTrue("$title is not in the menu", position >= 0)
    // getChildAt(position) assumes the popup list is not scrolled, so that child positions match
    // adapter positions.
    list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
    idle()
}

/**
 * This throws on the !! when the view has no TextView with the given id.
 */
fun View.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

/** A tall screen, so that the list draws all its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class TimetableTabTest {
    @get:Rule
    val app = AppRule()

    // Lessons appear in rows as the subject name followed by its code in brackets.
    private val prg1 = "Programování 1 (PRG1)"
    private val mat1 = "Matematika 1 (MAT1)"

    // Login must return State.Success. Tutorials are turned off before the main screen opens, and
    // the pair gives both the fragment and its binding.
    private fun openTab(user: String = "jnovak", password: String = "Heslo.123"): Pair<TimetableFragment, FragmentTimetableBinding> {
        assertTrue(app.login(user, password) is State.Success)
        // the tutorials have been seen (their overlays would take the taps)
        app.get<PrefManager>().setShowTutorial(false)
        val main = app.main()
        app.click(main.findViewById(R.id.navTimetable)!!)
        val tab = main.supportFragmentManager.findFragmentById(R.id.container) as TimetableFragment
        return tab to tab.binding
    }

    // Only attached children are listed, which is why the class asks for a tall screen.
    private fun FragmentTimetableBinding.rows(): List<View> = (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }

    // single throws when no row, or more than one row, has that name.
    private fun FragmentTimetableBinding.row(name: String): View = rows().single { it.text(R.id.nameText) == name }

    // The day of the month is followed by the month's short name in the default locale. For
    // example, 5 March gives "5 Mar" in an English locale.
    private fun shortDate(date: LocalDate) = "${date.dayOfMonth} ${date.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())}"

    /** The calendar panel's cell of [day] on the page of [month] (its grid starts on the Monday on or before the 1st). */
    private fun FragmentTimetableBinding.dayCell(day: LocalDate, month: LocalDate = day): TextView {
        val cells = mutableListOf<TextView>()
        fun collect(v: View) {
            if (v is TextView && v.text.matches(Regex("\\d+"))) cells += v
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(calendarLayout.calendarView)
        return cells[ChronoUnit.DAYS.between(month.withDayOfMonth(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)), day).toInt()]
    }

    /** The note dialog from [row]'s menu. */
    private fun noteDialog(row: View): AlertDialog {
        // The row's menu is opened and its edit_note item tapped. The dialog shown last is then
        // the note dialog.
        app.click(row.findViewById(R.id.itemMenu)!!)
        app.tapPopupItem(app.app.getString(R.string.edit_note))
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * The tab lists this week's lessons as it opens, as a list and as a week grid; a tap on
     * its title opens the calendar panel, which lists next week's and a chosen day's (a day agenda, once confirmed).
     */
    @Test
    fun timetableTabShowsThisWeekNextWeekAndAChosenDay() {
        val (tab, screen) = openTab()
        // Three lessons this week is the baseline used throughout the file.
        app.waitFor("this week's lessons") { screen.rows().size == 3 }
        assertEquals(listOf(prg1, prg1, mat1), screen.rows().map { it.text(R.id.nameText) })

        // The switch shows the week grid and stores showHorizontalTimetable as true.
        app.click(screen.fabSwitch)
        assertTrue(app.get<PrefManager>().showHorizontalTimetable)
        val days = screen.horizontalAgenda.findViewById<ViewGroup>(R.id.agendas)!!
        val labels = screen.horizontalAgenda.findViewById<ViewGroup>(R.id.days)!!
        // The grid is ready when it has three day rows, each holding exactly one lesson card.
        app.waitFor("the week grid") { days.childCount == 3 && (0 until 3).all { (days.getChildAt(it) as ViewGroup).childCount == 1 } }
        assertTrue(screen.horizontalAgenda.isShown)
        assertEquals(
            listOf("PRG1", "PRG1", "MAT1"),
            (0 until 3).map { days.getChildAt(it).findViewById<TextView>(R.id.itemTitle)!!.text.toString() }
        )
        // each day's label beside its row
        app.waitFor("the day labels beside their rows") { (0 until 3).all { labels.getChildAt(it).run { top == days.getChildAt(it).top && height == days.getChildAt(it).height } } }
        // A second click returns to the list before the calendar steps.
        app.click(screen.fabSwitch)

        app.tap(screen.calendarToggle)
        assertTrue(screen.calendarLayout.root.isShown)
        app.click(screen.calendarLayout.chips.chipNextWeek)
        val nextMonday = tab.viewModel.nextWeekStart
        // Next week is shown once the first row's date equals the short date of nextWeekStart.
        app.waitFor("next week's lessons") { screen.rows().map { it.text(R.id.monthText) }.firstOrNull() == shortDate(nextMonday) }
        assertEquals(listOf(prg1, prg1, mat1), screen.rows().map { it.text(R.id.nameText) })
        // Choosing next week also stores the NextWeek mode.
        assertEquals(TimetableMode.NextWeek, app.get<PrefManager>().timetableMode)

        // Wednesday's tutorial this week, or next week's when this Wednesday is in the month before.
        val day = tab.viewModel.weekStart.plusDays(2).let { if (it.month == tab.viewModel.today.month) it else it.plusWeeks(1) }
        // month defaults to day, so the cell is looked up on the page of that day's month.
        app.click(screen.dayCell(day))
        app.click(screen.confirmButton)
        val cards = screen.agenda.binding.timetableContainer
        // The agenda replaces the list and must hold a single lesson card.
        app.waitFor("the chosen day's agenda") { screen.agenda.isShown && cards.childCount == 1 }
        // A second of looper time lets the agenda's delayed work and animations finish before
        // titles are read.
        app.later(1000)
        assertEquals(listOf("Programování 1"), (0 until cards.childCount).map { cards.getChildAt(it).text(R.id.itemTitle) })
        assertFalse(screen.recyclerView.isShown)
        assertEquals(TimetableMode.OneDay, app.get<PrefManager>().timetableMode)
        // The start day is stored as LocalDate's ISO text, for example "2024-03-06".
        assertEquals(day.toString(), app.get<PrefManager>().timetableStartDay)
    }

    /**
     * A range of days: two days tapped in the calendar panel (shown with the confirm button
     * and the cover) are marked, and Confirm hides all three and lists the lessons between them.
     */
    @Test
    fun aRangeOfDaysPickedInThePanelListsItsLessons() {
        val (tab, screen) = openTab()
        app.waitFor("this week's lessons") { screen.rows().size == 3 }
        app.tap(screen.calendarToggle)
        // Opening the panel also shows the confirm button and the cover.
        assertTrue(screen.confirmButton.isShown && screen.coverView.isShown)
        // this week's Tuesday to Thursday, on the page of this Monday's month, where the panel opens
        val monday = tab.viewModel.weekStart
        // Monday is passed as the month, so the indexes are counted on the page of Monday's month
        // even when Tuesday or Thursday falls in the next month.
        app.click(screen.dayCell(monday.plusDays(1), monday))
        app.click(screen.dayCell(monday.plusDays(3), monday))
        // 100 ms of looper time lets the range marking be drawn before it is checked.
        app.later(100)
        // All three days from Tuesday to Thursday must have a background, including the Wednesday
        // that was not tapped.
        assertTrue((1L..3L).all { screen.dayCell(monday.plusDays(it), monday).background != null })
        app.click(screen.confirmButton)
        assertFalse(screen.calendarLayout.root.isShown || screen.confirmButton.isShown || screen.coverView.isShown)
        // Only Wednesday's PRG1 and Thursday's MAT1 fall in the range, so Monday's PRG1 drops out.
        app.waitFor("the range's lessons") { screen.rows().size == 2 }
        assertEquals(
            listOf("$prg1 ${shortDate(monday.plusDays(2))}", "$mat1 ${shortDate(monday.plusDays(3))}"),
            screen.rows().map { it.text(R.id.nameText) + " " + it.text(R.id.monthText) }
        )
        app.get<PrefManager>().run {
            // A range is stored under the OneDay mode name, with both its start and its end day.
            assertEquals(listOf("OneDay", monday.plusDays(1).toString(), monday.plusDays(3).toString()), listOf(timetableMode.name, timetableStartDay, timetableEndDay))
        }
    }

    /**
     * The stored mode comes back at the next opening of the tab: Today (the panel's Today, which
     * closes the panel) as today's agenda, Next week as next week's lessons.
     */
    @Test
    fun theStoredModeComesBackAtTheNextOpening() {
        val now = app.timeOfDay()
        // A seminar in progress now adds a fourth lesson, so today's agenda is not empty.
        app.servers.stag.addLesson("I21001", "Seminář", now.earlierToday(30), now.laterToday(30))
        val (first, screen) = openTab()
        val main = first.requireActivity()
        // Switching to search and back replaces the tab's fragment, so the binding is read anew
        // each time.
        fun reopen(): FragmentTimetableBinding {
            app.click(main.findViewById(R.id.navSearch)!!)
            app.click(main.findViewById(R.id.navTimetable)!!)
            return (main.supportFragmentManager.findFragmentById(R.id.container) as TimetableFragment).binding
        }
        app.tap(screen.calendarToggle)
        app.click(screen.todayButton)
        // The panel's Today button closes the panel, the confirm button and the cover together.
        assertFalse(screen.calendarLayout.root.isShown || screen.confirmButton.isShown || screen.coverView.isShown)
        app.get<PrefManager>().run {
            // Today mode stores today as the start day and no end day.
            assertEquals(listOf("Today", first.viewModel.today.toString(), null), listOf(timetableMode.name, timetableStartDay, timetableEndDay))
        }

        val today = reopen()
        app.waitFor("today's agenda") { today.agenda.isShown && today.agenda.binding.timetableContainer.childCount > 0 }
        // After reopening, the restored mode checks the Today chip.
        assertTrue(today.calendarLayout.chips.chipToday.isChecked)
        assertFalse(today.recyclerView.isShown)

        app.tap(today.calendarToggle)
        app.click(today.calendarLayout.chips.chipNextWeek)
        app.click(today.confirmButton)
        val nextWeek = reopen()
        // Next week is back once the first row's date is nextWeekStart, read from the first
        // fragment's view model.
        app.waitFor("next week's lessons") { nextWeek.rows().firstOrNull()?.text(R.id.monthText) == shortDate(first.viewModel.nextWeekStart) }
        assertTrue(nextWeek.calendarLayout.chips.chipNextWeek.isChecked)
    }

    /** A tap on a row shows the lesson's detail, whose Students dropdown lists those enrolled in it. */
    @Test
    fun aLessonsDetailListsItsStudents() {
        val (tab, screen) = openTab()
        app.waitFor("this week's lessons") { screen.rows().size == 3 }
        app.click(screen.rows()[0].findViewById(R.id.rootTimetable)!!)
        // The detail is a child dialog fragment of the tab, and exactly one must exist.
        val dialog = tab.childFragmentManager.fragments.filterIsInstance<TimetableDetailDialog>().single().dialog!!
        val students = dialog.findViewById<DropdownView>(R.id.dropStudents)!!
        // detailText becomes non-null once the enrolled students are loaded.
        app.waitFor("the students") { students.detailText != null }
        app.later(1000)
        // After a second of looper time, the dropdown must be visible and laid out with a height
        // above zero.
        assertTrue(students.isShown && students.height > 0)

        // Clicking the dropdown's layout expands it, and the expansion animation runs during the
        // next second.
        app.click(students.findViewById(R.id.dropdownLayout)!!)
        app.later(1000)
        assertTrue(students.findViewById<View>(R.id.detail)!!.isShown)
        // The detail lists the enrolled students' names, separated by ", ".
        assertEquals("Jan Novák, Tereza Horáková", students.text(R.id.detail))
    }

    /** Offline: with the university out of reach, a lesson's detail still opens from the stored lesson. */
    @Test
    fun aLessonsDetailOpensOffline() {
        val (tab, screen) = openTab()
        app.waitFor("this week's lessons") { screen.rows().size == 3 }
        // The servers stop after the lessons are loaded, so the detail can only be built from
        // stored data.
        app.servers.stop()
        // what a device's main thread would die of
        val crashes = mutableListOf<Throwable>()
        // Robolectric runs main-looper work on the test thread, so swapping this thread's handler
        // collects whatever would be thrown uncaught during the click and the 2000 ms that follow.
        // finally restores the old handler even when the click fails.
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        try {
            app.click(screen.rows()[0].findViewById(R.id.rootTimetable)!!)
            app.later(2000)
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        // Nothing may have been thrown uncaught while the dialog opened.
        assertEquals(listOf<Throwable>(), crashes)
        val dialog = tab.childFragmentManager.fragments.filterIsInstance<TimetableDetailDialog>().single().dialog!!
        assertTrue(dialog.isShowing)
        // The dialog's teacher matches the teacher shown on the first row.
        assertEquals(screen.rows()[0].text(R.id.teacherText), dialog.findViewById<TextView>(R.id.teacherText)!!.text.toString())
    }

    /** A row's menu adds a note to the lesson, edits it and deletes it; the row shows it and the database keeps it. */
    @Test
    fun aRowsMenuAddsEditsAndDeletesANote() {
        val (_, screen) = openTab()
        app.waitFor("this week's lessons") { screen.rows().size == 3 }
        // This reads the notes of user number "I21001" from the stored subjects.
        val notes = { runBlocking { app.get<AppDatabase>().subject().getSubjectsByUserNumber("I21001") }.map { it.note } }

        noteDialog(screen.rows()[2]).run {
            // The note is typed into the dialog, and the positive button saves it.
            findViewById<TextView>(R.id.noteEditText)!!.text = "Bring a calculator"
            getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        // 200 ms of looper time lets the dialog close before the row is checked.
        app.later(200)
        app.waitFor("the note on the row") { screen.row(mat1).text(R.id.noteText) == "Bring a calculator" }
        assertEquals(listOf("Bring a calculator"), notes())

        noteDialog(screen.row(mat1)).run {
            assertEquals("Bring a calculator", findViewById<TextView>(R.id.noteEditText)!!.text.toString())
            findViewById<TextView>(R.id.noteEditText)!!.text = "Bring a calculator and a ruler"
            getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        app.later(200)
        app.waitFor("the edited note") { screen.row(mat1).text(R.id.noteText) == "Bring a calculator and a ruler" }
        assertEquals(listOf("Bring a calculator and a ruler"), notes())

        // The neutral button deletes the note. The query then returns no subject with a note, so
        // an empty list is expected rather than a blank note.
        noteDialog(screen.row(mat1)).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        app.later(200)
        app.waitFor("the note gone") { !screen.row(mat1).findViewById<View>(R.id.noteText)!!.isShown }
        assertEquals(emptyList<String>(), notes())
    }

    /**
     * A row's menu hides a lesson type from the timetable (it joins the hidden lessons),
     * hides another's notifications (its row marks it) and shows a swiped-away lesson notification
     * again, which it offers only while the lesson is on.
     */
    @Test
    fun aRowsMenuHidesLessonsAndShowsTheNotificationAgain() {
        val now = app.timeOfDay()
        // The seminar in progress gives a notification and a fourth row.
        app.servers.stag.addLesson("I21001", "Seminář", now.earlierToday(30), now.laterToday(30))
        val (tab, screen) = openTab()
        app.waitFor("the lesson notification") { app.lessonNotification() != null }
        // Sending the delete intent acts as the user swiping the notification away.
        app.lessonNotification()!!.deleteIntent.send()
        app.waitFor("the notification to go") { app.lessonNotification() == null }
        app.waitFor("this week's lessons") { screen.rows().size == 4 }
        val prefs = app.get<PrefManager>()

        app.click(screen.row("Seminář (PRG1)").findViewById(R.id.itemMenu)!!)
        app.tapPopupItem(app.app.getString(R.string.show_notification))
        app.waitFor("the notification again") { app.lessonNotification() != null }
        // Showing the notification again leaves hiddenNotifications null.
        assertNull(prefs.hiddenNotifications)

        app.click(screen.row(mat1).findViewById(R.id.itemMenu)!!)
        // MAT1 is not in progress, so its menu does not offer show_notification.
        assertFalse(app.app.getString(R.string.show_notification) in app.popupItems())
        app.tapPopupItem(app.app.getString(R.string.hide_in_timetable))
        app.waitFor("the lesson hidden") { screen.rows().size == 3 && screen.hiddenTimetables.htLayout.isShown }
        assertFalse(mat1 in screen.rows().map { it.text(R.id.nameText) })
        // The hidden-lessons bar counts one hidden lesson.
        assertEquals("1 hidden lesson", screen.hiddenTimetables.tvName.text.toString())
        val tutorial = screen.rows().single { it.text(R.id.typeText) == "Tutorial" }
        app.click(tutorial.findViewById(R.id.itemMenu)!!)
        app.tapPopupItem(app.app.getString(R.string.hide_notifications))
        app.waitFor("the tutorial's notifications hidden") {
            screen.rows().single { it.text(R.id.typeText) == "Tutorial" }.findViewById<View>(R.id.notificationsText)!!.isShown
        }
        // Sorted by subject for a fixed order: MAT1 is hidden in the timetable but notifies, while
        // PRG1 shows in the timetable with its notifications hidden.
        assertEquals(
            listOf(Triple("MAT1", false, true), Triple("PRG1", true, false)),
            runBlocking { app.get<AppDatabase>().timetable2().getAllSubjects() }.sortedBy { it.subject }.map { Triple(it.subject, it.showInTimetable, it.showInNotification) }
        )

        app.click(screen.hiddenTimetables.htLayout)
        // Tapping the bar opens a TimetableListDialog as a child of the tab.
        val hidden = tab.childFragmentManager.fragments.filterIsInstance<TimetableListDialog>().single().dialog!!
        val list = hidden.findViewById<ViewGroup>(R.id.recyclerView)!!
        app.waitFor("the hidden lesson listed") { list.childCount == 1 }
        // The hidden lesson's row must show the subject's name among its texts.
        assertTrue("Matematika 1" in app.texts(list.getChildAt(0)))
    }

    /**
     * kmala studies (E22017) and teaches (KMALA); her timetable lists her student lessons,
     * and both roles' once "Show all roles" (the calendar menu) is ticked; the box shows the
     * setting when opened again, and clearing it lists the student lessons alone.
     */
    @Test
    fun allRolesListsTheLessonsOfBothRoles() {
        // This account logs in by ticket, and holds both a student role and a teacher role.
        val ticket = app.servers.stag.issueTicket("kmala")
        // The login uses an empty user name and password, with the ticket and
        // University.PardubiceUPCE.
        assertTrue(app.login("", "", University.PardubiceUPCE, ticket) is State.Success)
        val main = app.main()
        app.click(main.findViewById(R.id.navTimetable)!!)
        val screen = (main.supportFragmentManager.findFragmentById(R.id.container) as TimetableFragment).binding
        // Each row reads as its type followed by its name, so both lists below compare type and
        // name together.
        val names = { screen.rows().map { it.text(R.id.typeText) + " " + it.text(R.id.nameText) } }
        val student = listOf("Lecture Matematika 1 (MAT1)", "Seminar Ekonomie (EKO)")
        app.waitFor("her lessons as a student") { names() == student }

        // The More menu's show_all_roles item opens a dialog holding the checkbox. That dialog is
        // the one app.dialog() returns.
        fun allRolesBox(): CheckBox {
            app.click(screen.more)
            app.tapPopupItem(app.app.getString(R.string.show_all_roles))
            return app.dialog()!!.findViewById(R.id.showAllRolesCheck)!!
        }
        allRolesBox().run {
            assertFalse(isChecked)
            app.click(this)
        }
        // Ticking the box adds the teaching tutorial in front of the student lessons.
        app.waitFor("both roles' lessons") { names() == listOf("Tutorial Ekonomie (EKO)") + student }
        // The setting is stored as soon as the box is ticked, before the dialog's positive button
        // is pressed.
        assertTrue(app.get<PrefManager>().showTimetableAllRoles)
        // The dialog is closed, so the next call opens a fresh one that must show the stored
        // setting.
        app.click(app.dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE))

        allRolesBox().run {
            assertTrue(isChecked)
            app.click(this)
        }
        app.waitFor("her lessons as a student again") { names() == student }
        // Unticking stores false and leaves only the student lessons.
        assertFalse(app.get<PrefManager>().showTimetableAllRoles)
    }

    /** The rate prompt shows once, at the fifth opening of the timetable; a low rating opens the bug report form with it. */
    @Test
    fun theRatePromptShowsOnceWhenDueAndALowRatingOpensTheReportForm() {
        // The test logs in and reopens the timetable five times, counting rating dialogs each
        // time.
        assertTrue(app.login("jnovak", "Heslo.123") is State.Success)
        // the tutorials have been seen (their overlays would go on drawing after the test)
        app.get<PrefManager>().setShowTutorial(false)
        val main = app.main()
        fun openTimetable(): List<Dialog> {
            app.click(main.findViewById(R.id.navSearch)!!)
            app.click(main.findViewById(R.id.navTimetable)!!)
            app.later(300)
            // Only dialogs that are still showing and contain a rating view count as the prompt.
            return ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<View>(R.id.rating) != null }
        }
        // The first four openings show no prompt, and the fifth shows exactly one.
        repeat(4) { assertEquals(emptyList<Dialog>(), openTimetable()) }
        val prompt = openTimetable().single() as AlertDialog
        // Showing the prompt stores rating1Done.
        assertTrue(app.get<PrefManager>().rating1Done)

        // A rating of 2 counts as low, so the positive button leads to the bug report.
        prompt.findViewById<RatingBar>(R.id.rating)!!.rating = 2f
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.idle()
        // The next started activity must be the bug report, carrying the same rating.
        val report = app.next() as AppCompatActivity
        assertEquals(app.app.getString(R.string.title_bug_report), report.supportActionBar!!.title)
        assertEquals(2f, report.findViewById<RatingBar>(R.id.rating)!!.rating)

        // A sixth opening shows no prompt, because it shows only once.
        assertEquals(emptyList<Dialog>(), openTimetable())
    }
}
