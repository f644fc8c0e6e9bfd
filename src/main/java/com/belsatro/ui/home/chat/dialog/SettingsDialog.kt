/*
 * Bottom sheet with a mute switch and a leave button that shows only when joined. Each action
 * hands its result to the matching callback and then closes the sheet. The binding exists only
 * from onCreateView to onDestroyView.
 */
package com.belsatro.ui.home.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsatro.databinding.BottomsheetSettingsDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SettingsDialog(
    private val muted: Boolean = false,
    private val joined: Boolean = false,
    private val mutedChanged: (Boolean) -> Unit = {},
    private val leaveClicked: () -> Unit = {},
) : BottomSheetDialogFragment() {

    private var _binding: BottomsheetSettingsDialogBinding? = null
    // Reading this outside that span throws, because _binding is null there.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomsheetSettingsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The state is set before the listener is attached, so this first assignment does not call
        // mutedChanged.
        binding.switchMuted.isChecked = muted
        binding.switchMuted.setOnCheckedChangeListener { _, isChecked ->
            mutedChanged(isChecked)
            dismiss()
        }

        binding.btnLeave.visibility = if (joined) View.VISIBLE else View.GONE
        binding.btnLeave.setOnClickListener {
            leaveClicked()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive.
        _binding = null
    }
}
