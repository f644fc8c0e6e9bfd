/*
 * Builds a LayoutInflater from the parent view's context, so time rows inflate under that
 * context's theme.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object TimeInputLayoutInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
