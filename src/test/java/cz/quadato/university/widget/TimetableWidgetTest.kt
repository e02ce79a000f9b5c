/*
 * Checks the home-screen timetable widget against lessons added on the STAG server after a login.
 * A widget is created through Robolectric's AppWidgetManager shadow and its title is read. The
 * rows come from calling the RemoteViewsFactory of TimetableWidgetService directly. Today's
 * lessons must come first, a date label must show only on each day's first row, and the server's
 * Prague times must be shown in the device's zone.
 */
package cz.quadato.university.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cz.quadato.university.AppRule
import cz.quadato.university.laterToday
import cz.quadato.university.R
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimetableWidgetTest {
    @get:Rule val rule = AppRule()

    /**
     * The zone the server's lesson times are given in; it fixes which instant today's midnight
     * lesson starts at.
     */
    private val prague = ZoneId.of("Europe/Prague")

    @Test
    fun theWidgetListsTheLessonsFromNowOnDayByDay() {
        val now = rule.timeOfDay()
        val end = now.laterToday(30)
        // Starts at 00:00 and 00:01 fix the order within today, Seminář first and Konzultace
        // second, which the row checks below rely on.
        rule.servers.stag.addLesson("I21001", "Seminář", LocalTime.MIDNIGHT, end)
        rule.servers.stag.addLesson("I21001", "Konzultace", LocalTime.of(0, 1), end)
        rule.login("jnovak", "Heslo.123")
        rule.main()

        // the user puts the widget on the home screen; its list is filled by the widget's service
        val widgets = shadowOf(AppWidgetManager.getInstance(rule.app))
        val widgetId = widgets.createWidget(TimetableWidgetProvider::class.java, R.layout.widget_list)
        assertEquals("Timetable BETA", widgets.getViewFor(widgetId).findViewById<TextView>(R.id.txtTitle)!!.text.toString())
        val intent = Intent(rule.app, TimetableWidgetService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        // The widget id travels in the intent. onCreate must run before count and getViewAt, since
        // the factory is created before it is queried.
        val factory = Robolectric.buildService(TimetableWidgetService::class.java, intent).create().get().onGetViewFactory(intent)
        factory.onCreate()
        // Each RemoteViews is inflated into a throwaway FrameLayout parent, so its TextViews can
        // be read.
        val rows = (0 until factory.count).map { factory.getViewAt(it).apply(rule.app, FrameLayout(rule.app)) }
        fun text(row: Int, id: Int) = rows[row].findViewById<TextView>(id)!!.text.toString()

        // The row text doubles as the assertion message, so a failure shows what was listed.
        assertTrue(text(0, R.id.nameText), text(0, R.id.nameText).startsWith("Seminář"))
        // shown in the device's time zone
        val midnight = LocalDate.now(prague).atStartOfDay(prague).withZoneSameInstant(ZoneId.systemDefault())
        // Prague midnight is formatted in the default zone. For example, with the device on UTC in
        // winter this is 23:00.
        assertTrue(text(0, R.id.timeText), text(0, R.id.timeText).startsWith(midnight.format(DateTimeFormatter.ofPattern("HH:mm"))))
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.dayText)!!.visibility)
        // the same day's next lesson shows no date of its own
        assertTrue(text(1, R.id.nameText).startsWith("Konzultace"))
        assertEquals(View.INVISIBLE, rows[1].findViewById<View>(R.id.dayText)!!.visibility)
        // later days' lessons follow, each day's first with its date
        val nextWeek = (2 until rows.size).first { text(it, R.id.nameText).startsWith("Seminář") }
        assertEquals(View.VISIBLE, rows[nextWeek].findViewById<View>(R.id.dayText)!!.visibility)
    }
}
