/*
 * Fixed set of kinds that FieldModel.type can hold; each constant's position sets its ordinal, so
 * reordering changes those values.
 */
package com.belsatro.domain.model.user

enum class FieldType {
    FIELD_TYPE_TEXT,
    FIELD_TYPE_SWITCH,
    FIELD_TYPE_DATE_DATE,
    FIELD_TYPE_DATE_YEAR,
    FIELD_TYPE_SINGLE_SELECTION_LIST,
    FIELD_TYPE_MULTIPLE_CHOICE_LIST,
    FIELD_TYPE_EMAIL,
    FIELD_TYPE_PHONE,
    FIELD_TYPE_NUMBER,
    FIELD_TYPE_CHOICE,
    FIELD_TYPE_UNKNOWN
}
