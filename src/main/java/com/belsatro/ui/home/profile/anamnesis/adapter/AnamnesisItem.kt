/*
 * Defines the closed set of row kinds for the anamnesis adapter, each holding a name, a title and
 * a value typed to its kind. Because the class is sealed, a `when` over AnamnesisItem can cover
 * every subtype without an else branch. As data classes, two items are equal only when all their
 * fields match.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import com.belsatro.domain.model.user.AnamnesisModel

sealed class AnamnesisItem {

    /**
     * Every subtype overrides this, so code holding any AnamnesisItem can read the name without
     * first checking which kind it is.
     */
    abstract val name: String

    /**
     * Only SectionItem has no value; it carries an expanded flag instead.
     */
    data class SectionItem(
        override val name: String,
        val title: String,
        val expanded : Boolean,
    ) : AnamnesisItem()

    data class TextItem(
        override val name: String,
        val title: String,
        val value: String?,
    ) : AnamnesisItem()
    /**
     * Unlike the text-like kinds, SwitchItem and CheckboxItem hold a non-null Boolean.
     */
    data class SwitchItem(
        override val name: String,
        val title: String,
        val value: Boolean,
    ) : AnamnesisItem()
    data class DateItem(
        override val name: String,
        val title: String,
        val value: String?,
    ) : AnamnesisItem()

    data class SingleChoiceListItem(
        override val name: String,
        val title: String,
        val value: String?,
        val values: List<AnamnesisModel.SectionModel.FieldModel.ValueModel>
    ) : AnamnesisItem()

    /**
     * Like SingleChoiceListItem, this keeps the current value as a single nullable String beside
     * its list of options.
     */
    data class MultipleChoiceListItem(
        override val name: String,
        val title: String,
        val value: String?,
        val values: List<AnamnesisModel.SectionModel.FieldModel.ValueModel>
    ) : AnamnesisItem()

    data class EmailItem(
        override val name: String,
        val title: String,
        val value: String?,
    ) : AnamnesisItem()

    data class PhoneItem(
        override val name: String,
        val title: String,
        val value: String?,
    ) : AnamnesisItem()

    data class NumberItem(
        override val name: String,
        val title: String,
        val value: String?,
    ) : AnamnesisItem()

    data class CheckboxItem(
        override val name: String,
        val title: String,
        val value: Boolean,
    ) : AnamnesisItem()

}
