/*
 * Builds the screen for a new symptom entry on a date passed in the fragment arguments. In
 * onViewCreated, each user input is turned into a flow and handed to the view model once: photo
 * taps, the picked photo path, symptom text, time, severity and save clicks. The view model
 * answers with state, drawn by renderState, and one-off events, handled by handleEvent. Photo
 * picking goes through EasyImage: an OpenPhotoSelector event opens the chooser, and
 * onActivityResult writes the picked file path into selectedPhotoFlow.
 */
package com.belsatro.ui.home.main.symptoms

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.belsatro.R
import com.belsatro.databinding.FragmentSymptomsNewEntryBinding
import com.belsatro.domain.model.common.SymptomsSeverity
import com.belsatro.ui.base.BaseFragment
import com.belsatro.utils.extensions.appendZeroToHM
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.viewmodel.symptoms.SymptomsNewEntryEvent
import com.belsatro.viewmodel.symptoms.SymptomsNewEntryViewModel
import com.belsatro.viewmodel.symptoms.SymptomsNewEntryViewState
import com.bumptech.glide.Glide
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.textChanges
import timber.log.Timber
import java.io.File
import java.time.LocalDate
import java.util.Calendar

class SymptomsNewEntryFragment : BaseFragment<FragmentSymptomsNewEntryBinding>() {

    /**
     * The date stored under DATE_KEY is passed to the view model as its parameter.
     * requireArguments throws if the fragment was created without arguments, so build it through
     * newInstance.
     */
    private val viewModel: SymptomsNewEntryViewModel by viewModel { parametersOf(requireArguments().get(DATE_KEY)) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSymptomsNewEntryBinding
        get() = FragmentSymptomsNewEntryBinding::inflate

    /**
     * Assigned in onViewCreated and read in handleEvent and onActivityResult, so it must be set
     * before either of those runs.
     */
    lateinit var easyImage: EasyImage
    /**
     * Computed once when the fragment is constructed, so the default time is when the fragment was
     * created, not when its view appears.
     */
    private val currentTimeString = getCurrentTimeString()

    // Flows
    private val selectedPhotoFlow = MutableStateFlow<String?>(null)
    private val severityChangesFlow = MutableStateFlow(SymptomsSeverity.SYMPTOMS_SEVERITY_NONE)
    /**
     * As a StateFlow it gives its current value to a new collector and drops a value equal to the
     * last one, so picking the same time twice emits once.
     */
    internal val selectedTimeFlow = MutableStateFlow(currentTimeString)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        easyImage = EasyImage
            .Builder(requireContext())
            .setChooserType(ChooserType.CAMERA_AND_GALLERY)
            .allowMultiple(false)
            .build()

        binding.header.setOnArrowClickListener { navigator().popFragment() }
        binding.seekbarSymptomsSeverity.setChangeListener { severityChangesFlow.value = it }
        binding.pickerSymptomsTime.setText(currentTimeString)
        binding.pickerSymptomsTime.setSingleClickListener {
            // Reads the text in the "H:M" form that toHoursAndMinutesAsString writes, for example
            // "09:30" gives (9, 30). Blank text gives null, and the dialog then opens without a
            // preset time.
            val currentSelectedTime = with(binding.pickerSymptomsTime.userInput) {
                if (isNotBlank()) {
                    split(":").let { it[0].toInt() to it[1].toInt() }
                } else {
                    null
                }
            }
            // Both the field text and selectedTimeFlow are updated, because the view model only
            // sees the time through the flow.
            openTimeDialog(currentSelectedTime) { h, m ->
                val timeString = toHoursAndMinutesAsString(h, m)
                binding.pickerSymptomsTime.setText(timeString)
                selectedTimeFlow.value = timeString
            }
        }

        viewModel.clickFirstPhoto(binding.ivPhotoOne.clicks())
        viewModel.clickSecondPhoto(binding.ivPhotoTwo.clicks())
        viewModel.selectPhotos(selectedPhotoFlow.filterNotNull())
        viewModel.changeSymptoms(binding.etSymptoms.textChanges().map { it.toString() })
        viewModel.changeSymptomsTime(selectedTimeFlow)
        viewModel.changeSeverity(severityChangesFlow)
        viewModel.saveEntry(binding.btnSavePhoto.clicks())

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, while the
        // fragment itself may live on.
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun renderState(state: SymptomsNewEntryViewState) {
        if (state.loading) {
            startLoading()
        } else {
            stopLoading()
        }

        // The second photo slot is shown only after a first photo exists; otherwise it stays
        // hidden.
        state.firstPhoto?.let { photoPath ->
            Glide.with(requireContext())
                .load(File(photoPath))
                .placeholder(R.drawable.ic_photo_placeholder)
                .into(binding.ivPhotoOne)

            binding.ivPhotoTwo.visibility = View.VISIBLE
        } ?: run {
            binding.ivPhotoTwo.visibility = View.GONE
        }


        state.secondPhoto?.let { photoPath ->
            binding.ivPhotoTwo.setImageURI(Uri.fromFile(File(photoPath)))
        }

        // Save is enabled by a first photo alone; without one it needs non-blank symptom text or a
        // severity other than NONE. For example, no photo, blank text and NONE leaves it disabled.
        binding.btnSavePhoto.isEnabled = if (state.firstPhoto != null) {
            true
        } else {
            (!state.entry.symptoms.isNullOrBlank() ||
                    state.entry.severity != SymptomsSeverity.SYMPTOMS_SEVERITY_NONE)
        }
    }

    private fun handleEvent(event: SymptomsNewEntryEvent) {
        // For Error, processError gets a retry action that clicks save again, which sends the save
        // through the view model once more. Any other event is ignored.
        when (event) {
            SymptomsNewEntryEvent.OpenPhotoSelector -> {
                easyImage.openChooser(this)
            }
            SymptomsNewEntryEvent.Close -> {
                navigator().popFragment()
            }
            is SymptomsNewEntryEvent.Error -> processError(event.e) { binding.btnSavePhoto.performClick() }
            else -> {}
        }
    }

    private fun getCurrentTimeString(): String {
        Calendar.getInstance().let { date ->
            return toHoursAndMinutesAsString(
                date.get(Calendar.HOUR_OF_DAY),
                date.get(Calendar.MINUTE)
            )
        }
    }


    internal fun openTimeDialog(
        initialTime: Pair<Int, Int>?,
        onPicked: (hour: Int, minute: Int) -> Unit
    ) {
        // Uses a 24-hour clock; the hour and minute are preset only when initialTime is not null.
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .apply {
                initialTime?.let { t ->
                    this.setHour(t.first)
                    this.setMinute(t.second)
                }
            }
            .build()
        // Dismissing with state loss allowed avoids an exception if the fragment's state has
        // already been saved.
        picker.addOnPositiveButtonClickListener {
            onPicked(picker.hour, picker.minute)
            picker.dismissAllowingStateLoss()
        }
        picker.show(childFragmentManager, "time")
    }

    /**
     * Each part goes through appendZeroToHM before the two are joined with a colon, and the click
     * handler splits the text back on that colon.
     */
    internal fun toHoursAndMinutesAsString(h: Int, m: Int): String {
        val hours = h.toString().appendZeroToHM()
        val minutes = m.toString().appendZeroToHM()
        return "$hours:$minutes"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val activity = requireActivity()
        // EasyImage checks whether the result belongs to its own request. Because allowMultiple is
        // false, only the first file is used, and its path reaches the view model through
        // selectedPhotoFlow. Errors are only printed, and a cancel changes nothing.
        easyImage.handleActivityResult(requestCode, resultCode, data, activity, object : DefaultCallback() {
            override fun onMediaFilesPicked(imageFiles: Array<out MediaFile>, source: MediaSource) {
                Timber.i("FilePath: " + imageFiles[0].file.path)
                selectedPhotoFlow.value = imageFiles[0].file.path
            }

            override fun onImagePickerError(error: Throwable, source: MediaSource) {
                error.printStackTrace()
            }

            override fun onCanceled(source: MediaSource) {}
        })
    }

    companion object {

        private const val DATE_KEY = "selected_date"

        /**
         * The LocalDate is stored in the bundle under DATE_KEY and read back by the view model
         * delegate when it is first used.
         */
        fun newInstance(selectedDate: LocalDate) = SymptomsNewEntryFragment()
            .apply {
                arguments = bundleOf(
                    DATE_KEY to selectedDate
                )
            }
    }
}
