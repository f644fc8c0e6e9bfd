/*
 * Holds the cross-allergy screen's state and one-time events, with the data coming from the
 * cross-allergen repository. Four state flows are merged into one CrossAllergyViewState, which is
 * exposed as LiveData, so a change to any of them produces a new state. allergenSelected records
 * the chosen allergen and splits the matching agents' plants into a food list and a herbal list.
 * selectAllergen turns debounced clicks into a list of groups and plants, which it sends as an
 * event. Failures on either path are reported as Error events rather than thrown.
 */
package com.belsatro.viewmodel.cross_allergen

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belsatro.data.entity.cross_allergy.CrossAllergenAgentType
import com.belsatro.domain.model.cross_allergen.CrossAllergenModel
import com.belsatro.domain.model.cross_allergen.CrossAllergenModel.CrossAllergenPlant
import com.belsatro.domain.model.cross_allergen.CrossAllergenModel.CrossAllergenPlantGroup.CrossAllergenAgent.CrossAllergenAgentPlant
import com.belsatro.domain.repository.ICrossAllergenRepository
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CrossAllergyViewModel(
    private val repository: ICrossAllergenRepository
) : ViewModel() {
    /**
     * This stays null until the first allergenSelected call, and it is set before loading so the
     * state shows the choice even if loading fails.
     */
    private val selectedPlantAllergenFlow: MutableStateFlow<CrossAllergenModel?> = MutableStateFlow(null)
    private val crossAllergensPlantsFlow: MutableStateFlow<List<CrossAllergenAgentPlant>?> = MutableStateFlow(null)
    private val crossAllergensDrugsFlow: MutableStateFlow<List<CrossAllergenAgentPlant>?> = MutableStateFlow(null)
    private val loadingFlow = MutableStateFlow(false)

    /**
     * The state flows start with values, so the combined state emits at once with nulls and false,
     * then again on each change.
     */
    val state: LiveData<CrossAllergyViewState> = combine(
        selectedPlantAllergenFlow,
        crossAllergensPlantsFlow,
        crossAllergensDrugsFlow,
        loadingFlow,
    ) { selectedPlantAllergen, crossAllergensPlants, crossAllergensDrugs, loading ->
        CrossAllergyViewState(
            selectedPlantAllergen, crossAllergensPlants, crossAllergensDrugs, loading
        )
    }.asLiveData()

    private val _events: LiveEvent<CrossAllergyEvent> = LiveEvent()

    val event: LiveEvent<CrossAllergyEvent>
        get() = _events

    fun allergenSelected(allergen: CrossAllergenPlant) {
        viewModelScope.launch {
            try {
                selectedPlantAllergenFlow.value = allergen

                val crossAllergenModels = repository.getCrossAllergenTypes()

                // Keeps every group whose type equals the chosen allergen's type, then pools their
                // agents; if nothing matches, the lists become empty rather than null.
                val allergenPlantAgents = crossAllergenModels
                    .filter { it.type == allergen.type }
                    .flatMap { it.agents }

                crossAllergensPlantsFlow.value = allergenPlantAgents
                    .filter { it.type == CrossAllergenAgentType.CROSS_ALLERGEN_AGENT_TYPE_FOOD }
                    .flatMap { it.plants }

                // Herbal agents feed the drugs list, and agents of any other type appear in
                // neither list.
                crossAllergensDrugsFlow.value = allergenPlantAgents
                    .filter { it.type == CrossAllergenAgentType.CROSS_ALLERGEN_AGENT_TYPE_HERBAL }
                    .flatMap { it.plants }
            } catch (e: Exception) {
                _events.postValue(CrossAllergyEvent.Error(e))
            }
        }
    }

    fun selectAllergen(clicks: Flow<Unit>) {
        // Clicks closer together than 300 ms collapse into one, so a burst of taps triggers a
        // single load.
        clicks.debounce(300)
            .onEach {
                viewModelScope.launch {
                    loadingFlow.value = true
                    try {
                        val crossAllergenPlantGroups = repository.getCrossAllergenTypes()

                        // Each group is followed by its own plants
                        val allergenPlants =
                            crossAllergenPlantGroups.flatMap { listOf(it) + it.plants }

                        _events.value = CrossAllergyEvent.SelectAllergen(allergenPlants)
                    } catch (e: Exception) {
                        _events.postValue(CrossAllergyEvent.Error(e))
                    } finally {
                        // This runs after both success and failure, so this load never leaves the
                        // loading flag set.
                        loadingFlow.value = false
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
