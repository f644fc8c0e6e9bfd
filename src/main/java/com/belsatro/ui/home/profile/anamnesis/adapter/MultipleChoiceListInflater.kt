/*
 * Supplies a LayoutInflater from the parent view's context for multiple-choice list rows, so they
 * inherit its theme.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object MultipleChoiceListInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
