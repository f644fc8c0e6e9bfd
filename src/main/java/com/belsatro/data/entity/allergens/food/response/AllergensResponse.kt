/*
 * Wraps the list of food allergen entries from a response and performs no conversion.
 */
package com.belsatro.data.entity.allergens.food.response

class AllergensResponse(
    val nutritionAllergens: List<AllergenResponse>
)
