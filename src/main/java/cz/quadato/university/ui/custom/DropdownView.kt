/*
 * A custom vertical layout that shows a label, an optional icon, a detail line and a dropdown
 * area. init inflates layout_dropdown_view, builds the binding, reads the label and icon from the
 * DropdownView styleable attributes, and attaches a MultiClickListener to the dropdown area. The
 * properties read and write the bound views directly, so they work only after init has assigned
 * binding.
 */
package cz.quadato.university.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.RowExamHeaderBinding
import app.strings.getLayoutInflater
import app.strings.nullIfEmpty
import app.ui.click.MultiClickListener
import cz.quadato.university.R

class DropdownView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Zero means no icon: the view is hidden and its image is left unchanged. Any other value is
     * loaded and shown.
     */
    var iconRes: Int = 0
        set(value) {
            if (value != 0) {
                binding.icon.setImageResource(value)
            }
            binding.icon.visibility = if (value != 0) View.VISIBLE else View.GONE
            field = value
        }
    @JvmField val binding: RowExamHeaderBinding
    @JvmField var range: Pair<Int, Int> = 0 to 10000

    /**
     * The getter passes the detail text through nullIfEmpty, while the setter writes the value as
     * given.
     */
    var detailText: String?
        get() = binding.detail.text.toString().nullIfEmpty()
        set(value) {
            binding.detail.text = value
        }

    /**
     * The getter converts the label's text with toString, so it never returns null despite the
     * nullable type.
     */
    var text: String?
        get() = binding.label.text.toString()
        set(value) {
            binding.label.text = value
        }

    init {
        getLayoutInflater(context).inflate(R.layout.layout_dropdown_view, this)
        val detail = findViewById<TextView>(R.id.detail)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.detail))
        val dropdown = findViewById<ImageView>(R.id.dropdown)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.dropdown))
        val dropdownLayout = findViewById<LinearLayout>(R.id.dropdownLayout)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.dropdownLayout))
        val icon = findViewById<ImageView>(R.id.icon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.icon))
        val label = findViewById<TextView>(R.id.label)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.label))
        val overlay = findViewById<View>(R.id.overlay)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.overlay))
        binding = RowExamHeaderBinding(this, detail, dropdown, dropdownLayout, icon, label, overlay)
        orientation = VERTICAL
        // Attributes are read only after binding is assigned, because the text and iconRes setters
        // write to its views. recycle releases the TypedArray once both values are read.
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.DropdownView, 0, 0).apply {
            // attribute index 1 holds the label text, index 0 the icon resource
            text = getString(1)
            iconRes = getResourceId(0, 0)
            recycle()
        }

        dropdownLayout.setOnClickListener(MultiClickListener(this))
    }

}
