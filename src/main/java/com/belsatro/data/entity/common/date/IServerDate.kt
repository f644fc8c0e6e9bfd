/*
 * Lets the date wrapper types expose their Date through one shared property.
 */
package com.belsatro.data.entity.common.date

import java.util.Date

interface IServerDate {
    val date: Date
}
