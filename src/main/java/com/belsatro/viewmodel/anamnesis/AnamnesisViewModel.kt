/*
 * Runs the editable anamnesis screen. It loads the model from the repository on creation and keeps
 * unsaved edits in a map keyed by field name. It merges the model, those edits, the open section
 * and a loading flag into one view state. Each edit method writes to the map and then publishes a
 * copy, so the state is rebuilt on every change. Saving copies the edits onto the loaded model,
 * sends the result to the repository and drops the edits that were saved, while errors and share
 * files go out as events.
 */
package com.belsatro.viewmodel.anamnesis

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belsatro.domain.model.user.AnamnesisModel
import com.belsatro.domain.model.user.FieldType
import com.belsatro.domain.repository.IAnamnesisRepository
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

const val PHONE_FIELD_NAME = "phone"

const val EMAIL_FIELD_NAME = "email"

/**
 * Text a phone field holds when no digits are typed; validateInput and updateFields treat a phone
 * equal to it as empty.
 */
const val PHONE_FIELD_PREFIX = "+7 "

class AnamnesisViewModel(
    private val repository: IAnamnesisRepository,
) : ViewModel() {
    /**
     * Last model loaded or returned by a save; it is null until the first load succeeds, and
     * saving does nothing while it is null.
     */
    private val anamnesisFlow = MutableStateFlow<AnamnesisModel?>(null)
    /**
     * Name of the one expanded section, or null when all sections are collapsed.
     */
    private val selectedSectionFlow = MutableStateFlow<String?>(null)
    private val loadingFlow = MutableStateFlow(false)
    /**
     * Immutable copy of updatedFields that drives the state; it stays null until the first edit.
     */
    private val updatedFieldFlow =
        MutableStateFlow<Map<String, Pair<String, List<AnamnesisModel.SectionModel.FieldModel.ValueModel>>>?>(
            null,
        )
    /**
     * Unsaved edits, mapping a field name to the typed value and the chosen list items. Fields and
     * subfields share these bare-name keys, so an edit reaches every field with that name in any
     * section.
     */
    private val updatedFields =
        mutableMapOf<String, Pair<String, List<AnamnesisModel.SectionModel.FieldModel.ValueModel>>>()

    /**
     * Rebuilt whenever any of the four flows emits a value.
     */
    val state: LiveData<AnamnesisViewState> =
        combine(anamnesisFlow, updatedFieldFlow, selectedSectionFlow, loadingFlow) {
                anamnesis,
                updatedField,
                selectedSection,
                loading,
            ->
            AnamnesisViewState.create(anamnesis, updatedField, selectedSection, loading)
        }.asLiveData()

    private val _events = LiveEvent<AnamnesisEvent>()
    val event: LiveEvent<AnamnesisEvent> get() = _events

    init {
        loadData()
    }

    /**
     * On failure the model keeps its old value and ErrorLoading is sent; the finally block clears
     * loading on both paths.
     */
    fun loadData() {
        viewModelScope.launch {
            loadingFlow.value = true

            try {
                anamnesisFlow.value = repository.getAnamnesis()
            } catch (exception: Exception) {
                _events.postValue(AnamnesisEvent.ErrorLoading(exception))
            } finally {
                loadingFlow.value = false
            }
        }
    }

    /**
     * Acts as a toggle: tapping the open section closes it, and tapping another opens it and
     * closes the previous one, since only one name is held.
     */
    fun sectionClicked(sectionName: String) {
        if (selectedSectionFlow.value != sectionName) {
            selectedSectionFlow.value = sectionName
        } else {
            selectedSectionFlow.value = null
        }
    }

    /**
     * Text edits carry no selection, so any earlier list selection for this field is replaced by
     * an empty list.
     */
    fun textFieldChanged(
        newValue: String,
        fieldName: String,
    ) {
        updatedFields[fieldName] = Pair(newValue, listOf())
        updatedFieldFlow.value = updatedFields.toMap()
    }

    /**
     * Stored as the string "true" or "false". updateFields resets subfields on "false", and the
     * view state lists subfields on "true".
     */
    fun booleanFieldChanged(
        newValue: Boolean,
        fieldName: String,
    ) {
        updatedFields[fieldName] = newValue.toString() to listOf()
        updatedFieldFlow.value = updatedFields.toMap()
    }

    fun fieldWithSelectionChanged(
        newValue: String,
        newValues: List<AnamnesisModel.SectionModel.FieldModel.ValueModel>,
        fieldName: String,
    ) {
        updatedFields[fieldName] = Pair(newValue, newValues)
        updatedFieldFlow.value = updatedFields.toMap()
    }

    /**
     * Reads only unsaved edits, so a field the user never touched is sent as null. A phone holding
     * just the prefix also becomes null, while the email is passed through as typed.
     */
    fun validateInput() {
        val phoneValue = updatedFields["phone"]?.first
        val emailValue = updatedFields["email"]?.first
        _events.postValue(
            AnamnesisEvent.ValidateFields(
                phone = if (phoneValue == "+7 ") null else phoneValue,
                email = emailValue,
            ),
        )
    }

    fun shareAnamnesis() {
        viewModelScope.launch {
            loadingFlow.value = true

            try {
                val file = repository.downloadAnamnesis()
                // Set directly rather than posted, since viewModelScope runs on the main thread,
                // so the screen gets the file at once.
                _events.value = AnamnesisEvent.ShareAnamnesis(file)
            } catch (exception: Exception) {
                _events.postValue(AnamnesisEvent.ErrorSharing(exception))
            } finally {
                loadingFlow.value = false
            }
        }
    }

    /**
     * Nothing is saved until a model is loaded. The return inside try still runs finally, so
     * loading is cleared.
     */
    fun saveAnamnesis() {
        viewModelScope.launch {
            loadingFlow.value = true

            try {
                val initialAnamnesis = anamnesisFlow.value ?: return@launch
                // Snapshot of the edits being saved, taken before the repository call suspends, so
                // the map can be compared with it afterwards.
                val savedFields = updatedFields.toMap()
                val updatedAnamnesis = updateAnamnesis(initialAnamnesis) ?: return@launch
                anamnesisFlow.value = repository.saveAnamnesis(updatedAnamnesis)
                // Edits are cleared only after a successful save, so a failed save keeps them for
                // another attempt. Edits made while the save was running are kept.
                updatedFields.entries.removeAll { savedFields[it.key] == it.value }
                updatedFieldFlow.value = updatedFields.toMap()
            } catch (exception: Exception) {
                _events.postValue(AnamnesisEvent.ErrorSaving(exception))
            } finally {
                loadingFlow.value = false
            }
        }
    }

    /**
     * Each section keeps its other data and has its fields passed through updateFields, which
     * reads the current edits; a section whose fields are null stays null.
     */
    fun updateAnamnesis(anamnesis: AnamnesisModel): AnamnesisModel {
        return anamnesis.copy(
            sections =
                anamnesis.sections.map { section ->
                    section.copy(
                        fields = section.fields?.updateFields(),
                    )
                },
        )
    }

    /**
     * Applies edits to one level of fields and recurses into subfields. With clearFields set,
     * every field at this level gets its type's default and deselected items, whatever its edit
     * says.
     */
    private fun List<AnamnesisModel.SectionModel.FieldModel>.updateFields(clearFields: Boolean = false): List<AnamnesisModel.SectionModel.FieldModel> {
        // Fields of unknown type are dropped from the saved model, not just left unchanged.
        return filter { it.type != FieldType.FIELD_TYPE_UNKNOWN }
            .map {
                val updatedField = updatedFields[it.name]
                if (updatedField == null) {
                    // Field has not been updated so keep its value unless it has to be cleared.
                    return@map it.copy(
                        value = if (clearFields) getDefaultFieldValue(it.type) else it.value,
                        values = if (clearFields) it.values.getDefaultFieldValues() else it.values,
                        subfields = it.subfields?.updateFields(),
                    )
                } else {
                    // A phone number holding only the prefix is not saved.
                    if (it.name == "phone" && updatedField.first == "+7 ") {
                        // The stored value, items and subfields stay as loaded.
                        return@map it
                    }

                    // Subfields are reset only when the edit is exactly "false", because
                    // toBooleanStrictOrNull gives null for "true", for free text and for other
                    // casing. For example, a switch edited to "false" resets child text fields to
                    // "" and child switches to "false".
                    return@map it.copy(
                        value = if (clearFields) getDefaultFieldValue(it.type) else updatedField.first,
                        values = if (clearFields) it.values.getDefaultFieldValues() else updatedField.second,
                        subfields =
                            it.subfields?.updateFields(
                                clearFields = updatedField.first.toBooleanStrictOrNull() == false,
                            ),
                    )
                }
            }
    }

    /**
     * Gives the value a field takes when its parent is switched off: empty text for input and list
     * types, "false" for choice and switch. The when has no else branch, so every FieldType must
     * be listed here.
     */
    private fun getDefaultFieldValue(fieldType: FieldType): String {
        return when (fieldType) {
            FieldType.FIELD_TYPE_TEXT,

            FieldType.FIELD_TYPE_DATE_DATE,

            FieldType.FIELD_TYPE_DATE_YEAR,

            FieldType.FIELD_TYPE_SINGLE_SELECTION_LIST,

            FieldType.FIELD_TYPE_MULTIPLE_CHOICE_LIST,

            FieldType.FIELD_TYPE_EMAIL,

            FieldType.FIELD_TYPE_PHONE,

            FieldType.FIELD_TYPE_NUMBER,

            FieldType.FIELD_TYPE_UNKNOWN,
            -> ""

            FieldType.FIELD_TYPE_CHOICE,

            FieldType.FIELD_TYPE_SWITCH,
            -> "false"
        }
    }

    /**
     * Keeps every option but marks it unselected, so a list loses its choice while its options
     * stay.
     */
    private fun List<AnamnesisModel.SectionModel.FieldModel.ValueModel>.getDefaultFieldValues(): List<AnamnesisModel.SectionModel.FieldModel.ValueModel> {
        return map {
            it.copy(isSelected = false)
        }
    }
}
