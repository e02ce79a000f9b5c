/*
 * Fills in the bug report from More and sends it twice: first without a message, which must be
 * refused with nothing sent, and then complete, which must reach the backend as one ticket and end
 * with the sent dialog. tickets reads the tickets the backend has received through its API.
 */
package cz.quadato.university.ui.main.more.report

import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonParser
import cz.quadato.university.AppRule
import cz.quadato.university.R
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReportTest {
    @get:Rule
    val rule = AppRule()

    /** The support tickets the backend stand-in has received, asked through its API. */
    private fun tickets() = JsonParser().parse(URL("${rule.servers.url}/api/v2/tickets").readText()).asJsonArray.map { it.asJsonObject }

    /**
     * A report without a message is refused; a filled one goes to the backend with its
     * subject, e-mail, message and rating, and the user is told it was sent.
     */
    @Test
    fun aReportGoesOutWithItsSubjectAndEmailAndAnEmptyMessageIsRefused() {
        rule.login("jnovak", "Heslo.123")
        val report = rule.openFromMore(rule.main(), R.id.bugReportItem)
        report.findViewById<EditText>(R.id.email)!!.setText("jan.novak@student.example")
        report.findViewById<EditText>(R.id.subject)!!.setText("Rozvrh se nenačte")
        report.findViewById<RatingBar>(R.id.rating)!!.rating = 4f
        rule.click(report.findViewById(R.id.sendButton)!!)
        // The refusal is a snackbar inside the report's own view tree, so it is looked up from the
        // activity.
        rule.waitFor("the refusal") { report.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() == report.getString(R.string.must_be_filled) }
        // The refused send must not reach the backend.
        assertEquals(0, tickets().size)

        report.findViewById<EditText>(R.id.message)!!.setText("Po přihlášení zůstane rozvrh prázdný.")
        rule.click(report.findViewById(R.id.sendButton)!!)
        // The confirmation dialog shows only after the send has finished.
        rule.waitFor("the confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // single fails on zero tickets or on more than one, so the refused attempt must not have
        // been sent late.
        val ticket = tickets().single()
        assertEquals(
            listOf("Rozvrh se nenačte", "jan.novak@student.example", "Po přihlášení zůstane rozvrh prázdný.", "4.0"),
            listOf("subject", "email", "message", "rating").map { ticket[it].asString }
        )
        assertEquals(report.getString(R.string.bug_report_sent), (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
