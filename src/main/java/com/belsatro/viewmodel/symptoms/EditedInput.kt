/*
 * Names two editable inputs, each carrying a fixed numeric id, 1 or 2.
 */
package com.belsatro.viewmodel.symptoms

enum class EditedInput(val id: Int) {
    FIRST(1), SECOND(2)
}
