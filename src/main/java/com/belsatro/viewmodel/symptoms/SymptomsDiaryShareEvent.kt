/*
 * Outcomes of a diary share: the exported file to share, or the exception that stopped it.
 */
package com.belsatro.viewmodel.symptoms

import java.io.File

sealed class SymptomsDiaryShareEvent {
    class ShareDiary(val file: File) : SymptomsDiaryShareEvent()
    class Error(val e: Exception) : SymptomsDiaryShareEvent()
}
