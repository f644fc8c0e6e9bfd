/*
 * Copies an input stream into a file path, closing both streams when done.
 */
package com.belsatro.utils.extensions

import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

@Throws(FileNotFoundException::class)
fun InputStream.saveToFile(file: String) = use { input ->
    File(file).outputStream().use { input.copyTo(it) }
}
