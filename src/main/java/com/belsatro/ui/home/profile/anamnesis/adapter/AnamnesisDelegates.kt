/*
 * Builds the adapter delegates that show anamnesis items as view-bound rows in a list adapter that
 * picks a delegate per item type. Each factory inflates its own layout and attaches input
 * listeners once, when a view holder is created. Drawing is handed to a per-type binder inside
 * bind, which runs again on every rebind. The listeners read the holder's current item at the
 * moment they fire, so a recycled row reports its changes under the name of the field it now
 * shows. Edits leave through the caller's callbacks as a value plus a field name, while date and
 * choice rows pass the callback and a FragmentManager into their binders.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import com.belsatro.databinding.ItemAnamnesisCheckboxBinding
import com.belsatro.databinding.ItemAnamnesisChoiceListBinding
import com.belsatro.databinding.ItemAnamnesisDateBinding
import com.belsatro.databinding.ItemAnamnesisNumberBinding
import com.belsatro.databinding.ItemAnamnesisSectionBinding
import com.belsatro.databinding.ItemAnamnesisSwitchBinding
import com.belsatro.databinding.ItemAnamnesisTextBinding
import com.belsatro.databinding.ItemAnamnesisTextBlueBinding
import com.belsatro.domain.model.user.AnamnesisModel.SectionModel.FieldModel.ValueModel
import com.belsatro.ui.home.profile.anamnesis.adapter.AnamnesisItem.CheckboxItem
import com.belsatro.ui.home.profile.anamnesis.adapter.AnamnesisItem.DateItem
import com.belsatro.ui.home.profile.anamnesis.adapter.AnamnesisItem.EmailItem
import com.belsatro.ui.home.profile.anamnesis.adapter.AnamnesisItem.MultipleChoiceListItem
import com.belsatro.ui.home.profile.anamnesis.adapter.AnamnesisItem.NumberItem
import com.belsatro.ui.home.profile.anamnesis.adapter.AnamnesisItem.PhoneItem
import com.belsatro.ui.home.profile.anamnesis.adapter.AnamnesisItem.SectionItem
import com.belsatro.ui.home.profile.anamnesis.adapter.AnamnesisItem.SingleChoiceListItem
import com.belsatro.ui.home.profile.anamnesis.adapter.AnamnesisItem.SwitchItem
import com.belsatro.ui.home.profile.anamnesis.adapter.AnamnesisItem.TextItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.redmadrobot.inputmask.MaskedTextChangedListener

/**
 * Returns a delegate for section header rows, and a tap on the header reports that section's name
 * to onSectionClick.
 */
fun sectionDelegate(
    onSectionClick: (String) -> Unit
): AdapterDelegate<List<AnamnesisItem>> =
    adapterDelegateViewBinding<SectionItem, AnamnesisItem, ItemAnamnesisSectionBinding>(
        viewBinding = { layoutInflater, root -> ItemAnamnesisSectionBinding.inflate(layoutInflater, root, false) },
        block = {
            val header = binding.header
            header.setOnClickListener {
                // item is read when the click happens, not when the listener is attached, so after
                // recycling the name belongs to the section currently bound to this holder.
                onSectionClick(item.name)
            }
            bind { SectionHeaderBinder(this)(it) }
        }
    )

/**
 * Returns a delegate for free-text fields that reports the field's full text and the item's name
 * after every edit.
 */
fun textDelegate(
    onFieldChanged: (String, String) -> Unit
): AdapterDelegate<List<AnamnesisItem>> =
    adapterDelegateViewBinding<TextItem, AnamnesisItem, ItemAnamnesisTextBinding>(
        viewBinding = { layoutInflater, root -> ItemAnamnesisTextBinding.inflate(layoutInflater, root, false) },
        block = {
            with(binding.inputText.inputField) {
                // Shows a Done action on the soft keyboard instead of moving focus to the next
                // field.
                imeOptions = EditorInfo.IME_ACTION_DONE
                // A TextWatcher fires on every change to the field's text, including text set in
                // code. This means a binder that fills the field during bind will also trigger
                // onFieldChanged.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        // Sends the whole current text first and the field name second, matching
                        // the (String, String) callback order. For example, typing "a" after "Flu"
                        // sends ("Flua", name).
                        onFieldChanged(s.toString(), item.name)
                    }
                })
            }
            bind { AnamnesisTextBinder(this)(it) }
        }
    )

/**
 * Returns a delegate for on/off fields where tapping anywhere on the row container flips the
 * switch.
 */
fun switchDelegate(
    onFieldChanged: (Boolean, String) -> Unit
): AdapterDelegate<List<AnamnesisItem>> =
    adapterDelegateViewBinding<SwitchItem, AnamnesisItem, ItemAnamnesisSwitchBinding>(
        viewBinding = { layoutInflater, root -> ItemAnamnesisSwitchBinding.inflate(layoutInflater, root, false) },
        block = {
            val container = binding.container
            container.setOnClickListener {
                // The new value is the opposite of what the switch shows now, not the opposite of
                // item.value, so the view state decides the direction of the flip.
                val value = !binding.inputSwitch.isChecked
                binding.inputSwitch.isChecked = value
                // Reports only when the new view state differs from the bound item's value. For
                // example, with item.value false, a first tap gives true and reports it. A second
                // tap before the item is refreshed gives false, which equals item.value, so
                // nothing is sent.
                if (value != item.value) {
                    onFieldChanged(value, item.name)
                }
            }
            bind { SwitchBinder(this)(it) }
        }
    )

/**
 * Returns a delegate for date fields and attaches no listeners here. The binder gets the
 * FragmentManager, presumably to show a picker, and gets the callback to report the chosen value.
 */
fun dateDelegate(
    onFieldChanged: (String, String) -> Unit,
    fragmentManager: FragmentManager
): AdapterDelegate<List<AnamnesisItem>> =
    adapterDelegateViewBinding<DateItem, AnamnesisItem, ItemAnamnesisDateBinding>(
        viewBinding = { layoutInflater, root -> ItemAnamnesisDateBinding.inflate(layoutInflater, root, false) },
        block = {
            bind { DateBinder(this, fragmentManager, onFieldChanged)(it) }
        }
    )

/**
 * Returns a delegate for single-choice list fields. Its callback carries a string, the list of
 * ValueModel options and a second string, all supplied by ChoiceListFieldBinder.
 */
fun singleChoiceListDelegate(
    onFieldChanged: (String, List<ValueModel>, String) -> Unit,
    fragmentManager: FragmentManager
): AdapterDelegate<List<AnamnesisItem>> = adapterDelegateViewBinding<SingleChoiceListItem, AnamnesisItem, ItemAnamnesisChoiceListBinding>(
    viewBinding = { layoutInflater, root -> ItemAnamnesisChoiceListBinding.inflate(layoutInflater, root, false) },
    block = {
        bind { ChoiceListFieldBinder(this, fragmentManager, onFieldChanged)(it) }
    }
)

/**
 * Uses the same choice-list layout and callback shape as the single-choice delegate, but hands
 * binding to MultipleChoiceBinder.
 */
fun multipleChoiceListDelegate(
    onFieldChanged: (String, List<ValueModel>, String) -> Unit,
    fragmentManager: FragmentManager
): AdapterDelegate<List<AnamnesisItem>> = adapterDelegateViewBinding<MultipleChoiceListItem, AnamnesisItem, ItemAnamnesisChoiceListBinding>(
    viewBinding = { layoutInflater, root -> ItemAnamnesisChoiceListBinding.inflate(layoutInflater, root, false) },
    block = {
        bind { MultipleChoiceBinder(this, fragmentManager, onFieldChanged)(it) }
    }
)

/**
 * Returns a delegate for e-mail fields, built on the blue text layout with the same
 * report-every-edit behaviour as textDelegate.
 */
fun emailDelegate(
    onFieldChanged: (String, String) -> Unit
): AdapterDelegate<List<AnamnesisItem>> =
    adapterDelegateViewBinding<EmailItem, AnamnesisItem, ItemAnamnesisTextBlueBinding>(
        viewBinding = { layoutInflater, root -> ItemAnamnesisTextBlueBinding.inflate(layoutInflater, root, false) },
        block = {
            with(binding.inputText.inputField) {
                imeOptions = EditorInfo.IME_ACTION_DONE
                // Combines the text class with the e-mail variation so the keyboard offers e-mail
                // characters. It only affects input hints and does not validate the address.
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        onFieldChanged(s.toString(), item.name)
                    }
                })
            }
            bind { EmailBinder(this)(it) }
        }
    )

/**
 * Returns a delegate for phone fields that formats input with a fixed mask before reporting it.
 */
fun phoneDelegate(
    onFieldChanged: (String, String) -> Unit
): AdapterDelegate<List<AnamnesisItem>> =
    adapterDelegateViewBinding<PhoneItem, AnamnesisItem, ItemAnamnesisTextBlueBinding>(
        viewBinding = { layoutInflater, root -> ItemAnamnesisTextBlueBinding.inflate(layoutInflater, root, false) },
        block = {
            with(binding.inputText.inputField) {
                imeOptions = EditorInfo.IME_ACTION_DONE
                inputType = InputType.TYPE_CLASS_PHONE
                // Installed before the reporting watcher, so the mask library reformats typed
                // digits into the fixed +7 pattern. The value passed to onFieldChanged is then the
                // formatted text as displayed, brackets excluded and separators included, rather
                // than bare digits.
                MaskedTextChangedListener.installOn(this, "+7 [000] [000]-[00]-[00]")
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        onFieldChanged(s.toString(), item.name)
                    }
                })
            }
            bind { PhoneBinder(this)(it) }
        }
    )

/**
 * Returns a delegate for numeric fields that reports the raw text on each edit, so an emptied
 * field sends an empty string rather than a number.
 */
fun numberDelegate(
    onFieldChanged: (String, String) -> Unit
): AdapterDelegate<List<AnamnesisItem>> =
    adapterDelegateViewBinding<NumberItem, AnamnesisItem, ItemAnamnesisNumberBinding>(
        viewBinding = { layoutInflater, root -> ItemAnamnesisNumberBinding.inflate(layoutInflater, root, false) },
        block = {
            with(binding.inputNumber.inputField) {
                // Limits the keyboard to digits. Unlike the text fields, no Done action is set
                // here.
                inputType = InputType.TYPE_CLASS_NUMBER
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        onFieldChanged(s.toString(), item.name)
                    }
                })
            }
            bind { NumberBinder(this)(it) }
        }
    )

/**
 * Returns a delegate for checkbox fields that mirrors the switch delegate, with a tap on the
 * container toggling inputChoice.
 */
fun checkboxDelegate(
    onFieldChanged: (Boolean, String) -> Unit
): AdapterDelegate<List<AnamnesisItem>> =
    adapterDelegateViewBinding<CheckboxItem, AnamnesisItem, ItemAnamnesisCheckboxBinding>(
        viewBinding = { layoutInflater, root -> ItemAnamnesisCheckboxBinding.inflate(layoutInflater, root, false) },
        block = {
            val container = binding.container
            container.setOnClickListener {
                // Flips the checkbox's displayed state, so the new value comes from the view
                // rather than from item.value.
                val value = !binding.inputChoice.isChecked
                binding.inputChoice.isChecked = value
                // Suppresses the callback when the toggled state equals the bound item's value.
                // This can happen after repeated taps on a row whose item has not been rebound
                // yet.
                if (value != item.value) {
                    onFieldChanged(value, item.name)
                }
            }
            bind { CheckboxBinder(this)(it) }
        }
    )
