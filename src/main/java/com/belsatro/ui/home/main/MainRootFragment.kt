/*
 * Home screen fragment that lists chats, opens the diary, medication, symptoms, pollen and
 * cross-allergy screens from cards, shares an app link and shows how long ago the user registered.
 * onViewCreated builds the chat adapter first and then subscribes to the view model. State updates
 * replace the adapter's list, and error events go to processError with a retry that reloads the
 * data. Each time the fragment resumes, it reads the registration date from UserDataHolder and
 * refreshes the label.
 */
package com.belsatro.ui.home.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import com.belsatro.R
import com.belsatro.databinding.FragmentRootMainBinding
import com.belsatro.domain.UserDataHolder
import com.belsatro.ui.base.BaseActivity
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.home.chat.ChatFragment
import com.belsatro.ui.home.main.chats.MainDiffUtilCallback
import com.belsatro.ui.home.main.chats.MainItem
import com.belsatro.ui.home.main.chats.chatDelegate
import com.belsatro.ui.home.main.cross_allergen.CrossAllergyFragment
import com.belsatro.ui.home.main.food.FoodDiaryMainFragment
import com.belsatro.ui.home.main.medication.MedicationFragment
import com.belsatro.ui.home.main.pollen.monitoring.PollenMonitoringFragment
import com.belsatro.ui.home.main.symptoms.SymptomsDiaryFragment
import com.belsatro.utils.DateTimeUtils
import com.belsatro.utils.extensions.hide
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.utils.extensions.show
import com.belsatro.utils.view.LinearMarginItemDecoration
import com.belsatro.viewmodel.MainEvent
import com.belsatro.viewmodel.MainState
import com.belsatro.viewmodel.MainViewModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Calendar

class MainRootFragment : BaseFragment<FragmentRootMainBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRootMainBinding
        get() = FragmentRootMainBinding::inflate

    /**
     * Assigned in onViewCreated before the observers are registered, so renderState never sees it
     * uninitialized; it is rebuilt for every new view.
     */
    private lateinit var mainAdapter: AsyncListDifferDelegationAdapter<MainItem>
    private val viewModel: MainViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter diffs each new list against the old one in the background using
        // MainDiffUtilCallback, and the chat delegate passes a tapped chat's id to openChat.
        mainAdapter = AsyncListDifferDelegationAdapter(
            MainDiffUtilCallback(),
            chatDelegate(::openChat)
        )

        binding.rvChats.adapter = mainAdapter
        binding.rvChats.hasFixedSize()
        (binding.rvChats.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvChats.addItemDecoration(
            LinearMarginItemDecoration(resources.getDimensionPixelSize(R.dimen.chat_item_margin))
        )

        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again with the next view.
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)

        binding.cardDiary.setSingleClickListener {
            navigator().pushFragment(FoodDiaryMainFragment())
        }

        binding.cardPills.setSingleClickListener {
            navigator().pushFragment(MedicationFragment())
        }

        binding.cardSkinDisease.setSingleClickListener {
            navigator().pushFragment(SymptomsDiaryFragment())
        }

        binding.cardMonitoring.setSingleClickListener {
            navigator().pushFragment(PollenMonitoringFragment())
        }

        binding.cardAllergees.setSingleClickListener {
            navigator().pushFragment(CrossAllergyFragment())
        }

        binding.btnSafeBelsatro.setSingleClickListener {
            shareAppLink()
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view is torn down lets the RecyclerView drop its
        // adapter reference while the fragment itself lives on.
        binding.rvChats.adapter = null
        super.onDestroyView()
    }

    private fun renderState(state: MainState) {
        // An empty list is ignored, so the adapter keeps showing whatever items it had before.
        if (state.items.isNotEmpty()) {
            mainAdapter.items = state.items
        }
    }

    private fun handleEvent(event: MainEvent) {
        when (event) {
            is MainEvent.ErrorLoading -> {
                // The retry lambda calls loadData again, which can lead to another ErrorLoading
                // event if it fails.
                processError(event.e) {
                    viewModel.loadData()
                }
            }
        }
    }

    private fun openChat(id: Int) {
        // Tab index 1 is selected first, and then the chat screen is pushed with the tapped id.
        navigator().switchTab(1)
        navigator().pushFragment(ChatFragment.newInstance(id))
    }

    private fun shareAppLink() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text))
            type = "text/plain"
        }

        // A null title shows the system chooser with no heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the elapsed-time label stays current when the user returns
        // to the screen.
        updateRegisterDate()
    }

    private fun updateRegisterDate() {
        val user = UserDataHolder.instance.requireUserProfile()
        val registerDate = user.registrationDate

        if (registerDate == null) {
            binding.txtYouRegisteredAt.hide()
        } else {
            // Logs the elapsed-time label for each of the last 50 months
            (0..50).forEach {
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - it)
                calendar.time

                Timber.d(
                    DateTimeUtils.getElapsedBetweenTwoDays(
                        requireContext(),
                        (requireActivity() as BaseActivity).getRussianSpecificResources(),
                        calendar.time
                    ).second
                )
            }

            val elapsed = DateTimeUtils.getElapsedBetweenTwoDays(
                requireContext(),
                (requireActivity() as BaseActivity).getRussianSpecificResources(),
                registerDate
            )
            // The first value of the pair chooses the "registered now" string. Either way, the
            // second value fills the string's placeholder.
            val res = if (elapsed.first) {
                R.string.profile_label_your_were_registered_now
            } else {
                R.string.profile_label_your_were_registered_placeholder
            }
            binding.txtYouRegisteredAt.show()
            binding.txtYouRegisteredAt.text = getString(res, elapsed.second)
        }
    }
}
