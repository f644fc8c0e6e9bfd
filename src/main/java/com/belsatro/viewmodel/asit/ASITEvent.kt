/*
 * One-shot errors from loading, pausing, resuming or finishing; the last three carry the id
 * involved.
 */
package com.belsatro.viewmodel.asit

sealed class ASITEvent {
    class ErrorLoading(val e: Exception) : ASITEvent()
    class ErrorPausing(val e: Exception, val id: String) : ASITEvent()
    class ErrorResuming(val e: Exception, val id: String) : ASITEvent()
    class ErrorFinishing(val e: Exception, val id: String) : ASITEvent()
}
