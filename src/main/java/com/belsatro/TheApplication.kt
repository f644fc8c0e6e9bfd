/*
 * Application entry point. onCreate first publishes the app as a static instance, then plants a
 * Timber debug tree, starts Koin with five modules, installs a Calligraphy font interceptor into
 * ViewPump, and deletes the cached PDF folder. applicationScope gives code outside any screen a
 * main-thread coroutine scope, and its SupervisorJob stops one failing child from cancelling the
 * others. getPdfCacheDir is shared by the startup cleanup and by other callers, and it creates the
 * folder on demand.
 */
package com.belsatro

import android.app.Application

import com.belsatro.di.DIModule

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import timber.log.Timber

class TheApplication : Application() {
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        super.onCreate()
        // Set before the other steps so that anything they trigger can already read instance.
        instance = this
        initializeLogging()
        initializeDependencyInjection()
        initializeCalligraphy()
        cleanUpPdfsDirectory()
    }

    /**
     * Always returns cacheDir/pdfs; with autoCreate true a missing folder is created first.
     */
    fun getPdfCacheDir(autoCreate: Boolean = true): File {
        val pdfDir = File(cacheDir, "pdfs")
        if (!pdfDir.exists() && autoCreate) {
            pdfDir.mkdir()
        }
        return pdfDir
    }

    private fun cleanUpPdfsDirectory() {
        // autoCreate = false avoids creating the folder only to delete it. runCatching absorbs any
        // exception so that startup carries on, and deleteRecursively also removes the pdfs folder
        // itself.
        runCatching {
            // The directory still holds the cached PDFs, so remove its contents too
            getPdfCacheDir(autoCreate = false).deleteRecursively()
        }
    }

    private fun initializeLogging() {
        Timber.plant(Timber.DebugTree())
    }

    private fun initializeDependencyInjection() {
        startKoin {
            androidContext(this@TheApplication)
            modules(
                listOf(
                    DIModule.networkModule,
                    DIModule.datasourceModule,
                    DIModule.repositoryModule,
                    DIModule.viewModelModule,
                    DIModule.databaseModule,
                ),
            )
        }
    }

    private fun initializeCalligraphy() {
        ViewPump.init(
            ViewPump
                .builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig
                            .Builder()
                            .build(),
                    ),
                ).build(),
        )
    }

    companion object {
        /**
         * lateinit, so reading it before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: TheApplication
            private set
    }
}
