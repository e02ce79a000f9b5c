/*
 * Base for binding-backed activities: onCreate sets the stored night mode, gets analytics,
 * inflates the subclass's binding and shows it, then either finishes or calls initViews. The
 * stored language reaches the activity both through a wrapped base context and through the locale
 * forced into its configuration. Helpers log events tagged with the session's university and open
 * other activities of this base.
 */
package cz.quadato.university.ui.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import cz.quadato.university.data.rest.Session
import cz.quadato.university.ui.main.more.settings.ContextWrapper
import cz.quadato.university.ui.main.more.settings.DarkMode
import prefs.PrefManager
import app.strings.runQuietly
import kotlin.reflect.KClass

abstract class BaseActivity<Binding : ViewBinding> : AppCompatActivity() {

	lateinit var analytics: FirebaseAnalytics

	private var _binding: Binding? = null
	/** Valid from onCreate until onDestroy. */
	val binding: Binding get() = _binding!!

	/** A subclass gives its inflater either way; each form defaults to the other. */
	open val bindingInflater: (LayoutInflater) -> Binding get() = createBinding()
	open fun createBinding(): (LayoutInflater) -> Binding = bindingInflater
	abstract fun initViews(binding: Binding, savedInstanceState: Bundle?)
	open fun shouldFinishEarly() = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Night mode is set before the layout is inflated below; any other DarkMode value leaves
		// the default mode unchanged.
		runQuietly {
			when (PrefManager(this@BaseActivity).darkMode) {
				DarkMode.Light -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
				DarkMode.Dark -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
				DarkMode.BySystem -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
				else -> {}
			}
		}

		analytics = FirebaseAnalytics.getInstance(this)
		val inflate = bindingInflater
		val binding = inflate(layoutInflater)
		this._binding = binding
		setContentView(binding.root)
		// An early finish still sets the content view but skips initViews, so the subclass sets
		// nothing up.
		if (shouldFinishEarly()) finish() else initViews(this.binding, savedInstanceState)
	}

	fun logEvent(event: String, key: String, value: String) {
		// Set on every call so each event is sent with the university current at that moment.
		analytics.setUserProperty("university", Session.university?.name)
		analytics.logEvent(event, bundleOf(key to value))
	}

	override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
		// The given configuration is ignored; the base context's configuration gets the stored
		// locale and is passed on instead.
		val config = baseContext.resources.configuration.apply {
			setLocale(PrefManager(this@BaseActivity).language.locale)
		}
		super.applyOverrideConfiguration(config)
	}

	override fun attachBaseContext(newBase: Context?) {
		super.attachBaseContext(newBase?.let {
			ContextWrapper.wrap(it, PrefManager(it).language.locale)
		})
		// Runs after super.attachBaseContext because applyOverrideConfiguration reads baseContext;
		// the empty Configuration has no effect, as the override replaces it.
		applyOverrideConfiguration(Configuration())
	}

	override fun onDestroy() {
		super.onDestroy()
		// Cleared so the view tree is not held after destruction; binding must not be read after
		// this point.
		_binding = null
	}

	fun openActivity(clazz: KClass<out BaseActivity<*>>, finish: Boolean) {
		startActivity(Intent(this, clazz.java))
		if (finish) finish()
	}
}
