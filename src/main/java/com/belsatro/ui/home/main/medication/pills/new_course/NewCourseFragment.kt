/*
 * Lets the user create or edit one pill course held in the view model's course object, then save
 * it or delete it. Arguments may bring an existing course and a start date. Each button opens a
 * dialog or the scheme screen, writes the chosen value into the course, then calls initWithCourse
 * to redraw every field from it. Save checks the course with checkCourse before passing it to the
 * view model. Because the course lives in the view model and not in the view, edits survive the
 * view being rebuilt after the scheme screen.
 */
package com.belsatro.ui.home.main.medication.pills.new_course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import com.belsatro.R
import com.belsatro.databinding.FragmentNewCourseBinding
import com.belsatro.domain.model.pills.Duration
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.home.main.medication.pills.PillsCoursePresentation
import com.belsatro.ui.home.main.medication.pills.PillsSchemePresentation
import com.belsatro.ui.home.main.medication.pills.PillsTimePresentation
import com.belsatro.ui.home.main.medication.pills.TakingPillsDurationPresentation
import com.belsatro.ui.home.main.medication.pills.checkCourse
import com.belsatro.ui.home.main.medication.pills.getDosageText
import com.belsatro.ui.home.main.medication.pills.getDurationText
import com.belsatro.ui.home.main.medication.pills.getFeatureText
import com.belsatro.ui.home.main.medication.pills.getSchemeText
import com.belsatro.ui.home.main.medication.pills.dialog.DatePickerDialogFragment
import com.belsatro.ui.home.main.medication.pills.dosage.TakingPillsDosageDialog
import com.belsatro.ui.home.main.medication.pills.duration.TakingPillsDurationDialog
import com.belsatro.ui.home.main.medication.pills.features.TakingPillsFeaturesDialog
import com.belsatro.ui.home.main.medication.pills.scheme.TakingPillsSchemeFragment
import com.belsatro.ui.view.common.CustomDialogMaker
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.utils.extensions.showToast
import com.belsatro.viewmodel.pills.NewCourseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NewCourseFragment : BaseFragment<FragmentNewCourseBinding>() {

    /**
     * Shared calendar: it supplies the current time as the default start date and is moved to the
     * course's date before the picker opens, so the picker starts on that day.
     */
    private val cal = Calendar.getInstance()

    private val viewModel: NewCourseViewModel by lazy {
        getViewModel()
    }

    companion object {
        private const val PILL_KEY = "key_pill"
        private const val DATE_KEY = "key_date"

        /**
         * Both values may be null; a null model leaves whatever course the view model already
         * holds. The literal keys equal PILL_KEY and DATE_KEY, which the reads below depend on.
         */
        fun newInstance(model: PillsCoursePresentation?, date: Long?) = NewCourseFragment().apply {
            arguments = bundleOf(
                "key_pill" to model,
                "key_date" to date
            )
        }
    }

    /**
     * Hands the generated binding's inflate function to the base class.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewCourseBinding
        get() = FragmentNewCourseBinding::inflate


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //1st model trying from arguments Bundle if we edit or delete course

        arguments?.getParcelable<PillsCoursePresentation?>(PILL_KEY)?.let { course ->
            viewModel.course = course
            // if it isn't null change header and delete button
            binding.header.setText(course.title ?: getString(R.string.text_new_course))
            // The delete icon only appears when a course was passed in, so deletion is offered
            // only for an existing course.
            binding.header.setIconRight(R.drawable.ic_baseline_delete_forever_24)
            binding.header.setOnIconRightClickListener { showDeleteListener() }

        }




        // This runs after the course is taken from the arguments, so a passed date overrides the
        // date stored in that course. It is taken once: the view is made again on the way back
        // from the scheme, and a date picked by then stays.
        (arguments?.get(DATE_KEY) as Long?)?.let {
            viewModel.course.date = it
            arguments?.remove(DATE_KEY)
        }

        binding.header.setOnArrowClickListener {
            navigator().popFragment()
        }

        // With no course date and no passed date, the start date defaults to now in epoch
        // milliseconds.
        if (viewModel.course.date == null) {
            viewModel.course.date = cal.time.time
        }

        // These listeners are attached before initWithCourse runs, so each refresh that sets these
        // texts also passes them back through here into the course.
        binding.tilTitle.addTextChangedListener {
            viewModel.course.title = binding.tilTitle.getUserInput()
        }

        binding.tilNotes.addTextChangedListener {
            viewModel.course.note = binding.tilNotes.getUserInput()
        }



        initWithCourse()

        binding.btnStartTime.setSingleClickListener {
            viewModel.course.date?.let {
                cal.time = Date(it)
            }
            // Calendar.MONTH is zero-based, so the picker gets 0 for January and 11 for December.
            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH)
            val day = cal.get(Calendar.DAY_OF_MONTH)

            val dialog = DatePickerDialogFragment.newInstance(year = year, month = month, day = day)
            // A fresh calendar is used here; set(year, month, day) keeps its current time of day,
            // so the stored date carries the moment of picking. setDate already refreshes, so the
            // next call redraws a second time.
            dialog.callback = {
                val cal = Calendar.getInstance()
                cal.set(it.first, it.second, it.third)
                this.setDate(cal)
                initWithCourse()

            }
            dialog.show(childFragmentManager, "DatePickerDialogFragment")

        }

        // The request key and bundle keys must match the ones the scheme fragment sends. A missing
        // scheme becomes a days scheme holding only Sunday, while missing times leave the current times
        // unchanged.
        setFragmentResultListener(
            "SCHEME_FRAGMENT_RESULT"
        ) { _, result ->
            val scheme = result.getParcelable<PillsSchemePresentation?>(
                "SCHEME_FRAGMENT_RESULT_SCHEME"
            )

            val times = result.getParcelableArrayList<PillsTimePresentation>(
                "SCHEME_FRAGMENT_RESULT_TIMES"
            )


            viewModel.course.scheme = scheme ?: PillsSchemePresentation.PillsSchemeDaysPresentation(arrayListOf(Calendar.SUNDAY))

            times?.let {
                viewModel.course.times = it
            }
            initWithCourse()
        }


        // Each dialog starts from the course's current value and its callback stores the new value
        // and redraws.
        binding.btnDosage.setSingleClickListener {
            TakingPillsDosageDialog(viewModel.course.dosage) {
                viewModel.course.dosage = it
                initWithCourse()

            }.show(childFragmentManager, null)
        }


            binding.btnDuration.setSingleClickListener {
                // A missing duration gives the dialog an initial 1 day, but the course keeps null
                // until the user confirms.
                TakingPillsDurationDialog(viewModel.course.duration ?: TakingPillsDurationPresentation(1, Duration.DAYS)) {
                    viewModel.course.duration = it
                    initWithCourse()

                }.show(childFragmentManager, null)
            }


        binding.btnFeatures.setSingleClickListener {
            TakingPillsFeaturesDialog(viewModel.course.feature) {
                viewModel.course.feature = it
                initWithCourse()
            }.show(childFragmentManager, null)
        }

        // The course object itself goes to the scheme screen; the new scheme and times come back
        // through the result listener above.
        binding.btnScheme.setSingleClickListener {
            navigator().pushFragment(
                TakingPillsSchemeFragment.newInstance(
                    viewModel.course
                )
            )
        }

        binding.btnSave.setSingleClickListener {

            // checkCourse returns null for a valid course and an error message otherwise; on error
            // the screen stays open with all input kept.
            when (val errorMessage = requireContext().checkCourse(viewModel.course)) {
                null -> {
                    viewModel.addPillsCourse()
                    // The screen closes right after the save call returns.
                    requireActivity().onBackPressed()
                }
                else -> {
                    showToast(errorMessage)
                }
            }
        }

    }

    private fun showDeleteListener() {
        CustomDialogMaker.makeDialog(requireContext(),
            getString(R.string.text_attention),
            getString(R.string.text_do_you_wanna_delete_this_pills_course),

            positiveButton = CustomDialogMaker.ButtonData(
                getString(R.string.text_yes)
            ) {
                it.dismiss()
                // Removes the course by its id, then leaves the screen.
                viewModel.removePillsCourse(viewModel.course.id)
                requireActivity().onBackPressed()
            },

            negativeButton = CustomDialogMaker.ButtonData(
                getString(R.string.text_no)
            ) {
                it.dismiss()
            },
        )
    }


    fun setDate(c: Calendar) {
        // Pattern "d MMMM yyyy" gives the day without padding, the full month name in the device
        // language and a four-digit year.
        val df = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())

        binding.btnStartTime.text = df.format(c.time)
        // The start date is stored as epoch milliseconds, the same form initWithCourse formats
        // back into the button text.
        viewModel.course.date = c.time.time
        initWithCourse()

    }

    /**
     * Every value is redrawn from the course, so it can be called after any change. A helper that
     * returns null leaves that button's current text in place, which keeps the layout's own label
     * for fields not set yet.
     */
    fun initWithCourse() {
        binding.tilTitle.setText(viewModel.course.title ?: "")
        binding.tilNotes.setText(viewModel.course.note ?: "")

        viewModel.course.date?.let {
            val df = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
            binding.btnStartTime.text = df.format(Date(it))
        }
        requireContext().getSchemeText(viewModel.course.scheme, viewModel.course.times)
            ?.let { binding.btnScheme.text = it }

        requireContext().getFeatureText(viewModel.course.feature)?.let { binding.btnFeatures.text = it }

        requireContext().getDosageText(viewModel.course.dosage)?.let {
            binding.btnDosage.text = it
        }

        requireContext().getDurationText(viewModel.course.duration)?.let {
            binding.btnDuration.text = it
        }

    }
}
