/*
 * Shows a chat picture full-screen, loaded by Glide from the picture string, with optional text
 * and author lines under it and a date line; the header arrow closes it.
 */
package com.belsatro.ui.home.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsatro.databinding.DialogPicturePreviewBinding
import com.belsatro.ui.base.BaseFullScreenDialogFragment
import com.bumptech.glide.Glide

class PicturePreviewDialog(
    val picture: String = "",
    val text: String? = null,
    val author: String? = null,
    val date: String = "",
) : BaseFullScreenDialogFragment<DialogPicturePreviewBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogPicturePreviewBinding =
        DialogPicturePreviewBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.setOnArrowClickListener {
            dismiss()
        }

        Glide.with(requireContext())
            .load(picture)
            .into(binding.ivPicture)

        binding.tvText.text = text
        // Only null hides the row: an empty string still leaves a visible, blank text view.
        binding.tvText.visibility = if (text == null) View.GONE else View.VISIBLE

        binding.tvAuthor.text = author
        binding.tvAuthor.visibility = if (author == null) View.GONE else View.VISIBLE

        // The date row always stays visible and is blank when date keeps its default.
        binding.tvDate.text = date
    }
}
