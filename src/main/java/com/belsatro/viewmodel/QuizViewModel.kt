/*
 * Fetches quizzes and posts answers through the repository. Each call runs in its own coroutine
 * after a short pause, and results are published as Outcome values on one-shot LiveEvent streams.
 * Answer failures are wrapped together with the request's inputs, so an observer gets those inputs
 * back along with the error.
 */
package com.belsatro.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsatro.domain.model.quiz.QuizModel
import com.belsatro.domain.repository.IQuizRepository
import com.belsatro.viewmodel.model.Outcome
import com.hadilq.liveevent.LiveEvent
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuizViewModel constructor(
    private val repository: IQuizRepository
) : ViewModel() {
    private val quizLiveData = LiveEvent<Outcome<QuizModel>>()
    val quizEmitter: LiveData<Outcome<QuizModel>> = quizLiveData

    private val quizAnswerLiveData = LiveEvent<Outcome<String?>>()
    val quizAnswerEmitter: LiveData<Outcome<String?>> = quizAnswerLiveData

    /**
     * Delays each request by 150 ms before it reaches the repository.
     */
    private suspend fun pause() {
        delay(150)
    }

    fun getQuiz(previousId: String?) {
        viewModelScope.launch {
            try {
                pause()
                // Exceptions from the pause or the repository become a failure Outcome rather than
                // escaping the coroutine.
                quizLiveData.postValue(Outcome.success(repository.getQuiz(previousId)))
            } catch (e: Exception) {
                quizLiveData.postValue(Outcome.failure(e))
            }
        }
    }

    fun sendQuizAnswer(
        quizId: String,
        text: String?,
        answers: List<String>?,
        model: QuizModel.QuizVariantAnswerModel?
    ) {
        viewModelScope.launch {
            try {
                pause()
                quizAnswerLiveData.postValue(
                    Outcome.success(
                        repository.postQuizAnswer(
                            quizId,
                            text,
                            answers
                        )
                    )
                )
            } catch (e: Exception) {
                // The wrapper carries the quiz id, model, text and answers with the cause; model
                // is never sent to the repository and only travels back here.
                quizAnswerLiveData.postValue(
                    Outcome.failure(
                        QuizAnswerExceptionWrapper(
                            quizId,
                            model,
                            text,
                            answers,
                            e
                        )
                    )
                )
            }
        }
    }

    /**
     * An IOException whose cause is the original error, holding the answer request's inputs.
     */
    class QuizAnswerExceptionWrapper(
        val requestQuizId: String,
        val model: QuizModel.QuizVariantAnswerModel?,
        val requestText: String?,
        val requestAnswer: List<String>?,
        val err: Throwable
    ) : IOException(err)
}
