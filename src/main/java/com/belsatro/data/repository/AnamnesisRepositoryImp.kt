/*
 * Keeps the anamnesis in memory in front of the data source. Reads return the cached model once it
 * is set, and both reads and saves store the source's converted result. Downloads skip the cache
 * and write to a fixed PDF file name in the app's PDF cache directory.
 */
package com.belsatro.data.repository

import com.belsatro.TheApplication
import com.belsatro.data.datasource.AnamnesisDataSource
import com.belsatro.domain.model.user.AnamnesisModel
import com.belsatro.domain.repository.IAnamnesisRepository
import java.io.File
import java.io.FileNotFoundException

class AnamnesisRepositoryImp (
    private val dataSource: AnamnesisDataSource
) : IAnamnesisRepository {

    /**
     * Null until a get or save succeeds; nothing here clears it.
     */
    private var cachedAnamnesis: AnamnesisModel? = null

    override suspend fun getAnamnesis(): AnamnesisModel {

        cachedAnamnesis?.let { return it }

        return dataSource.getAnamnesis()
            .toModel()
            .also {
                cachedAnamnesis = it
            }
    }

    override suspend fun saveAnamnesis(anamnesis: AnamnesisModel): AnamnesisModel {
        return dataSource.saveAnamnesis(anamnesis)
            .toModel()
            .also {
                cachedAnamnesis = it
            }
    }

    @Throws(FileNotFoundException::class)
    override suspend fun downloadAnamnesis(): File {
        return dataSource.downloadAnamnesis(
            File(TheApplication.instance.getPdfCacheDir(), "Анамнез.pdf")
        )
    }

}
