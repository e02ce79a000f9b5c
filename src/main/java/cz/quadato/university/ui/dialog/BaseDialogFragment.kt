/*
 * Base for bottom-sheet dialogs that place a subclass layout inside a shared scrollable sheet
 * layout. onCreateDialog builds the sheet dialog and gives it a tinted background with rounded top
 * corners once it expands. onCreateView then inflates the shared layout and the subclass binding
 * into its content container. onViewCreated passes that binding down the onBindingReady,
 * initViews, onBindingDone chain, so a subclass can override any one of these hooks, and then
 * reports a screen event with the class's name to the host activity.
 */
package cz.quadato.university.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import cz.quadato.university.R
import cz.quadato.university.ui.base.BaseActivity
import cz.quadato.university.ui.base.CircleRevealActivity
import app.binding.AltLayoutBinding
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.strings.WeekConstants
import androidx.viewbinding.ViewBinding

/** Inflates a binding into the given parent; the dialog passes its non-null content container. */
typealias Inflater<B> = (LayoutInflater, ViewGroup, Boolean) -> B

abstract class BaseDialogFragment<Binding : ViewBinding> : BottomSheetDialogFragment() {

    companion object {

        const val INITIAL_VALUE = 0
    }

    /**
     * Set in onCreateView; null before the view is created.
     */
    var contentBinding: AltLayoutBinding? = null
    var binding: Binding? = null

    /**
     * Forwards to logEvent only when the host activity is a BaseActivity or CircleRevealActivity;
     * otherwise, including when no activity is attached, the event is dropped.
     */
    fun reportEvent(event: String, type: String, value: String) {
        activity.let { activity ->
            if (activity is BaseActivity<*>) {
                activity.logEvent(event, type, value)
            } else if (activity is CircleRevealActivity) {
                activity.logEvent(event, type, value)
            }
        }
    }

    /** A subclass gives its inflater under one of these names; each defaults to the next. */
    open val inflater: Inflater<Binding> get() = inflate
    /**
     * If none of the three is overridden, the getters call each other without end, so a subclass
     * must override at least one.
     */
    open val inflate: Inflater<Binding> get() = inflateBinding()
    open fun inflateBinding(): Inflater<Binding> = inflater

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false here because the fragment attaches the returned view itself, while
        // the subclass binding below is attached straight into the content container.
        return inflater.inflate(R.layout.bottom_sheet_base_scrollable, container, false)
            .also {
                contentBinding = AltLayoutBinding.bind(it)
                binding = this.inflater.invoke(inflater, contentBinding!!.content, true)
                // The dialog already exists here, since DialogFragment creates it before the view;
                // resizing keeps input fields above the keyboard.
                dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
    }

    /**
     * Provides a binding result to be used in the extender class
     */
    open fun onBindingReady(binding: Binding) = initViews(binding)
    open fun initViews(binding: Binding) = onBindingDone(binding)
    open fun onBindingDone(binding: Binding) {}

    /** Shows the dialog tagged with its class's name. */
    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)

    /** Without the item it shows, the dialog has nothing to bind and closes. */
    fun onItemMissing() = dismiss()
    fun handleMissingName() = onItemMissing()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on onCreateView having set binding; otherwise the !! throws.
        onBindingReady(binding!!)
        WeekConstants.firstDayOfWeek

        reportEvent("fragment_screen", "content", javaClass.simpleName)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialog) {
        }
        // Only the top corners are rounded; the bottom ones stay square.
        resources.getDimension(R.dimen.default_corner_radius).let { dimen ->
            val shape = ShapeAppearanceModel.Builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, dimen)
                    .setTopRightCorner(CornerFamily.ROUNDED, dimen)
                    .build()
            val drawable = MaterialShapeDrawable(shape).apply {
                setTint(ContextCompat.getColor(requireContext(), R.color.appBackground))
            }
            // The rounded background is applied once the sheet is fully expanded
            dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(view: View, newState: Int) {
                    // Other states leave the drawable in place, and nothing here removes it again.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) ViewCompat.setBackground(view, drawable)
                }
            })
        }
        return dialog
    }

    override fun getTheme(): Int {
        // Same style as the dialog built in onCreateDialog.
        return R.style.BottomSheetDialog
    }

    /**
     * Observes with viewLifecycleOwner, so call it only while the view exists; the observers are
     * removed when the view is destroyed.
     */
    fun <T> LiveData<T>.observeData(onChanged: (T) -> Unit) {
        observe(viewLifecycleOwner) { onChanged(it) }
    }
}
