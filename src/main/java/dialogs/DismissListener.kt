package dialogs

import android.content.DialogInterface
import cz.quadato.university.ui.main.more.report.ReportFragment

/**
 * Closes the report screen once the "report sent" dialog is dismissed.
 */
class DismissListener(private val fragment: ReportFragment) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        // activity is null once the fragment is detached, and then nothing is closed.
        fragment.activity?.finish()
    }
}
