/*
 * Shows the global settings screen and reacts to preference changes and two buttons. One shared
 * listener is registered on the shared preferences while the fragment is resumed and removed on
 * pause, so changes made while it is paused get no reaction. The buttons replay the tutorial or
 * force the watcher and sync workers to be rescheduled through the view model.
 */
package cz.quadato.university.ui.main.more.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.settings.SettingsPreferenceChangeListener
import cz.quadato.university.R
import prefs.PrefManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : PreferenceFragmentCompat() {
   companion object {}

   val viewModel: SettingsViewModel by viewModel()

   val prefs: PrefManager by inject()

   override fun onPause() {
      // Unregistering before super.onPause stops callbacks from arriving once the screen is no
      // longer active.
      preferenceManager.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
      super.onPause()
   }

   override fun onResume() {
      super.onResume()
      preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
   }

   /**
    * Each preference change gets its own reaction (notifications, sync, watcher, restart).
    */
   private val preferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener = SettingsPreferenceChangeListener(this)

   override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
      setPreferencesFromResource(R.xml.preferences_global, rootKey)

      // Each !! here throws if the preferences XML lacks that key.
      findPreference<Preference>("KeyShowCase")!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
         prefs.setShowTutorial(true)
         // Recreating the activity rebuilds the screen with the tutorial flag just set.
         requireActivity().recreate()
         true
      }

      findPreference<Preference>("KeyForceRefresh")!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
         viewModel.refreshWatcher()
         viewModel.refreshBackgroundSync()
         Toast.makeText(requireContext(), R.string.suc_updated_now, Toast.LENGTH_SHORT).show()
         true
      }

      findPreference<Preference>("KeyAlwaysRefresh")!!.isVisible = false
   }
}
