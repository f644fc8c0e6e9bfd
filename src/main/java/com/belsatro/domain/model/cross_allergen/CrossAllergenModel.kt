/*
 * Models cross-allergen data as a sealed hierarchy of single plants and plant groups, where a
 * group nests agents that each list related plants.
 */
package com.belsatro.domain.model.cross_allergen

import com.belsatro.data.entity.cross_allergy.CrossAllergenAgentProbability
import com.belsatro.data.entity.cross_allergy.CrossAllergenAgentType
import com.belsatro.data.entity.cross_allergy.CrossAllergenType

sealed class CrossAllergenModel {
	abstract val name: String
	abstract val type: CrossAllergenType

	data class CrossAllergenPlant(
		override val name: String,
		override val type: CrossAllergenType,
		val image: String
	) : CrossAllergenModel()

	data class CrossAllergenPlantGroup(
		override val name: String,
		override val type: CrossAllergenType,
		val plants: List<CrossAllergenPlant>,
		val agents: List<CrossAllergenAgent>
	) : CrossAllergenModel() {
		/**
		 * Agents are nested data classes, not CrossAllergenModel subclasses, so they keep their
		 * own name and type.
		 */
		data class CrossAllergenAgent(
			val name: String,
			val type: CrossAllergenAgentType,
			val plants: List<CrossAllergenAgentPlant>
		) {
			/**
			 * Agent plants use the agent type enum rather than CrossAllergenType and add a
			 * probability.
			 */
			data class CrossAllergenAgentPlant(
				val name: String,
				val type: CrossAllergenAgentType,
				val image: String,
				val probability: CrossAllergenAgentProbability
			)
		}
	}
}
