package com.belsatro.viewmodel.anamnesis

const val PHONE_FIELD_NAME = "phone"

const val EMAIL_FIELD_NAME = "email"

/**
 * The prefix ends with a space, so it is three characters long.
 */
const val PHONE_FIELD_PREFIX = "+7 "
