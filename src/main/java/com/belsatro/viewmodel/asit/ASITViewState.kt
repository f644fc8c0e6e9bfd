/*
 * Builds the therapy screen state. create splits therapies into active and finished groups, each
 * preceded by a section header item. It also enables adding a therapy only while fewer than three
 * are active. A null list yields no items, with adding enabled.
 */
package com.belsatro.viewmodel.asit

import com.belsatro.data.entity.asit.response.TherapyState
import com.belsatro.domain.model.asit.TherapyModel
import com.belsatro.ui.home.main.medication.asit.adapter.ASITItem

data class ASITViewState(
  val items: List<ASITItem>,
  val showAddTherapyButton: Boolean,
  val loading: Boolean
) {

  companion object {
    fun create(
      therapies: List<TherapyModel>?,
      loading: Boolean,
      therapyUpdating: Pair<String, Boolean>
    ): ASITViewState {
      var therapiesCount = 0
      val items = mutableListOf<ASITItem>()
      if (therapies != null) {
        // Order within each group follows the input, and any state other than finished counts as
        // active.
        val (finished, active) = therapies.partition { it.state == TherapyState.ASIT_STATE_FINISHED }
        if (active.isNotEmpty()) {
          items.add(ASITItem.SectionItem("active_section_id"))
          active.forEach {
            // Only the item whose id equals therapyUpdating.first is flagged, and only while
            // therapyUpdating.second is true.
            items.add(
              ASITItem.BaseTherapyItem(
                it.id,
                it.title,
                it.image,
                it.description,
                it.dosage.title,
                it.state,
                therapyUpdating.first == it.id && therapyUpdating.second
              )
            )
          }
          // Finished therapies never add to this count. With three active, 3 < 3 fails and the
          // button is hidden.
          therapiesCount = active.size
        }
        if (finished.isNotEmpty()) {
          items.add(ASITItem.SectionItem("finished_section_id"))
          finished.forEach {
            items.add(
              ASITItem.FinishedTherapyItem(
                it.id,
                it.title,
                it.image,
                it.description,
                it.dosage.title
              )
            )
          }
        }
      }
      // At most three active therapies are allowed
      val createNewTherapyEnabled = therapiesCount < 3
      return ASITViewState(
        items,
        createNewTherapyEnabled,
        loading
      )
    }
  }
}
