package com.belsatro.domain.model.pills

/**
 * Open rather than sealed, so a when over schemes needs an else branch.
 */
open class TakingPillsScheme {
    // Повторять через interval единиц времени intervalType
    data class TakingPillsSchemeInterval(
        val interval: Int = 1,
        var intervalType: Duration = Duration.DAYS
    ) : TakingPillsScheme()

    // Выбранные дни приёма лекарства
    data class TakingPillsSchemeDays(
        val selectedDays: List<Int>
    ) : TakingPillsScheme()
}
