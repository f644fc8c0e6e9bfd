/*
 * Wraps the ClientApi calls for the symptoms diary: fetch a month, download a date range into a
 * file, add an entry with photos, and delete an entry. Dates become request values before each
 * call. The only local work is writing the downloaded body to disk and building a multipart form
 * of JSON plus compressed photos.
 */
package com.belsatro.data.datasource

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.entity.common.date.ServerDateShort
import com.belsatro.data.entity.diary.response.DownloadPdfRequest
import com.belsatro.data.entity.symptoms.request.AddSymptomsEntryRequest
import com.belsatro.data.entity.symptoms.response.SymptomsDiaryResponse
import com.belsatro.domain.model.symptoms.SymptomsEntryModel
import com.belsatro.utils.extensions.compressToTargetSize
import com.belsatro.utils.extensions.saveToFile
import com.google.gson.Gson
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class SymptomsDiaryDataSource(private val api: ClientApi) {

    suspend fun getSymptomsDiary(date: Date): SymptomsDiaryResponse {
        // Locale.US keeps the digits ASCII whatever the device locale. The day comes from the
        // default time zone, so a time near midnight can format as the neighbouring day.
        val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
        return api.getSymptomsDiaryForMonth(formattedDate)
    }

    suspend fun downloadSymptomsDiary(
        startDate: Date,
        endDate: Date,
        target: File
    ): File {
        val body = api.downloadSymptomsDiary(
            DownloadPdfRequest(
                dateFrom = ServerDateShort(startDate),
                dateTo = ServerDateShort(endDate)
            )
        )
        val inputStream = body.byteStream()
        inputStream.saveToFile(target.absolutePath)
        return target
    }

    suspend fun addSymptomsEntry(date: Date, data: SymptomsEntryModel, photos: List<String>) {
        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Serializing JSON and compressing photos both block, so the parts are added on the IO
        // dispatcher. The builder is created before this block and built after it, so the upload
        // starts only once every part is in.
        withContext(Dispatchers.IO) {
            val jsonData = Gson().toJson(AddSymptomsEntryRequest.fromModel(date, data))
            multipartBuilder.addFormDataPart("data", jsonData)

            for (photoIndex in photos.indices) {
                val oldPhotoFile = File(photos[photoIndex])
                val photo = oldPhotoFile.compressToTargetSize(4, 1)
                val requestBody = photo.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                // Every photo part shares the name "file" and gets a file name from its index, so
                // three photos become 0.jpg, 1.jpg and 2.jpg in list order. An empty list sends
                // only the data part.
                multipartBuilder.addFormDataPart("file", "$photoIndex.jpg", requestBody)
            }
            multipartBuilder
        }
        api.addSymptomsEntry(body = multipartBuilder.build())
    }

    suspend fun deleteSymptomsEntry(id: Int) {
        api.deleteSymptomsEntry(id)
    }

}
