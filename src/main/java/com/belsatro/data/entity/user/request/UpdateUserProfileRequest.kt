/*
 * Request body carrying the new nickname for a profile update.
 */
package com.belsatro.data.entity.user.request

class UpdateUserProfileRequest(
    private val nickName: String
)
