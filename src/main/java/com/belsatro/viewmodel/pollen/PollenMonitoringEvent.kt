/*
 * A closed set of pollen monitoring events: three argument-free singletons and an Error carrying
 * an exception.
 */
package com.belsatro.viewmodel.pollen

sealed class PollenMonitoringEvent {
  object SelectAllergen : PollenMonitoringEvent()
  object SelectCity : PollenMonitoringEvent()
  object OpenCalendar : PollenMonitoringEvent()

  class Error(val e: Exception) :
    PollenMonitoringEvent()
}
