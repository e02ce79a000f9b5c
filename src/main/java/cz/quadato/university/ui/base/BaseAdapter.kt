package cz.quadato.university.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Inflates a row binding into the list; the view type lets one inflater build several layouts. */
typealias BindingRowInflater<B> = (LayoutInflater, ViewGroup, Boolean, Int) -> B

/**
 * With a null binder, rows are inflated but never filled with data.
 */
class BaseAdapter<Type : Any, Binding : ViewBinding>(
	val context: Context?,
	val rowInflater: BindingRowInflater<Binding>,
	val binder: ((row: Type, binding: Binding, position: Int) -> Unit)?
) : ListAdapter<Type, RecyclerView.ViewHolder>(ItemCallback()) {

	/** Without a context, rows are inflated with the context of the list they go into. */
	constructor(rowInflater: BindingRowInflater<Binding>, binder: ((row: Type, binding: Binding, position: Int) -> Unit)?) :
		this(null, rowInflater, binder)

	/** The shown rows; setting submits a new list, diffed in the background. */
	var items: List<Type>
		get() = currentList
		set(value) = submitList(value)

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// Unchecked cast; only holders made by onCreateViewHolder reach here, so Type and Binding
		// always match.
		val h = holder as Holder<Type, Binding>
		// The holder's current adapter position is passed, which can differ from position after
		// list changes.
		h.binder?.invoke(getItem(position), h.binding, h.adapterPosition)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(context ?: parent.context)
		val binding = rowInflater(inflater, parent, false, viewType)
		return Holder(binding, binder)
	}

	private class ItemCallback<Type : Any> : DiffUtil.ItemCallback<Type>() {

		/**
		 * Items count as the same only when equal, so an edited item is removed and inserted
		 * rather than updated in place.
		 */
		@SuppressLint("DiffUtilEquals")
		override fun areItemsTheSame(oldItem: Type, newItem: Type): Boolean = oldItem == newItem

		override fun areContentsTheSame(oldItem: Type, newItem: Type): Boolean = oldItem == newItem

	}

	/**
	 * @param Type    Type of data
	 * @param Binding ViewBinding of the row
	 */
	class Holder<Type, Binding : ViewBinding>(
		val binding: Binding,
		val binder: ((row: Type, binding: Binding, position: Int) -> Unit)?
	) : RecyclerView.ViewHolder(binding.root)
}
