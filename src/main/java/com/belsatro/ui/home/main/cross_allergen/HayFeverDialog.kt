/*
 * Shows hay fever information in a full-screen bottom sheet; it only supplies the layout's inflate
 * function, and CrossAllergyFragment opens it from its header's info icon.
 */
package com.belsatro.ui.home.main.cross_allergen

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belsatro.databinding.BottomsheetHayFeverInfoBinding
import com.belsatro.ui.base.BaseFullScreenBottomSheetDialogFragment

class HayFeverDialog : BaseFullScreenBottomSheetDialogFragment<BottomsheetHayFeverInfoBinding>() {

   override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetHayFeverInfoBinding
      get() = BottomsheetHayFeverInfoBinding::inflate

}
