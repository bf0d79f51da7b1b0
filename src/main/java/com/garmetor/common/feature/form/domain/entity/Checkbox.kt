package com.garmetor.common.feature.form.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.form.domain.entity.FormField.Attribute
import com.garmetor.common.feature.form.domain.entity.FormField.Hint
import com.garmetor.common.feature.form.domain.entity.FormField.Id
import com.garmetor.common.feature.form.domain.entity.FormField.ValidationState
import com.garmetor.common.feature.form.domain.entity.FormField.Value
import kotlin.jvm.JvmInline

/**
 * Checkbox form field that changes only through copies, so each copy recomputes followsRules from
 * its own value, changed flag and rules.
 */
@Immutable
data class Checkbox(
    override val id: Id,
    override val label: String,
    override val attribute: Attribute,
    override val value: CheckboxValue,
    override val hint: Hint,
    override val rules: List<Rule.CheckboxRule>,
    override val changed: Boolean = false,
    override val rulesValidationEnabled: Boolean,
    override val localValidation: ValidationState = ValidationState.Valid,
    override val externalValidation: ValidationState = ValidationState.Valid,
    val enabled: Boolean,
    val isToggle: Boolean,
) : FormField {

    // Rules only apply once the user has changed the value
    override val followsRules: Boolean =
        !changed || rules.all {
            // Required passes only when the box is checked, so an unchecked box that the user has
            // changed fails it.
            when (it) {
                is Rule.CheckboxRule.Required -> value.isChecked
            }
        }

    /**
     * Resets both validation states to Valid and keeps the value, changed flag and rules as they
     * are.
     */
    override fun clearError(): FormField {
        return copy(
            localValidation = ValidationState.Valid,
            externalValidation = ValidationState.Valid,
        )
    }

    override fun applyValue(newValue: Value): FormField {
        // A value of any other type is ignored and this same instance is returned; a CheckboxValue
        // also sets changed, so the rules count from then on.
        return (newValue as? CheckboxValue)?.let {
            copy(
                value = it,
                changed = true
            )
        } ?: this
    }

    /**
     * Holds the checked state as the Value this field accepts.
     */
    @Immutable
    @JvmInline
    value class CheckboxValue(
        val isChecked: Boolean
    ) : Value
}
