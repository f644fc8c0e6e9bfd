/*
 * Rewrite modes sent in the rewriteType field of SaveTherapyRequest.
 */
package com.belsatro.data.entity.asit.request

enum class TherapyRewriteType {

    ASIT_THERAPY_REWRITE_STATE_DAY,
    ASIT_THERAPY_REWRITE_STATE_FULL

}
