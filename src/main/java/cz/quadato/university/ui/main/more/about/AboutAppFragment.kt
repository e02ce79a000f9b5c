/*
 * Shows the about screen by setting the version label and making three text items open web pages.
 * The inflater property gives BaseFragment the binding factory, and initViews wires the views
 * through that binding. openWeb starts an ACTION_VIEW intent for the URL inside runQuietly.
 */
package cz.quadato.university.ui.main.more.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cz.quadato.university.R
import cz.quadato.university.databinding.FragmentAboutBinding
import cz.quadato.university.ui.base.BaseFragment
import app.strings.runQuietly

class AboutAppFragment : BaseFragment<FragmentAboutBinding>() {
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAboutBinding =
        FragmentAboutBinding::inflate

    override fun FragmentAboutBinding.initViews(savedInstanceState: Bundle?) {
        // The version placed into the app_version format is written into the code here, not read
        // from the installed package.
        appVersion.text = getString(R.string.app_version, "1.5.0")
        txtTerms.setOnClickListener {
            openWeb("https://privacy-policy.example/")
        }

        txtAnim.setOnClickListener {
            openWeb("https://thisdevice.net/license/?dir=lottie-files")
        }

        txtGraphics.setOnClickListener {
            openWeb("https://www.vecteezy.com/vector-art/4385518-abstract-technology-background")
        }
    }

    fun openWeb(url: String) {
        // The activity launch runs inside runQuietly, so the outcome when no app can open the URL
        // depends on that helper.
        runQuietly {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
