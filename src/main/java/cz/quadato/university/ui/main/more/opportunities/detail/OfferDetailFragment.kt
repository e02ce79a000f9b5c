/*
 * Shows the details of one offer passed in through the fragment arguments, fills each view from it
 * and passes null for empty values, and reports the detail view and each contact click to the view
 * model as offer events. newInstance stores the offer in the arguments bundle under "Item" and the
 * lazy item reads it back, so the fragment has to be created that way before initViews runs. The
 * web, email and phone handlers each log their event first and then start an outside activity.
 */
package cz.quadato.university.ui.main.more.opportunities.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import cz.quadato.university.R
import app.entity.OfferEntity
import app.entity.SalaryFormatter
import cz.quadato.university.data.enums.OfferEvent
import app.binding.FragmentOfferBinding
import cz.quadato.university.ui.base.BaseFragment
import cz.quadato.university.ui.main.more.opportunities.OfferViewModel
import app.strings.isNotNullOrEmpty
import app.strings.nullIfEmpty
import app.strings.runQuietly
import app.strings.setOnClickAction
import app.strings.setSpannedOrHide
import app.strings.setTextOrHide
import app.strings.showInfoDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Currency

class OfferDetailFragment : BaseFragment<FragmentOfferBinding>() {
    companion object {
        fun newInstance(item: OfferEntity) = OfferDetailFragment().apply {
            this.arguments = bundleOf("Item" to item)
        }
    }

    override val viewModel: OfferViewModel by viewModel()
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOfferBinding = FragmentOfferBinding::inflate
    /**
     * requireArguments throws when no arguments were set, and the cast fails if "Item" holds
     * something other than an OfferEntity.
     */
    val item by lazy {
        requireArguments().getSerializable("Item") as OfferEntity
    }

    override fun FragmentOfferBinding.initViews(savedInstanceState: Bundle?) {

        // SeenDetail is logged each time initViews runs.
        viewModel.offerEvent(item.offerId, OfferEvent.SeenDetail)

        imgGlobal.isVisible = item.globalAd
        imgTop.isVisible = item.top

        imgGlobal.setOnClickAction { showInfoDialog(R.string.global_ad_hint) }

        company.setTextOrHide(item.company.nullIfEmpty())
        title.setTextOrHide(item.title.nullIfEmpty())
        location.setTextOrHide(item.location)

        salary.setTextOrHide(item.salary?.let {
            // falls back to whole crowns when the amount cannot be formatted
            var text = runQuietly { Currency.getInstance(item.salaryCurrency ?: "CZK") }
                ?.let { currency -> SalaryFormatter(currency, item).runQuietly() } ?: "${it.toDouble().toInt()},- Kč"
            // A known salaryType wraps the amount in its period string; any other type, including
            // null, leaves the text as it is.
            text = when (item.salaryType) {
                "MONTH" -> getString(R.string.per_month, text)
                "WEEK" -> getString(R.string.per_week, text)
                "HOUR" -> getString(R.string.per_hour, text)
                "MD" -> getString(R.string.per_md, text)
                "YEAR" -> getString(R.string.per_year, text)
                else -> text
            }
            text
        }.nullIfEmpty())

        type.setTextOrHide(item.category?.let { getString(it.text) })

        description.setSpannedOrHide(item.description.nullIfEmpty()?.let {
            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        })

        txtBody.setSpannedOrHide(item.bodyDescription?.let {
            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        })

        txtWeb.isVisible = item.webUrl.nullIfEmpty().isNotNullOrEmpty()
        txtWeb.setOnClickListener { openWeb(item) }

        txtEmail.isVisible = item.contactEmail.nullIfEmpty().isNotNullOrEmpty()
        txtEmail.setOnClickListener { openEmail(item) }

        txtPhone.isVisible = item.contactPhone.nullIfEmpty().isNotNullOrEmpty()
        txtPhone.setOnClickListener { openPhone(item) }

        // The card is hidden only when all three contacts are hidden, so this line has to stay
        // after the three visibility lines above.
        cardContact.isVisible = txtWeb.isVisible || txtEmail.isVisible || txtPhone.isVisible
    }

    private fun openEmail(item: OfferEntity) {
        viewModel.offerEvent(item.offerId, OfferEvent.ClickEmail)
        val intent = Intent(Intent.ACTION_VIEW)
        // A null email or title becomes an empty string, so with both missing the URI is
        // "mailto:?subject=".
        intent.data = Uri.parse("mailto:" + (item.contactEmail ?: "") + "?subject=" + (item.title
                ?: ""))
        startActivity(intent)
    }

    private fun openPhone(item: OfferEntity) {
        viewModel.offerEvent(item.offerId, OfferEvent.ClickPhone)
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", item.contactPhone ?: "", null))
        startActivity(intent)
    }

    private fun openWeb(item: OfferEntity) {
        viewModel.offerEvent(item.offerId, OfferEvent.ClickWeb)
        // A null webUrl is parsed as an empty URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.webUrl ?: "")))
    }

}
