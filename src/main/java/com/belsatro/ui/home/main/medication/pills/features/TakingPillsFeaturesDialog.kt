/*
 * Shows a bottom sheet listing four fixed Feature choices; tapping one passes it to
 * onFeatureClicked and closes the sheet. binding is assigned in onCreateView and read in
 * onViewCreated, so the view must exist before the list is set up.
 */
package com.belsatro.ui.home.main.medication.pills.features

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.belsatro.R
import com.belsatro.databinding.BottomsheetTakingPillsFeaturesBinding
import com.belsatro.domain.model.pills.Feature
import com.belsatro.ui.home.main.medication.pills.adapter.createTakingPillsFeatures
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * selectedFeature is handed to the adapter factory, and onFeatureClicked defaults to doing
 * nothing.
 */
class TakingPillsFeaturesDialog(
    val selectedFeature:Feature = Feature.NO,
    val onFeatureClicked: (Feature)->Unit = {}
):BottomSheetDialogFragment() {

    private lateinit var binding:BottomsheetTakingPillsFeaturesBinding
    override fun getTheme()= R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.bottomsheet_taking_pills_features,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = createTakingPillsFeatures(selectedFeature) {
            onFeatureClicked(it)
            dismiss()
        }
        binding.rvFeatures.adapter = adapter
        // The list order is fixed here, with Feature.NO first.
        adapter.submitList(arrayListOf(Feature.NO,
            Feature.BEFORE_EATING, Feature.WHILE_EATING, Feature.AFTER_EATING))

        // Applies pending binding updates now rather than on the next frame.
        binding.executePendingBindings()
    }
}
