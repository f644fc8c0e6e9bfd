package com.belsatro.pollen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.Phone
import com.belsatro.R

/** The shown dialog fragment of [type], at any depth of the front activity's fragments. */
fun <T : DialogFragment> Phone.sheet(type: Class<T>): T {
    var found: T? = null
    runUntil { found = sheets(type).firstOrNull { it.view != null }?.let(type::cast); found != null }
    return found!!
}

fun Phone.sheets(type: Class<out DialogFragment>): List<DialogFragment> =
    all((activity as FragmentActivity).supportFragmentManager).filterIsInstance(type).filter { it.isAdded }

private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

fun <T : View> DialogFragment.find(id: Int): T = requireView().findViewById(id)

/** The text of each laid-out row. */
fun RecyclerView.rows(): List<String> = (0 until childCount).map { text(getChildAt(it)) }

private fun text(v: View): String = when (v) {
    is TextView -> v.text.toString()
    is ViewGroup -> (0 until v.childCount).map { text(v.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" ")
    else -> ""
}

/** Taps the row showing [text], once the list shows it. */
fun Phone.tapRow(list: RecyclerView, text: String): Phone {
    runUntil { text in list.rows() }
    list.getChildAt(list.rows().indexOf(text)).performClick()
    return run(100)
}

/** Which of the season row's month marks, March to September, are shown. */
fun View.marks(): List<Boolean> = listOf(
    R.id.ivMarch, R.id.ivApril, R.id.ivMay, R.id.ivJune, R.id.ivJuly, R.id.ivAugust, R.id.ivSeptember
).map { findViewById<View>(it).visibility == View.VISIBLE }
