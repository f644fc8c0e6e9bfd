/*
 * Has no fields, so an instance carries no response data at all.
 */
package com.belsatro.data.entity.common

class EmptyBodyResponse
