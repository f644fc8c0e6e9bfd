/*
 * Has no fields, so an instance carries no request data at all.
 */
package com.belsatro.data.entity.common

class EmptyBodyRequest
