/*
 * Supplies a LayoutInflater taken from the parent ViewGroup's context, so period-selection rows
 * inflate with that context.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object PeriodSelectionItemInflater : (ViewGroup) -> LayoutInflater {

    override fun invoke(root: ViewGroup): LayoutInflater = LayoutInflater.from(root.context)

}
