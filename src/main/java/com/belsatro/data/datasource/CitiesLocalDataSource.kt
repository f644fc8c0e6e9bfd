/*
 * Saves and reads the user's chosen city through PollenPreferences. The getter may return null
 * when no city is stored.
 */
package com.belsatro.data.datasource

import com.belsatro.data.preferences.PollenPreferences
import com.belsatro.domain.model.city.CityModel

class CitiesLocalDataSource(
    private val preferences: PollenPreferences,
) {
    fun getSelectedCity(): CityModel? {
        return preferences.getSelectedCity()
    }

    fun setSelectedCity(city: CityModel) {
        preferences.setSelectedCity(city)
    }
}
