/*
 * Shows a subclass's content fragment inside a layout that grows out of a circle centred on a
 * start point, and shrinks back into that point on back press. newIntent puts the start point into
 * the intent extras. On first creation, onCreate reads them, starts the opening reveal on the
 * first global layout and places the fragment from createContentFragment into the container.
 * onBackPressed reuses the stored point for the closing animation and finishes when it ends.
 * attachBaseContext and applyOverrideConfiguration apply the language saved in PrefManager, and
 * logEvent sends Firebase Analytics events tagged with the session's university.
 */
package cz.quadato.university.ui.base

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import cz.quadato.university.R
import cz.quadato.university.data.rest.Session
import app.binding.AltLayoutBinding
import cz.quadato.university.ui.main.more.settings.ContextWrapper
import cz.quadato.university.ui.profile.ProfileActivity
import kotlin.math.max
import kotlin.reflect.KClass
import prefs.PrefManager
import app.strings.WeekConstants

/**
 * Activity otevirana pomoci "circular reveal" animace.
 */
abstract class CircleRevealActivity : AppCompatActivity() {

    /**
     * Reveal centre in pixels, taken from the launching intent. Both stay 0 when the activity is
     * recreated from saved state, because onCreate reads them only on first creation.
     */
    private var startX = 0
    private var startY = 0

    lateinit var binding: AltLayoutBinding

    lateinit var analytics: FirebaseAnalytics

    override fun onBackPressed() {
        // A zero coordinate counts as no start point, so the activity finishes at once without the
        // closing reveal. This is also what happens after recreation.
        if (startX != 0 && startY != 0) {
            // The circle starts at the larger side of the layout and shrinks to radius 0 at the
            // start point. For example, a 1080 x 2340 layout starts at 2340.
            val radius = max(binding.revealRootLayout.width.toFloat(), binding.revealRootLayout.height.toFloat())
            val revealAnim = ViewAnimationUtils.createCircularReveal(binding.revealRootLayout, startX, startY, radius, 0f)
            revealAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    // The layout is hidden before finishing so it does not reappear at full size
                    // once the circle has closed. The zero transitions replace the default exit
                    // animation.
                    binding.revealRootLayout.visibility = View.GONE
                    finish()
                    overridePendingTransition(0, 0)
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            })
            revealAnim.duration = 300
            revealAnim.start()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off the default window enter animation so only the circular reveal is seen.
        overridePendingTransition(0, 0)
        binding = AltLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (savedInstanceState == null) {
            startX = intent?.getIntExtra("ArgStartX", 0) ?: 0
            startY = intent?.getIntExtra("ArgStartY", 0) ?: 0

            val isProfileActivity = this is ProfileActivity
            if (isProfileActivity) {
                // For ProfileActivity the system status bar height is added to Y. For example, a
                // start Y of 200 with a 72 px status bar gives 272.
                val statusBarHeight = resources.run {
                    getDimensionPixelSize(getIdentifier("status_bar_height", "dimen", "android"))
                }
                startY += statusBarHeight
            }

            // The layout stays hidden until the first layout pass, when it has a size and the
            // reveal can grow from radius 0.
            binding.revealRootLayout.visibility = View.GONE
            val viewTreeObserver = binding.revealRootLayout.viewTreeObserver
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val centerX = startX
                        val centerY = startY

                        //Get screen dimensions.
                        val displayMetrics = DisplayMetrics()
                        windowManager.defaultDisplay.getMetrics(displayMetrics)
                        val width = displayMetrics.widthPixels
                        val height = displayMetrics.heightPixels
                        val startRadius = 0f
                        // The end radius is the larger screen dimension, for example 2340 on a
                        // 1080 x 2340 display.
                        val endRadius = max(width.toFloat(), height.toFloat())
                        val revealAnim = ViewAnimationUtils
                                .createCircularReveal(binding.revealRootLayout, centerX, centerY, startRadius, endRadius)
                        revealAnim.duration = 300
                        binding.revealRootLayout.visibility = View.VISIBLE
                        revealAnim.start()
                        // Removing the listener makes the opening reveal run once; without this,
                        // later layout passes would start it again.
                        binding.revealRootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }

            // The fragment is added only on first creation. After recreation the fragment manager
            // restores the one already in the container, and replacing it would swap in a fresh
            // instance.
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.container, createContentFragment())
            transaction.commit()
        }
        analytics = FirebaseAnalytics.getInstance(this)
    }

    /**
     * Supplies the fragment shown in R.id.container; it is called only on a fresh start.
     */
    protected abstract fun createContentFragment(): Fragment

    /**
     * Before each event, sets the university user property from the current Session so the
     * property follows the logged-in university. The event itself carries a single key and value.
     */
    fun logEvent(event: String, key: String, value: String) {
        val firstDayOfWeek = WeekConstants.firstDayOfWeek
        val university = Session.getUniversity()
        analytics.setUserProperty("university", university?.name)
        analytics.logEvent(event, bundleOf(key to value))
    }

    companion object {

        fun newIntent(context: Context, startX: Int, startY: Int, cls: KClass<out CircleRevealActivity>,
                         args: Bundle? = null): Intent {
            val intent = Intent(context, cls.java)
            // The start point is stored first, so a key named ArgStartX or ArgStartY in args
            // overwrites it when args are merged in.
            intent.putExtras(bundleOf(
                    "ArgStartX" to startX,
                    "ArgStartY" to startY)
            )
            if (args != null) intent.putExtras(args)
            return intent
        }
    }

    //region Lokalizace

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // Ignores the passed configuration. It sets the saved language's locale on the
        // configuration object from the base resources and applies that object instead.
        val config = baseContext.resources.configuration
        val lang = PrefManager(this).getLanguage()
        config.setLocale(lang.locale)
        super.applyOverrideConfiguration(config)
    }

    override fun attachBaseContext(baseContext: Context?) {
        var localeUpdatedContext = baseContext
        if (baseContext != null) {
            val language = PrefManager(baseContext).getLanguage()
            // Wraps the incoming context with the stored language's locale before it becomes the
            // base context.
            localeUpdatedContext = ContextWrapper.wrap(baseContext, language.locale)
        }
        super.attachBaseContext(localeUpdatedContext)
        // Applies the locale override again right after attaching. The empty Configuration is not
        // used, because applyOverrideConfiguration ignores its argument.
        applyOverrideConfiguration(Configuration())
    }

    //endregion
}
