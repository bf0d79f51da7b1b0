/*
 * Holds a text form field as an immutable value. Each edit through applyValue returns a copy
 * marked changed, and that copy checks the string rules against its own text when it is built.
 * Local and external validation states are stored separately, and clearError resets both.
 * maxLength comes from the first CharactersRange rule.
 */
package com.garmetor.common.feature.form.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.form.domain.entity.FormField.Hint
import com.garmetor.common.feature.form.domain.entity.FormField.ValidationState
import com.garmetor.common.feature.form.domain.entity.FormField.Value
import com.garmetor.common.feature.form.domain.entity.Rule.StringRule
import com.garmetor.common.feature.form.domain.entity.Rule.StringRule.CharactersRange
import com.garmetor.common.feature.form.domain.entity.Rule.StringRule.Numeric
import com.garmetor.common.feature.form.domain.entity.Rule.StringRule.RegularExpression
import com.garmetor.common.feature.form.domain.entity.Rule.StringRule.Required

@Immutable
data class Input(
    override val id: FormField.Id,
    override val label: String,
    override val attribute: FormField.Attribute,
    override val value: InputValue,
    override val hint: Hint?,
    override val rules: List<StringRule>,
    override val changed: Boolean = false,
    override val rulesValidationEnabled: Boolean,
    override val localValidation: FormField.ValidationState = FormField.ValidationState.Valid,
    override val externalValidation: FormField.ValidationState = FormField.ValidationState.Valid,
    val enabled: Boolean,
    val readOnly: Boolean,
) : FormField {

    /**
     * Computed once per instance, and every data class copy builds a new instance, so this stays
     * in step with value and changed.
     */
    override val followsRules: Boolean = computeFollowsRules()
    override val publicRules: List<StringRule>
        get() = super.publicRules
    override val hasError: Boolean
        get() = super.hasError
    /**
     * For example, a CharactersRange of 2..40 gives 40; with no such rule this is null.
     */
    val maxLength = rules.filterIsInstance<CharactersRange>().firstOrNull()?.range?.endInclusive

    @Immutable
    @JvmInline
    value class InputValue(val text: String = "") : FormField.Value

    /**
     * Setting changed to true is what lets computeFollowsRules start checking rules on the
     * returned copy.
     */
    override fun applyValue(newValue: Value): FormField =
        when (newValue) {
            is InputValue -> copy(value = newValue, changed = true)
            else -> this // Ignores unexpected types
        }

    override fun clearError(): FormField = copy(
        localValidation = ValidationState.Valid,
        externalValidation = ValidationState.Valid,
    )

    private fun computeFollowsRules() = when {
        // An unedited field counts as following the rules whatever its text, and an empty rules
        // list also passes.
        !this.changed -> true
        // When not is true, the text must fail to match: with regexp \d+ and not set, "abc" passes
        // and "123" fails. Numeric accepts empty text.
        this.rules.all { rule ->
            when (rule) {
                is Required -> this.value.text.isNotBlank()
                is CharactersRange -> rule.range.contains(this.value.text.length)
                is RegularExpression -> (this.value.text.matches(rule.regexp) && rule.not.not()) ||
                    (!this.value.text.matches(rule.regexp) && rule.not)
                is Numeric -> this.value.text.all { it.isDigit() }
            }
        } -> true

        else -> false
    }
}
