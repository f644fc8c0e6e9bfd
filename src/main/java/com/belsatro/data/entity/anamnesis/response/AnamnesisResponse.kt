/*
 * Holds the server's anamnesis payload as a tree of sections, fields and selectable values, and
 * converts it into the domain AnamnesisModel. Each level's toModel maps only its own children. A
 * single call on the root therefore converts the whole tree, including fields nested under other
 * fields through subfields.
 */
package com.belsatro.data.entity.anamnesis.response

import com.belsatro.domain.model.user.AnamnesisModel
import com.belsatro.domain.model.user.FieldType

class AnamnesisResponse(
    val sections: List<Section>
) {

    class Section(
        val title: String,
        val name: String,
        val fields: List<Field>
    ) {

        class Field(
            val title: String,
            val name: String,
            val type: FieldType,
            val value: String,
            val values: List<Value>,
            val subfields: List<Field>?
        ) {

            /**
             * A selectable option whose id, text and isSelected flag are copied unchanged into the
             * model.
             */
            class Value(
                val id: String,
                val value: String,
                val isSelected: Boolean
            ) {

                fun toModel(): AnamnesisModel.SectionModel.FieldModel.ValueModel {
                    return AnamnesisModel.SectionModel.FieldModel.ValueModel(
                        id = id,
                        value = value,
                        isSelected = isSelected
                    )
                }

            }

            /**
             * Converts recursively, because subfields maps through this same method, so nesting
             * has no fixed depth. A null subfields list stays null rather than becoming empty.
             * values is always mapped.
             */
            fun toModel(): AnamnesisModel.SectionModel.FieldModel {
                return AnamnesisModel.SectionModel.FieldModel(
                    title = title,
                    name = name,
                    type = type,
                    value = value,
                    values = values.map(Value::toModel),
                    subfields = subfields?.map(Field::toModel)
                )
            }

        }

        fun toModel(): AnamnesisModel.SectionModel {
            return AnamnesisModel.SectionModel(
                title = title,
                name = name,
                fields = fields.map(Field::toModel)
            )
        }

    }

    fun toModel(): AnamnesisModel {
        return AnamnesisModel(
            sections = sections.map(Section::toModel)
        )
    }

}
