/*
 * Hosts a subclass's view binding inside a shared full-screen dialog layout that has a fading
 * loading overlay. onCreateView inflates the loadable wrapper, inflates the subclass content
 * through bindingInflater, and inserts that content into flBaseContainer; the wrapper becomes the
 * dialog's view. The isLoading flag outlives the view, and onViewCreated and onResume reapply it
 * through startLoading or stopLoading. Alert dialogs and error handling are passed on to the host
 * activity when it is a BaseActivity.
 */
package com.belsatro.ui.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.belsatro.R
import com.belsatro.databinding.FragmentBaseLoadableBinding
import com.belsatro.utils.extensions.hide
import com.belsatro.utils.extensions.show

abstract class BaseFullScreenDialogFragment<V : ViewBinding> : DialogFragment() {

    private var _binding: V? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns it or after onDestroyView
     * clears it.
     */
    protected val binding get() = _binding!!

    /**
     * Subclasses supply this, for example a generated Binding::inflate reference; it is called
     * with attachToRoot false because the root is added to the wrapper by hand.
     */
    abstract val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) -> V

    private var parentBinding: FragmentBaseLoadableBinding? = null
    private var contentView: View? = null

    /**
     * Kept on the fragment rather than the view, so a newly created view gets the same loading
     * state.
     */
    private var isLoading: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it is done here in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        parentBinding = FragmentBaseLoadableBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_base_loadable,
                container,
                false
            )
        )

        _binding = requireNotNull(bindingInflater(inflater, container, false))

        contentView = binding.root

        // Index 0 places the content first among the container's children, so it is drawn before
        // them.
        parentBinding!!.flBaseContainer.addView(contentView, 0)
        return parentBinding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isLoading) {
            startLoading()
        } else {
            stopLoading()
        }
    }

    override fun onPause() {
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

    open fun startLoading() {
        isLoading = true
        // Requires onCreateView to have run; before that, parentBinding is null and this line
        // throws.
        parentBinding!!.flLoadingOverlay.show()
        parentBinding!!.flLoadingOverlay.animate()
            ?.alpha(1f)
            ?.setDuration(BaseFragment.ALPHA_ANIMATION_DURATION)
            ?.start()
    }

    open fun stopLoading() {
        isLoading = false
        parentBinding!!.flLoadingOverlay.hide()
        parentBinding!!.flLoadingOverlay.animate()
            ?.alpha(0f)
            ?.setDuration(BaseFragment.ALPHA_ANIMATION_DURATION)
            ?.start()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestFeature must come before the window content is set, which happens after
            // onCreateDialog returns.
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The window exists only once the dialog is created, so sizing and the transparent
            // background are applied in onStart.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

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
        onDismiss
    )

    protected fun showDialog(
        title: String,
        text: String,
        positiveBtnText: String,
        positiveBtnClickListener: (() -> Unit)? = null,
        negativeBtnText: String,
        negativeBtnClickListener: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) = (requireActivity() as? BaseActivity)?.showDialog(
        title, text,
        positiveBtnText, positiveBtnClickListener,
        negativeBtnText, negativeBtnClickListener,
        onDismiss
    )

    fun processError(t: Throwable, onRepeat: (() -> Unit)? = null) =
        (requireActivity() as? BaseActivity)?.processError(t, onRepeat)
}
