/*
 * Defines the request key and the two bundle keys that TimePickerFragment uses to publish a picked
 * time.
 */
@file:JvmName("TimePickerFragmentKt")

package com.belsatro.ui.home.main.medication.pills

const val timePickerFragmentResult = "TIME_PICKER_FRAGMENT_RESULT"
const val timePickerFragmentResultHour = "TIME_PICKER_FRAGMENT_RESULT_HOUR"
const val timePickerFragmentResultMinute = "TIME_PICKER_FRAGMENT_RESULT_MINUTE"
