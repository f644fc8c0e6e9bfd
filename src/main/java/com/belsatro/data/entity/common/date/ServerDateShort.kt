/*
 * Wraps a Date as a data class, so equality compares the date.
 */
package com.belsatro.data.entity.common.date

import java.util.Date

data class ServerDateShort(override val date: Date) : IServerDate
