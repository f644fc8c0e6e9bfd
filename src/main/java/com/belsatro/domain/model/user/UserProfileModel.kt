/*
 * Immutable user profile: most text and date fields are nullable, while id, emailConfirmed, gender
 * and the two counters are always present; gender reuses the data-layer UserGender type.
 */
package com.belsatro.domain.model.user

import com.belsatro.data.entity.user.response.UserGender
import java.util.Date

data class UserProfileModel(
    val id: String,
    val email: String?,
    val emailConfirmed: Boolean,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val gender: UserGender,
    val birthday: Date?,
    val phone: String?,
    val roles: List<String>?,
    val quizCompletedAt: Date?,
    val nickName: String?,
    val registrationDate: Date?,
    val allergensCount: Int,
    val anamnesisCompletionPercent: Int
)
