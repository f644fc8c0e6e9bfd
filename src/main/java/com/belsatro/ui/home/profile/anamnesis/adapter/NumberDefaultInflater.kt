/*
 * Supplies a LayoutInflater built from the parent's context, so inflated rows use that context's
 * theme and resources.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object NumberDefaultInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
