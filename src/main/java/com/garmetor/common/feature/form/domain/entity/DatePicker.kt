/*
 * Models an immutable date picker form field whose value is either nothing selected or a single
 * LocalDate. Every change returns a copy: applyValue marks the field changed, which switches on
 * the rule check in followsRules, and clearError resets both validation states.
 */
package com.garmetor.common.feature.form.domain.entity

import androidx.compose.runtime.Immutable
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Date picker form field.
 */
@Immutable
public data class DatePicker(
    override val id: FormField.Id,
    override val label: String,
    override val attribute: FormField.Attribute,
    override val value: DateValue,
    override val hint: FormField.Hint,
    override val rules: List<Rule.DateRule>,
    override val changed: Boolean = false,
    override val rulesValidationEnabled: Boolean,
    override val localValidation: FormField.ValidationState = FormField.ValidationState.Valid,
    override val externalValidation: FormField.ValidationState = FormField.ValidationState.Valid,
    val enabled: Boolean
) : FormField {

    /**
     * An untouched field or one without rules passes; otherwise Required fails only on
     * NotSelected, so changed=true, rules=[Required], value=NotSelected gives false.
     */
    override val followsRules: Boolean = when {
        !changed -> true
        rules.isEmpty() -> true
        else -> rules.all {
            when (it) {
                is Rule.DateRule.Required -> value !is NotSelected
            }
        }
    }

    override fun applyValue(newValue: FormField.Value): FormField {
        // Values of any other FormField.Value type are ignored and the same instance is returned,
        // leaving changed as it was.
        return if (newValue is DateValue) {
            copy(value = newValue, changed = true)
        } else {
            this
        }
    }

    /**
     * Leaves value, changed and rules as they are.
     */
    override fun clearError(): FormField {
        return copy(
            localValidation = FormField.ValidationState.Valid,
            externalValidation = FormField.ValidationState.Valid
        )
    }

    @Immutable
    public sealed interface DateValue : FormField.Value {

        public fun format(formatter: DateTimeFormatter): String {
            // Nothing selected yields an empty text
            return when (this) {
                is Date -> formatter.format(value)
                else -> ""
            }
        }
    }

    @Immutable
    public data object NotSelected : DateValue

    @Immutable
    @JvmInline
    public value class Date(public val value: LocalDate) : DateValue
}
