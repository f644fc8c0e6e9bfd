/*
 * Converts a deserialized cross-allergen response tree into domain models by recursion. Each
 * nested response class has a toModel that builds its own model and calls toModel on its children.
 * The top level turns its groups into plant groups. Each group converts its plants and agents, and
 * each agent converts its agent plants. Values pass through unchanged, and list order is kept
 * because every level uses map.
 */
package com.belsatro.data.entity.cross_allergy

import com.belsatro.domain.model.cross_allergen.CrossAllergenModel

class CrossAllergensResponse(
    val crossAllergens: List<CrossAllergenResponse>
) {

    fun toModel(): List<CrossAllergenModel.CrossAllergenPlantGroup> {
        return crossAllergens.map { it.toModel() }
    }

    class CrossAllergenResponse(
        val name: String,
        val type: CrossAllergenType,
        val plants: List<CrossAllergenPlantResponse>,
        val agents: List<CrossAllergenAgentResponse>
    ) {
        fun toModel(): CrossAllergenModel.CrossAllergenPlantGroup {
            // Arguments are positional, so their order must match the model constructor. Swapping
            // name and another String field would still compile but would silently mislabel data.
            return CrossAllergenModel.CrossAllergenPlantGroup(name, type, plants.map { it.toModel() },
                agents.map { it.toModel() })
        }

        class CrossAllergenPlantResponse(
            val name: String,
            val type: CrossAllergenType,
            val imageUri: String
        ) {
            fun toModel(): CrossAllergenModel.CrossAllergenPlant {
                return CrossAllergenModel.CrossAllergenPlant(name, type, imageUri)
            }
        }

        class CrossAllergenAgentResponse(
            val name: String,
            val type: CrossAllergenAgentType,
            val plants: List<CrossAllergenAgentPlantsResponse>
        ) {
            fun toModel(): CrossAllergenModel.CrossAllergenPlantGroup.CrossAllergenAgent {
                return CrossAllergenModel.CrossAllergenPlantGroup.CrossAllergenAgent(name, type,
                    plants.map { it.toModel() })
            }

            class CrossAllergenAgentPlantsResponse(
                val name: String,
                val type: CrossAllergenAgentType,
                val imageUri: String,
                val probability: CrossAllergenAgentProbability
            ) {
                fun toModel(): CrossAllergenModel.CrossAllergenPlantGroup.CrossAllergenAgent.CrossAllergenAgentPlant {
                    // The probability enum from the data layer is handed straight to the model
                    // with no translation, so both layers share this type.
                    return CrossAllergenModel.CrossAllergenPlantGroup.CrossAllergenAgent.CrossAllergenAgentPlant(name,
                        type, imageUri, probability)
                }
            }
        }
    }
}
