/*
 * Hosts a subclass's view binding inside a shared base layout that also holds a progress bar, a
 * retry button and an empty/error view, and drives those from a State LiveData. onCreateView
 * inflates the base layout and then the subclass binding into its container; onViewCreated runs
 * the subclass hooks and then observes the state, mapping exceptions to icon, text and snackbar
 * through showEmptyState. The binding properties are valid only between onCreateView and
 * onDestroyView. While resumed, a main-thread handler calls refreshData just after each minute
 * boundary; onPause cancels it.
 */
package cz.quadato.university.ui.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import app.binding.VariantBinding
import app.errors.localize
import app.strings.Constants
import app.strings.WeekConstants
import app.strings.runQuietly
import app.strings.setOnClickAction
import app.strings.showSnackbar
import app.strings.toTriple
import app.ui.click.MultiClickListener
import app.viewmodel.CoViewModel
import com.google.android.material.snackbar.Snackbar
import cz.quadato.university.R
import cz.quadato.university.data.rest.State
import cz.quadato.university.exceptions.NoContentException
import cz.quadato.university.exceptions.NoInternetException
import cz.quadato.university.exceptions.UnauthorizedException
import cz.quadato.university.ui.emptyview.EmptyViewSettings
import cz.quadato.university.ui.main.MainActivity
import cz.quadato.university.ui.profile.exams.ExamsFragment
import java.net.UnknownHostException

/** Inflates a binding into the given parent; the base passes its non-null content container. */
typealias BindingInflater<B> = (LayoutInflater, ViewGroup, Boolean) -> B

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseFragment<Binding : ViewBinding> : Fragment() {

    companion object {
        const val NO_MENU_RES = 0

        @JvmStatic
        protected fun showEmptyState(base: BaseFragment<*>, e: Exception): Unit? = base.run {
            val baseBinding = this.baseBinding
            // Read once because each read of emptyViewSettings may build a new settings object.
            val def = emptyViewSettings
            val res = when (e) {
                is NoContentException -> Pair(
                    def.emptyIcon,
                    def.emptyText
                )
                is UnauthorizedException -> Pair(
                    def.unauthorizedIcon,
                    def.unauthorizedText
                )
                is NoInternetException, is UnknownHostException -> Pair(
                    def.noInternetIcon,
                    def.noInternetText
                )
                else -> Pair(
                    def.unknownErrorIcon,
                    def.unknownErrorText
                )
            }.toTriple(def.noteText)
            // for error in error screen
            baseBinding.emptyImageView.setImageResource(res.first)
            baseBinding.emptyTextView.text = getString(res.second)
            // let yields Unit (non-null) only when a note text exists and was set, so the note
            // view is shown exactly in that case.
            baseBinding.noteTextView.isVisible =
                res.third?.let { baseBinding.noteTextView.text = getString(it) } != null

            //for error in snackbar
            view?.let {
                // Unauthorized errors get a long snackbar whose action button uses
                // R.string.hint_login; every other error except NoContentException gets the
                // default snackbar; an empty result gets none.
                when (e) {
                    is UnauthorizedException -> it.showSnackbar(
                        e.message ?: e.localize(it.context),
                        Snackbar.LENGTH_LONG,
                        R.string.hint_login,
                        MultiClickListener(base),
                        activity is MainActivity
                    )
                    !is NoContentException -> it.showSnackbar(
                        e.message ?: e.localize(it.context),
                        anchorToFab = activity is MainActivity
                    )
                }
                Unit
            }
        }
    }

    /**
     * Backing field for binding; null outside the view lifecycle.
     */
    var _binding: Binding? = null
    private var _baseBinding: VariantBinding? = null
    /** Both are valid only between onCreateView and onDestroyView. */
    val binding: Binding get() = _binding!!
    protected val baseBinding: VariantBinding get() = _baseBinding!!

    /**
     * Posts to the main looper, so refreshData always runs on the UI thread.
     */
    private val refresher: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Reschedules itself one minute later on each run, so after the first aligned post it keeps
     * firing roughly on minute boundaries until removed.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            refreshData()
            refresher.postDelayed(this, Constants.MINUTE_IN_MS)
        }
    }

    /** Called first once the view exists, then [initViews]; a subclass overrides either. */
    open fun onBindingCreated(binding: Binding, savedInstanceState: Bundle?) = Unit
    open fun Binding.initViews(savedInstanceState: Bundle?) = Unit

    /**
     * ExamsFragment is the only subclass excluded here from showing the loading spinner.
     */
    open val usesProgressBar: Boolean get() = this !is ExamsFragment

    /** A subclass gives its inflater under one of these names; each defaults to the next. */
    open val inflater: BindingInflater<Binding> get() = bindingInflater
    open val bindingInflater: BindingInflater<Binding> get() = createBinding()
    protected open fun createBinding(): BindingInflater<Binding> = inflater

    open fun defaultEmptyViewSettings() = EmptyViewSettings()
    /**
     * Each access calls defaultEmptyViewSettings again unless a subclass overrides this property.
     */
    open val emptyViewSettings: EmptyViewSettings get() = defaultEmptyViewSettings()

    open fun getMenuResId() = NO_MENU_RES

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The options menu is requested only when a menu resource is given, so onCreateOptionsMenu
        // never inflates NO_MENU_RES.
        setHasOptionsMenu(getMenuResId() != NO_MENU_RES)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(getMenuResId(), menu)
    }

    open fun showContent(show: Boolean) {
        baseBinding.container.isVisible = show
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base layout is inflated unattached and returned; the subclass binding is then
        // inflated into its container with attachToParent true, so _baseBinding must be assigned
        // first for baseBinding.container to resolve.
        return layoutInflater.inflate(R.layout.fragment_base, container, false).apply {
            _baseBinding = VariantBinding.bind(this)
            _binding = this@BaseFragment.inflater(
                inflater,
                baseBinding.container,
                true
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both bindings releases the views; any binding access after this throws from the
        // !! getters.
        _baseBinding = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Local copies of the current bindings are captured by the observer below.
        val baseBinding = this.baseBinding
        val binding = this.binding
        onBindingCreated(binding, savedInstanceState)
        binding.initViews(savedInstanceState)

        // No observation happens when a subclass provides neither viewModel nor stateLiveData.
        stateLiveData?.observe { state ->
            runQuietly {
                // The spinner shows only while loading and only for fragments that use it; any
                // other state hides it.
                val visible = state is State.Loading && usesProgressBar
                this.baseBinding.progressBar.isVisible = visible
            }

            if (state is State.Success) {
                if (state.isEmpty) {
                    // An empty success shows the no-content icon and text with no retry button.
                    showEmptyState(this, NoContentException())
                    baseBinding.emptyTryAgainButton.isVisible = false
                }
                // A success that still carries an error replaces the empty-state texts and shows
                // that error's snackbar; the retry button is set up only when the list is empty.
                state.error?.let { error ->
                    showEmptyState(this, error)
                    if (state.isEmpty) {
                        baseBinding.emptyTryAgainButton.isVisible = state.tryAgainActions != null
                        baseBinding.emptyTryAgainButton.isEnabled = true
                        baseBinding.emptyTryAgainButton.setOnClickAction {
                            state.tryAgainActions?.method?.invoke()
                            // Disabled after one tap so the action can't be repeated; the next
                            // Success-with-error or Failure state enables it again.
                            baseBinding.emptyTryAgainButton.isEnabled = false
                        }
                    }
                }
                baseBinding.emptyViews.isVisible = state.isEmpty
                // Content stays visible on a non-empty result, or on an empty one when the
                // subclass keeps content on error.
                showContent(!state.isEmpty || hasContentOnError())
            } else if (state is State.Failure) {
                showEmptyState(this, state.error)
                baseBinding.emptyViews.isVisible = true
                showContent(false)
                baseBinding.emptyTryAgainButton.isVisible = state.tryAgainActions != null
                baseBinding.emptyTryAgainButton.isEnabled = true
                baseBinding.emptyTryAgainButton.setOnClickAction {
                    state.tryAgainActions?.method?.invoke()
                    baseBinding.emptyTryAgainButton.isEnabled = false
                }
            }

            // Final decision on the empty views for every state: hidden while loading, shown for
            // any failure or empty success, hidden otherwise.
            baseBinding.emptyViews.isVisible = state !is State.Loading &&
                    (state is State.Failure || state is State.Success && state.isEmpty)
        }

        WeekConstants.firstDayOfWeek //init week constants

        // Logs the concrete fragment class name once per view creation.
        sendAnalytics("fragment_screen", "content", this::class.java.simpleName)
    }

    open val viewModel: CoViewModel? get() = null
    /**
     * Defaults to the view model's state; override to observe another source.
     */
    open val stateLiveData: LiveData<State>? get() = viewModel?.state

    /**
     * Null when the host isn't a BaseActivity, while requireBaseActivity throws instead.
     */
    val baseActivity get() = activity as? BaseActivity<*>

    fun requireBaseActivity() = requireActivity() as BaseActivity<*>

    fun <T> LiveData<T>.observe(function: (state: T) -> Unit) {
        // Bound to the view lifecycle, so it may only be called once a view exists and the
        // observer is removed when the view is destroyed.
        observe(viewLifecycleOwner) { state ->
            function(state)
        }
    }

    fun <T> observeLiveData(liveData: LiveData<T>, function: (state: T) -> Unit) = liveData.observe(function)

    /** Like [observeLiveData], but an exception thrown by the handler is swallowed. */
    fun <T> observeLiveDataQuietly(liveData: LiveData<T>, withHandler: (state: T) -> Unit) =
        liveData.observe { runQuietly { withHandler(it) } }

    open fun onVisibilityChanged(visible: Boolean) = Unit

    open fun refreshData() = Unit

    fun getThemeColor(@ColorRes res: Int) = ContextCompat.getColor(requireContext(), res)
    protected fun color(@ColorRes res: Int) = getThemeColor(res)

    protected fun getDimensionPixelSize2(@DimenRes res: Int) = requireContext().resources.getDimensionPixelSize(res)
    protected fun dimen(@DimenRes res: Int) = getDimensionPixelSize2(res)
    protected fun dimenPx(@DimenRes res: Int) = getDimensionPixelSize2(res)
    protected fun getDimen(@DimenRes res: Int) = getDimensionPixelSize2(res)

    protected val rootLayout get() = baseBinding.rootBaseFragment

    protected fun getPluralString(@PluralsRes id: Int, quantity: Int, vararg counts: Int): String {
        // The counts are boxed into an array so they can be passed as format arguments.
        return resources.getQuantityString(id, quantity, *counts.toTypedArray())
    }

    protected fun @receiver:PluralsRes Int.plurals(quantity: Int, vararg args: Any): String =
        resources.getQuantityString(this, quantity, *args)

    /** A snackbar with the text on this fragment's view, set up (and shown) by the block. */
    protected fun snack(@StringRes text: Int, block: Snackbar.() -> Unit) =
        Snackbar.make(requireView(), text, Snackbar.LENGTH_SHORT).apply(block)

    fun sendAnalytics(event: String, type: String, value: String) {
        // Falls back to a CircleRevealActivity host; with any other host the event is dropped.
        baseActivity?.logEvent(event, type, value)
            ?: (activity as? CircleRevealActivity)?.logEvent(event, type, value)
    }

    /**
     * When true, a successful but empty result that carries an error keeps the content visible
     * beside the empty view.
     */
    protected open fun hasContentOnError(): Boolean = false

    override fun onResume() {
        super.onResume()
        // called each minute on minute change
        refreshData()
        // Waits until just past the next minute boundary, e.g. with a 60000 ms minute and 45000 ms
        // into it, the delay is 15000 ms plus HUNDRED_MS.
        refresher.postDelayed(
            refreshRunnable,
            Constants.MINUTE_IN_MS - System.currentTimeMillis() % Constants.MINUTE_IN_MS + Constants.HUNDRED_MS
        )
    }

    override fun onPause() {
        // Removes pending refreshes before pausing so none run while the fragment is not resumed.
        refresher.removeCallbacks(refreshRunnable)
        super.onPause()
    }
}
