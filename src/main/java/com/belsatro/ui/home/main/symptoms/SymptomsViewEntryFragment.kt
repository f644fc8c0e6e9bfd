/*
 * Shows one saved symptoms diary entry, chosen by the date and id in the fragment arguments, and
 * lets the user delete or share it. newInstance stores those two values. The view model is built
 * lazily from them, and the fragment draws its state LiveData and reacts to its one-off events. A
 * ViewPager2 callback keeps the selected-photo label in step with the visible page. An entry with
 * photos gets a photo-pager layout with its own back arrow; an entry without photos gets the plain
 * header instead.
 */
package com.belsatro.ui.home.main.symptoms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.belsatro.R
import com.belsatro.databinding.FragmentSymptomsViewEntryBinding
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.home.main.symptoms.photos.PhotosPagerAdapter
import com.belsatro.utils.extensions.toDate
import com.belsatro.viewmodel.symptoms.SymptomsViewEntryEvent
import com.belsatro.viewmodel.symptoms.SymptomsViewEntryViewModel
import com.belsatro.viewmodel.symptoms.SymptomsViewEntryViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import reactivecircus.flowbinding.android.view.clicks
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale

class SymptomsViewEntryFragment : BaseFragment<FragmentSymptomsViewEntryBinding>() {

    /**
     * The date and id reach the view model as Koin parameters in that order. requireArguments
     * throws if the fragment has no arguments, so it must be created through newInstance.
     */
    private val viewModel: SymptomsViewEntryViewModel by viewModel {
        parametersOf(
            requireArguments().get(DATE_KEY),
            requireArguments().get(ID_KEY)
        )
    }

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentSymptomsViewEntryBinding = FragmentSymptomsViewEntryBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            ivArrowBack.setOnClickListener { navigator().popFragment() }
            // Both delete controls open the same confirmation dialog. Only its positive button
            // calls deleteEntry, and the outcome comes back through handleEvent.
            ivDeleteEntry.setOnClickListener {
                showDialog(
                    title = getString(R.string.common_diary_delete_entry_title),
                    text = getString(R.string.common_diary_delete_entry_text),
                    positiveBtnText = getString(R.string.common_diary_delete_entry_yes),
                    positiveBtnClickListener = { viewModel.deleteEntry() },
                    negativeBtnText = getString(R.string.common_diary_delete_entry_no)
                )
            }
            header.setOnArrowClickListener { navigator().popFragment() }
            header.setOnIconRightClickListener {
                showDialog(
                    title = getString(R.string.common_diary_delete_entry_title),
                    text = getString(R.string.common_diary_delete_entry_text),
                    positiveBtnText = getString(R.string.common_diary_delete_entry_yes),
                    positiveBtnClickListener = { viewModel.deleteEntry() },
                    negativeBtnText = getString(R.string.common_diary_delete_entry_no)
                )
            }

            // The label starts at 1 because the pager shows its first page before any
            // onPageSelected call arrives.
            tvPhotoSelected.text = getString(R.string.symptoms_view_entry_photo_selected, 1)
        }

        viewModel.apply {
            // The share button's click flow goes to the view model; a ShareDiary event coming back
            // makes handleEvent push the share screen.
            shareDiary(binding.btnShareDiary.clicks())

            state.observe(viewLifecycleOwner, ::renderState)
            event.observe(viewLifecycleOwner, ::handleEvent)
        }
    }

    override fun onStart() {
        super.onStart()
        // The callback is registered in onStart and removed in onStop. A stop/start cycle
        // therefore leaves exactly one registration and never stacks duplicates.
        binding.vpPhotos.registerOnPageChangeCallback(pageChangedCallback)
    }

    override fun onStop() {
        super.onStop()
        binding.vpPhotos.unregisterOnPageChangeCallback(pageChangedCallback)
    }

    private val pageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // position is zero-based, so page 0 is shown as 1 and page 2 as 3.
            binding.tvPhotoSelected.text = getString(R.string.symptoms_view_entry_photo_selected, position + 1)
        }
    }

    private fun renderState(state: SymptomsViewEntryViewState) {
        // The date comes from the arguments, not from the state. The cast relies on newInstance
        // having stored a LocalDate.
        val date = (requireArguments().get(DATE_KEY) as LocalDate).toDate()

        binding.apply {
            // A state with a null entry leaves every view as it was.
            state.entry?.let { entry ->
                tvSymptoms.text = entry.symptoms ?: "Нет"
                seekbarSymptomsSeverity.setProgressState(entry.severity)
                // A non-empty photo list switches on the pager, the labels and the back arrow,
                // while the header takes the opposite visibility. This way only one set of back
                // controls is visible.
                vpPhotos.isVisible = entry.photos.isNotEmpty()
                tvPhotoSelected.isVisible = entry.photos.isNotEmpty()
                tvPhotosCount.isVisible = entry.photos.isNotEmpty()
                tvDateTime.isVisible = entry.photos.isNotEmpty()
                ivArrowBack.isVisible = entry.photos.isNotEmpty()
                header.isVisible = entry.photos.isEmpty()
                if (entry.photos.isNotEmpty()) {
                    // A new adapter is built on each rendered state that has photos.
                    vpPhotos.adapter = PhotosPagerAdapter(this@SymptomsViewEntryFragment, entry.photos)
                    // The date is formatted as day, abbreviated month and four-digit year in the
                    // device locale, then combined with the entry's time string.
                    tvDateTime.text = getString(
                        R.string.symptoms_view_entry_date_time,
                        SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(date),
                        entry.time
                    )
                    tvPhotosCount.text = getString(R.string.symptoms_view_entry_photos_count, entry.photos.size)
                }
            }
        }
    }

    private fun handleEvent(event: SymptomsViewEntryEvent) {
        when (event) {
            is SymptomsViewEntryEvent.DeleteError -> processError(event.e)
            // The share screen is pushed onto the stack, so popping it returns here.
            SymptomsViewEntryEvent.ShareDiary -> navigator().pushFragment(SymptomsDiaryShareFragment())
            SymptomsViewEntryEvent.Close -> navigator().popFragment()
        }
    }

    companion object {

        private const val DATE_KEY = "selected_date"
        private const val ID_KEY = "selected_id"

        /**
         * The date and id are packed into the arguments under the keys that the view model factory
         * and renderState read back.
         */
        fun newInstance(entryDate: LocalDate, id: Int) =
            SymptomsViewEntryFragment().apply {
                arguments = bundleOf(
                    DATE_KEY to entryDate,
                    ID_KEY to id
                )
            }
    }
}
