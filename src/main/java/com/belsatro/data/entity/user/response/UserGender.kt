/*
 * Gender values that a user profile response can hold.
 */
package com.belsatro.data.entity.user.response

enum class UserGender {
    USER_GENDER_MALE,
    USER_GENDER_FEMALE,
    USER_GENDER_NOT_SPECIFIED,
    USER_GENDER_INVALID
}
