/*
 * Field identifiers shared by state items and click routing.
 */
@file:JvmName("ASITNewTherapyViewModelKt")

package com.belsatro.viewmodel.asit

const val MEDICATIONS_ID = "medications_id"
const val YEAR_ID = "year_id"
const val DAY_ID = "day_id"
