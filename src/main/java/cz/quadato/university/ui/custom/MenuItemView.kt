/*
 * Shows a menu row with an icon, a label and an optional count badge, styled from XML attributes.
 * Its enabled look follows the click listener: setting one enables the row, and clearing it greys
 * the row out and makes it unclickable.
 */
package cz.quadato.university.ui.custom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cz.quadato.university.databinding.LayoutMenuItemBinding
import cz.quadato.university.R
import kotlin.math.min
import app.strings.layoutInflater
import app.strings.setSelectableBackground

class MenuItemView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

	/**
	 * Counts above 0 show the badge, capped at 99 (150 shows "99"); null, 0 or negatives hide it
	 * and leave the old text.
	 */
	var badge: Int?
		get() = badgeCount
		set(value) {
			badgeCount = value
			val shouldShow = value != null && (value.takeIf { it > 0 }?.also { binding.badge.text = min(it, 99).toString() } != null)
			binding.badge.visibility = if (shouldShow) View.VISIBLE else View.GONE
		}
	private val binding = run {
		context.layoutInflater.inflate(R.layout.layout_menu_item, this)
		val badge = findRequiredView<TextView>(R.id.badge)
		val icon = findRequiredView<ImageView>(R.id.icon)
		val label = findRequiredView<TextView>(R.id.label)
		LayoutMenuItemBinding(this, badge, icon, label)
	}
	private var badgeCount: Int? = null

	init {
		orientation = HORIZONTAL
		setSelectableBackground(this)
		// Reads text, icon and disabled from XML; the TypedArray must be recycled once read.
		context.theme.obtainStyledAttributes(attributeSet, R.styleable.MenuItemView, 0, 0).apply {
			text = getString(R.styleable.MenuItemView_text)
			setIconRes(getResourceId(R.styleable.MenuItemView_icon, 0))
			setDisabled(getBoolean(R.styleable.MenuItemView_disabled, false))
			recycle()
		}
	}

	private fun <T : View> View.findRequiredView(id: Int): T =
		findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

	/**
	 * The getter never returns null; an empty label gives an empty string.
	 */
	var text: String?
		get() = binding.label.text.toString()
		set(value) {
			binding.label.text = value
		}

	/**
	 * Enabled rows are clickable only once a listener is set, so an item inflated without disabled
	 * still ignores taps until setOnClickListener is called.
	 */
	private fun setDisabled(value: Boolean) {
		when {
			value -> {
				binding.icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey))
				setBackgroundResource(R.color.appBackground)
				binding.label.setTextColor(ContextCompat.getColor(context, R.color.grey))
				isClickable = false
			}

			else             -> {
				binding.icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
				binding.label.setTextColor(ContextCompat.getColor(context, R.color.black))
				setSelectableBackground(this)
				isClickable = hasOnClickListeners()
			}
		}
	}

	/**
	 * 0 means the attribute was absent, and the layout's own icon then stays.
	 */
	private fun setIconRes(res: Int) {
		if (res != 0) {
			binding.icon.setImageResource(res)
		}
	}

	/**
	 * Overrides any XML disabled state: a listener enables the row, and null disables it.
	 */
	override fun setOnClickListener(listener: OnClickListener?) {
		super.setOnClickListener(listener)
		isClickable = listener != null
		setDisabled(listener == null)
	}
}
