/*
 * Immutable tree of anamnesis data: sections hold an optional field list, and each field may nest
 * subfields of the same type, so the depth is unbounded.
 */
package com.belsatro.domain.model.user

data class AnamnesisModel(
    val sections: List<SectionModel>,
) {
    data class SectionModel(
        val title: String,
        val name: String,
        val fields: List<FieldModel>?,
    ) {
        /**
         * Keeps both a single value and a list of options at once; nothing in this class ties
         * either one to type.
         */
        data class FieldModel(
            val title: String,
            val name: String,
            val type: FieldType,
            val value: String,
            val values: List<ValueModel>,
            val subfields: List<FieldModel>?,
        ) {
            data class ValueModel(
                val id: String,
                val value: String,
                val isSelected: Boolean,
            )
        }
    }
}
