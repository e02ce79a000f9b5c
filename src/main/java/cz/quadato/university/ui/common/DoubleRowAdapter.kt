/*
 * Backs a spinner-style list from a fixed array: each entry's label comes from setTextListener and
 * its optional icon from imageListener. The closed view shows the hint string under the label,
 * while the open list uses the spinner_simple layout set in init. Both overrides let ArrayAdapter
 * inflate or reuse the row, then overwrite its text and icon.
 */
package cz.quadato.university.ui.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import cz.quadato.university.R

class DoubleRowAdapter<T>(
    context: Context,
    layout: Int = R.layout.spinner_dropdown_doublerow,
    private val textViewId: Int = android.R.id.text1,
    @StringRes private val hintResId: Int,
    private val objects: Array<T>,
    private val setTextListener: (T) -> String,
    private val imageViewId: Int = R.id.image,
    private val imageListener: ((T) -> Int?)? = null,
) : ArrayAdapter<T>(context, layout, textViewId, objects) {

    init {
        setDropDownViewResource(R.layout.spinner_simple)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        // The text view must exist in the dropdown layout, or the !! throws. A null imageListener
        // or a null result hides the icon, so a reused row does not keep the image of its previous
        // entry.
        view.findViewById<TextView>(textViewId)!!.text = setTextListener(objects[position])
        view.findViewById<ImageView>(imageViewId)?.apply {
            val image = imageListener?.invoke(objects[position])
            if (image != null) {
                visibility = View.VISIBLE
                setImageResource(image)
            } else {
                visibility = View.GONE
            }
        }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // The layout passed as layout must contain text2 for the hint, or the !! throws.
        view.findViewById<TextView>(android.R.id.text2)!!.text = view.context.getString(hintResId)
        view.findViewById<TextView>(textViewId)!!.text = setTextListener(objects[position])
        view.findViewById<ImageView>(R.id.image)?.apply {
            val image = imageListener?.invoke(objects[position])
            if (image != null) {
                visibility = View.VISIBLE
                setImageResource(image)
            } else {
                visibility = View.GONE
            }
        }
        return view
    }
}
