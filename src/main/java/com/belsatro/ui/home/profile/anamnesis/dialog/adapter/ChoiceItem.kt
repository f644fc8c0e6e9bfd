/*
 * An option with an id and a text; isSelected can be changed in place.
 */
package com.belsatro.ui.home.profile.anamnesis.dialog.adapter

data class ChoiceItem(
    val id: String,
    val text: String,
    var isSelected: Boolean = false
)
