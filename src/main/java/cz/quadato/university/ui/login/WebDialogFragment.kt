/*
 * Shows a full-screen web login page for the chosen university and turns a successful web sign-in
 * into an app login. bindView loads the page and installs a WebViewClient. Each finished page
 * hides the progress bar and may show a one-time hint. URL changes are watched for a ticket
 * parameter, which is handed to the parent LoginFragment's view model before the dialog closes.
 */
package cz.quadato.university.ui.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import cz.quadato.university.R
import cz.quadato.university.data.enums.University
import cz.quadato.university.databinding.DialogWebViewBinding
import cz.quadato.university.ui.dialog.FullScreenDialog
import app.strings.runQuietly
import app.strings.showDialog

class WebDialogFragment : FullScreenDialog<DialogWebViewBinding>() {

    /**
     * Read on first use from the "University" argument; it is null if that argument is missing or
     * of another type.
     */
    private val university by lazy { requireArguments().getSerializable("University") as? University }

    companion object {}

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> DialogWebViewBinding =
            DialogWebViewBinding::inflate

    override fun bindView(binding: DialogWebViewBinding) {
        binding.toolbar.setTitle(R.string.login_web)
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true

        binding.webView.loadUrl(network.ApiClient.url("https://${university?.host}/ws/login?originalURL=https://www.redirect.example&longTicket=1"))

        // This flag is local to one bind, so the hint dialog appears once even though
        // onPageFinished runs for every loaded page.
        var hintFlag = false
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                binding.progressBar.visibility = View.GONE

                if (!hintFlag && university == University.PardubiceUPCE) {
                    hintFlag = true
                    showDialog {
                        setTitle(R.string.upce_login_hint)
                        setMessage(R.string.upce_login_hint_message)
                        setView(R.layout.dialog_upce_hint)
                        setPositiveButton(R.string.got_it, null)
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                view?.loadUrl(url)
                // For example, a URL ending in stagUserTicket=abc&lang=cs gives the ticket abc.
                if (url.contains("stagUserTicket")) {
                    runQuietly {
                        // The ticket is the value of the "stagUserTicket" query parameter
                        val ticket = url.split("stagUserTicket=")[1].split("&").first()

                        (this@WebDialogFragment.parentFragment as? LoginFragment)?.let { loginFragment ->
                            loginFragment.viewModel.attemptLogin("", "", ticket, loginFragment.newUserUniversity)
                        }
                        // The dialog closes whether or not the parent was a LoginFragment; when it
                        // was, its view model got an empty username and password plus the ticket.
                        dismiss()
                    }
                }
                // False leaves the navigation to the WebView rather than the app.
                return false
            }
        }
    }
}
