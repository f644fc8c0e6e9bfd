/*
 * Extends a selectable item with a description and an image reference.
 */
package com.belsatro.domain.model.asit

interface FullSelectableItem : SelectableItem {
    val description: String
    val image: String
}
