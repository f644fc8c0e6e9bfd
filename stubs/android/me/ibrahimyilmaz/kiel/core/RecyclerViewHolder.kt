// Stand-in for Kiel: the base view holder whose bind receives the adapter position and the item.
package me.ibrahimyilmaz.kiel.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class RecyclerViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(position: Int, item: T) {}
}
