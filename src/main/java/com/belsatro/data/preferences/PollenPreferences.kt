/*
 * Persists the selected pollen city, allergen and allergen group in private shared preferences as
 * JSON strings, written and read with Gson. Each setter replaces the value stored under its key.
 * Each getter reads that string and parses it back, returning null when nothing was saved.
 * clearSelectedAllergen removes only the allergen entry and leaves the city and group in place.
 */
package com.belsatro.data.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.belsatro.domain.model.allergen.pollen.AllergenModel
import com.belsatro.domain.model.city.CityModel
import com.google.gson.Gson

class PollenPreferences(context: Context) {
    companion object {
        private const val PREF_NAME = "pollen_preferences"
        private const val KEY_CITY = "city"
        private const val KEY_ALLERGEN_GROUP = "allergen_group"
        private const val KEY_ALLERGEN = "allergen"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun setSelectedCity(city: CityModel) {
        val json = Gson().toJson(city)
        preferences.edit {
            putString(KEY_CITY, json)
        }
    }

    fun getSelectedCity(): CityModel? {
        val json = preferences.getString(KEY_CITY, null)
        // Gson returns null for a null string, so an unsaved city gives null rather than an
        // exception.
        return Gson().fromJson(json, CityModel::class.java)
    }

    fun setSelectedAllergen(allergen: AllergenModel.AllergenItem) {
        val json = Gson().toJson(allergen)
        preferences.edit {
            putString(KEY_ALLERGEN, json)
        }
    }

    fun clearSelectedAllergen() {
        preferences.edit {
            remove(KEY_ALLERGEN)
        }
    }

    fun getSelectedAllergen(): AllergenModel.AllergenItem? {
        val json = preferences.getString(KEY_ALLERGEN, null)
        return Gson().fromJson(json, AllergenModel.AllergenItem::class.java)
    }

    fun setSelectedAllergenGroup(allergenGroup: AllergenModel) {
        val json = Gson().toJson(allergenGroup)
        preferences.edit {
            putString(KEY_ALLERGEN_GROUP, json)
        }
    }

    fun getSelectedAllergenGroup(): AllergenModel.AllergenGroup? {
        val json = preferences.getString(KEY_ALLERGEN_GROUP, null)
        // The group is written from an AllergenModel but parsed as AllergenGroup, so only the
        // fields that type declares are restored.
        return Gson().fromJson(json, AllergenModel.AllergenGroup::class.java)
    }
}
