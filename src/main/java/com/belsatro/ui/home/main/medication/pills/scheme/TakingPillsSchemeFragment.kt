/*
 * Lets the user choose how pills are taken, either on chosen weekdays or at a repeat interval, and
 * pick the intake times, then returns both to the previous screen as a fragment result. Two tabs
 * and a two-page ViewPager2 stay in step: a tab click or a swipe points viewModel.scheme at the
 * view model's base days scheme or its base interval scheme. initState then redraws every control
 * from view model state. Edits change the base scheme objects in place, so switching tabs keeps
 * the choices made under both schemes. Intake times come from the course argument and from the
 * time picker result, and are removed through the list's callback; all of these go through
 * viewModel.time.
 */
package com.belsatro.ui.home.main.medication.pills.scheme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.ListAdapter
import androidx.viewpager2.widget.ViewPager2
import com.belsatro.R
import com.belsatro.databinding.FragmentTakingPillSchemeBinding
import com.belsatro.domain.model.pills.Duration
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.home.main.medication.pills.PillsCoursePresentation
import com.belsatro.ui.home.main.medication.pills.PillsSchemePresentation
import com.belsatro.ui.home.main.medication.pills.PillsTimePresentation
import com.belsatro.ui.home.main.medication.pills.TimePickerFragment
import com.belsatro.ui.home.main.medication.pills.adapter.createTakingPillsSchemeAdapter
import com.belsatro.ui.home.main.medication.pills.adapter.createTakingPillsTimeAdapter
import com.belsatro.ui.home.main.medication.pills.calcIntervalDescription
import com.belsatro.utils.extensions.hour
import com.belsatro.utils.extensions.minute
import com.belsatro.utils.extensions.setCaretToTheEnd
import com.belsatro.utils.extensions.showToast
import com.belsatro.viewmodel.pills.TakingPillsSchemeViewModel
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList
import java.util.Calendar

class TakingPillsSchemeFragment : BaseFragment<FragmentTakingPillSchemeBinding>() {

    companion object {

        private const val BUNDLE_KEY = "key_course"

        /**
         * The course is stored as a Parcelable argument, so the fragment can read it again after
         * it is recreated.
         */
        fun newInstance(model: PillsCoursePresentation): TakingPillsSchemeFragment {
            val fragment = TakingPillsSchemeFragment()
            fragment.arguments = bundleOf(
                BUNDLE_KEY to model
            )
            return fragment
        }
    }

    private val viewModel: TakingPillsSchemeViewModel by viewModel()

    /**
     * This is null when the fragment was built without newInstance. In that case every course?.
     * branch below is skipped and the view model's own defaults are shown.
     */
    private val course by lazy {
        arguments?.getParcelable<PillsCoursePresentation>(BUNDLE_KEY)
    }

    /**
     * This adapter only gives the pager its pages. The editable controls are clDays and clInterval
     * in the fragment layout, which initState shows or hides.
     */
    private val pagerAdapter: ListAdapter<Int, RecyclerViewHolder<Int>> = createTakingPillsSchemeAdapter()

    private val adapter: ListAdapter<PillsTimePresentation, RecyclerViewHolder<PillsTimePresentation>> =
        createTakingPillsTimeAdapter {
            removeTime(it)
        }

    private lateinit var commonNavigator: CommonNavigator

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTakingPillSchemeBinding
        get() = FragmentTakingPillSchemeBinding::inflate

    /**
     * viewModel.time is the same list instance that initState submitted to the adapter. Submitting
     * it again would be ignored by ListAdapter as an unchanged list, so the change has to be
     * announced with notifyDataSetChanged.
     */
    private fun removeTime(time: PillsTimePresentation) {
        viewModel.time.remove(time)
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the two titles evenly across the navigator's width.
        commonNavigator.isAdjustMode = true

        // The order of the titles matters: index 0 means the days scheme and index 1 the interval
        // scheme, the same as the pager pages and the when branches below.
        val list = arrayListOf(getString(R.string.text_days), getString(R.string.text_interval))
        // A tab click moves the pager with animation, selects the matching base scheme and
        // redraws. The page callback below sees that the scheme already matches the page and does
        // nothing.
        commonNavigator.adapter = CustomNavigatorAdapter(list) {
            binding.viewPager.setCurrentItem(it)
            viewModel.scheme = when (it) {
                0 -> viewModel.baseDaysScheme
                else -> viewModel.baseIntervalScheme
            }
            initState()
        }

        // course.times is copied, so adding or removing times changes the view model's list and
        // not the list held by the argument.
        course?.times?.let { viewModel.time = ArrayList(it) }

        binding.rlTimes.adapter = adapter

        binding.viewPager.adapter = pagerAdapter
        // The two items give the pager exactly two pages, one for each tab.
        pagerAdapter.submitList(listOf(1, 2))

        binding.magicIndicator3.background =
            ResourcesCompat.getDrawable(resources, R.drawable.rounded_pager_bg, requireContext().theme)

        binding.magicIndicator3.navigator = commonNavigator

        // This forwards the pager's scroll and selection events to the indicator, so the highlight
        // follows a swipe.
        binding.magicIndicator3.bindIndicatorWithPager(binding.viewPager)

        // A swipe selects the scheme for the new page, matching the tab titles.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val isDays = viewModel.scheme is PillsSchemePresentation.PillsSchemeDaysPresentation
                // The callback acts only when the page and the scheme type disagree, for example
                // page 1 while the days scheme is active. initState calls setCurrentItem, which
                // fires this callback again; this check stops that call from looping back into
                // initState.
                if ((position == 0) != isDays) {
                    viewModel.scheme = when (position) {
                        0 -> viewModel.baseDaysScheme
                        else -> viewModel.baseIntervalScheme
                    }
                    initState()
                }
            }
        })

        // The interval never goes below 1: at 3 the minus button gives 2, and at 1 it stays at 1.
        // The plus button has no upper limit.
        binding.clInterval.btnMinus.setOnClickListener {
            viewModel.baseIntervalScheme.value =
                if (viewModel.baseIntervalScheme.value > 1) viewModel.baseIntervalScheme.value - 1
                else viewModel.baseIntervalScheme.value
            initState()
        }
        binding.clInterval.btnPlus.setOnClickListener {
            viewModel.baseIntervalScheme.value++
            initState()
        }

        // Each duration button sets only the type. initState then calls setDuration, which leaves
        // exactly that one button checked.
        binding.clInterval.btnDays.setOnClickListener {
            viewModel.baseIntervalScheme.type = Duration.DAYS
            initState()
        }

        binding.clInterval.btnWeeks.setOnClickListener {
            viewModel.baseIntervalScheme.type = Duration.WEEKS
            initState()
        }

        binding.clInterval.btnMonth.setOnClickListener {
            viewModel.baseIntervalScheme.type = Duration.MONTHS
            initState()
        }

        // Every day toggle rebuilds the whole days list from the checked state of all seven
        // buttons, instead of adding or removing a single entry.
        binding.clDays.btnMon.setOnClickListener { updateSelectedDays() }
        binding.clDays.btnTue.setOnClickListener { updateSelectedDays() }
        binding.clDays.btnWed.setOnClickListener { updateSelectedDays() }
        binding.clDays.btnTh.setOnClickListener { updateSelectedDays() }
        binding.clDays.btnFri.setOnClickListener { updateSelectedDays() }
        binding.clDays.btnSat.setOnClickListener { updateSelectedDays() }
        binding.clDays.btnSun.setOnClickListener { updateSelectedDays() }

        binding.tvAddTime.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The picker opens at the current hour and minute. The chosen time comes back through
            // the TIME_PICKER_FRAGMENT_RESULT listener below.
            TimePickerFragment.newInstance(calendar.hour, calendar.minute)
                .show(requireActivity().supportFragmentManager, "TimePickerFragment")
        }

        binding.btnSave.setOnClickListener {
            val scheme = viewModel.scheme
            // Only a days scheme needs at least one selected day. An interval scheme goes straight
            // on to the time check.
            when (scheme) {
                is PillsSchemePresentation.PillsSchemeDaysPresentation -> {
                    if (scheme.days.isEmpty()) {
                        showToast(getString(R.string.text_select_taking_days))
                        return@setOnClickListener
                    }
                }
            }

            when {
                viewModel.time.isEmpty() -> showToast(getString(R.string.text_add_taking_time))
                else -> {
                    val bundle = Bundle()
                    // These keys are the same strings as the top-level schemeFragmentResult
                    // constants, which the receiving screen can use to read the result.
                    bundle.putParcelable("SCHEME_FRAGMENT_RESULT_SCHEME", viewModel.scheme)
                    // adapter.currentList is the view model's time list as last submitted. It is
                    // copied into an ArrayList because putParcelableArrayList needs that type.
                    bundle.putParcelableArrayList("SCHEME_FRAGMENT_RESULT_TIMES", ArrayList(adapter.currentList))
                    setFragmentResult("SCHEME_FRAGMENT_RESULT", bundle)
                    requireActivity().onBackPressed()
                }
            }
        }

        setFragmentResultListener("TIME_PICKER_FRAGMENT_RESULT") { _, bundle ->
            val hour = bundle.getInt("TIME_PICKER_FRAGMENT_RESULT_HOUR")
            val minute = bundle.getInt("TIME_PICKER_FRAGMENT_RESULT_MINUTE")

            // Two times count as duplicates when both hour and minute match. For example, a second
            // 08:30 is rejected with a toast and the list is left unchanged.
            val isTimeExist = adapter.currentList.any { it.hour == hour && it.minute == minute }
            when {
                isTimeExist -> showToast(getString(R.string.text_that_time_already_added))
                else -> {
                    // The new time is appended to the same list instance the adapter holds, so the
                    // list is refreshed with notifyDataSetChanged rather than submitList.
                    viewModel.time.add(PillsTimePresentation(hour, minute))
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // The restored scheme also becomes the matching base scheme. Switching away and back then
        // returns to it, and edits made through the base scheme change the object that is saved.
        course?.scheme?.let { scheme ->
            viewModel.scheme = scheme
            when (scheme) {
                is PillsSchemePresentation.PillsSchemeDaysPresentation -> viewModel.baseDaysScheme = scheme
            }

            when (scheme) {
                is PillsSchemePresentation.PillsSchemeIntervalPresentation -> viewModel.baseIntervalScheme = scheme
            }
        }
        // This runs after all listeners are set and the saved state is restored, so the first
        // drawing already shows the course.
        initState()
    }

    override fun onDestroyView() {
        // The adapters are fields of the fragment and live longer than its view. Detaching them
        // lets the RecyclerView and the ViewPager2 release them when the view is destroyed.
        binding.rlTimes.adapter = null
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    // Day numbers follow Calendar.DAY_OF_WEEK: Sunday = 1 ... Saturday = 7
    private fun updateSelectedDays() {
        // The list is built from Monday to Sunday. With Monday and Sunday checked the result is
        // [2, 1]. initState is not called here, because the buttons already show the new state.
        val days = mutableListOf<Int>()

        if (binding.clDays.btnMon.isChecked) days.add(2)
        if (binding.clDays.btnTue.isChecked) days.add(3)
        if (binding.clDays.btnWed.isChecked) days.add(4)
        if (binding.clDays.btnTh.isChecked) days.add(5)
        if (binding.clDays.btnFri.isChecked) days.add(6)
        if (binding.clDays.btnSat.isChecked) days.add(7)
        if (binding.clDays.btnSun.isChecked) days.add(1)

        viewModel.baseDaysScheme.days = days
    }

    private fun initState() {
        // The page is set without animation. Both the days and the interval sections are refreshed
        // on every call, even the one that is hidden.
        binding.viewPager.setCurrentItem(
            when (viewModel.scheme) {
                is PillsSchemePresentation.PillsSchemeDaysPresentation -> 0
                else -> 1
            }, false
        )

        binding.clDays.root.visibility = when (viewModel.scheme) {
            is PillsSchemePresentation.PillsSchemeDaysPresentation -> View.VISIBLE
            else -> View.GONE
        }

        binding.clInterval.root.visibility = when (viewModel.scheme) {
            is PillsSchemePresentation.PillsSchemeIntervalPresentation -> View.VISIBLE
            else -> View.GONE
        }
        setDays()

        binding.clInterval.etInterval.setText(viewModel.baseIntervalScheme.value.toString())
        binding.clInterval.etInterval.setCaretToTheEnd()
        setDuration()

        binding.clInterval.tvSchemeDescription.text =
            requireContext().calcIntervalDescription(course?.date, viewModel.baseIntervalScheme)

        // After the first call this submits the same list instance, so ListAdapter sees no change.
        // Changes made elsewhere are announced with notifyDataSetChanged.
        adapter.submitList(viewModel.time)
    }

    /**
     * This is the reverse of the mapping in updateSelectedDays: each button is checked only if its
     * Calendar day number is in the list.
     */
    private fun setDays() {
        binding.clDays.btnMon.isChecked = viewModel.baseDaysScheme.days.contains(2)
        binding.clDays.btnTue.isChecked = viewModel.baseDaysScheme.days.contains(3)
        binding.clDays.btnWed.isChecked = viewModel.baseDaysScheme.days.contains(4)
        binding.clDays.btnTh.isChecked = viewModel.baseDaysScheme.days.contains(5)
        binding.clDays.btnFri.isChecked = viewModel.baseDaysScheme.days.contains(6)
        binding.clDays.btnSat.isChecked = viewModel.baseDaysScheme.days.contains(7)
        binding.clDays.btnSun.isChecked = viewModel.baseDaysScheme.days.contains(1)
    }

    private fun setDuration() {
        // All three buttons are cleared first. A type other than days, weeks or months therefore
        // leaves none of them checked.
        unselectAll()
        when (viewModel.baseIntervalScheme.type) {
            Duration.DAYS -> {
                binding.clInterval.btnDays.isChecked = true
            }
            Duration.WEEKS -> {
                binding.clInterval.btnWeeks.isChecked = true
            }
            Duration.MONTHS -> {
                binding.clInterval.btnMonth.isChecked = true
            }
            else -> {}
        }
    }

    private fun unselectAll() {
        binding.clInterval.btnDays.isChecked = false
        binding.clInterval.btnWeeks.isChecked = false
        binding.clInterval.btnMonth.isChecked = false
    }
}

/**
 * These values equal the literal keys used when the result is sent, so other screens can read the
 * result with them.
 */
const val schemeFragmentResult = "SCHEME_FRAGMENT_RESULT"
const val schemeFragmentResultScheme = "SCHEME_FRAGMENT_RESULT_SCHEME"
const val schemeFragmentResultTimes = "SCHEME_FRAGMENT_RESULT_TIMES"

/**
 * Forwards all three ViewPager2 callbacks to the MagicIndicator, so the indicator animates during
 * drags and not only when a page is selected. Each call registers one more callback on the pager.
 */
fun MagicIndicator.bindIndicatorWithPager(viewPager: ViewPager2) {
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            this@bindIndicatorWithPager.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@bindIndicatorWithPager.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            this@bindIndicatorWithPager.onPageScrollStateChanged(state)
        }
    })
}
