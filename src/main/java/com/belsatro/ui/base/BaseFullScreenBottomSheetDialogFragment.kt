/*
 * Shows a bottom sheet dialog that reuses BaseFragment's loadable container and overlay, keeping
 * its own isLoading flag. onCreate applies the dialog style and onCreateView nests the subclass
 * binding in the container. onStart dims the window behind the sheet. onViewCreated registers a
 * show listener that expands the sheet to the activity's height. Dialog and error helpers delegate
 * to the hosting BaseActivity.
 */
package com.belsatro.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.belsatro.R
import com.belsatro.databinding.FragmentBaseLoadableBinding
import com.belsatro.utils.extensions.hide
import com.belsatro.utils.extensions.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseFullScreenBottomSheetDialogFragment<V : ViewBinding> : BottomSheetDialogFragment() {


    /**
     * Same contract as in BaseFragment: the generated inflate function, called with attachToRoot
     * false.
     */
    abstract val bindingInflater: (layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> V

    /**
     * Usable only while _binding is set, from onCreateView until onDestroyView.
     */
    protected val binding: V
        get() = _binding as V

    private var _binding: ViewBinding? = null
    private var contentView: View? = null
    private var parentBinding: FragmentBaseLoadableBinding? = null

    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built in onCreateDialog, which is why it is
        // called in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The content is placed under the loading overlay of the shared container layout
        parentBinding = FragmentBaseLoadableBinding.bind(
            layoutInflater.inflate(R.layout.fragment_base_loadable, container, false)
        )
        _binding = bindingInflater.invoke(inflater, container, false)
        contentView = requireNotNull(_binding).root
        // Index 0 places the content ahead of any children flBaseContainer already holds.
        parentBinding!!.flBaseContainer.addView(contentView, 0)
        return parentBinding!!.root
    }

    override fun onStart() {
        super.onStart()
        // When the dialog has no window, the return leaves onStart itself, because let is inline.
        dialog?.let {
            val window = it.window
            window ?: return
            val layoutParams = window.attributes
            // Dim strength is on a 0 to 1 scale. FLAG_DIM_BEHIND is OR-ed in so existing flags
            // stay set, and the attributes are written back so the change applies.
            layoutParams.dimAmount = 0.9f
            layoutParams.flags =
                layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = layoutParams
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here, before onStart shows the dialog, so the listener is in place for the
        // first show.
        initFullScreen()
        if (isLoading) {
            startLoading()
        } else {
            stopLoading()
        }
    }

    override fun onPause() {
        // Pausing clears isLoading, so onResume then ends in stopLoading unless a subclass starts
        // loading again.
        stopLoading()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isLoading) {
            startLoading()
        } else {
            stopLoading()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * There is no guard here, unlike BaseFragment: every call re-runs show and the fade to alpha
     * 1, even while already loading.
     */
    open fun startLoading() {
        isLoading = true
        parentBinding!!.flLoadingOverlay.show()
        parentBinding!!.flLoadingOverlay.animate()?.alpha(1f)?.setDuration(BaseFragment.ALPHA_ANIMATION_DURATION)?.start()
    }

    open fun stopLoading() {
        isLoading = false
        parentBinding!!.flLoadingOverlay.hide()
        parentBinding!!.flLoadingOverlay.animate()?.alpha(0f)?.setDuration(BaseFragment.ALPHA_ANIMATION_DURATION)?.start()
    }

    // Once shown, the sheet is expanded to the full window height over a transparent background
    private fun initFullScreen() {
        // setOnShowListener replaces any earlier show listener on this dialog.
        dialog?.setOnShowListener {
            // design_bottom_sheet is the Material library's sheet container; if it is missing, the
            // listener does nothing.
            val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                ?: return@setOnShowListener
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The decor view's measured height becomes the sheet height, e.g. 2000 px gives a 2000
            // px sheet; a missing activity or window yields 0.
            val height = activity?.window?.decorView?.measuredHeight
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = height ?: 0
            bottomSheet.layoutParams = layoutParams
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {

                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }


    /**
     * Returns null when the host is not a BaseActivity.
     */
    protected fun showDialog(
        title: String,
        text: String,
        positiveBtnText: String,
        positiveBtnClickListener: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) = (requireActivity() as? BaseActivity)?.showDialog(
        title,
        text,
        positiveBtnText,
        positiveBtnClickListener,
        onDismiss = onDismiss
    )


    /**
     * Callers that skip positiveBtnClickListener must name negativeBtnText, which has no default.
     */
    protected fun showDialog(
        title: String,
        text: String,
        positiveBtnText: String,
        positiveBtnClickListener: (() -> Unit)? = null,
        negativeBtnText: String,
        negativeBtnClickListener: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) = (requireActivity() as? BaseActivity)?.showDialog(
        title,
        text,
        positiveBtnText,
        positiveBtnClickListener,
        negativeBtnText,
        negativeBtnClickListener,
        onDismiss
    )

    /**
     * Forwards to the host's processError, giving null if the host is not a BaseActivity.
     */
    fun processError(t: Throwable, onRepeat: (() -> Unit)? = null) =
        (requireActivity() as? BaseActivity)?.processError(t, onRepeat)

}
