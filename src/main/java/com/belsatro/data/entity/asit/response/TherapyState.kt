/*
 * Therapy states, sent in ChangeTherapyStateRequest and read from TherapyResponse.
 */
package com.belsatro.data.entity.asit.response

enum class TherapyState {

    ASIT_STATE_ACTIVE,
    ASIT_STATE_PAUSED,
    ASIT_STATE_FINISHED

}
