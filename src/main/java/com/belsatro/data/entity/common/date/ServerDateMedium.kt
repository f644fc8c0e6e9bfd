/*
 * Wraps a Date, but as a plain class its equality is by identity.
 */
package com.belsatro.data.entity.common.date

import java.util.Date

class ServerDateMedium(override val date: Date) : IServerDate
