/*
 * Backs a user profile screen. Profile, course count and password calls each run a repository
 * method in viewModelScope and post an Outcome success or failure to their own LiveData holder.
 * Username and loading flag sit in two StateFlows, which state merges into ProfileViewState for
 * the UI. One-off signals (edit start/finish, save errors) go through the event LiveEvent.
 * editUserNameClicked alternates between entering and leaving edit mode, based on a private flag.
 */
package com.belsatro.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belsatro.domain.model.user.UserProfileModel
import com.belsatro.domain.repository.ILocalCourseRepository
import com.belsatro.domain.repository.IUserRepository
import com.belsatro.viewmodel.model.Outcome
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class UserProfileViewModel(
    private val userRepository: IUserRepository,
    private val pillsRepository: ILocalCourseRepository
) : ViewModel() {

    /**
     * False means the next editUserNameClicked starts editing; true means it ends editing and may
     * save. It flips on every call, whether or not a save is launched.
     */
    private var editingUsername: Boolean = false

    private val userProfileLiveData = MutableLiveData<Outcome<UserProfileModel>>()
    val userProfileEmitter: LiveData<Outcome<UserProfileModel>> = userProfileLiveData

    private val pillsCourseCountLiveData = MutableLiveData<Outcome<Int>>()
    val pillsCourseCountEmitter: LiveData<Outcome<Int>> = pillsCourseCountLiveData

    /**
     * LiveEvent, unlike the plain MutableLiveData holders above, delivers each posted result to an
     * observer only once, so a password result is not replayed after a configuration change.
     */
    private val changePasswordLiveData = LiveEvent<Outcome<UserProfileModel>>()
    val changePasswordEmitter: LiveData<Outcome<UserProfileModel>> = changePasswordLiveData

    /**
     * [MutableStateFlow] instance that holds the current username
     */
    private val usernameFlow = MutableStateFlow<String?>(null)

    /**
     * [MutableStateFlow] instance that contains the current loading
     * state for the UI to render as necessary
     */
    private val loadingFlow = MutableStateFlow(false)

    /**
     * [LiveData] representation of the merged [StateFlow] values
     */
    val state = usernameFlow
        .combine(loadingFlow) { username, loading ->
            ProfileViewState(
                username = username,
                loading = loading
            )
        }
        .asLiveData()


    /**
     * [LiveEvent] for events that should only be triggered once
     */
    val event = LiveEvent<ProfileEvent>()


    /**
     * Repository exceptions become Outcome.failure instead of propagating, so observers must check
     * which outcome arrived.
     */
    fun getProfile() {
        viewModelScope.launch {
            try {
                val userProfile = userRepository.getUserProfile()

                userProfileLiveData.postValue(Outcome.success(userProfile))
            } catch (e: Exception) {
                userProfileLiveData.postValue(Outcome.failure(e))
            }
        }
    }

    fun getPillsCourseCount() {
        viewModelScope.launch {
            try {
                val pillsCourseCount = pillsRepository.getPillsCourseCount()

                pillsCourseCountLiveData.postValue(Outcome.success(pillsCourseCount))
            } catch (e: Exception) {
                pillsCourseCountLiveData.postValue(Outcome.failure(e))
            }
        }
    }

    fun changePassword(password: String) {
        viewModelScope.launch {
            try {
                val profileModelResult = userRepository.changePassword(password)

                changePasswordLiveData.postValue(Outcome.success(profileModelResult))
            } catch (e: Exception) {
                changePasswordLiveData.postValue(Outcome.failure(e))
            }
        }
    }

    /*
     * This actually does two things:
     * 1. Enables/disables the editing mode/state of the username field
     * 2. Updates the username via the repository
     */
    fun editUserNameClicked(username: String) {
        // Example: the first click posts StartUsernameEdit and sets the flag. A second click with
        // "Ann" launches the save, posts FinishUsernameEdit without waiting for it, and clears the
        // flag. A blank name on the second click only ends editing.
        if (editingUsername) {
            // save the username only if it isn't blank
            if (username.isNotBlank()) {
                viewModelScope.launch {
                    try {
                        loadingFlow.value = true // loading!
                        userRepository.updateUserProfile(username)
                        // Reached only if the update did not throw, so the displayed name changes
                        // only after a successful save.
                        usernameFlow.value = username // update
                    } catch (e: Exception) {
                        event.postValue(ProfileEvent.ErrorSavingUsername(e))
                    } finally {
                        // Runs on success and failure alike, so the loading indicator is always
                        // cleared.
                        loadingFlow.value = false // done!
                    }
                }
            }
            // Posted before the save completes; a failed save arrives later as a separate
            // ErrorSavingUsername event.
            event.postValue(ProfileEvent.FinishUsernameEdit)
        } else {
            event.postValue(ProfileEvent.StartUsernameEdit)
        }

        editingUsername = !editingUsername
    }
}
