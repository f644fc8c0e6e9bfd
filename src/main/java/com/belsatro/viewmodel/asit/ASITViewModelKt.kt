/*
 * Declares two top-level string constants that name the active and finished sections.
 */
@file:JvmName("ASITViewModelKt")

package com.belsatro.viewmodel.asit

const val ACTIVE_SECTION_ID = "active_section_id"

const val FINISHED_SECTION_ID = "finished_section_id"
