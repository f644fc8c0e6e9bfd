/*
 * Turns a stream of typed search text into city lookups. Blank entries are dropped and bursts are
 * debounced by 250 ms. Each repository result or error is posted as an Outcome to observers of
 * citiesEmitter.
 */
package com.belsatro.viewmodel.pollen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsatro.domain.model.city.CityModel
import com.belsatro.domain.repository.ICityRepository
import com.belsatro.viewmodel.model.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CitySelectViewModel(private val repository: ICityRepository) : ViewModel() {
    private val citiesLiveData = MutableLiveData<Outcome<List<CityModel>>>()
    val citiesEmitter: LiveData<Outcome<List<CityModel>>> = citiesLiveData

    fun searchCity(query: Flow<CharSequence>) {
        // Each call starts its own collection in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        query
            .filterNot { it.isNullOrBlank() }
            .debounce(250L)
            .onEach {
                // Errors are caught per query, so one failed lookup does not end the collection
                // and later text still triggers searches.
                try {
                    citiesLiveData.postValue(Outcome.success(repository.searchCity(it.toString())))
                } catch (e: Exception) {
                    citiesLiveData.postValue(Outcome.failure(e))
                }
            }
            .launchIn(viewModelScope)
    }
}
