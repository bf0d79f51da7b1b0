/*
 * An immutable form model that stores every field by id and works out the visible field list once,
 * when each instance is built, from the dependency relations. Edits, validation and error clearing
 * return a copy with replaced fields, so the visible list is recomputed for the new state. Calls
 * with an unknown id return the form unchanged. It also serves as a submit result.
 */
package com.garmetor.common.feature.form.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class Form(
    val title: String? = null,
    val description: String? = null,
    val fieldsById: Map<FormField.Id, FormField> = emptyMap(),
    val groups: List<FieldGroup> = emptyList(),
    private val relations: Map<FormField.Id, List<FormField.Relation>> = emptyMap(),
) : FormSubmitResult {

    /**
     * This list keeps the map's iteration order. Hidden fields stay in fieldsById, so they are
     * still validated, cleared and compared.
     */
    val fields: List<FormField> =
        fieldsById.values.filter { field -> isFieldVisible(field.id) }.toList()

    fun field(id: FormField.Id): FormField? = fieldsById[id]

    /**
     * The result of applyValue replaces the entry under the same id. If the id is absent, the same
     * instance is returned.
     */
    fun applyFieldChange(id: FormField.Id, value: FormField.Value): Form =
        field(id)
            ?.applyValue(value)
            ?.let { copy(fieldsById = fieldsById + (id to it)) }
            ?: this

    /**
     * The transform receives the current field, and its result is stored under the original id.
     */
    fun applyFieldChange(id: FormField.Id, transform: (FormField) -> FormField): Form {
        val field = field(id) ?: return this
        return copy(fieldsById = fieldsById + (id to transform(field)))
    }

    /**
     * Both local and external validation are reset to Valid for each field type, and the values
     * are kept.
     */
    fun clearValidationErrors(): Form = copy(
        fieldsById = fieldsById.mapValues { (_, field) ->
            when (field) {
                is Checkbox -> field.copy(
                    localValidation = FormField.ValidationState.Valid,
                    externalValidation = FormField.ValidationState.Valid,
                )
                is Input -> field.copy(
                    localValidation = FormField.ValidationState.Valid,
                    externalValidation = FormField.ValidationState.Valid,
                )
                is Password -> field.copy(
                    localValidation = FormField.ValidationState.Valid,
                    externalValidation = FormField.ValidationState.Valid,
                )
                is Selector -> field.copy(
                    localValidation = FormField.ValidationState.Valid,
                    externalValidation = FormField.ValidationState.Valid,
                )
                is DatePicker -> field.copy(
                    localValidation = FormField.ValidationState.Valid,
                    externalValidation = FormField.ValidationState.Valid,
                )
                is File -> field.copy(
                    localValidation = FormField.ValidationState.Valid,
                    externalValidation = FormField.ValidationState.Valid,
                )
            }
        }
    )

    /**
     * Re-applying each field's current value lets applyValue recompute its validation without
     * changing the value.
     */
    internal fun validate(): Form = copy(
        fieldsById = fieldsById.mapValues { (_, field) ->
            field.applyValue(field.value)
        }
    )

    /**
     * Only the values are compared, matched by id; titles, groups and validation are ignored. For
     * example, forms with the same ids where one value differs give false.
     */
    fun valuesEquals(other: Form): Boolean = if (fieldsById.size != other.fieldsById.size) {
        false
    } else if (fieldsById.isEmpty()) {
        true
    } else {
        fieldsById.all { (id, field) ->
            other.fieldsById[id]?.value == field.value
        }
    }

    // A field is visible only when every field it depends on is visible and holds one of the expected values.
    private fun isFieldVisible(fieldId: FormField.Id): Boolean {
        val fieldRelations = relations[fieldId].orEmpty()
        return if (fieldRelations.isEmpty()) {
            true
        } else {
            fieldRelations.all { relation ->
                val parent = field(relation.fieldId)

                // A parent that is missing or holds a null value hides the child.
                if (parent?.value == null) {
                    false
                } else {
                    // The parent's own visibility is checked first, so hiding a grandparent hides
                    // the whole chain below it.
                    isFieldVisible(relation.fieldId) && parent.value in relation.values
                }
            }
        }
    }
}
