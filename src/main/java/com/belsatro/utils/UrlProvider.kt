package com.belsatro.utils

/**
 * The app's addresses. Each reads a JVM system property (belsatro.baseUrl, belsatro.tosUrl) and
 * keeps its fixed address as the default; changing one changes it for every caller.
 */
object UrlProvider {

    val baseUrl: String
        get() = System.getProperty("belsatro.baseUrl") ?: "https://api.quizapp.example"

    val tosUrl: String
        get() = System.getProperty("belsatro.tosUrl") ?: "https://files.quizapp.example/storage/oferta.html"
}
