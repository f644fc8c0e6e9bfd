/*
 * Wraps a list of per-date monitoring entries, one DateMonitoringModel each.
 */
package com.belsatro.domain.model.pollen.monitoring

data class PollenMonitoringModel(
  val monitoring: List<DateMonitoringModel>,
)
