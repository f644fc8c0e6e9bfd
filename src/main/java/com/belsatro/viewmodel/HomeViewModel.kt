/*
 * Loads the home screen's notifications as soon as the view model is created and marks
 * notifications as read on request. Each call runs in viewModelScope, so it is cancelled when the
 * view model is cleared. Results and failures are posted as one-shot events, with loading and
 * reading errors kept apart.
 */
package com.belsatro.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsatro.domain.repository.IHomeRepository
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.launch

class HomeViewModel(
    private val repository: IHomeRepository
) : ViewModel() {

    private val _events = LiveEvent<HomeEvent>()
    val event: LiveEvent<HomeEvent>
        get() = _events

    init {
        loadNotifications()
    }

    fun loadNotifications() {
        viewModelScope.launch {
            try {
                _events.postValue(HomeEvent.ShowNotifications(repository.getNotifications()))
            } catch (e: Exception) {
                _events.postValue(HomeEvent.ErrorLoading(e))
            }
        }
    }

    fun readNotification(id: String) {
        viewModelScope.launch {
            try {
                repository.readNotification(id)
            } catch (e: Exception) {
                _events.postValue(HomeEvent.OtherError(e))
            }
        }
    }
}
