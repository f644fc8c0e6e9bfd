/*
 * Re-encodes an image file as JPEG in place, lowering the quality by binary search when the
 * full-quality result is above the target size, and then restores the EXIF orientation.
 * compressToTargetSize decodes the file and encodes it into one shared ByteArrayOutputStream.
 * binarySearchCompressQuality may overwrite that stream, and its final bytes are then written over
 * the file.
 */
package com.belsatro.utils.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun File.compressToTargetSize(targetSizeMb: Int, sizeThresholdMb: Int): File {
    try {
        // Read before the file is overwritten below.
        val orientation = ExifInterface(path)
            .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        val sizeLimit = targetSizeMb.mbToBytes()
        val sizeThreshold = sizeThresholdMb.mbToBytes()
        val out = ByteArrayOutputStream()
        // A file that cannot be decoded is returned untouched.
        val bitmap = BitmapFactory.decodeFile(path) ?: return this
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)

        if (out.toByteArray().size > sizeLimit) {
            binarySearchCompressQuality(
                low = 0,
                high = 100,
                targetSize = sizeLimit,
                sizeThreshold = sizeThreshold,
                bitmap = bitmap,
                stream = out
            )
        }
        // The file is overwritten even when no search ran, so a small image is still re-encoded at
        // quality 100.
        FileOutputStream(this).use { out.writeTo(it) }

        // Compression drops EXIF data, so the original orientation is written back
        ExifInterface(path).also {
            it.setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
            it.saveAttributes()
        }

    } catch (ae: IOException) {
        ae.printStackTrace()
    }
    return this
}

/**
 * Halves the quality range until the size falls within targetSize - sizeThreshold to targetSize
 * or the range can no longer shrink,
 * e.g. 50, then 25 or 75; the stream keeps the last attempt's bytes.
 */
private fun binarySearchCompressQuality(
    low: Int, high: Int, targetSize: Int, sizeThreshold: Int,
    bitmap: Bitmap, stream: ByteArrayOutputStream
) {
    val quality = low + (high - low) / 2
    stream.reset()
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
    val size = stream.toByteArray().size
    // The check comes after compressing, so the last attempt's bytes stay in the stream; e.g. low
    // 0, high 1 leaves quality 0.
    if (high - low <= 1) return

    if (size > targetSize) {
        binarySearchCompressQuality(low, quality, targetSize, sizeThreshold, bitmap, stream)
    } else if (size < targetSize - sizeThreshold) {
        binarySearchCompressQuality(quality, high, targetSize, sizeThreshold, bitmap, stream)
    }
}

/**
 * E.g. 2 gives 2097152 bytes.
 */
private fun Int.mbToBytes() = this * 1024 * 1024
