/*
 * Keeps the pollen-monitoring screen state for the selected city and allergen, and publishes it as
 * LiveData, with errors and navigation requests sent as one-shot events. The starting state takes
 * the city and allergen stored in the repositories, then init runs the monitoring and calendar
 * loaders. Each selection method saves the choice, copies it into state and reruns the loaders,
 * which read their inputs from the current state. Clicks arrive as flows and are debounced into
 * events.
 */
package com.belsatro.viewmodel.pollen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belsatro.domain.model.allergen.pollen.AllergenModel
import com.belsatro.domain.model.city.CityModel
import com.belsatro.domain.repository.ICityRepository
import com.belsatro.domain.repository.IPollenAllergenRepository
import com.belsatro.domain.repository.IPollenCalendarRepository
import com.belsatro.domain.repository.IPollenMonitoringRepository
import com.hadilq.liveevent.LiveEvent

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PollenMonitoringViewModel(
    private val citiesRepository: ICityRepository,
    private val allergenRepository: IPollenAllergenRepository,
    private val pollenMonitoringRepository: IPollenMonitoringRepository,
    private val pollenCalendarRepository: IPollenCalendarRepository,
) : ViewModel() {
    /**
     * Apart from the stored city and allergen, every field starts null until a loader fills it.
     */
    private val _state = MutableLiveData<PollenMonitoringViewState>(PollenMonitoringViewState(
        citiesRepository.getSelectedCity(), allergenRepository.getSelectedAllergenOrGroup(), null, null, null, null, null
    ))
    /**
     * LiveEvent hands each value to observers once, so an error or navigation request is not
     * replayed as state is.
     */
    private val _events = LiveEvent<PollenMonitoringEvent>()

    val state: LiveData<PollenMonitoringViewState>
        get() = _state
    val event: LiveEvent<PollenMonitoringEvent>
        get() = _events

    init {
        updateMonitoringData()
        updateCalendarData()
    }

    private fun updateMonitoringData() {
        // With no state or no city, nothing loads and the monitoring fields stay as they are.
        val currentState = _state.value ?: return
        val city = currentState.selectedCity ?: return

        viewModelScope.launch {
            try {
                val monitoringForCity = pollenMonitoringRepository.getPollenMonitoring(city)
                // If another city was picked while the request ran, the result is dropped so it
                // cannot overwrite the newer city's data. Only the city is checked, not the
                // allergen.
                if (_state.value?.selectedCity != city) return@launch
                val dates = monitoringForCity.monitoring.map { it.date }
                // With no date chosen yet, or one this city has no readings for, the first monitored
                // date is used. An empty monitoring list makes first() throw, and that is reported as
                // an Error event.
                val selectedDate = _state.value?.selectedDate?.takeIf { it in dates } ?: dates.first()

                // A group is matched by name among that day's top-level groups, and an item by
                // name across all groups' allergens flattened together. With no reading for the
                // date or no match, the value is null, and the copy below then clears the level
                // and sources.
                val pollensOfTheDay = _state.value?.selectedAllergen?.let { selected ->
                    monitoringForCity.monitoring.firstOrNull { it.date == selectedDate }?.allergens?.let {
                        when (selected) {
                            is AllergenModel.AllergenGroup -> it.firstOrNull { it.name == selected.name }
                            is AllergenModel.AllergenItem -> it.flatMap { it.allergens }.firstOrNull { it.name == selected.name }
                        }
                    }
                }

                _state.value = _state.value?.copy(
                    selectedDate = selectedDate,
                    dates = dates,
                    pollenLevel = pollensOfTheDay?.pollenLevel,
                    sources = pollensOfTheDay?.sources
                )
            } catch (e: Exception) {
                // A failure only emits an event and leaves the state as it was.
                _events.value = PollenMonitoringEvent.Error(e)
            }
        }
    }

    private fun updateCalendarData() {
        val selectedCity = _state.value?.selectedCity
        val selectedAllergen = _state.value?.selectedAllergen

        if (selectedCity == null || selectedAllergen == null) return

        when (selectedAllergen) {
            is AllergenModel.AllergenItem -> {
                viewModelScope.launch {
                    try {
                        val allergenGroups = allergenRepository.getAllergenGroups()
                        // An item in no group, or with no calendar row, returns without touching
                        // calendar.
                        val correspondingGroup = allergenGroups.firstOrNull { it.allergens.contains(selectedAllergen) } ?: return@launch

                        val pollenCalendar = pollenCalendarRepository.getPollenCalendar(selectedCity, correspondingGroup) ?: return@launch
                        // Same stale-city guard as in the monitoring loader, checked after the
                        // calendar request returns.
                        if (_state.value?.selectedCity != selectedCity) return@launch
                        val pollenRow = pollenCalendar.rows.firstOrNull {
                            it.plantName == selectedAllergen.name
                        } ?: return@launch

                        _state.value = _state.value?.copy(calendar = pollenRow)
                    } catch (e: Exception) {
                        _events.value = PollenMonitoringEvent.Error(e)
                    }
                }
            }
            else -> {
                // A group has no single calendar row, so the calendar is cleared
                _state.value = _state.value?.copy(calendar = null)
            }
        }
    }

    fun citySelected(city: CityModel) {
        // Picking the current city again does nothing, so there is no repeat save or reload.
        if (_state.value?.selectedCity != city) {
            citiesRepository.setSelectedCity(city)

            // State is updated before the loaders run because they read the city from
            // _state.value.
            _state.value = _state.value?.copy(selectedCity = city)
            updateMonitoringData()
            updateCalendarData()
        }
    }

    fun allergenSelected(allergen: AllergenModel) {
        if (_state.value?.selectedAllergen != allergen) {
            allergenRepository.saveSelectedAllergenAndGroup(allergen)

            _state.value = _state.value?.copy(selectedAllergen = allergen)
            updateMonitoringData()
            updateCalendarData()
        }
    }

    fun dateSelected(date: Date) {
        // A date that is not among the loaded dates is replaced by the first monitored date when
        // monitoring reloads. Only monitoring reloads here, because the calendar row does not
        // depend on the date.
        if (_state.value?.selectedDate != date) {
            _state.value = _state.value?.copy(selectedDate = date)
            updateMonitoringData()
        }
    }

    /**
     * Each call starts a new collector in viewModelScope. With a 300 ms debounce, clicks at 0, 100
     * and 250 ms give one event at about 550 ms.
     */
    fun openCalendar(clicks: Flow<Unit>) {
        clicks
            .debounce(300L)
            .onEach { _events.value = PollenMonitoringEvent.OpenCalendar }
            .launchIn(viewModelScope)
    }

    fun selectCity(clicks: Flow<Unit>) {
        clicks
            .debounce(300L)
            .onEach { _events.value = PollenMonitoringEvent.SelectCity }
            .launchIn(viewModelScope)
    }

    fun selectAllergen(clicks: Flow<Unit>) {
        clicks
            .debounce(300L)
            .onEach { _events.value = PollenMonitoringEvent.SelectAllergen }
            .launchIn(viewModelScope)
    }
}
