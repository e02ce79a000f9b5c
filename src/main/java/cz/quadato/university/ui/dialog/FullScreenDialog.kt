package cz.quadato.university.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import cz.quadato.university.R
import cz.quadato.university.databinding.DialogFullscreenBaseBinding

/**
 * DialogBase class to display full screen Dialog Fragment with a toolbar above the content.
 *
 * Window size would be set to [ViewGroup.LayoutParams.MATCH_PARENT]
 *
 * initialization of `(LayoutInflater, ViewGroup, Boolean) -> Binding` inflater is expected
 * default Header Toolbar comes with
 * menu of [getMenuRes], item click listener [onMenuItemClick]
 *
 * @param Binding class of content binding placed into the container
 */
abstract class FullScreenDialog<Binding : ViewBinding> : DialogFragment(), Toolbar.OnMenuItemClickListener {
    /**
     * Dialog root binding (toolbar with [Binding] container)
     */
    private var _baseBinding: DialogFullscreenBaseBinding? = null
    protected val baseBinding: DialogFullscreenBaseBinding get() = _baseBinding!!
    /**
     * Dialog view binding accessible by [Binding]
     */
    protected var viewBinding: Binding? = null
        /**
         * Only this class assigns the binding; subclasses can read it but cannot replace it.
         */
        private set
    /** [viewBinding] for reading while the view exists. */
    protected val binding: Binding get() = viewBinding!!

    /**
     * Set [getTheme] to [R.style.FullScreenDialog] for fullscreen
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super so the theme is in place before the dialog is built; setStyle has no
        // effect once the dialog exists.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    /**
     * Inflate dialog base binding (toolbar and container)
     * and binding for children implementation ([bindingInflater] or [inflater])
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _baseBinding = DialogFullscreenBaseBinding.inflate(inflater, container, false)
        // Passing true attaches the content view to the base container as it is inflated, so the
        // returned binding already sits under the toolbar.
        viewBinding = this.inflater(inflater, baseBinding.container, true)
        return baseBinding.root
    }

    /**
     * Set size for dialog to [ViewGroup.LayoutParams.MATCH_PARENT]
     */
    override fun onStart() {
        super.onStart()
        // The window only exists from onStart, and the theme alone does not stretch it, so the
        // size is forced here every time the dialog starts.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Set navigation click listener of toolbar (to dismiss dialog)
     *
     * inflate menu If a non zero [getMenuRes] is present
     *
     * Calls [bindView] with initialized [viewBinding]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The bindings are only non-null between onCreateView and onDestroyView, so this relies on
        // onCreateView having run first.
        baseBinding.toolbar.setNavigationOnClickListener { dismiss() }

        // A menu id of 0 means no menu: nothing is inflated and no click listener is attached.
        if (getMenuRes() != DEFAULT_VALUE) {
            baseBinding.toolbar.inflateMenu(getMenuRes())
            baseBinding.toolbar.setOnMenuItemClickListener(this)
        }

        // Subclasses receive the content binding only after the toolbar is set up.
        bindView(viewBinding!!)
    }

    /**
     * Override this value to provide menu res into default toolbar
     *
     * Notice: return 0 to hide menu
     */
    @MenuRes
    open fun getMenuRes(): Int = DEFAULT_VALUE

    /**
     * Override this method to handle clicks on default toolbar menu
     *
     * In default implementation returns without any operation performed
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Returning false reports the click as not handled.
        return false
    }

    /**
     * Override this method to get inflater function which is set to nullable [Binding] property
     *
     * Should return inflate function of [Binding], its view is attached into the dialog container
     */
    open val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> Binding get() = inflater
    open val inflater: (LayoutInflater, ViewGroup, Boolean) -> Binding get() = bindingInflater

    /**
     * Should be used as view initialization
     *
     * @param binding [Binding] container for your view
     */
    open fun bindView(binding: Binding) = initViews(binding)
    open fun initViews(binding: Binding) = Unit

    /**
     * Show [FullScreenDialog] as modal dialog
     *
     * [DialogFragment.show] wrapper to use simple class name of [FullScreenDialog]`<T>`
     *
     * @param fragmentManager manager you will show the dialog in
     */
    fun showIn(fragmentManager: FragmentManager) = show(fragmentManager, this::class.java.simpleName)

    /**
     * Destroy [viewBinding] & [baseBinding]
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are dropped when the view is destroyed, because the fragment can outlive
        // its view. Using them after this point throws a null pointer exception.
        _baseBinding = null
        viewBinding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
