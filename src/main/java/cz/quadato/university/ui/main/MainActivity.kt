/*
 * Hosts the bottom-navigation tabs in one fragment container and routes the profile, login and
 * logout flows around them. Tab selection goes through showTab to replaceFragment, which swaps the
 * fragment and records the tab in the shared companion field. Profile and login screens start
 * through startRevealActivity with request code 1234, and onActivityResult either refreshes the
 * visible fragment or runs logOut. Both paths end in updateCurrentFragment, which passes the login
 * state to the visible fragment.
 */
package cz.quadato.university.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.IdRes
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import app.listeners2.DialogChoiceListener
import app.strings.isNull
import app.strings.runQuietly
import app.strings.setOnClickAction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import cz.quadato.university.R
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.Session
import cz.quadato.university.databinding.ActivityMainBinding
import cz.quadato.university.ui.base.BaseActivity
import cz.quadato.university.ui.base.BaseFragment
import cz.quadato.university.ui.base.CircleRevealActivity
import cz.quadato.university.ui.login.LoginActivity
import cz.quadato.university.ui.login.LoginViewModel
import cz.quadato.university.ui.main.home.HomeFragment
import cz.quadato.university.ui.main.more.MoreFragment
import cz.quadato.university.ui.main.search.SearchFragment
import cz.quadato.university.ui.main.timetable.TimetableFragment
import cz.quadato.university.ui.profile.ProfileActivity
import cz.quadato.university.ui.start.StartActivity
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {
        /**
         * Held in the companion, so it outlives this activity instance; a fresh instance without
         * saved state reopens the last tab, starting from home.
         */
        @IdRes
        var currentNavItemId = R.id.navHome
    }

    val viewModel: LoginViewModel by viewModel()

    override val bindingInflater: (LayoutInflater) -> ActivityMainBinding = ActivityMainBinding::inflate

    /**
     * Always returns true, so as the item-selected listener's result the navigation view keeps the
     * selection; the two pop animations are 0, meaning none.
     */
    fun replaceFragment(@IdRes navItemId: Int, fragment: Fragment): Boolean {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.pop_in, R.anim.pop_out, 0, 0)
                .replace(R.id.container, fragment)
                .commit()
        currentNavItemId = navItemId

        return true
    }

    /**
     * Builds a new fragment on every call; an unknown id returns false, which makes the navigation
     * view reject the selection.
     */
    fun showTab(@IdRes itemId: Int): Boolean =
            when (itemId) {
                R.id.navHome -> replaceFragment(itemId, HomeFragment())
                R.id.navTimetable -> replaceFragment(itemId, TimetableFragment())
                R.id.navSearch -> replaceFragment(itemId, SearchFragment())
                R.id.navMore -> replaceFragment(itemId, MoreFragment())
                else -> false
            }


    fun logOut() {
        // Every emission refreshes the visible fragment first, since the login state has changed,
        // then decides between the dialog and the login screen.
        viewModel.logOut().observe(this) {
            updateCurrentFragment()
            // Switched to another stored account: offers to log back into the one logged out
            val (loggedOut, switchedTo) = it
            if (loggedOut != null && switchedTo != null) {
                MaterialAlertDialogBuilder(this).apply(ReLoginDialogBlock(this, switchedTo, loggedOut)).show()
            }
            // No other account took over: the login opens, as the profile button does when logged out
            if (switchedTo == null) startRevealActivity(LoginActivity::class)
        }
    }

    fun startRevealActivity(toActivity: KClass<out CircleRevealActivity>, bundle: Bundle? = null) {
        val cardView: CardView = binding.profileFab
        // Centre of the profile button, the reveal origin: with x = 40 and width 56 it is 40 + 28
        // = 68.
        val x = cardView.x.toInt() + cardView.width / 2
        val y = cardView.y.toInt() + cardView.height / 2
        // 1234 must match the check in onActivityResult, or the result is ignored.
        startActivityForResult(CircleRevealActivity.newIntent(this, x, y, toActivity, bundle), 1234)
    }

    override fun initViews(binding: ActivityMainBinding, savedInstanceState: Bundle?) {
        binding.profileFab.setOnClickAction {
            val id = currentNavItemId
            val className = if (viewModel.isLoggedIn()) ProfileActivity::class else LoginActivity::class
            startRevealActivity(className)
        }

        binding.navView.setOnItemSelectedListener { showTab(it.itemId) }
        // Reselecting any tab runs SearchFocusAction, which only acts when the search fragment is
        // in the container.
        binding.navView.setOnItemReselectedListener { runQuietly(SearchFocusAction(this)) }

        // Only on a fresh start; after recreation the fragment manager restores the container's
        // fragment, so it is not replaced here.
        if (savedInstanceState == null) {
            binding.navView.selectedItemId = currentNavItemId
            showTab(currentNavItemId)
        }

        val accountUid = Session.university
        if (accountUid.isNull) {
            // Without a university, a dialog lists every University by its text; -1 preselects
            // nothing and the dialog can't be cancelled, so a choice is required.
            val universities = University.values().map { getString(it.textRes) }.toTypedArray()
            MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.select_university)
                    .setSingleChoiceItems(universities, -1, DialogChoiceListener(this))
                    .setCancelable(false)
                    .show()
        }

        val sessionToken = Session.token
        if (sessionToken.isNull && viewModel.isLoggedIn()) {
            viewModel.handleUniversityToken()
        }
    }

    override fun shouldFinishEarly(): Boolean {
        // True when no university is stored, after opening StartActivity through openActivity
        // without finishing this one.
        val shouldFinishEarly = Session.university.isNull
        if (shouldFinishEarly) {
            openActivity(StartActivity::class, finish = false)
        }
        return shouldFinishEarly
    }

    fun updateCurrentFragment() {
        // Only a BaseFragment is told the login state; any other fragment, or an empty container,
        // is skipped.
        val baseFragment = supportFragmentManager.findFragmentById(R.id.container) as? BaseFragment<*>
        baseFragment?.onVisibilityChanged(viewModel.isLoggedIn())
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234) {
            if (resultCode == Activity.RESULT_OK) {
                updateCurrentFragment()
            }
            // -2: the revealed activity asks for a log out
            if (resultCode == -2) {
                logOut()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logEvent("university", "content", Session.university?.key ?: "Not Set Yet")
        runQuietly {
            // Starts a fetch-and-activate of Firebase Remote Config; the returned task is not
            // awaited here.
            Firebase.remoteConfig.fetchAndActivate()
        }
    }
}
