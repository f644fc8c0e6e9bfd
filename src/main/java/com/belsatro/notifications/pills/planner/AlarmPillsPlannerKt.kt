/*
 * Name of the preferences file that holds the planner's saved id lists.
 */
package com.belsatro.notifications.pills.planner

const val ALARM_PLANNER = "alarm_planner"
