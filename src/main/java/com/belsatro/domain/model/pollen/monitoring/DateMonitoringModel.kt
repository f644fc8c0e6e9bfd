/*
 * Holds one date with its allergen groups; the group list may be null.
 */
package com.belsatro.domain.model.pollen.monitoring

import com.belsatro.domain.model.allergen.pollen.AllergenModel
import java.util.Date

data class DateMonitoringModel(
  val date: Date,
  val allergens: List<AllergenModel.AllergenGroup>?,
)
