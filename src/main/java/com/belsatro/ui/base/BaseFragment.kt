/*
 * Wraps each subclass's view binding in a shared loadable container and drives a loading overlay
 * from the isLoading flag. onCreateView builds the container and content. onViewCreated, onPause
 * and onResume then route the flag through startLoading or stopLoading. Dialogs, errors and
 * navigation are forwarded to the hosting BaseActivity.
 */
package com.belsatro.ui.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.belsatro.R
import com.belsatro.databinding.FragmentBaseLoadableBinding
import com.belsatro.utils.extensions.hide
import com.belsatro.utils.extensions.reportToFirebase
import com.belsatro.utils.extensions.show
import com.ncapdevi.fragnav.FragNavController

abstract class BaseFragment<V : ViewBinding> : Fragment() {

    companion object {
        /**
         * Fade length in milliseconds for the overlay alpha animation; the bottom sheet base class
         * reuses it.
         */
        const val ALPHA_ANIMATION_DURATION = 200L
    }

    /**
     * Subclasses supply their generated binding's inflate function, always called here with
     * attachToRoot false because the root is added to the container by hand.
     */
    abstract val bindingInflater: (layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> V

    /**
     * Usable only between onCreateView, which sets _binding, and onDestroyView, which clears it.
     */
    protected val binding: V
        get() = _binding as V

    private var _binding: ViewBinding? = null
    private var contentView: View? = null
    private var parentBinding: FragmentBaseLoadableBinding? = null

    private var isLoading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The content is placed under the loading overlay of the shared container layout
        parentBinding = FragmentBaseLoadableBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_base_loadable,
                container,
                false
            )
        )
        _binding = bindingInflater.invoke(inflater, container, false)
        contentView = requireNotNull(_binding).root
        // Index 0 puts the content ahead of any children flBaseContainer already holds.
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
        // Pausing clears isLoading, so onResume afterwards takes the stopLoading branch; a
        // subclass must call startLoading again to bring the overlay back.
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

    /**
     * Unlike the dialog helpers this is a hard cast, so a host that is not BaseActivity throws
     * ClassCastException.
     */
    fun navigator(): FragNavController = (requireActivity() as BaseActivity).requireNavigator()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun startLoading() {
        // Repeated calls are no-ops, so the show and fade-in run only when the flag changes from
        // false to true.
        if (isLoading) {
            return
        }
        isLoading = true
        parentBinding!!.flLoadingOverlay.show()
        parentBinding!!.flLoadingOverlay.animate()?.alpha(1f)?.setDuration(ALPHA_ANIMATION_DURATION)?.start()
    }

    open fun stopLoading() {
        // Only a change from true to false hides the overlay and fades it to alpha 0.
        if (!isLoading) {
            return
        }
        isLoading = false
        parentBinding!!.flLoadingOverlay.hide()
        parentBinding!!.flLoadingOverlay.animate()?.alpha(0f)?.setDuration(ALPHA_ANIMATION_DURATION)?.start()
    }

    fun openBrowser(link: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(link)
            startActivity(intent)
        } catch (e: Exception) {
            e.reportToFirebase()
        }
    }

    /**
     * Returns null when the host is not a BaseActivity; requireActivity still throws if the
     * fragment is detached.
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
     * negativeBtnText has no default but follows a defaulted parameter, so callers that omit
     * positiveBtnClickListener must use named arguments.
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

    fun processError(t: Throwable, onRepeat: (() -> Unit)? = null) =
        (requireActivity() as? BaseActivity)?.processError(t, onRepeat)
}
