/*
 * Runs sign-up, sign-in, email confirmation, code resend and password reset as coroutines in
 * viewModelScope, and posts each result as an Outcome success or failure on its own LiveEvent
 * emitter. Sign-in and confirmation report success only after the user profile has also been
 * fetched. A separate countdown posts the values 300 down to 0, one per second, to timeEmitter.
 * The timer state is count, ticker and repeatJob, and it is guarded by locking on this view model.
 */
package com.belsatro.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsatro.domain.repository.IAuthRepository
import com.belsatro.domain.repository.IUserRepository
import com.belsatro.utils.extensions.reportToFirebase
import com.belsatro.viewmodel.model.Outcome
import com.hadilq.liveevent.LiveEvent
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AuthViewModel(
    private val repository: IAuthRepository,
    private val userProfileRepository: IUserRepository
) :
    ViewModel() {

    /**
     * Coroutine that builds the current Timer; startTimer cancels it before starting a new one.
     */
    private var repeatJob: Job? = null
    /**
     * Number of ticks already emitted by the current timer, read and incremented only while
     * holding the lock.
     */
    private var count = 0
    /**
     * The timer now in use; each tick compares itself against it and does nothing if it has been
     * replaced.
     */
    private var ticker: Timer? = null

    private val signInLiveData = LiveEvent<Outcome<Boolean>>()
    val signInEmitter: LiveData<Outcome<Boolean>>
        get() = signInLiveData

    private val signUpLiveData = LiveEvent<Outcome<Boolean>>()
    val signUpEmitter: LiveData<Outcome<Boolean>>
        get() = signUpLiveData


    private val confirmCodeLiveData = LiveEvent<Outcome<Boolean>>()
    val confirmCodeEmitter: LiveData<Outcome<Boolean>>
        get() = confirmCodeLiveData

    private val resendCodeLiveData = LiveEvent<Outcome<Boolean>>()
    val resendCodeEmitter: LiveData<Outcome<Boolean>>
        get() = resendCodeLiveData

    private val resetPasswordLiveData = LiveEvent<Outcome<Boolean>>()
    val resetPasswordEmitter: LiveData<Outcome<Boolean>>
        get() = resetPasswordLiveData

    private val timerLiveEmitter = LiveEvent<Int>()
    val timeEmitter: LiveData<Int>
        get() = timerLiveEmitter

    /**
     * Success is posted only if both the sign-in call and the profile fetch return; an exception
     * from either is reported and posted as a failure.
     */
    fun signIn(email: String, password: String) {
        viewModelScope.launch {
            try {
                repository.signIn(email, password)
                userProfileRepository.getUserProfile()
                signInLiveData.postValue(Outcome.success(true))
            } catch (error: Exception) {
                error.reportToFirebase()
                signInLiveData.postValue(Outcome.failure(error))
            }

        }
    }

    fun signUp(email: String, password: String) {
        viewModelScope.launch {
            try {
                repository.signUp(email, password)
                signUpLiveData.postValue(Outcome.success(true))
            } catch (error: Exception) {
                error.reportToFirebase()
                signUpLiveData.postValue(Outcome.failure(error))
            }
        }
    }

    /**
     * Like signIn, confirmation counts as successful only once the profile fetch has also
     * completed.
     */
    fun confirmEmail(email: String, code: String) {
        viewModelScope.launch {
            try {
                repository.confirmEmail(email, code)
                userProfileRepository.getUserProfile()
                confirmCodeLiveData.postValue(Outcome.success(true))
            } catch (error: Exception) {
                error.reportToFirebase()
                confirmCodeLiveData.postValue(Outcome.failure(error))
            }
        }
    }

    /**
     * The reset runs under the lock, so a tick already running finishes first and later ticks from
     * the old timer stop.
     */
    fun startTimer() {
        synchronized(this) {
            count = 0
            repeatJob?.cancel()
            // Drops countdown values that were posted but not yet delivered, so the screen never
            // shows a stale number after a restart.
            mainHandler.removeCallbacksAndMessages(null)
            ticker?.cancel()
            ticker = null
        }
        repeatJob = viewModelScope.launch {
            // Counts down from 300 once per second, posting each value on the main thread
            ticker = Timer().apply {
                // Set before scheduling because the first tick has zero delay and can run before
                // apply returns; otherwise the identity check would discard it.
                ticker = this
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        synchronized(this@AuthViewModel) {
                            // A tick from a replaced timer does nothing.
                            if (ticker !== this@apply) return
                            // With count 0 the value is 300; tick 301 gives 0, and tick 302 gives
                            // -1, which cancels the timer without emitting.
                            val tickDownTo = 300 - count++
                            if (tickDownTo < 0)
                                (ticker)?.cancel()
                            else
                                mainHandler.post {
                                    // Setting the value happens on the main looper, since ticks
                                    // run on the Timer's own thread.
                                    timerLiveEmitter.value = tickDownTo
                                }
                        }
                    }
                }, 0, 1000)
            }
        }
    }

    /**
     * Stops the countdown and any pending posts, because a Timer is not tied to viewModelScope.
     */
    override fun onCleared() {
        ticker?.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Unlike signIn and signUp, failures here are posted but not reported to Firebase.
     */
    fun resendCode(email: String) {
        viewModelScope.launch {
            try {
                repository.resendCode(email)
                resendCodeLiveData.postValue(Outcome.success(true))
            } catch (error: Exception) {
                resendCodeLiveData.postValue(Outcome.failure(error))
            }

        }
    }

    fun resetPassword(email: String) {
        // Silently absorbs any throwable that escapes the catch below.
        val handler = CoroutineExceptionHandler {_, _ ->  }
        viewModelScope.launch(handler) {
            try {
                repository.resetPassword(email)
                resetPasswordLiveData.postValue(Outcome.success(true))
            } catch (error: Exception) {
                resetPasswordLiveData.postValue(Outcome.failure(error))
            }
        }
    }

}
