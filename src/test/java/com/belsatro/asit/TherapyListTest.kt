/*
 * Pauses, resumes and finishes therapies from their list rows. After each step it reads the state
 * back from the server through the repository and waits for the list to follow. Pausing and
 * finishing first ask for confirmation, and declining leaves the state unchanged.
 */
package com.belsatro.asit

import android.view.View
import com.belsatro.AppTest
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.data.entity.asit.response.TherapyState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = TALL)
class TherapyListTest : AppTest() {

    /**
     * Reads the state from the server on each call, so the waits below poll it.
     */
    private fun state(id: String) = runBlocking { asit.getTherapy(id).state }

    @Test
    fun pauseResumeAndFinishChangeTheTherapyOnTheServerAndInTheList() {
        lateinit var ids: List<String>
        val phone = Phone().openAsitTab { ids = listOf(therapy("med-grass"), therapy("med-birch"), therapy("med-mite")) }
        phone.runUntil { sees("Аллерген клещей домашней пыли") }
        assertTrue(phone.sees("Активные терапии"))
        // With three active therapies the Add button is not shown.
        assertFalse("Add is hidden at three active therapies", phone.view<View>(R.id.btnAddTherapy).isShown)

        // tapIn climbs from the therapy's title to the row that holds a shown pause button, so the
        // right therapy is paused.
        phone.tapIn("Аллерген пыльцы злаковых трав", R.id.btnPause)
        assertEquals("pausing asks first", TherapyState.ASIT_STATE_ACTIVE, state(ids[0]))
        phone.tap("Да").runUntil { state(ids[0]) == TherapyState.ASIT_STATE_PAUSED }
        phone.runUntil { sees("Продолжить") }

        phone.tap("Продолжить").runUntil { state(ids[0]) == TherapyState.ASIT_STATE_ACTIVE }
        phone.runUntil { !sees("Продолжить") }

        phone.tapIn("Аллерген пыльцы берёзы", R.id.btnFinish)
        // Cancelling the confirmation must leave the therapy active.
        phone.tap("Отмена")
        assertEquals(TherapyState.ASIT_STATE_ACTIVE, state(ids[1]))
        phone.tapIn("Аллерген пыльцы берёзы", R.id.btnFinish).tap("Да")
        phone.runUntil { state(ids[1]) == TherapyState.ASIT_STATE_FINISHED }
        // Once one therapy is finished, the finished heading appears and Add is shown again, with
        // two active therapies left.
        phone.runUntil { sees("Завершённые терапии") && view<View>(R.id.btnAddTherapy).isShown }
    }
}
