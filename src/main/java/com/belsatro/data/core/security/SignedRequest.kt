/*
 * Marks functions with an annotation kept at runtime, so it can be read through reflection while
 * the app runs.
 */
package com.belsatro.data.core.security

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SignedRequest
