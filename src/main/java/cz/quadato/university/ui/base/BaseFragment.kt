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

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseFragment<Binding : ViewBinding> : Fragment() {

    companion object {
        const val NO_MENU_RES = 0

        @JvmStatic
        protected fun showEmptyState(base: BaseFragment<*>, e: Exception): Unit? = base.run {
            val baseBinding = this.baseBinding!!
            val def = defaultEmptyViewSettings()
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
            // The note is shown only when the settings supply a note text; the let sets the text
            // and yields non-null only then.
            baseBinding.noteTextView.isVisible =
                res.third?.let { baseBinding.noteTextView.text = getString(it) } != null

            //for error in snackbar
            view?.let {
                // A snackbar is shown for every error except NoContentException; an unauthorized
                // error adds a login action.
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
                        activity = activity is MainActivity
                    )
                }
                // Makes the let return Unit so the function yields null only when there is no
                // view.
                Unit
            }
        }
    }

    protected var binding: Binding? = null
    protected var baseBinding: VariantBinding? = null

    private val refresher: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val refreshRunnable = object : Runnable {
        override fun run() {
            refreshData()
            // Re-posts itself so refreshes keep running until onPause removes the pending
            // callback; later runs reuse a fixed one-minute delay.
            refresher.postDelayed(this, Constants.MINUTE_IN_MS)
        }
    }

    open fun Binding.onBindingCreated(savedInstanceState: Bundle?) = Unit

    /**
     * ExamsFragment never shows the shared progress bar while loading.
     */
    protected open fun usesProgressBar() = this !is ExamsFragment

    protected abstract fun createBinding(): BindingInflater<Binding>

    open fun defaultEmptyViewSettings() = EmptyViewSettings()

    open fun getMenuResId() = NO_MENU_RES

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The options menu is requested only when a subclass returns a real menu resource.
        setHasOptionsMenu(getMenuResId() != NO_MENU_RES)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(getMenuResId(), menu)
    }

    open fun showContent(show: Boolean) {
        baseBinding!!.container.isVisible = show
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The subclass layout is inflated and attached into the shared container of the base
        // layout, so both bindings point into one view tree.
        return layoutInflater.inflate(R.layout.fragment_base, container, false).apply {
            baseBinding = VariantBinding.bind(this)
            binding = createBinding()(
                inflater,
                baseBinding!!.container,
                true
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no view references outlive the view; everything that reads them with !! must
        // run between onCreateView and onDestroyView.
        baseBinding = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val baseBinding = this.baseBinding!!
        val binding = this.binding!!
        binding.onBindingCreated(savedInstanceState)

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and the
        // bindings are nulled.
        getStateLiveData()?.then { state ->
            runQuietly {
                val visible = state is State.Loading && usesProgressBar()
                // Reads the field rather than the captured local and is wrapped in runQuietly, so
                // a missing binding does not break the observer.
                this.baseBinding!!.progressBar.isVisible = visible
            }

            if (state is State.Success) {
                // An empty Success shows the "no content" screen without a retry button; a Success
                // carrying an error may then replace it with the error screen.
                if (state.isEmpty()) {
                    showEmptyState(this, NoContentException())
                    baseBinding.emptyTryAgainButton.isVisible = false
                }
                state.error?.let { error ->
                    showEmptyState(this, error)
                    // A retry button is offered only when there is no data to show behind the
                    // error.
                    if (state.isEmpty()) {
                        baseBinding.emptyTryAgainButton.isVisible = state.tryAgainActions != null
                        baseBinding.emptyTryAgainButton.isEnabled = true
                        baseBinding.emptyTryAgainButton.setOnClickAction {
                            state.tryAgainActions?.method?.invoke()
                            // Disabled after one tap so repeated taps don't start several retries;
                            // the next state re-enables it.
                            baseBinding.emptyTryAgainButton.isEnabled = false
                        }
                    }
                }
                baseBinding.emptyViews.isVisible = state.isEmpty()
                // Subclasses can keep stale content visible behind an error by overriding
                // hasContentOnError.
                showContent(!state.isEmpty() || hasContentOnError())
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

            // Recomputed after both branches, so the final visibility holds only for Failure or
            // for an empty Success and overrides the assignment above.
            baseBinding.emptyViews.isVisible = state !is State.Loading &&
                    (state is State.Failure || state is State.Success && state.isEmpty())
        }

        // Reading the property forces WeekConstants to initialise here, before it is used.
        WeekConstants.firstDayOfWeek //init week constants

        sendAnalytics("fragment_screen", "content", VariantBinding::class.java.simpleName)
    }

    open fun getViewModel(): CoViewModel? = null
    open fun getStateLiveData(): LiveData<State>? = getViewModel()?.state

    protected fun getBaseActivity() = activity as? BaseActivity<*>

    /**
     * Always bound to the view lifecycle, so callers must use it only after the view is created.
     */
    protected fun <T> LiveData<T>.then(function: (state: T) -> Unit) {
        observe(viewLifecycleOwner) { state ->
            function(state)
        }
    }

    protected fun <T> LiveData<T>.thenQuietly(withHandler: (state: T?) -> Unit) {
        observe(viewLifecycleOwner, withHandler)
    }

    protected open fun onVisibilityChanged(visible: Boolean) = Unit

    open fun refreshData() = Unit

    protected fun getThemeColor(@ColorRes res: Int) = ContextCompat.getColor(requireContext(), res)

    protected fun getDimensionPixelSize2(@DimenRes res: Int) = requireContext().resources.getDimensionPixelSize(res)

    protected fun getRootLayout() = baseBinding!!.rootBaseFragment

    protected fun getPluralString(@PluralsRes id: Int, quantity: Int, vararg counts: Int): String {
        return resources.getQuantityString(id, quantity, *counts.toTypedArray())
    }

    fun sendAnalytics(event: String, type: String, value: String) {
        getBaseActivity()?.logEvent(event, type, value)
            ?: (activity as? CircleRevealActivity)?.logEvent(event, type, value)
    }

    protected open fun hasContentOnError(): Boolean = false

    override fun onResume() {
        super.onResume()
        // called each minute on minute change
        refreshData()
        refresher.postDelayed(
            refreshRunnable,
            Constants.MINUTE_IN_MS - System.currentTimeMillis() % Constants.MINUTE_IN_MS + Constants.HUNDRED_MS
        )
    }

    override fun onPause() {
        // Removing before super stops the minute loop while paused; onResume schedules it again,
        // so it never runs twice.
        refresher.removeCallbacks(refreshRunnable)
        super.onPause()
    }
}
