/*
 * Request body carrying the TherapyState a therapy should switch to.
 */
package com.belsatro.data.entity.asit.request

import com.belsatro.data.entity.asit.response.TherapyState

class ChangeTherapyStateRequest(
    val state: TherapyState
)
