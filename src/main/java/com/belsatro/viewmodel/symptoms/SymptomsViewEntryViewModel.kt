/*
 * Exposes one symptoms diary entry, found by id among a day's entries, as LiveData state, and
 * sends one-shot events for sharing and deleting. The init block loads the entry into entryFlow,
 * which combine merges with loadingFlow into view state; share clicks and delete outcomes go out
 * through a LiveEvent.
 */
package com.belsatro.viewmodel.symptoms

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.belsatro.domain.model.symptoms.SymptomsEntryModel
import com.belsatro.domain.repository.ISymptomsDiaryRepository
import com.hadilq.liveevent.LiveEvent

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SymptomsViewEntryViewModel(
  private val entryDate: LocalDate,
  private val entryId: Int,
  private val repository: ISymptomsDiaryRepository,
) : ViewModel() {

  private val entryFlow = MutableStateFlow<SymptomsEntryModel?>(null)
  private val loadingFlow = MutableStateFlow(false)

  /**
   * Both sources are StateFlows, so the view gets (null, false) at once and a new state after each
   * change.
   */
  val state: LiveData<SymptomsViewEntryViewState> =
    combine(entryFlow, loadingFlow, ::SymptomsViewEntryViewState).asLiveData()

  init {
    viewModelScope.launch {
      try {
        val entries = repository.getDayEntries(entryDate)
        // An id not found among the day's entries leaves the entry null, just as a failed load
        // does.
        entryFlow.value = entries.firstOrNull { it.id == entryId }
      } catch (e: Exception) {
        // Entry stays null if the day's entries cannot be loaded.
        entryFlow.value = null
      }
    }
  }

  private val _events = LiveEvent<SymptomsViewEntryEvent>()
  val event: LiveEvent<SymptomsViewEntryEvent> get() = _events


  /**
   * Debounce input requests, so rapid repeated clicks
   * emit a single share event
   */
  fun shareDiary(clicks: Flow<Unit>) {
    // Only a click followed by 300 ms of quiet emits, so five quick taps yield one ShareDiary.
    clicks
      .debounce(300)
      .onEach { _events.value = SymptomsViewEntryEvent.ShareDiary }
      .launchIn(viewModelScope)
  }

  fun deleteEntry() {
    viewModelScope.launch {
      try {
        repository.deleteSymptomsEntry(entryId, entryDate)
        _events.postValue(SymptomsViewEntryEvent.Close)
      } catch (e: Exception) {
        _events.postValue(SymptomsViewEntryEvent.DeleteError(e))
      }
    }
  }

}
