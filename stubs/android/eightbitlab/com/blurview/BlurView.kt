// Stand-in for BlurView 1.6: a FrameLayout that shows its children and accepts the blur settings, but draws no blur.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var blurAlgorithm: BlurAlgorithm? = null

    private val facade = object : BlurViewFacade {
        override fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurViewFacade = this

        override fun setBlurAlgorithm(algorithm: BlurAlgorithm): BlurViewFacade {
            blurAlgorithm?.takeIf { it !== algorithm }?.destroy()
            blurAlgorithm = algorithm
            return this
        }

        override fun setBlurRadius(radius: Float): BlurViewFacade = this
        override fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade = this
        override fun setHasFixedTransformationMatrix(hasFixedTransformationMatrix: Boolean): BlurViewFacade = this
    }

    /** [rootView] is the view whose content would be blurred behind this one. */
    fun setupWith(@Suppress("UNUSED_PARAMETER") rootView: ViewGroup): BlurViewFacade = facade

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        blurAlgorithm?.destroy()
    }
}
