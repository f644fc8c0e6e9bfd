/*
 * One-off sharing outcomes: a file ready to share, or an error.
 */
package com.belsatro.viewmodel.food

import java.io.File

sealed class FoodDiaryShareEvent {
    class ShareDiary(val file: File): FoodDiaryShareEvent()
    class Error(val e: Exception): FoodDiaryShareEvent()
}
