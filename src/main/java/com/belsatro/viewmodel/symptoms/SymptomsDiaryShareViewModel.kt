/*
 * Exports the symptoms diary for a date range and reports the outcome once. A loading flag wraps
 * the repository call and combines with the photo index into the observed state, while the file or
 * error goes out as an event.
 */
package com.belsatro.viewmodel.symptoms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belsatro.domain.repository.ISymptomsDiaryRepository
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.time.LocalDate

class SymptomsDiaryShareViewModel(
    private val repository: ISymptomsDiaryRepository
) : ViewModel() {

    private val currentPhoto = MutableStateFlow(1)
    private val loadingFlow = MutableStateFlow(false)

    val state =
        combine(
            currentPhoto,
            loadingFlow,
            ::SymptomsDiaryShareViewState
        ).asLiveData()

    /**
     * LiveEvent hands each value to observers once, so a finished share or an error is not
     * delivered again.
     */
    private val _events = LiveEvent<SymptomsDiaryShareEvent>()
    val event: LiveEvent<SymptomsDiaryShareEvent>
        get() = _events

    fun shareDiary(startDate: LocalDate, endDate: LocalDate?) {
        viewModelScope.launch {
            try {
                loadingFlow.value = true
                // Without an end date, only the start date is exported
                val file =
                    repository.downloadSymptomsDiary(startDate, endDate ?: startDate)
                _events.value = SymptomsDiaryShareEvent.ShareDiary(file)
            } catch (e: Exception) {
                _events.value = SymptomsDiaryShareEvent.Error(e)
            } finally {
                // Runs on success and on failure, so the loading indicator cannot stay on after an
                // error.
                loadingFlow.value = false
            }
        }
    }
}
