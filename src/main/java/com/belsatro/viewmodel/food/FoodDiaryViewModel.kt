/*
 * Holds the data for a food diary screen. Three state flows (month entries, the selected day with
 * its entries, and a loading flag) are merged into one FoodDiaryViewState LiveData. One-shot
 * outcomes go out through a LiveEvent, and allergen lookups go out through their own Outcome
 * LiveData. Each public method starts a coroutine in viewModelScope and calls the repository. It
 * then writes the result into a flow or reports a failure as an event. updateDiaryForDay and
 * deleteEntry act only after selectDay has filled the selected day; before that they return
 * without calling the repository.
 */
package com.belsatro.viewmodel.food

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belsatro.domain.model.allergen.food.AllergenModel
import com.belsatro.domain.model.diary.DayFoodModel
import com.belsatro.domain.model.diary.DiaryFoodModel
import com.belsatro.domain.repository.IFoodDiaryRepository
import com.belsatro.viewmodel.model.Outcome
import com.hadilq.liveevent.LiveEvent
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class FoodDiaryViewModel(
    private val repository: IFoodDiaryRepository,
) : ViewModel() {

    private val monthEntriesFlow: MutableStateFlow<List<DiaryFoodModel>?> = MutableStateFlow(null)
    private val selectedDayFlow: MutableStateFlow<Pair<LocalDate, List<DayFoodModel>>?> =
        MutableStateFlow(null)
    private val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * All three StateFlows start with a value, so combine emits at once. The first state therefore
     * has no month, no day and loading false, and any later change to one flow yields a new state.
     */
    val state: LiveData<FoodDiaryViewState> =
        combine(
            monthEntriesFlow,
            selectedDayFlow,
            loadingFlow,
            ::FoodDiaryViewState
        ).asLiveData()

    val event: LiveEvent<FoodDiaryEvent> = LiveEvent()
    private val allergensLiveData: MutableLiveData<Outcome<List<AllergenModel>>> = MutableLiveData()
    val allergensEmitter: LiveData<Outcome<List<AllergenModel>>> = allergensLiveData

    fun selectMonth(selectedDate: LocalDate) {
        viewModelScope.launch {
            try {
                // The loading flag is raised inside try so that finally always clears it, whether
                // the fetch returns or throws.
                loadingFlow.value = true
                monthEntriesFlow.value = repository.getFoodDiaryForMonth(selectedDate)
            } catch (e: Exception) {
                // On failure the month entries shown before stay in place.
                event.value = FoodDiaryEvent.Error(e)
            } finally {
                loadingFlow.value = false
            }
        }
    }

    fun selectDay(selectedDate: LocalDate) {
        viewModelScope.launch {
            try {
                val dayEntries = repository.getDayEntries(selectedDate)

                // The date is stored with its entries so that deleteEntry can later tell which day
                // to delete from.
                selectedDayFlow.value = selectedDate to dayEntries
            } catch (e: Exception) {
                event.value = FoodDiaryEvent.Error(e)
            }
        }
    }

    fun updateDiaryForDay(date: LocalDate, model: DayFoodModel) {
        viewModelScope.launch {
            // With no selected day there is nothing to merge, so the save is skipped without any
            // event.
            val entries = selectedDayFlow.value?.second ?: return@launch

            // Keeps one entry per kind. For example, a day with kinds A and B plus a model of kind
            // B becomes A and then the new B.
            val newEntries = entries.filter { it.kind != model.kind }.toMutableList()
            newEntries.add(model)

            try {
                repository.updateDiaryForDay(date, newEntries)
                // Only the day matching the date changes: its entry with the model's id is
                // replaced and all other days pass through unchanged.
                val newValue = monthEntriesFlow.value.orEmpty().map {
                    if (it.date == date) {
                        DiaryFoodModel(
                            date = it.date,
                            entries = it.entries.map { existingEntry ->
                                if (existingEntry.id == model.id) {
                                    model
                                } else {
                                    existingEntry
                                }
                            }
                        )
                    } else {
                        it
                    }
                }
                // Retry until the month entries are swapped atomically
                while (!monthEntriesFlow.compareAndSet(monthEntriesFlow.value, newValue)) {
                }
                event.postValue(FoodDiaryEvent.EntrySaved)
            } catch (e: Exception) {
                event.postValue(FoodDiaryEvent.SavingError(e))
            }

        }
    }

    fun deleteEntry(id: Int) {
        viewModelScope.launch {
            val selectedDay = selectedDayFlow.value ?: return@launch
            val selectedDate = selectedDay.first ?: return@launch
            try {
                repository.deleteFoodEntry(selectedDate, id)
                // A successful delete is reported with the same EntrySaved event as an update.
                event.postValue(FoodDiaryEvent.EntrySaved)
            } catch (e: Exception) {
                event.postValue(FoodDiaryEvent.SavingError(e))
            }
        }

    }

    fun getAllergens() {
        viewModelScope.launch {
            try {
                val allergens = repository.getAllergenList()
                // Outcome carries either the list or the exception, so the observer handles both
                // cases through this one LiveData.
                allergensLiveData.postValue(Outcome.success(allergens))
            } catch (e: Exception) {
                allergensLiveData.postValue(Outcome.failure(e))
            }
        }
    }
}
