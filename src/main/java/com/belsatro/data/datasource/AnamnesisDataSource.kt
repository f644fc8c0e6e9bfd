/*
 * Fetches and saves the user's anamnesis through ClientApi, converting the model with
 * SaveAnamnesisRequest.fromModel, and downloads the anamnesis as a file.
 */
package com.belsatro.data.datasource

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.entity.anamnesis.request.SaveAnamnesisRequest
import com.belsatro.data.entity.anamnesis.response.AnamnesisResponse
import com.belsatro.data.entity.common.EmptyBodyRequest
import com.belsatro.domain.model.user.AnamnesisModel
import com.belsatro.utils.extensions.saveToFile
import java.io.File

class AnamnesisDataSource(private val api: ClientApi) {
    suspend fun getAnamnesis(): AnamnesisResponse = api.getAnamnesis()
    suspend fun saveAnamnesis(anamnesis: AnamnesisModel): AnamnesisResponse = api.saveAnamnesis(SaveAnamnesisRequest.fromModel(anamnesis))
    /**
     * Posts an empty body, copies the response's byte stream to target's absolute path through
     * saveToFile, and returns the same File object it was given.
     */
    suspend fun downloadAnamnesis(target: File): File {
        val responseBody = api.downloadAnamnesis(EmptyBodyRequest())
        val inputStream = responseBody.byteStream()
        val targetPath = target.absolutePath
        inputStream.saveToFile(targetPath)

        return target
    }
}
