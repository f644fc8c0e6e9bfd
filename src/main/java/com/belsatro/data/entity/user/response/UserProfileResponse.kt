/*
 * Server user profile that toModel converts field by field into the domain profile model. A
 * missing gender becomes USER_GENDER_INVALID, and each optional server date is unwrapped to its
 * inner date or left null.
 */
package com.belsatro.data.entity.user.response

import com.belsatro.data.entity.common.date.ServerDateFull
import com.belsatro.domain.model.user.UserProfileModel

class UserProfileResponse(
    private val uid: String,
    private val email: String?,
    private val emailConfirmed: Boolean,
    private val firstName: String?,
    private val middleName: String?,
    private val lastName: String?,
    private val gender: UserGender?,
    private val birthday: ServerDateFull?,
    private val phone: String?,
    private val roles: List<String>?,
    private val quizCompletedAt: ServerDateFull?,
    private val nickName: String?,
    private val registrationDate: ServerDateFull?,
    private val allergensCount: Int,
    private val anamnesisCompletionPercent: Int
) {
    /**
     * Values are passed by position, so this order must match UserProfileModel's constructor;
     * swapping two fields of the same type, such as firstName and lastName, would still compile.
     */
    fun toModel() = UserProfileModel(
        uid,
        email,
        emailConfirmed,
        firstName,
        middleName,
        lastName,
        gender ?: UserGender.USER_GENDER_INVALID,
        birthday?.date,
        phone,
        roles,
        quizCompletedAt?.date,
        nickName,
        registrationDate?.date,
        allergensCount,
        anamnesisCompletionPercent
    )
}
