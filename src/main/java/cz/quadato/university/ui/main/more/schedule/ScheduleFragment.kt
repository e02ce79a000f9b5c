/*
 * Shows the calendar schedule as a recycler list: initData observes the view model's schedule
 * LiveData, hands each list to submitList and starts loading, and onBind fills a row and colours
 * its title by whether the start is still ahead.
 */
package cz.quadato.university.ui.main.more.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.entity.ScheduleEntity
import app.strings.addDivider
import utils.dateFormat
import app.strings.runQuietly
import cz.quadato.university.R
import cz.quadato.university.databinding.FragmentRecyclerBinding
import cz.quadato.university.databinding.RowScheduleBinding
import cz.quadato.university.ui.base.BaseRecyclerFragment
import cz.quadato.university.ui.emptyview.EmptyViewSettings
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduleFragment : BaseRecyclerFragment<Any, ViewBinding, ViewBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val viewModel: CalendarViewModel by viewModel()

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecyclerBinding = FragmentRecyclerBinding::inflate
    /**
     * Throws if binding is null, so call this only while the view binding is set.
     */
    override fun getRecyclerView(): RecyclerView = (binding!! as FragmentRecyclerBinding).recyclerView

    /**
     * viewType is ignored, so every row uses the schedule row layout.
     */
    override val rowInflater: (LayoutInflater, ViewGroup, Boolean, Int) -> RowScheduleBinding = { inflater, parent, attachToParent, viewType ->
        RowScheduleBinding.inflate(inflater, parent, attachToParent)
    }

    override fun initData(binding: ViewBinding) {
        binding as FragmentRecyclerBinding

        // Bound to viewLifecycleOwner so updates stop when the view is destroyed and a recreated
        // view observes again.
        viewModel.schedule.observe(viewLifecycleOwner) { submitList(it) }

        viewModel.getOrLoadSchedule()

        binding.recyclerView.run { addDivider(R.drawable.divider_default_padding_left) }
    }

    override fun onBind(binding: ViewBinding, item: Any) {
        binding as RowScheduleBinding
        item as ScheduleEntity

        binding.primaryText.text = item.description
        binding.secondaryText.text = item.dateFrom

        // When runQuietly yields null the time becomes Long.MAX_VALUE, so an unreadable date
        // counts as upcoming; a start one hour ahead is primary, while yesterday or exactly now is
        // grey because the test is strict.
        val date = runQuietly { dateFormat().parse(item.dateFrom!!)?.time } ?: Long.MAX_VALUE
        val colorInt = getThemeColor(if (date > System.currentTimeMillis()) R.color.colorPrimary else R.color.grey)
        binding.primaryText.setTextColor(colorInt)
    }

    override fun defaultEmptyViewSettings(): EmptyViewSettings = EmptyViewSettings(R.drawable.ic_school_outlined_24dp, R.string.no_schedule)
}
