/*
 * Builds the request body for saving an anamnesis from AnamnesisModel, mirroring its tree of
 * sections, fields, subfields and values. Conversion starts at the outer fromModel and descends
 * through each nested companion fromModel, passed to map as function references. Nullable lists in
 * the model, a section's fields and a field's subfields, become empty lists, so every list in the
 * request is non-null. Subfields are built from the same FieldModel type but carry no subfields of
 * their own, so nesting stops at one level.
 */
package com.belsatro.data.entity.anamnesis.request

import com.belsatro.domain.model.user.AnamnesisModel
import com.belsatro.domain.model.user.FieldType

class SaveAnamnesisRequest(
    val sections: List<SectionRequest>
) {
    class SectionRequest(
        val title: String,
        val name: String,
        val fields: List<FieldRequest>
    ) {
        class FieldRequest(
            val title: String,
            val name: String,
            val type: FieldType,
            val value: String,
            val values: List<ValueRequest>,
            val subfields: List<SubfieldRequest>
        ) {
            class SubfieldRequest(
                val title: String,
                val name: String,
                val type: FieldType,
                val value: String,
                val values: List<ValueRequest>
            ) {
                companion object {
                    /**
                     * Copies title, name, type, value and values; for example, a subfield model
                     * with two values yields two ValueRequest entries in the same order.
                     */
                    fun fromModel(model: AnamnesisModel.SectionModel.FieldModel) =
                        SubfieldRequest(
                            title = model.title,
                            name = model.name,
                            type = model.type,
                            value = model.value,
                            values = model.values.map(
                                ValueRequest::fromModel
                            )
                        )
                }
            }

            class ValueRequest(
                val id: String,
                val value: String,
                val isSelected: Boolean
            ) {
                companion object {
                    /**
                     * Copies id, value and the selection flag unchanged.
                     */
                    fun fromModel(model: AnamnesisModel.SectionModel.FieldModel.ValueModel) =
                        ValueRequest(
                            id = model.id,
                            value = model.value,
                            isSelected = model.isSelected
                        )
                }
            }
            companion object {
                /**
                 * A null subfields list becomes an empty list through orEmpty, whereas values is
                 * mapped directly because the model types it as non-null.
                 */
                fun fromModel(model: AnamnesisModel.SectionModel.FieldModel) =
                    FieldRequest(
                        title = model.title,
                        name = model.name,
                        type = model.type,
                        value = model.value,
                        values = model.values.map(ValueRequest::fromModel),
                        subfields = model.subfields
                            ?.map(SubfieldRequest::fromModel)
                            .orEmpty()
                    )
            }
        }

        companion object {
            /**
             * A section whose fields are null is still sent, with an empty fields list, rather
             * than being dropped.
             */
            fun fromModel(model: AnamnesisModel.SectionModel) =
                SectionRequest(
                    title = model.title,
                    name = model.name,
                    fields = model.fields
                        ?.map(FieldRequest::fromModel)
                        .orEmpty()
                )
        }
    }

    companion object {
        /**
         * Sections keep the model's order, and none are filtered out.
         */
        fun fromModel(model: AnamnesisModel) =
            SaveAnamnesisRequest(
                model.sections.map(SectionRequest::fromModel)
            )
    }
}
