/*
 * Holds the pollen calendar state: the selected city, the selected allergen group and the calendar
 * fetched for both, each exposed read-only as LiveData of Outcome. loadData seeds both selections
 * from their repositories, and citySelected and allergenGroupSelected replace them later.
 * updateCalendar fetches the calendar in a coroutine and posts either the result or the failure.
 */
package com.belsatro.viewmodel.pollen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsatro.domain.model.allergen.pollen.AllergenModel
import com.belsatro.domain.model.city.CityModel
import com.belsatro.domain.model.pollen.calendar.PollenCalendarModel
import com.belsatro.domain.repository.ICityRepository
import com.belsatro.domain.repository.IPollenAllergenRepository
import com.belsatro.domain.repository.IPollenCalendarRepository
import com.belsatro.viewmodel.model.Outcome
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PollenCalendarViewModel(
  private val citiesRepository: ICityRepository,
  private val allergenRepository: IPollenAllergenRepository,
  private val pollenCalendarRepository: IPollenCalendarRepository
) : ViewModel() {

  private val selectedCityLiveData: MutableLiveData<Outcome<CityModel?>> =
    MutableLiveData<Outcome<CityModel?>>()

  val selectedCityEmitter: LiveData<Outcome<CityModel?>> = selectedCityLiveData

  private val selectedAllergenGroupLiveData: MutableLiveData<Outcome<AllergenModel.AllergenGroup?>> =
    MutableLiveData<Outcome<AllergenModel.AllergenGroup?>>()

  val selectedAllergenGroupEmitter: LiveData<Outcome<AllergenModel.AllergenGroup?>> = selectedAllergenGroupLiveData

  private val pollenCalendarLiveData: MutableLiveData<Outcome<PollenCalendarModel?>> =
    MutableLiveData<Outcome<PollenCalendarModel?>>()

  val pollenCalendarEmitter: LiveData<Outcome<PollenCalendarModel?>> = pollenCalendarLiveData

  private var calendarJob: Job? = null

  fun loadData() {
    // postValue means loadData may run off the main thread; either selection may be null when its
    // repository returns none.
    selectedCityLiveData.postValue(Outcome.Success(citiesRepository.getSelectedCity()))
    selectedAllergenGroupLiveData.postValue(Outcome.Success(allergenRepository.getSelectedAllergenGroup()))
  }

  fun updateCalendar(city: CityModel, allergenGroup: AllergenModel.AllergenGroup) {
    // Each call starts its own coroutine, cancelled when the ViewModel is cleared. A new call
    // cancels the previous one, so only the latest selection is posted.
    calendarJob?.cancel()
    calendarJob = viewModelScope.launch {
      try {
        pollenCalendarLiveData.postValue(
          Outcome.success(
            pollenCalendarRepository.getPollenCalendar(
              city,
              allergenGroup
            )
          )
        )
      } catch (e: CancellationException) {
        // Rethrowing stops a cancelled fetch from being reported as a failure by the general catch
        // below.
        throw e
      } catch (e: Exception) {
        // Any other exception becomes a failed Outcome, so observers see the error rather than the
        // coroutine failing.
        pollenCalendarLiveData.postValue(Outcome.failure(e))
      }
    }
  }

  fun citySelected(city: CityModel) {
    // Assigning value directly requires the main thread and notifies observers at once; unlike
    // loadData, this never sets a null city.
    selectedCityLiveData.value = Outcome.Success(city)
  }

  fun allergenGroupSelected(allergenGroup: AllergenModel.AllergenGroup) {
    selectedAllergenGroupLiveData.value = Outcome.Success(allergenGroup)
  }
}
