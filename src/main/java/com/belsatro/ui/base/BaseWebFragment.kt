/*
 * Shows a web page in a WebView, with the URL passed in through the arguments bundle that
 * newInstance builds. The header arrow pops the fragment. A back press first steps back through
 * the WebView's history and only defers to the base handler when there is no earlier page.
 */
package com.belsatro.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.belsatro.databinding.FragmentBaseWebBinding
import com.belsatro.utils.IFragmentBackButtonPressAware

class BaseWebFragment : BaseFragment<FragmentBaseWebBinding>(), IFragmentBackButtonPressAware {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBaseWebBinding = FragmentBaseWebBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setOnArrowClickListener {
            navigator().popFragment()
        }
        // A missing URL argument fails at once with IllegalArgumentException.
        val url = requireArguments().getString(URL_KEY)
            ?: throw IllegalArgumentException("Url didn't provide for ${BaseWebFragment::class.java.name}")

        with(binding.webView) {
            // A plain WebViewClient keeps link navigation inside this WebView rather than handing
            // it to another app.
            webViewClient = WebViewClient()
            loadUrl(url)
        }

    }

    override fun handleBackPress(): Boolean {
        // Returns true to report the press as consumed after going back one page.
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else {
            super.handleBackPress()
        }
    }

    companion object {
        private const val URL_KEY = "url_k"

        fun newInstance(url: String) = BaseWebFragment().apply {
            arguments = bundleOf(
                URL_KEY to url,
            )
        }
    }

}
