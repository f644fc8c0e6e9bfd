// Stand-in for EasyImage 3: a picked image, copied to a file of the app's cache dir.
package pl.aprilapps.easyphotopicker

import android.net.Uri
import java.io.File

class MediaFile(val uri: Uri, val file: File)
