package com.belsatro.utils

/**
 * Fixed addresses; changing one changes it for every caller.
 */
object UrlProvider {

    val baseUrl: String = "https://api.quizapp.example"

    val tosUrl: String = "https://files.quizapp.example/storage/oferta.html"
}
