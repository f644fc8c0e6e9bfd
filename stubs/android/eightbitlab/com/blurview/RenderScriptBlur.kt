// Stand-in for BlurView 1.6: a BlurAlgorithm that draws no blur (returns the bitmap unchanged).
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap

class RenderScriptBlur(@Suppress("UNUSED_PARAMETER") context: Context) : BlurAlgorithm {
    override fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap = bitmap

    override fun destroy() = Unit
}
