/*
 * Base for list fragments whose single adapter shows mixed item kinds. Each item's runtime class
 * goes to getViewTypeForItem, that view type goes to createViewHolder, and the item is passed
 * unchecked to that holder's bind. onViewCreated attaches the adapter, sets whether
 * pull-to-refresh works, then calls initData.
 */
package cz.quadato.university.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/** Can contain several children view types, e.g. header + items */
abstract class BaseAnyRecyclerFragment<RecyclerBinding : ViewBinding> : BaseFragment<RecyclerBinding>() {

	/**
	 * Created with the fragment, not its view, and attached to the list each time onViewCreated
	 * runs.
	 */
	val adapter = Adapter()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val binding = binding
		recyclerView.adapter = adapter
		swipeRefresh?.isEnabled = refreshEnabled
		initData(binding)
	}

	/**
	 * Hiding content hides the refresh layout and removes the list from layout; showing reverses
	 * both.
	 */
	override fun showContent(show: Boolean) {
		swipeRefresh?.isVisible = show
		recyclerView.isGone = !show
	}

	/** Find view type for object */
	abstract fun getViewTypeForItem(clazz: KClass<out Any>): Int

	abstract val recyclerView: RecyclerView

	open val swipeRefresh: SwipeRefreshLayout? get() = null

	/** Whether the swipe refresh layout, when there is one, reacts to a pull. */
	open val refreshEnabled: Boolean get() = false

	/**
	 * The holder made for a view type must accept every item class mapped to that type.
	 */
	abstract fun createViewHolder(parent: ViewGroup, viewType: Int): Holder<*>

	open fun initData(binding: RecyclerBinding) = Unit

	inner class Adapter : ListAdapter<Any, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Any>() {
		/**
		 * Equality decides both checks, so an item replaced by a non-equal copy is diffed as a
		 * removal plus an insertion, not a change.
		 */
		override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
		override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
	}) {
		/** The shown items; setting submits a new list, diffed in the background. */
		var items: List<Any>
			get() = currentList
			set(value) = submitList(value)

		override fun getItemViewType(position: Int): Int {
			val item = getItem(position)
			// The runtime class is used, so a subclass item maps by its own class.
			val i = item::class
			return getViewTypeForItem(i)
		}

		override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
			val h = holder as Holder<Any>
			h.bind(getItem(position))
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
			return this@BaseAnyRecyclerFragment.createViewHolder(parent, viewType)
		}
	}

	abstract inner class Holder<T>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
		abstract fun bind(item: T)
	}
}
