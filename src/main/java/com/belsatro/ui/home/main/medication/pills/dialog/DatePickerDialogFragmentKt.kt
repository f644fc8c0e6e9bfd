/*
 * Holds a result key and three bundle keys for year, month and day, which pass a picked date back
 * as a fragment result.
 */
@file:JvmName("DatePickerDialogFragmentKt")

package com.belsatro.ui.home.main.medication.pills.dialog

const val datePickerFragmentResult = "DATE_PICKER_FRAGMENT_RESULT"

const val datePickerFragmentResultYear = "DATE_PICKER_FRAGMENT_RESULT_YEAR"

const val datePickerFragmentResultMonth = "DATE_PICKER_FRAGMENT_RESULT_MONTH"

const val datePickerFragmentResultDay = "DATE_PICKER_FRAGMENT_RESULT_DAY"
