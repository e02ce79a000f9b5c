/*
 * Shows job offers in a list: initData observes viewModel.offers and passes each list to
 * submitList, then asks the view model to get or load offers. onBind fills a row from an
 * OfferEntity, toggles its badges, wires click actions and reports the offer as seen to the view
 * model.
 */
package cz.quadato.university.ui.main.more.opportunities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.entity.OfferEntity
import app.strings.addDivider
import app.strings.setOnClickAction
import app.strings.setSpannedOrHide
import app.strings.setTextOrHide
import app.strings.showInfoDialog
import cz.quadato.university.R
import cz.quadato.university.data.enums.OfferEvent
import cz.quadato.university.databinding.FragmentRecyclerBinding
import app.binding.OfferRowBinding
import cz.quadato.university.ui.base.BaseRecyclerFragment
import cz.quadato.university.ui.base.SingleFragmentActivity
import cz.quadato.university.ui.emptyview.EmptyViewSettings
import cz.quadato.university.ui.main.more.opportunities.detail.OfferDetailFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class OfferFragment : BaseRecyclerFragment<Any, ViewBinding, ViewBinding>() {
    override val inflater = FragmentRecyclerBinding::inflate

    /**
     * The fourth lambda argument is ignored, so every row is inflated as an OfferRowBinding
     * whatever its value.
     */
    override val rowInflater = { inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean, _: Int ->
        OfferRowBinding.inflate(inflater, parent, attachToParent)
    }
    override val viewModel: OfferViewModel by viewModel()

    /**
     * The cast relies on inflater above producing a FragmentRecyclerBinding; onBindingCreated
     * makes the same cast.
     */
    override fun getRecyclerView(): RecyclerView
        = (binding as FragmentRecyclerBinding).recyclerView

    override fun defaultEmptyViewSettings(): EmptyViewSettings {
        return EmptyViewSettings(R.drawable.ic_work_outline_24dp, R.string.no_job_opportunities)
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        (binding as FragmentRecyclerBinding).recyclerView.addDivider(R.drawable.divider_default_padding_left)
    }

    override fun initData(binding: ViewBinding) {
        // Each list posted to offers goes to submitList; the observer is set up before the load
        // starts.
        observeLiveData(viewModel.offers) { submitList(it) }

        viewModel.getOrLoadOffers()
    }

    override fun onBind(binding: ViewBinding, item: Any) {
        // Both casts assume every item is an OfferEntity bound to an OfferRowBinding row; any
        // other type throws ClassCastException.
        binding as OfferRowBinding
        val offer = item as OfferEntity

        binding.company.setTextOrHide(offer.company)
        binding.label.setTextOrHide(offer.title)
        binding.location.setTextOrHide(offer.location)
        // The description is parsed as HTML into a Spanned; a null description passes null through
        // the safe call.
        binding.description.setSpannedOrHide(offer.description?.parseAsHtml())


        binding.imgGlobal.isVisible = offer.globalAd
        binding.imgTop.isVisible = offer.top

        binding.imgGlobal.setOnClickAction {
            showInfoDialog(R.string.global_ad_hint)
        }

        binding.container.setOnClickAction {
            // A null company becomes an empty title for the detail screen.
            startActivity(SingleFragmentActivity.createIntentWithTitle(requireContext(), offer.company ?: "", OfferDetailFragment.newInstance(offer)))
        }

        // Both calls run on every bind, so a row bound again after scrolling is marked seen and
        // reported again.
        viewModel.updateSeen(offer)
        viewModel.offerEvent(offer.offerId, OfferEvent.Seen)
    }

    companion object
}
