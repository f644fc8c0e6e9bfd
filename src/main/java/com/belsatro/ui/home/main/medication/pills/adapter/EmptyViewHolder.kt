/*
 * Binds an empty placeholder row. Its Int item is ignored, and bind only flushes the pending data
 * binding so the row is ready at once.
 */
package com.belsatro.ui.home.main.medication.pills.adapter

import android.view.View
import com.belsatro.databinding.ItemEmptyBinding
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class EmptyViewHolder internal constructor(val view: View) :
    RecyclerViewHolder<Int>(view) {
    val binding = ItemEmptyBinding.bind(view)
    override fun bind(position: Int, item: Int) {
        super.bind(position, item)
        binding.executePendingBindings()
    }

}
