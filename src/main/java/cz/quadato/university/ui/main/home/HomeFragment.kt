/*
 * Builds and refreshes the home screen: a header with the date and either study progress or a
 * login or teacher notice, plus cards for notifications, in-progress and upcoming timetable
 * entries, friends, one job offer and a university info text from remote config. initViews
 * registers observers on the view model's LiveData and then asks the view model to load each
 * dataset, so every result reaches the views through those observers. Timetable and friend rows
 * live in holder lists kept on the fragment across emissions, so existing rows can be updated or
 * detached instead of rebuilt. updateHeader is called from several paths and casts the binding to
 * FragmentHomeBinding. Coming back from the timetable filter screen with RESULT_OK reloads the
 * timetable.
 */
package cz.quadato.university.ui.main.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import cz.quadato.university.R
import cz.quadato.university.data.enums.OfferEvent
import cz.quadato.university.data.rest.Session
import cz.quadato.university.data.rest.State
import app.binding.FragmentHomeBinding
import app.binding.NotificationRowBinding
import app.binding.OfferRowBinding
import cz.quadato.university.ui.base.BaseFragment
import cz.quadato.university.ui.base.SingleFragmentActivity
import cz.quadato.university.ui.main.more.notifications.NotificationsFragment
import cz.quadato.university.ui.main.more.opportunities.OfferFragment
import cz.quadato.university.ui.main.more.opportunities.detail.OfferDetailFragment
import cz.quadato.university.ui.main.more.timetablepreferences.TimetableFilterFragment
import app.entity.TimetableEntity
import app.ui.click.MultiClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.strings.LongClickHandler
import app.strings.htmlToCharSequence
import app.strings.isEmptyValue
import utils.isHoliday
import app.strings.isNotNull
import app.strings.layoutInflater
import app.strings.nullIfEmpty
import app.strings.runDelayed
import app.strings.runQuietly
import app.strings.setIconsFromResources
import app.strings.setOnClickAction
import app.strings.setSpannedOrHide
import app.strings.setTextOrHide
import app.strings.setupHomeShowcase
import app.strings.showHiddenTimetablesDialog
import app.strings.showInfoDialog
import app.strings.splitBy
import utils.toDayName
import utils.toFormattedDate
import java.util.Locale

/**
 * The binding is typed as ViewBinding, so every use in this class casts it to FragmentHomeBinding.
 */
class HomeFragment : BaseFragment<ViewBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding
            = FragmentHomeBinding::inflate
    /**
     * Holders for rows in the "now" container. A holder's position in this list is compared with
     * the position of an entry in the in-progress list to decide whether a new row is needed.
     */
    val timetableHolders = mutableListOf<TimetableHolder>()
    /**
     * Holders for the "next" container. Each emission creates at most one holder here.
     */
    val nextTimetableHolders = mutableListOf<TimetableHolder>()
    /**
     * Friend row holders, matched to friends by equality, not by position.
     */
    val friendHolders = mutableListOf<FriendHolder>()

    val vm by viewModel<HomeViewModel>()
    /**
     * No State stream is supplied for this screen.
     */
    override val stateLiveData: LiveData<State>? get() = null

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        initViews(binding as FragmentHomeBinding)
    }

    /**
     * Every visibility change runs the whole view setup and every load again, whatever the visible
     * flag is, and then asks the view model to refresh background sync.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        initViews(binding as FragmentHomeBinding)
        vm.refreshBackgroundSync()
    }

    /**
     * Reloads only progress, timetable and friends. Notifications, offers and today's schedule are
     * left as they are.
     */
    override fun refreshData() {
        vm.loadProgress()
        vm.loadCurrentAndNextTimetable()
        vm.loadFriends()
        updateHeader()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 1235 is the request code used when the filter screen is opened from the filter
            // dialog below. Only a RESULT_OK return reloads the timetable.
            1235 -> if (resultCode == Activity.RESULT_OK) vm.loadCurrentAndNextTimetable()
        }
    }

    fun initViews(binding: FragmentHomeBinding) {

        // The header goes first so the date and the login or teacher state show before any data
        // arrives.
        updateHeader()

        with(binding) {

            // region timetables
            timetableCard.isVisible = vm.prefs.hasAnyProfile()
            // endregion

            observeLiveData(vm.progress) {
                // With no progress, or with a teacher profile, the statistics are not shown and
                // the header supplies the login or teacher notice instead.
                if (it == null || vm.isCurrentTeacher()) {
                    updateHeader()
                    return@observeLiveData
                }

                smartInfo.isVisible = false
                loginButton.isVisible = false
                averageText.isVisible = true
                creditsText.isVisible = true
                termsText.isVisible = true
                warningText.isVisible = true

                // The average is formatted to two decimals, for example 1.5 becomes "1.50". The
                // line is hidden when the average is exactly 0.
                averageText.text = getString(R.string.space_separator, "%.2f".format(it.gradesAverage), getString(R.string.average))
                averageText.isVisible = it.gradesAverage != 0f

                // creditsTotal picks the plural form, and creditsFinished and creditsTotal fill
                // the placeholders, for example 30 and 180.
                creditsText.text = requireContext().resources.getQuantityString(R.plurals.credits_out_of, it.creditsTotal, it.creditsFinished, it.creditsTotal)
                termsText.text = getString(R.string.finished_preexams_exams, it.preExamsFinished, it.examsFinished, it.preExamsTotal, it.examsTotal)

                // An empty forYear shows the all-years label. Otherwise the year and the year
                // after it are inserted as the range.
                val year = it.forYear.let { year ->
                    if (year.isEmptyValue())
                        getString(R.string.all_years) else getString(R.string.for_year, year?.toInt(), year!!.toInt() + 1)
                }
                warningText.text = year

                // The lightbulb icon is used when the latest year is selected, the warning icon
                // otherwise.
                val icon = if (it.latestYearSelected) R.drawable.ic_lightbulb_outline_white_16dp else R.drawable.ic_warning_white_16dp
                warningText.setIconsFromResources(icon)
            }

            // A missing or empty description hides the line. Otherwise the "today" label is joined
            // to the lowercased description.
            observeLiveData(vm.todaySchedule) { name ->
                val text = name?.description
                    ?.nullIfEmpty()
                if (text != null) {
                    scheduleText.text = getString(R.string.space_separator,
                        getString(R.string.today),
                        text.lowercase()
                    )
                }
                scheduleText.isVisible = text != null
            }

            // The notification card is rebuilt from scratch on each emission. showMore only
            // controls the link to the full list.
            observeLiveData(vm.notifications) { (notifications, showMore) ->
                notificationLayout.removeAllViews()
                notifications.forEach { entity ->

                    val row = NotificationRowBinding.inflate(requireContext().layoutInflater, notificationLayout, false)

                    with(row) {
                        title.text = entity.subject?.capitalize(Locale.getDefault())
                        message.text = entity.message?.htmlToCharSequence() ?: ""

                        // A missing sent value is shown as an empty string in the template rather
                        // than hiding the line.
                        sentText.text = getString(R.string.sent, entity.sent ?: "")

                        readText.text = getString(R.string.read, entity.read ?: "")
                        // The read line appears only when a read value is present. The same test
                        // picks the toggle icon below.
                        readText.isVisible = !entity.read.isNullOrEmpty()

                        // collapsed preview, expanded on click
                        message.maxLines = 3
                        // A message starts limited to three lines with an overlay. A tap expands
                        // it to full length and hides the overlay, and nothing collapses it again.
                        moreOverlay.isVisible = true
                        messageContainer.setOnClickListener {
                            message.maxLines = Int.MAX_VALUE
                            moreOverlay.isVisible = false
                        }

                        // The button is only visible when url is non-empty, so the toString below
                        // is not reached with an empty value from the UI.
                        openInBrowser.isVisible = !entity.url.isNullOrEmpty()
                        openInBrowser.setOnClickAction {
                            openWeb(entity.url.toString())
                        }

                        readToggle.isVisible = true
                        // The icon shows the action on offer: mark as read for unread entries,
                        // mark as unread for read ones.
                        readToggle.setImageResource(
                            if (entity.read.isNullOrEmpty()) R.drawable.ic_mark_chat_read_24px
                            else R.drawable.ic_mark_chat_unread_24px
                        )
                        // For either icon, the entity goes to markAsRead and its row is removed
                        // locally without waiting for a reload. The card hides once the last row
                        // is gone.
                        readToggle.setOnClickAction {
                            vm.markAsRead(entity)
                            notificationLayout.removeView(root)
                            notificationCard.isVisible = notificationLayout.childCount > 0
                        }
                    }

                    notificationLayout.addView(row.root)
                }

                notificationsMore.isVisible = showMore
                notificationsMore.setOnClickAction {
                    // Opens the full notifications list with request code 124. onActivityResult
                    // handles no branch for 124, so nothing here reloads on return.
                    startActivityForResult(
                        SingleFragmentActivity.createIntentWithFragment(context, R.string.title_notifications, fragmentClass = NotificationsFragment::class),
                        124
                    )
                }

                // The card is hidden when the list is empty, even if showMore is true.
                notificationCard.isVisible = notifications.isNotEmpty()
            }

            // region timetable
            observeLiveDataQuietly(vm.currentAndNextTimetable) { (today, next) ->
                val timetableViews = mutableListOf<TimetableEntity>()

                // region happening today
                val todayContainer = nowContainer
                // The predicate holds for entries with no preference, with showInTimetable set, or
                // with an inactive preference. The other list holds entries kept out by an active
                // preference, and these are gathered in timetableViews for the filter dialog.
                val (happeningToday, laterToday) = today.splitBy { it.preference == null || it.preference.showInTimetable || !it.preference.isActive }
                timetableViews.addAll(laterToday)
                if (happeningToday.isNotEmpty()) {

                    timetableHolders.forEach {
                        if (it.item.isHappeningNow()) it.update() else it.detach()
                    }
                    timetableHolders.forEach {
                        if (!it.item.isHappeningNow()) it.detach()
                    }
                    timetableHolders.removeAll { !it.item.isHappeningNow() }
                    // Entries are matched to holders by index only. With 2 holders left and 3
                    // entries, only index 2 gets a new holder, and the existing holders keep their
                    // old entries.
                    happeningToday.withIndex().forEach { (index, data) ->
                        if (timetableHolders.getOrNull(index) == null) {
                            // not found in holders
                            TimetableHolder.create(todayContainer, data, true, childFragmentManager).apply {
                                // The holder is kept so the next emission can update or detach it.
                                timetableHolders += this
                            }
                        }
                    }

                    binding.nowHeader.text = getString(R.string.now_in_progress)
                    binding.nowHeader.setIconsFromResources(-1)
                } else {
                    // With nothing in progress, every holder and every view in the container is
                    // discarded.
                    timetableHolders.clear()

                    todayContainer.removeAllViews()

                    binding.nowHeader.text = getString(R.string.no_timetable_now)
                    binding.nowHeader.setIconsFromResources(R.drawable.ic_date_range_white_16dp)
                }
                // endregion


                // region next today
                val nextTodayContainer = nextContainer
                // Same split as for today. The hidden upcoming entries also go into
                // timetableViews.
                val (happeningNext, laterNext) = next.splitBy { it.preference == null || it.preference.showInTimetable || !it.preference.isActive }
                timetableViews.addAll(laterNext)
                if (happeningNext.isNotEmpty()) {

                    nextTimetableHolders.forEach {
                        if (it.item.isHappeningNow() || true) it.update() else it.detach()
                    }
                    nextTimetableHolders.forEach {
                        if (it.item.isHappeningNow()) it.detach()
                    }
                    nextTimetableHolders.removeAll { it.item.isHappeningNow() }
                    happeningNext.withIndex()
                        .forEach { (index, data) ->
                            if (index >= 1) return@forEach
                            if (nextTimetableHolders.getOrNull(index) == null) {
                                // not found in holders
                                TimetableHolder.create(nextTodayContainer, data, false, childFragmentManager).apply {
                                    nextTimetableHolders += this
                                }
                            }
                        }

                } else {
                    nextTimetableHolders.clear()

                    nextTodayContainer.removeAllViews()
                }

                // The whole next section is hidden when there is no displayable upcoming entry.
                binding.nextContainerMain.isVisible = happeningNext.isNotEmpty()
                // endregion

                // region filters
                binding.filterButton.isVisible = timetableViews.isNotEmpty()
                // The button only shows when some entry was kept out by a preference. The dialog
                // lists those entries, and its action opens the filter screen with request code
                // 1235, which onActivityResult handles.
                binding.filterButton.setOnClickListener {
                    showHiddenTimetablesDialog(timetableViews) {
                        startActivityForResult(
                            SingleFragmentActivity.createIntentWithFragment(context, R.string.title_timetable_filter, TimetableFilterFragment()),
                            1235
                        )
                    }
                }
                // endregion
            }
            // endregion

            // region friends
            observeLiveData(vm.friends) {
                // Friends are diffed by equality. Holders whose friend is gone are removed from
                // the view and then from the list, before the remaining friends are rebound or
                // added.
                if (it != null) {
                    val friendsContainer = friendsCardContainer

                    // remove deleted from ui
                    friendHolders.forEach { holder ->
                        if (holder.item !in it) {
                            // The row's parent is cast to LinearLayout, so friend rows must sit
                            // directly in a LinearLayout.
                            val parent = holder.binding.root.parent
                            (parent as LinearLayout).removeView(holder.binding.root)
                        }
                    }

                    // remove deleted from list
                    friendHolders.removeAll { holder -> holder.item !in it }

                    it.forEach { friend ->
                        val existing = friendHolders.firstOrNull { holder -> holder.item == friend }
                        if (existing != null) {
                            // A friend that already has a holder is rebound in place. A new friend
                            // gets a holder appended to the container.
                            existing.bind()
                        } else {
                            friendHolders.add(FriendHolder.create(friendsContainer, friend, childFragmentManager))
                        }
                    }

                }

                // A null list clears every friend row and holder.
                if (it == null) {
                    binding.friendsCardContainer.removeAllViews()
                    friendHolders.clear()
                }

            }
            // endregion

            // region job
            observeLiveData(vm.offers) { offer ->
                val offersView = offersContainer
                // At most one offer is shown, and the container is emptied on each emission.
                offersView.removeAllViews()
                if (offer != null) {
                    val row = OfferRowBinding.inflate(requireContext().layoutInflater, offersView, false)
                    with(row) {
                        company.setTextOrHide(offer.company)
                        label.setTextOrHide(offer.title)
                        location.setTextOrHide(offer.location)
                        description.setSpannedOrHide(offer.description?.parseAsHtml())
                        imgGlobal.isVisible = offer.globalAd
                        imgTop.isVisible = offer.top
                        imgGlobal.setOnClickAction {
                            showInfoDialog(R.string.global_ad_hint)
                        }
                        // A Seen event is sent every time a non-null offer is bound, not just the
                        // first time.
                        vm.offerEvent(offer.offerId, OfferEvent.Seen)
                        container.setOnClickAction {
                            // SeenDetail is recorded before the detail screen opens. Its title is
                            // the company, or empty when there is none.
                            vm.offerEvent(offer.offerId, OfferEvent.SeenDetail)
                            startActivity(
                                SingleFragmentActivity.createIntentWithTitle(
                                    context = requireContext(),
                                    title = offer.company.orEmpty(),
                                    fragment = OfferDetailFragment.newInstance(offer)
                                )
                            )
                        }
                    }
                    offersView.addView(row.root)
                }

                offersMore.setOnClickAction {
                    startActivity(
                        SingleFragmentActivity.createIntentWithFragment(context, R.string.title_job_opportunities, fragmentClass = OfferFragment::class)
                    )
                }

                offersMore.setOnLongClickListener(LongClickHandler(this@HomeFragment))

                // The card is visible only for a non-null offer. The more button's listeners are
                // set either way.
                offersCard.isVisible = offer.isNotNull()
            }

            // endregion

            // region home info
            val homeInfo = Firebase.remoteConfig
                .getString(("home_info_" + Session.university?.key).lowercase())
                .nullIfEmpty()
            if (homeInfo != null) {
                txtHomeInfoTitle.text = getString(
                    R.string.university_home_info,
                    Session.university?.let { getString(it.textRes) } ?: ""
                )
                txtHomeInfoDescription.text = homeInfo.htmlToCharSequence()
            }
            homeInfoCard.isVisible = homeInfo != null
            // endregion

        }

        // The loads run after every observer is registered, so each result lands in the wiring
        // above.
        vm.loadProgress()
        vm.loadTodaySchedule()
        vm.loadCurrentAndNextTimetable()
        vm.loadFriends()
        vm.loadOffers()
        vm.loadNotifications()

        // The showcase is only for users with a profile and runs once. The flag is set
        // immediately, so a later initViews does not schedule it again. It starts after a 250 ms
        // delay.
        if (vm.prefs.hasAnyProfile()) {
            vm.prefs.run {
                if (!showCaseHome) {
                    runDelayed({ setupHomeShowcase() }, 250L)
                    showCaseHome = true
                }
            }
        }
    }

    /**
     * Sets the date line from the current day name and date joined by a bullet. Only the
     * no-profile and teacher cases change the statistics views here. For a student with a profile,
     * the progress observer controls them.
     */
    fun updateHeader() {
        with(binding as FragmentHomeBinding) {
            smartDate.text = getString(
                R.string.bullet_separator,
                System.currentTimeMillis().toDayName(requireContext()),
                System.currentTimeMillis().toFormattedDate(requireContext())
            )

            if (!vm.prefs.hasAnyProfile()) {
                smartInfo.text = getString(R.string.login_to_get_more_info)
                warningText.text = getString(R.string.login_to_friends_and_grades)
                warningText.setIconsFromResources(-1)
                smartInfo.isVisible = true
                warningText.isVisible = true
                averageText.isVisible = false
                creditsText.isVisible = false
                termsText.isVisible = false
                loginButton.isVisible = true
                // Only the no-profile branch shows the login button and sets its listener.
                loginButton.setOnClickListener(MultiClickListener(this@HomeFragment))
            } else if (vm.isCurrentTeacher()) {
                smartInfo.text = getString(R.string.title_teacher)
                warningText.text = getString(R.string.will_be_supported)
                smartInfo.isVisible = true
                warningText.isVisible = true
                averageText.isVisible = false
                creditsText.isVisible = false
                termsText.isVisible = false
            }

            // The holiday badge is checked against the current time on every header update.
            holiday.isVisible = System.currentTimeMillis().isHoliday()
        }
    }

    /**
     * The URL is parsed as given and passed to whichever activity handles ACTION_VIEW.
     */
    private fun openWeb(url: String) {
        runQuietly {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    companion object
}
