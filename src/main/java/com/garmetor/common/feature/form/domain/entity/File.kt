/*
 * Models an immutable file-picker form field whose value is either nothing selected or a chosen
 * file. Its rule check and accepted MIME types are computed once at construction, and each update
 * returns a copy. Callers pass new values through applyValue and reset errors with clearError.
 */
package com.garmetor.common.feature.form.domain.entity

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.runtime.Immutable

@Immutable
data class File(
    override val id: FormField.Id,
    override val label: String,
    override val attribute: FormField.Attribute,
    override val value: FileValue,
    override val hint: FormField.Hint?,
    override val rules: List<Rule.FileRule>,
    override val changed: Boolean = false,
    override val rulesValidationEnabled: Boolean,

    override val localValidation: FormField.ValidationState = FormField.ValidationState.Valid,
    override val externalValidation: FormField.ValidationState = FormField.ValidationState.Valid,

    val enabled: Boolean
) : FormField {
    @Immutable
    sealed interface FileValue : FormField.Value {
        data object NotSelected : FileValue
        data class File(
            val uri: Uri,
            val name: String,
            val extension: String
        ) : FileValue
    }

    // A field the user has not touched yet is treated as following its rules.
    override val followsRules: Boolean = !changed || rules.all { rule ->
        when (rule) {
            is Rule.FileRule.Required -> value is FileValue.File
            is Rule.FileRule.AllowedExtensions -> (value as? FileValue.File)?.let { selected ->
                rule.extensions.contains(selected.extension)
            } ?: true
        }
    }

    /**
     * Unions the extensions of all AllowedExtensions rules and maps each to a MIME type, for
     * example pdf to application/pdf. Extensions the platform map does not know are dropped, and
     * with no such rule the array is empty.
     */
    val allowedMimeTypes: Array<String> = rules
        .filterIsInstance<Rule.FileRule.AllowedExtensions>()
        .flatMap { it.extensions }
        .mapNotNull {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
        }
        .toTypedArray()

    /**
     * Non-file values are ignored and the same instance is returned.
     */
    override fun applyValue(newValue: FormField.Value): FormField = if (newValue is FileValue) {
        copy(value = newValue, changed = true)
    } else this

    /**
     * Only the validation states reset, so value and changed stay as they are.
     */
    override fun clearError(): FormField = copy(
        localValidation = FormField.ValidationState.Valid,
        externalValidation = FormField.ValidationState.Valid
    )
}
