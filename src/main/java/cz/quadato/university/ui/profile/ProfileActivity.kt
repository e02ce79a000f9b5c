/*
 * Shows ProfileFragment in the circle-reveal base activity, laying its content out behind a
 * transparent status bar.
 */
package cz.quadato.university.ui.profile

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cz.quadato.university.ui.base.CircleRevealActivity

class ProfileActivity : CircleRevealActivity() {

    override fun createContentFragment(): Fragment = ProfileFragment()


    override fun onCreate(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.TRANSPARENT

        // The light-status-bar flag exists only from API 23. It is added only on 23 and above, and
        // only when the night bits of uiMode equal UI_MODE_NIGHT_YES. Otherwise just the
        // fullscreen and stable layout flags are set.
        window.decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= 23
            && resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        super.onCreate(savedInstanceState)
    }

}
