/*
 * Lists meal-timing options for taking pills, including a NO option.
 */
package com.belsatro.domain.model.pills

enum class Feature {
    NO, BEFORE_EATING, WHILE_EATING, AFTER_EATING
}
