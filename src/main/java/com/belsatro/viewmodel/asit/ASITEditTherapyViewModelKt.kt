/*
 * Fixed ids for the rows of the therapy edit list, used by ASITEditTherapyViewState.create to tell
 * each row apart.
 */
@file:JvmName("ASITEditTherapyViewModelKt")

package com.belsatro.viewmodel.asit

const val MEDICATION_TITLE_ID = "medication_title_id"
const val MEDICATION_NAME_ID = "medication_name_id"
const val MEDICATION_COURSE_ID = "medication_course_id"
const val DOSAGE_TITLE_ID = "dosage_title_id"
const val DOSAGE_CONTAINER_ID = "dosage_container_id"
const val DOSAGE_DOSE_ID = "dosage_dose_id"
const val NOTIFICATIONS_TITLE_ID = "notifications_title_id"
const val NOTIFICATIONS_TIME_ID = "notifications_time_id"
const val NOTIFICATIONS_PERIOD_ID = "notifications_period_id"
/**
 * The comment row is always added with an empty value and is not editable.
 */
const val NOTIFICATIONS_COMMENT_ID = "notifications_comment_id"
