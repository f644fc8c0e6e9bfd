/*
 * Displays a single photo as a full page. newInstance stores the photo string in the fragment's
 * arguments. onViewCreated reads it back under the same key and loads it into ivPhoto with Glide,
 * showing a placeholder until the image arrives.
 */
package com.belsatro.ui.home.main.symptoms.photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.belsatro.R
import com.belsatro.databinding.FragmentSymptomsPhotoPageBinding
import com.belsatro.ui.base.BaseFragment
import com.bumptech.glide.Glide

class SymptomsPhotoFragment : BaseFragment<FragmentSymptomsPhotoPageBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSymptomsPhotoPageBinding
        get() = FragmentSymptomsPhotoPageBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(requireContext())
            .load(requireArguments().get(PHOTO_KEY))
            .placeholder(R.drawable.ic_photo_placeholder)
            .into(binding.ivPhoto)
    }

    companion object {

        private const val PHOTO_KEY = "photo"

        fun newInstance(photo: String) = SymptomsPhotoFragment().apply {
            // Arguments, unlike constructor parameters, are restored when the system recreates the
            // fragment.
            arguments = bundleOf(PHOTO_KEY to photo)
        }
    }
}
