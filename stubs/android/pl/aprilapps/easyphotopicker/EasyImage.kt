// Stand-in for EasyImage 3: a camera + gallery chooser whose result becomes files in the app's cache dir.
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * The camera writes a full-size photo when the app's manifest declares an androidx FileProvider
 * with the authority "<package>.easyphotopicker.fileprovider" and a cache-path "EasyImage/";
 * without it the camera's thumbnail (the result's "data" extra) is saved instead.
 */
class EasyImage private constructor(
    private val context: Context,
    private val chooserType: ChooserType,
    private val allowMultiple: Boolean
) {
    /**
     * EasyImage 3's Builder also has setChooserTitle, setFolderName and
     * setCopyImagesToPublicGalleryFolder; this stub's Builder sets only the chooser type and
     * multiple selection.
     */
    class Builder(private val context: Context) {
        private var chooserType = ChooserType.CAMERA_AND_DOCUMENTS
        private var allowMultiple = false

        fun setChooserType(chooserType: ChooserType): Builder = apply { this.chooserType = chooserType }
        fun allowMultiple(allowMultiple: Boolean): Builder = apply { this.allowMultiple = allowMultiple }
        fun build() = EasyImage(context.applicationContext, chooserType, allowMultiple)
    }

    private val prefs get() = context.getSharedPreferences("pl.aprilapps.easyphotopicker", Context.MODE_PRIVATE)

    /** Starts a chooser of the camera and the gallery (or documents) for [REQUEST_CODE]. */
    fun openChooser(fragment: Fragment) {
        // EasyImage 3 can also open the chooser from an Activity and has openGallery,
        // openDocuments and openCameraForImage; this stub opens only this chooser, and only from a
        // Fragment.
        val pick = if (chooserType == ChooserType.CAMERA_AND_GALLERY) {
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        } else {
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
        }
        if (allowMultiple) pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        val chooser = Intent.createChooser(pick, null)
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(cameraIntent()))
        fragment.startActivityForResult(chooser, REQUEST_CODE)
    }

    private fun cameraIntent(): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val file = File(cacheDir(context), "camera_${System.currentTimeMillis()}.jpg")
        try {
            val uri = FileProvider.getUriForFile(context, context.packageName + ".easyphotopicker.fileprovider", file)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            prefs.edit().putString(KEY_CAMERA_FILE, file.path).apply()
        } catch (e: RuntimeException) {
            prefs.edit().remove(KEY_CAMERA_FILE).apply()
        }
        return intent
    }

    /** Ignores other request codes; otherwise reports the picked files, a cancel or an error. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity, callbacks: DefaultCallback) {
        if (requestCode != REQUEST_CODE) return
        val cameraFile = prefs.getString(KEY_CAMERA_FILE, null)?.let(::File)
        prefs.edit().remove(KEY_CAMERA_FILE).apply()
        if (resultCode != Activity.RESULT_OK) {
            cameraFile?.delete()
            callbacks.onCanceled(MediaSource.CHOOSER)
            return
        }
        val result: Pair<Array<MediaFile>, MediaSource>
        try {
            result = readResult(data, activity, cameraFile)
        } catch (t: Throwable) {
            callbacks.onImagePickerError(t, MediaSource.CHOOSER)
            return
        }
        callbacks.onMediaFilesPicked(result.first, result.second)
    }

    private fun readResult(data: Intent?, activity: Activity, cameraFile: File?): Pair<Array<MediaFile>, MediaSource> {
        if (cameraFile != null && cameraFile.length() > 0) {
            return arrayOf(MediaFile(Uri.fromFile(cameraFile), cameraFile)) to MediaSource.CAMERA_IMAGE
        }
        cameraFile?.delete()
        val uris = ArrayList<Uri>()
        data?.clipData?.let { clip -> for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { uris += it } }
        if (uris.isEmpty()) data?.data?.let { uris += it }
        if (uris.isNotEmpty()) {
            val source = if (chooserType == ChooserType.CAMERA_AND_GALLERY) MediaSource.GALLERY else MediaSource.DOCUMENTS
            return uris.mapIndexed { i, uri -> MediaFile(uri, copyToCache(activity, uri, i)) }.toTypedArray() to source
        }
        @Suppress("DEPRECATION")
        val thumbnail = data?.extras?.get("data") as? Bitmap ?: throw IllegalStateException("The picker returned no image")
        val file = File(cacheDir(activity), "camera_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { thumbnail.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return arrayOf(MediaFile(Uri.fromFile(file), file)) to MediaSource.CAMERA_IMAGE
    }

    private fun copyToCache(activity: Activity, uri: Uri, index: Int): File {
        val resolver = activity.contentResolver
        val extension = resolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString()).takeIf { it.isNotEmpty() } ?: "jpg"
        val file = File(cacheDir(activity), "picked_${System.currentTimeMillis()}_$index.$extension")
        val input = resolver.openInputStream(uri) ?: throw IllegalStateException("Cannot read $uri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    private fun cacheDir(context: Context) = File(context.cacheDir, "EasyImage").apply { mkdirs() }

    companion object {
        const val REQUEST_CODE = 34961
        private const val KEY_CAMERA_FILE = "camera_file"
    }
}
