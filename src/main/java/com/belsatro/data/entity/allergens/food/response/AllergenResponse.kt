/*
 * Holds one name; toModel passes it to a new AllergenModel.
 */
package com.belsatro.data.entity.allergens.food.response

import com.belsatro.domain.model.allergen.food.AllergenModel

class AllergenResponse(
    val name: String
) {
    fun toModel() = AllergenModel(name)
}
