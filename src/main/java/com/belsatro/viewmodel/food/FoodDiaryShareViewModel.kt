/*
 * Fetches a food diary file for a date range from the repository and hands it to the UI as a
 * one-shot event, while a loading flag feeds the combined view state.
 */
package com.belsatro.viewmodel.food

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belsatro.domain.repository.IFoodDiaryRepository
import com.belsatro.utils.extensions.toDate
import com.hadilq.liveevent.LiveEvent
import java.time.LocalDate
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class FoodDiaryShareViewModel(private val repository: IFoodDiaryRepository) : ViewModel() {
    private val currentPhoto =  MutableStateFlow(1)
    private val loadingFlow = MutableStateFlow(false)
    /**
     * Recomputed whenever either flow changes, so the loading toggle in shareDiary reaches
     * observers.
     */
    val state: LiveData<FoodDiaryShareViewState> = currentPhoto.combine(loadingFlow) { photo, loading ->
        FoodDiaryShareViewState(photo, loading)
    }.asLiveData()
    private val _events = LiveEvent<FoodDiaryShareEvent>()
    val event: LiveEvent<FoodDiaryShareEvent>
        get() = _events

    fun shareDiary(startDate: LocalDate, endDate: LocalDate?) {
        viewModelScope.launch {
            try {
                loadingFlow.value = true
                // A null endDate collapses the range to startDate alone.
                val file = repository.downloadFoodDiary(startDate.toDate(), endDate?.toDate() ?: startDate.toDate())
                _events.value = FoodDiaryShareEvent.ShareDiary(file)
            }
            catch (e: Exception) {
                _events.value = FoodDiaryShareEvent.Error(e)
            }
            finally {
                // Runs after success or failure, so the loading indicator is cleared either way.
                loadingFlow.value = false
            }
        }
    }
}
