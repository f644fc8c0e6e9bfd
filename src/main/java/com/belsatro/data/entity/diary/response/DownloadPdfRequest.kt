/*
 * Request body carrying the start and end dates of a PDF download.
 */
package com.belsatro.data.entity.diary.response

import com.belsatro.data.entity.common.date.ServerDateShort

class DownloadPdfRequest(
    val dateFrom: ServerDateShort,
    val dateTo: ServerDateShort
)
