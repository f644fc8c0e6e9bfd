/*
 * Models list rows: each InputItem holds a row id and an optional chosen value, where null means
 * nothing is chosen.
 */
package com.belsatro.ui.home.main.medication.asit.newTherapy.adapter

sealed class ASITTherapyInfoItem {

    abstract val id: String

    data class InputItem(
        override val id: String,
        val selectedValue: String?
    ) : ASITTherapyInfoItem()
}
