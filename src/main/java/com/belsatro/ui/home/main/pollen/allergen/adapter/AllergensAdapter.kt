/*
 * Shows allergen models as clickable rows in a RecyclerView, each a single name label whose click
 * reports the bound model to the caller. ListAdapter diffs each submitted list with
 * AllergensDiffUtilCallback. getItemViewType sorts each entry into group or item, and
 * onCreateViewHolder turns that type into a layout according to the chosen presentation mode.
 */
package com.belsatro.ui.home.main.pollen.allergen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.R
import com.belsatro.domain.model.allergen.pollen.AllergenModel
import com.belsatro.ui.home.main.pollen.allergen.DataPresentation

class AllergensAdapter(
    private val dataPresentation: DataPresentation,
    private val itemClickListener: (AllergenModel) -> Unit
) : ListAdapter<AllergenModel, AllergensAdapter.ViewHolder>(AllergensDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // In GROUPS mode the view type is ignored and every row uses the plain layout. In
        // GROUPS_AND_ITEMS mode groups get the bold layout; for example, a group at position 0
        // yields type 1 and so item_selector_bold.
        val layout = when (dataPresentation) {
            DataPresentation.GROUPS -> R.layout.item_selector
            DataPresentation.GROUPS_AND_ITEMS -> when (viewType) {
                TYPE_ITEM -> R.layout.item_selector
                TYPE_GROUP -> R.layout.item_selector_bold
                else -> throw IllegalArgumentException("Invalid type")
            }
        }

        return LayoutInflater.from(parent.context).inflate(
            layout,
            parent,
            false
        ).let {
            ViewHolder(it)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList[position]

        holder.tvName.text = item.name

        // The listener is set again on every bind, so a recycled holder reports the item it now
        // shows rather than the one it showed before.
        holder.itemView.setOnClickListener {
            itemClickListener.invoke(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is AllergenModel.AllergenGroup -> TYPE_GROUP
            is AllergenModel.AllergenItem -> TYPE_ITEM
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both row layouts must contain a view with id tvName, because this non-null field cannot
         * hold a missing view.
         */
        val tvName: TextView = view.findViewById(R.id.tvName)
    }

    companion object {
        /**
         * These values only need to differ from each other. They never leave this adapter.
         */
        private const val TYPE_ITEM = 0
        private const val TYPE_GROUP = 1
    }
}
