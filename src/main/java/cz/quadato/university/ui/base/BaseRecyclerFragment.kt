/*
 * Builds a list screen on the base fragment: a subclass supplies the RecyclerView, a row inflater
 * and onBind, and the fragment attaches a shared ListAdapter in onViewCreated. submitList hands a
 * new list to the adapter, whose DiffUtil callback forwards to overridable equality hooks, so
 * subclasses control item identity and content comparison. When titleRes is set, the header and
 * toolbar become the activity's action bar with a close icon.
 */
package cz.quadato.university.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.strings.getLayoutInflater
import app.strings.isNull
import app.ui.click.MultiClickListener
import com.google.android.material.appbar.AppBarLayout
import cz.quadato.university.R

abstract class BaseRecyclerFragment<Type, RecyclerBinding : ViewBinding, RowBinding : ViewBinding> :
    BaseFragment<RecyclerBinding>() {

    companion object {
        const val NO_TITLE_RES = 0
    }

    abstract fun onBind(binding: RowBinding, item: Type)
    open fun initData(binding: RecyclerBinding) = Unit
    abstract fun getRecyclerView(): RecyclerView
    abstract val rowInflater: BindingRowInflater<RowBinding>

    open fun areContentsEqual(oldItem: Type, newItem: Type): Boolean = oldItem == newItem
    /**
     * Uses equals when oldItem is non-null, otherwise falls back to newItem.isNull().
     */
    open fun areItemsEqual(oldItem: Type, newItem: Type): Boolean = oldItem?.equals(newItem) ?: newItem.isNull()
    /**
     * DiffUtil calls these two; by default they defer to areItemsEqual and areContentsEqual, so a
     * subclass may override either pair.
     */
    open fun areItemsTheSame(oldItem: Type, newItem: Type) = areItemsEqual(oldItem, newItem)
    open fun areContentsTheSame(oldItem: Type, newItem: Type) = areContentsEqual(oldItem, newItem)

    open val swipeLayout: SwipeRefreshLayout? get() = null

    open val titleRes: Int get() = NO_TITLE_RES

    open fun onRowBound(binding: RowBinding, item: Type) = Unit

    /**
     * Created with the fragment, not the view, so it outlives view recreation and is re-attached
     * in onViewCreated.
     */
    protected val adapter = Adapter()

    /**
     * Hides the list views instead of the whole base container shown by the base implementation.
     */
    override fun showContent(show: Boolean) {
        swipeLayout?.isVisible = show
        getRecyclerView().isVisible = show
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base has already bound the views and started observing the state.
        getRecyclerView().adapter = adapter
        initData(binding)

        if (titleRes != NO_TITLE_RES) {
            getHeaderLayout()?.isVisible = true
            getToolbar()?.title = getString(titleRes)
            (activity as? AppCompatActivity)?.apply {
                // The toolbar becomes the action bar, with home-as-up shown as a close icon; its
                // navigation click goes to a MultiClickListener built on this fragment.
                setSupportActionBar(getToolbar())
                supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
                }
                getToolbar()?.setNavigationOnClickListener(MultiClickListener(this@BaseRecyclerFragment))
            }
        }
    }

    protected fun submitList(list: List<Type>) = adapter.submitList(list)

    open fun getHeaderLayout(): AppBarLayout? = null
    open fun getToolbar(): Toolbar? = null

    protected inner class Adapter : ListAdapter<Type, Adapter.Holder>(object : DiffUtil.ItemCallback<Type>() {
        override fun areItemsTheSame(oldItem: Type & Any, newItem: Type & Any) = this@BaseRecyclerFragment.areItemsTheSame(oldItem, newItem)
        override fun areContentsTheSame(oldItem: Type & Any, newItem: Type & Any) = this@BaseRecyclerFragment.areContentsTheSame(oldItem, newItem)
    }) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            // viewType is forwarded to the row inflater; this adapter doesn't override
            // getItemViewType, so it is always 0 here.
            return Holder(
                rowInflater(
                    requireContext().getLayoutInflater(),
                    parent,
                    false,
                    viewType
                )
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            getItem(position).also {
                onBind(holder.binding, it)
                // The item is stored between onBind and onRowBound, so onRowBound sees the
                // holder's item already set.
                holder.item = it
                onRowBound(holder.binding, it)
            }
        }

        inner class Holder(val binding: RowBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Null until the holder is first bound.
             */
            var item: Type? = null
        }
    }
}
