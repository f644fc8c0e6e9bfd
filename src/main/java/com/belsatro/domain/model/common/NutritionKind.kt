/*
 * Enumerates meal kinds, with an undefined value as the first constant.
 */
package com.belsatro.domain.model.common

enum class NutritionKind {
	NUTRITION_KIND_UNDEFINED,
	NUTRITION_KIND_BREAKFAST,
	NUTRITION_KIND_LUNCH,
	NUTRITION_KIND_DINNER,
	NUTRITION_KIND_SNACKS
}
