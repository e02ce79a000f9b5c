/*
 * Shows the notices in a list. initData observes the view model's list and asks it to load; each
 * posted list goes to submitList, and onBind fills one notice row per item. A row's buttons call
 * back into the view model, and marking a notice read or unread makes the view model post a fresh
 * list, which reaches the rows through the same observer. The type parameters are the general
 * ViewBinding and Any, so the casts in getRecyclerView and onBind fix the actual row and item
 * types.
 */
package cz.quadato.university.ui.main.more.notifications

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.NotificationRowBinding
import app.entity.NotificationEntity
import app.strings.htmlToCharSequence
import app.strings.runQuietly
import app.strings.setOnClickAction
import cz.quadato.university.R
import cz.quadato.university.databinding.FragmentRecyclerBinding
import cz.quadato.university.ui.base.BaseRecyclerFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The list of STAG notices (More > notices, and "more" on the home notices card); rows are the
 * home notice rows.
 */
class NotificationsFragment : BaseRecyclerFragment<Any, ViewBinding, ViewBinding>() {

    override val viewModel: NotificationsVM by viewModel()

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecyclerBinding = FragmentRecyclerBinding::inflate

    /**
     * binding is typed as ViewBinding, so the cast is needed; the cast and the !! both throw if
     * this is called while no FragmentRecyclerBinding is held.
     */
    override fun getRecyclerView(): RecyclerView = (binding!! as FragmentRecyclerBinding).recyclerView

    /**
     * viewType is ignored because every row is a NotificationRowBinding.
     */
    override val rowInflater: (LayoutInflater, ViewGroup, Boolean, Int) -> NotificationRowBinding = { inflater, parent, attachToParent, viewType ->
        NotificationRowBinding.inflate(inflater, parent, attachToParent)
    }

    override fun initData(binding: ViewBinding) {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed;
        // registering it before the load ensures the posted list is seen.
        viewModel.notifications.observe(viewLifecycleOwner) { submitList(it) }

        viewModel.loadNotifications()
    }

    /**
     * This cast and the next one throw a ClassCastException for any other binding or item type.
     */
    override fun onBind(binding: ViewBinding, item: Any) {
        binding as NotificationRowBinding
        item as NotificationEntity

        binding.title.text = item.subject
        binding.message.text = item.message?.htmlToCharSequence() ?: ""
        binding.sentText.text = getString(R.string.sent, item.sent ?: "")
        binding.readText.text = getString(R.string.read, item.read ?: "")
        // The read time is shown only when present; the same test picks the toggle icon below.
        binding.readText.isVisible = !item.read.isNullOrEmpty()
        // collapsed preview, expanded on click, as on Home's card
        binding.message.maxLines = 3
        binding.moreOverlay.isVisible = true
        // maxLines and the overlay are reset on every bind because rows are reused; without the
        // reset, a row expanded earlier would show a later notice already expanded.
        binding.messageContainer.setOnClickListener {
            binding.message.maxLines = Int.MAX_VALUE
            binding.moreOverlay.isVisible = false
        }
        binding.readToggle.isVisible = true
        // An unread notice shows the mark-read icon and a read one shows the mark-unread icon, so
        // the icon names the action the toggle performs.
        binding.readToggle.setImageResource(
            if (item.read.isNullOrEmpty()) R.drawable.ic_mark_chat_read_24px else R.drawable.ic_mark_chat_unread_24px
        )
        binding.readToggle.setOnClickAction { viewModel.markReadUnread(item) }
        // Rows without a url hide the browser button.
        binding.openInBrowser.isVisible = !item.url.isNullOrEmpty()
        binding.openInBrowser.setOnClickAction {
            runQuietly { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url.toString()))) }
        }
    }
}
