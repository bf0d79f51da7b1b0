/*
 * Models a password form field as an immutable value where every update returns a copy. applyValue
 * stores new text and marks the field changed, which turns on rule checks in followsRules;
 * maxLength and followsRules are computed when each instance is built, so each copy recomputes
 * them from its own rules and value.
 */
package com.garmetor.common.feature.form.domain.entity

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmInline

@Immutable
data class Password(
    override val id: FormField.Id,
    override val label: String,
    override val attribute: FormField.Attribute,
    override val value: PasswordValue,
    override val hint: FormField.Hint?,
    override val rules: List<Rule.StringRule>,
    override val changed: Boolean = false,
    override val rulesValidationEnabled: Boolean,
    override val localValidation: FormField.ValidationState = FormField.ValidationState.Valid,
    override val externalValidation: FormField.ValidationState = FormField.ValidationState.Valid,
    val enabled: Boolean,
    val readOnly: Boolean,
) : FormField {

    override fun applyValue(newValue: FormField.Value): FormField {
        // Any value that is not a PasswordValue is ignored, and the same instance comes back
        // unchanged.
        val value = newValue as? PasswordValue ?: return this
        return copy(
            value = value,
            changed = true
        )
    }

    /**
     * Upper bound of the first CharactersRange rule, e.g. a range of 8..64 gives 64; null when no
     * such rule exists.
     */
    val maxLength: Int? =
        rules
            .filterIsInstance<Rule.StringRule.CharactersRange>()
            .firstOrNull()
            ?.range
            ?.endInclusive

    // Rules are only checked once the user has changed the field.
    override val followsRules: Boolean = !changed || rules.all { it.satisfied(value.text) }

    override fun clearError(): FormField {
        return copy(
            localValidation = FormField.ValidationState.Valid,
            externalValidation = FormField.ValidationState.Valid,
        )
    }

    @JvmInline
    @Immutable
    value class PasswordValue(val text: String) : FormField.Value
}
