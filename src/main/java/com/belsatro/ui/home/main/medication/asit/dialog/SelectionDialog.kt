/*
 * Bottom sheet listing a fixed set of items under a header; a tap on a row passes that item to
 * onSelected, then closes the sheet. Rows are rendered by an inline adapter over the items list,
 * which never changes, so positions stay valid without notifications. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.belsatro.ui.home.main.medication.asit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.databinding.BottomsheetAnamnesisSingleChoiceListDialogBinding
import com.belsatro.databinding.ItemSelectorBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing [items] under the [titleRes] header, each row showing [titleOf] of its item.
 * A tap reports that item to [onSelected] and closes the sheet.
 */
open class SelectionDialog<T>(
    @StringRes private val titleRes: Int,
    private val items: List<T>,
    private val titleOf: (T) -> String,
    private val onSelected: (T) -> Unit,
) : BottomSheetDialogFragment() {

    /**
     * Null outside the view's lifetime.
     */
    private var _binding: BottomsheetAnamnesisSingleChoiceListDialogBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomsheetAnamnesisSingleChoiceListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header's arrow also dismisses the sheet.
        binding.header.setText(titleRes)
        binding.header.setOnArrowClickListener { dismiss() }
        binding.rvItems.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // With no diffing or list updates needed, a plain adapter is enough.
        binding.rvItems.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ItemSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // bind looks up tvName on every bind, since the holder keeps no reference to it.
                ItemSelectorBinding.bind(holder.itemView).tvName.text = titleOf(items[position])
                holder.itemView.setOnClickListener {
                    // The position captured at bind time is still valid on tap because items never
                    // changes.
                    onSelected(items[position])
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, since the fragment can outlive them.
        _binding = null
    }
}
