// Stand-in for BlurView 1.6: the blur step a BlurView is set up with.
package eightbitlab.com.blurview

import android.graphics.Bitmap

interface BlurAlgorithm {
    /** Returns [bitmap] blurred by [blurRadius] (may be the same bitmap). */
    fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap

    fun destroy()
}
