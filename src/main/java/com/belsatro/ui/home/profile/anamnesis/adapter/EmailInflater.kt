/*
 * Supplies a LayoutInflater from the parent view's context, so rows inherit its theme.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object EmailInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
