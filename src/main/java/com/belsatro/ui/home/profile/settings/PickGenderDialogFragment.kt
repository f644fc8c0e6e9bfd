/*
 * Bottom sheet that lets the user pick male or female, optionally with one already selected. The
 * preselection travels in the arguments as the enum's ordinal and is checked before any listener
 * is attached. Checking either radio button after that reports that gender through onResult and
 * dismisses the sheet.
 */
package com.belsatro.ui.home.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.belsatro.R
import com.belsatro.data.entity.user.response.UserGender
import com.belsatro.databinding.DialogGenderPickBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PickGenderDialogFragment : BottomSheetDialogFragment() {
    companion object {
        private const val KEY_GENDER = "key_g"

        fun newInstance(preselectGender: UserGender?): PickGenderDialogFragment {
            return PickGenderDialogFragment().apply {
                arguments = bundleOf(
                    KEY_GENDER to preselectGender?.ordinal
                )
            }
        }
    }

    private lateinit var binding: DialogGenderPickBinding

    /**
     * Held only on this instance and not in the arguments, so the caller sets it after
     * newInstance.
     */
    var onResult: ((UserGender) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogGenderPickBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val preselectedGender = arguments?.let {
            if (it.containsKey(KEY_GENDER).not()) {
                null
            } else {
                UserGender.values()[requireArguments().getInt(KEY_GENDER)]
            }
        }

        when (preselectedGender) {
            UserGender.USER_GENDER_MALE -> binding.radioGenderMale.isChecked = true
            UserGender.USER_GENDER_FEMALE -> binding.radioGenderFemale.isChecked = true
            else -> Unit
        }

        // Reacts only to a button becoming checked, so the preselection set above does not fire
        // it.
        binding.radioGenderFemale.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                pickAndClose(UserGender.USER_GENDER_FEMALE)
            }
        }

        binding.radioGenderMale.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                pickAndClose(UserGender.USER_GENDER_MALE)
            }
        }

    }

    private fun pickAndClose(gender: UserGender) {
        onResult?.invoke(gender)
        // Allows dismissing even if the host has already saved its state.
        dismissAllowingStateLoss()
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }
}
