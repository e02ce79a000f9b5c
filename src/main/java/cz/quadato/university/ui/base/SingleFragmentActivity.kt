/*
 * Hosts one fragment under a toolbar whose up button shows a close icon. A caller builds the
 * intent with one of the two companion functions. These keep the fragment instance and class in
 * companion fields and put the title and fragment class into the extras. initViews sets the
 * toolbar title from the extras and, on first creation, places the fragment into R.id.container.
 * Back and up both go through onBackPressed, which can set a result before leaving.
 */
package cz.quadato.university.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import cz.quadato.university.R
import cz.quadato.university.databinding.ActivityContainerBinding
import kotlin.reflect.KClass

/**
 * Aktivita pro vlozeni jednoho fragmentu do kontejneru s toolbarem.
 * Fragment (nebo jeho trida) a titulek se predavaji pres createIntentWithFragment() nebo createIntentWithTitle().
 */
class SingleFragmentActivity : BaseActivity<ActivityContainerBinding>() {

    /**
     * Returned as the function that builds the container binding from a LayoutInflater.
     */
    override fun createBinding(): (LayoutInflater) -> ActivityContainerBinding = ActivityContainerBinding::inflate

    companion object {

        /**
         * The activity reads its title and fragment class from its intent; a fragment instance
         * can't travel there, so it is shared here and the last createIntent call's wins.
         */
        private var fragmentClass: KClass<out BaseFragment<*>>? = null
        private var fragment: Fragment? = null
        private var titleResId: Int? = null
        private var title: String? = null

        fun createIntentWithFragment(context: Context?,
                                     @StringRes titleRes: Int,
                                     fragment: Fragment? = null,
                                     fragmentClass: KClass<out BaseFragment<*>>? = null): Intent {

            SingleFragmentActivity.fragmentClass = fragmentClass
            SingleFragmentActivity.fragment = fragment
            SingleFragmentActivity.titleResId = titleRes
            // The fragment class goes into the intent as a Java Class, which is Serializable, so
            // initViews can read it back with getSerializableExtra.
            return Intent(context, SingleFragmentActivity::class.java)
                .putExtra("titleResId", titleRes).putExtra("fragmentClass", fragmentClass?.java)
        }

        fun createIntentWithTitle(context: Context,
                                  title: String,
                                  fragment: Fragment? = null,
                                  fragmentClass: KClass<out BaseFragment<*>>? = null): Intent {

            // The intent carries no titleResId, which the activity would prefer, so this title
            // is the one shown.
            SingleFragmentActivity.fragmentClass = fragmentClass
            SingleFragmentActivity.fragment = fragment
            SingleFragmentActivity.titleResId = null
            SingleFragmentActivity.title = title
            return Intent(context, SingleFragmentActivity::class.java)
                .putExtra("title", title).putExtra("fragmentClass", fragmentClass?.java)
        }
    }

    override fun onBackPressed() {
        val recreate = intent.getBooleanExtra("RestartAfterRecreate", false)
        // The result is set before the back dispatch so it is already recorded when the activity
        // finishes.
        if (recreate) setResult(-69)
        onBackPressedDispatcher.onBackPressed()
    }

    override fun initViews(binding: ActivityContainerBinding, savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
            // A resource id of 0, which getIntExtra returns when the extra is missing, counts as
            // no id. In that case the title extra is used, or an empty title if that is missing
            // too.
            val titleResId = intent.getIntExtra("titleResId", 0).takeIf { it != 0 }
            val title = titleResId?.let { getString(it) } ?: intent.getStringExtra("title") ?: ""
            supportActionBar.title = title
        }

        // Skipped on recreation, since the fragment manager restores the fragment already in the
        // container.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val fragmentClass = (intent.getSerializableExtra("fragmentClass") as Class<out BaseFragment<*>>?)?.kotlin
            val transaction = supportFragmentManager.beginTransaction()
            // Creates the fragment through its no-argument constructor; a class without an
            // accessible one throws here.
            fragmentClass?.java?.newInstance()?.let {
                transaction.replace(R.id.container, it)
            }
            // This replace runs after the class-based one in the same transaction, so when both
            // are set the shared instance is what ends up in the container. The instance comes
            // from the companion field, not from the intent.
            fragment?.let {
                transaction.replace(R.id.container, it)
            }
            transaction.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // The up button goes through onBackPressed, so it sets the same result as the system back
        // button.
        if (itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
