/*
 * Publishes pill notifications for an optional time range as LiveData wrapped in Outcome.
 * getNotifications restarts a collector in viewModelScope; each emission becomes a Success, and
 * any failure other than cancellation becomes a Failure.
 */
package com.belsatro.viewmodel.pills

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsatro.domain.model.pills.PillsNotification
import com.belsatro.domain.repository.ILocalCourseRepository
import com.belsatro.viewmodel.model.Outcome
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TakingPillsViewModel(val repository: ILocalCourseRepository) : ViewModel() {

    private val _notifications = MutableLiveData<Outcome<List<PillsNotification>>>()
    val notifications: LiveData<Outcome<List<PillsNotification>>>
        get() = _notifications

    var calendarMaximized = true

    private var notificationsJob: Job? = null

    private suspend fun loadNotifications(start: Long?, end: Long?) {
        // Sets value directly because viewModelScope collects on the main dispatcher, where
        // LiveData.setValue must run. Null bounds are passed to the repository unchanged.
        repository.getPillsNotifications(start, end).collect { notifications ->
            _notifications.value = Outcome.success(notifications)
        }
    }

    /**
     * Each call cancels the earlier collector and starts a new one, so only one writes the
     * LiveData.
     */
    fun getNotifications(start: Long? = null, end: Long? = null) {
        notificationsJob?.cancel()
        notificationsJob = viewModelScope.launch {
            try {
                loadNotifications(start, end)
            } catch (e: Exception) {
                // Cancellation is rethrown so that cancel() from a later call ends this job
                // quietly instead of posting a Failure over the new collector's data.
                if (e is CancellationException) throw e
                _notifications.postValue(Outcome.failure(e))
            }
        }
    }
}
