/*
 * Shows a full-screen dialog with a list of allergens taken from the food diary view model.
 * Tapping an item passes it to the callback and closes the dialog. The list is loaded when the
 * view is created, and each result from allergensEmitter either fills the list or goes to
 * processError with a retry that loads again.
 */
package com.belsatro.ui.home.main.food

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.belsatro.databinding.DialogAllergensListBinding
import com.belsatro.domain.model.allergen.food.AllergenModel
import com.belsatro.ui.base.BaseFullScreenDialogFragment
import com.belsatro.ui.home.main.food.adapter.AllergensListAdapter
import com.belsatro.viewmodel.food.FoodDiaryViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AllergensListDialogFragment :
    BaseFullScreenDialogFragment<DialogAllergensListBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogAllergensListBinding
        get() = DialogAllergensListBinding::inflate

    private val viewModel by lazy { getViewModel<FoodDiaryViewModel>() }

    /**
     * If this is null, a tap only closes the dialog.
     */
    var callback: ((AllergenModel) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = AllergensListAdapter(requireContext()) {
            callback?.invoke(it)
            dismissAllowingStateLoss()
        }

        with(binding.rvAllergens) {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }

        // The observer is tied to viewLifecycleOwner. Every emission stops the spinner before it
        // is handled.
        viewModel.allergensEmitter.observe(viewLifecycleOwner) { res ->
            stopLoading()

            if (res.isSuccess())
                adapter.submitList(res.asSuccess().data)
            else
                processError(res.asThrowable()) {
                    // The retry shows the spinner only while the list is still empty.
                    loadAllergens(adapter.itemCount == 0)
                }
        }

        loadAllergens(adapter.itemCount == 0)
    }

    /**
     * The request is made whatever showLoading is, because the flag controls only the spinner.
     */
    private fun loadAllergens(showLoading: Boolean) {
        if(showLoading)
            startLoading()
        viewModel.getAllergens()
    }

}
