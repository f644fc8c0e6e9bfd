/*
 * Shows one pill reminder as an expanded bottom sheet and lets the user act on it. onCreate reads
 * a notification id from the launching intent and loads that notification from the local
 * repository off the main thread. It then fills the pill card and wires the action buttons on the
 * main thread. Each action passes the notification's id to PillsManager and closes the activity.
 * The coroutine scope is tied to the activity and cancelled in onDestroy.
 */
package com.belsatro.ui.notification

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.belsatro.databinding.ActivityNotificationBinding
import com.belsatro.domain.model.pills.TakingPillsScheme
import com.belsatro.domain.repository.ILocalNotificationRepository
import com.belsatro.notifications.pills.manager.PillsManager
import com.belsatro.ui.home.main.medication.pills.getDosageText
import com.belsatro.ui.home.main.medication.pills.getSchemeTypeText
import com.belsatro.ui.home.main.medication.pills.mapper.toPresentation
import com.belsatro.utils.DateTimeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class NotificationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNotificationBinding
    private val pillsManager: PillsManager by inject()

    private val repository: ILocalNotificationRepository by inject()

    /**
     * Both the background load and the nested main-thread update run here, so cancelling it stops
     * a pending load from touching views after destroy.
     */
    private val scope = MainScope()

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Opened fully expanded. Swiping the sheet to hidden finishes the activity, the same as
        // any action button.
        BottomSheetBehavior.from(binding.clMain).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        finish()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        // If the extra is missing, nothing is loaded, the pill card stays hidden and the action
        // buttons get no listeners.
        val id = intent.extras?.getString("notification_id")

        // Hidden until the notification has loaded, so an empty card is never shown.
        binding.clPillNotification.clMain.visibility = View.GONE

        if (id != null) {
            // Load the notification in the background, then fill the views on the main thread
            scope.launch(Dispatchers.Default) {
                // Only the first match is used. An empty result leaves the card hidden and the
                // action buttons unwired.
                val list = repository.getNotifications(arrayListOf(id)).firstOrNull()
                // A new launch in the same scope is used to switch back to the main thread for
                // view updates.
                scope.launch(Dispatchers.Main) {
                    list?.let { notification ->
                        binding.clPillNotification.tvTitle.text = notification.course?.title
                        binding.clPillNotification.tvDosage.text = applicationContext.getDosageText(
                            notification.course?.dosage?.toPresentation()
                        )
                        // A course with no scheme, or any other scheme type, is shown as a days
                        // scheme holding only Sunday.
                        binding.clPillNotification.tvSchemeDays.text = applicationContext.getSchemeTypeText(
                            when (notification.course?.scheme) {
                                is TakingPillsScheme.TakingPillsSchemeDays -> (notification.course!!.scheme as TakingPillsScheme.TakingPillsSchemeDays).toPresentation()
                                is TakingPillsScheme.TakingPillsSchemeInterval -> (notification.course!!.scheme as TakingPillsScheme.TakingPillsSchemeInterval).toPresentation()
                                else -> TakingPillsScheme.TakingPillsSchemeDays(arrayListOf(Calendar.SUNDAY)).toPresentation()
                            }
                        )
                        // Each time is formatted through DateTimeUtils and the results are joined
                        // with a comma and space. A course with no times leaves the text null.
                        binding.clPillNotification.tvSchemeTime.text = notification.course?.times
                            ?.joinToString(", ") { time ->
                            DateTimeUtils.getTimeText(time.hour, time.minute)
                        }
                        // Made visible only after every field has been filled.
                        binding.clPillNotification.clMain.visibility = View.VISIBLE
                        binding.btnRemindIn15.setOnClickListener {
                            // Each remind-in button passes its own number (15, 20 or 30) to
                            // setDelay for this notification only, then closes.
                            pillsManager.setDelay(arrayListOf(notification.id), 15)
                            finish()
                        }
                        binding.btnRemindIn20.setOnClickListener {
                            pillsManager.setDelay(arrayListOf(notification.id), 20)
                            finish()
                        }
                        binding.btnRemindIn30.setOnClickListener {
                            pillsManager.setDelay(arrayListOf(notification.id), 30)
                            finish()
                        }
                        binding.btnDismiss.setOnClickListener {
                            // Marks this notification as skipped, then closes.
                            pillsManager.setSkipped(arrayListOf(notification.id))
                            finish()
                        }
                        binding.btnDone.setOnClickListener {
                            // Marks this notification as taken, then closes.
                            pillsManager.setFinished(arrayListOf(notification.id))
                            finish()
                        }
                    }
                }
            }
        }

        // The back and remind buttons only toggle between groupMain and groupNotify. They work
        // whether or not the notification has loaded.
        binding.btnBack.setOnClickListener {
            binding.groupMain.isVisible = true
            binding.groupNotify.isVisible = false
        }

        binding.btnRemind.setOnClickListener {
            binding.groupMain.isGone = true
            binding.groupNotify.isVisible = true
        }
    }
}
