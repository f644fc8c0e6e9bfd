/*
 * Turns the loaded anamnesis, the unsaved edits and the open section into a flat list of adapter
 * items plus a loading flag. Every section gives a header item. Only the selected section also
 * lists its fields and, while a field is on, their subfields. Each item shows the edited value
 * when one exists and the stored one otherwise.
 */
package com.belsatro.viewmodel.anamnesis

import com.belsatro.domain.model.user.AnamnesisModel
import com.belsatro.domain.model.user.FieldType.*
import com.belsatro.ui.home.profile.anamnesis.adapter.AnamnesisItem

/**
 * items is null while no model is loaded.
 */
data class AnamnesisViewState(
        val items: List<AnamnesisItem>?,
        val loading: Boolean,
) {
    companion object {
        /**
         * The Pair parts are nullable here, and since Map and Pair are covariant in their values,
         * the view model's non-null map is accepted. Example: section A, selected with two known
         * fields, and section B give [A header, field, field, B header].
         */
        fun create(
                anamnesis: AnamnesisModel?,
                updatedFields: Map<String, Pair<String?, List<AnamnesisModel.SectionModel.FieldModel.ValueModel>?>>?,
                selectedSection: String?,
                loading: Boolean
        ): AnamnesisViewState {

            // Each section yields its own list, and the lists are flattened at the end; a null
            // model leaves items null rather than empty.
            val items = anamnesis?.sections?.map { section ->
                val selected = section.name == selectedSection
                val itemList = mutableListOf<AnamnesisItem>()
                itemList.add(AnamnesisItem.SectionItem(section.name, section.title, selected))

                if (selected) {
                    section.fields?.forEach { field ->
                        field.let {
                            // An edit replaces both value and items; the two parts are never
                            // merged with the stored field.
                            val updatedFieldValue =
                                    updatedFields?.get(field.name) ?: Pair(field.value, field.values)
                            val fieldItem = mapFieldToItem(field, updatedFieldValue)
                            fieldItem?.let { itemList.add(it) }
                            // Subfields are shown only while the parent field is switched on
                            if (updatedFieldValue.first?.toBoolean() == true) {
                                // Only one level of subfields is listed. toBoolean ignores case,
                                // so "True" also shows them, while null or other text hides them.
                                field.subfields?.forEach { subfield ->
                                    val updatedSubfieldValue = updatedFields?.get(subfield.name)
                                            ?: Pair(subfield.value, subfield.values)
                                    val subfieldItem = mapFieldToItem(subfield, updatedSubfieldValue)
                                    subfieldItem?.let { itemList.add(it) }
                                }
                            }
                        }
                    }
                }
                itemList
            }?.flatten()

            return AnamnesisViewState(
                    items,
                    loading
            )
        }

        /**
         * Picks the item kind from the field type. Switches and checkboxes read as off when the
         * value is null or not "true", list items get an empty option list for null values, and
         * unknown types give null, which adds no item.
         */
        private fun mapFieldToItem(
                field: AnamnesisModel.SectionModel.FieldModel,
                updatedValues: Pair<String?,
                        List<AnamnesisModel.SectionModel.FieldModel.ValueModel>?>
        ): AnamnesisItem? {
            val (value, values) = updatedValues
            return when (field.type) {
                FIELD_TYPE_TEXT -> AnamnesisItem.TextItem(field.name, field.title, value)
                FIELD_TYPE_SWITCH -> AnamnesisItem.SwitchItem(field.name, field.title, value?.toBoolean() ?: false)
                FIELD_TYPE_DATE_YEAR, FIELD_TYPE_DATE_DATE -> AnamnesisItem.DateItem(field.name, field.title, value)
                FIELD_TYPE_SINGLE_SELECTION_LIST -> AnamnesisItem.SingleChoiceListItem(field.name, field.title, value, values
                        ?: emptyList())
                FIELD_TYPE_MULTIPLE_CHOICE_LIST -> AnamnesisItem.MultipleChoiceListItem(field.name, field.title, value, values
                        ?: emptyList())
                FIELD_TYPE_EMAIL -> AnamnesisItem.EmailItem(field.name, field.title, value)
                FIELD_TYPE_PHONE -> AnamnesisItem.PhoneItem(field.name, field.title, value)
                FIELD_TYPE_NUMBER -> AnamnesisItem.NumberItem(field.name, field.title, value)
                FIELD_TYPE_CHOICE -> AnamnesisItem.CheckboxItem(field.name, field.title, value?.toBoolean() ?: false)
                FIELD_TYPE_UNKNOWN -> null
            }
        }
    }
}
