/*
 * Carries a single file URL attached to a symptom entry.
 */
package com.belsatro.data.entity.symptoms.response

class FilesResponse(
    val fileURL: String
)
