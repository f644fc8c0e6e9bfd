/*
 * Id and title contract implemented by DosageModel and every FullSelectableItem.
 */
package com.belsatro.domain.model.asit

interface SelectableItem {
    val id: String
    val title: String
}
