/*
 * Loads pollen allergen groups from the remote source and caches them in memory after the first
 * fetch, while the user's selected allergen and group live in local storage. Choosing a single
 * allergen also stores its group, found by matching allergenType among the cached groups. So
 * getAllergenGroups must have run first for that group to be saved.
 */
package com.belsatro.data.repository

import com.belsatro.data.datasource.PollenAllergenLocalDataSource
import com.belsatro.data.datasource.PollenAllergenRemoteDataSource
import com.belsatro.domain.model.allergen.pollen.AllergenModel
import com.belsatro.domain.repository.IPollenAllergenRepository

class PollenAllergenRepositoryImp (
    private val remoteDataSource: PollenAllergenRemoteDataSource,
    private val localDataSource: PollenAllergenLocalDataSource
) : IPollenAllergenRepository {

    /**
     * Null until the first fetch succeeds; nothing in this class resets it, so later calls reuse
     * the same list.
     */
    private var cachedAllergenGroups: List<AllergenModel.AllergenGroup>? = null

    override suspend fun getAllergenGroups(): List<AllergenModel.AllergenGroup> =
        cachedAllergenGroups ?: remoteDataSource.getAllergenGroups()
            .toModel()
            .also {
                cachedAllergenGroups = it
            }

    /**
     * A stored single allergen wins over a stored group.
     */
    override fun getSelectedAllergenOrGroup(): AllergenModel? =
        localDataSource.getSelectedAllergen() ?: localDataSource.getSelectedAllergenGroup()

    override fun getSelectedAllergenGroup(): AllergenModel.AllergenGroup? =
        localDataSource.getSelectedAllergenGroup()

    override fun saveSelectedAllergenAndGroup(allergen: AllergenModel) {
        when (allergen) {
            is AllergenModel.AllergenItem -> {
                localDataSource.setSelectedAllergen(allergen)
                // If groups were never fetched or none matches, the previously stored group is
                // left as it was.
                cachedAllergenGroups?.let { groups ->
                    groups.firstOrNull { group ->
                        group.allergenType == allergen.allergenType
                    }?.let { allergenGroup ->
                        localDataSource.setSelectedAllergenGroup(allergenGroup)
                    }
                }
            }
            is AllergenModel.AllergenGroup -> {
                // Cleared so that getSelectedAllergenOrGroup falls back to this group rather than
                // returning an older single allergen.
                localDataSource.clearSelectedAllergen()
                localDataSource.setSelectedAllergenGroup(allergen)
            }
        }
    }
}
