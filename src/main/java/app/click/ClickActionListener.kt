package app.click

import android.view.View

/**
 * Base for click listeners set through setOnClickAction; a click is handed to [onClickAction].
 */
abstract class ClickActionListener : View.OnClickListener {
    /**
     * Subclasses put their click handling here; onClick only forwards to it.
     */
    abstract fun onClickAction(v: View)

    override fun onClick(v: View) = onClickAction(v)
}
