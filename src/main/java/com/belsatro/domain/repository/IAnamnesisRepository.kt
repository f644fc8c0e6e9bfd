/*
 * Suspend calls that read, save and export the user's anamnesis; saving returns an AnamnesisModel
 * and the export returns a File.
 */
package com.belsatro.domain.repository

import com.belsatro.domain.model.user.AnamnesisModel
import java.io.File
import java.io.FileNotFoundException

interface IAnamnesisRepository {
    suspend fun getAnamnesis(): AnamnesisModel

    suspend fun saveAnamnesis(anamnesis: AnamnesisModel): AnamnesisModel

    @Throws(FileNotFoundException::class)
    suspend fun downloadAnamnesis(): File
}
