/*
 * Models a single-choice form field whose value is either a chosen option id or a not-selected
 * marker. Selector is immutable: applyValue and clearError return copies, and followsRules is
 * computed once at construction from the changed flag and current value. Option, its Id and
 * NotSelected, and Referral describe the choices and the referral details attached to the field.
 */
package com.garmetor.common.feature.form.domain.entity

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmInline

@Immutable
data class Selector(
    override val id: FormField.Id,
    override val label: String,
    override val attribute: FormField.Attribute,
    override val value: SelectorValue,
    override val hint: FormField.Hint,
    override val rules: List<Rule.SelectorRule>,
    override val changed: Boolean = false,
    override val rulesValidationEnabled: Boolean,
    override val localValidation: FormField.ValidationState = FormField.ValidationState.Valid,
    override val externalValidation: FormField.ValidationState = FormField.ValidationState.Valid,
    val relations: List<FormField.Relation>,
    val values: List<Option>,
    val customValues: List<Option>,
    val referrals: List<Referral>?
) : FormField {

    // Only a changed selector is checked; Required fails while nothing is selected.
    override val followsRules: Boolean = if (changed) {
        // ValuesRange always passes here, so with an empty rule list or only ValuesRange rules the
        // result is true.
        rules.all { rule ->
            when (rule) {
                is Rule.SelectorRule.Required -> value !is Option.NotSelected
                is Rule.SelectorRule.ValuesRange -> true
            }
        }
    } else {
        true
    }

    override val hasError: Boolean
        get() = super.hasError

    override val publicRules: List<Rule.StringRule>
        get() = super.publicRules

    /**
     * Only Id and NotSelected are accepted and both set changed, so the copy's followsRules runs
     * the rules; any other value type returns this unchanged.
     */
    override fun applyValue(newValue: FormField.Value): FormField = when (newValue) {
        is Option.Id -> copy(value = newValue, changed = true)
        is Option.NotSelected -> copy(value = newValue, changed = true)
        else -> this
    }

    /**
     * Value and changed are kept, so followsRules on the copy matches the original.
     */
    override fun clearError(): FormField = copy(
        localValidation = FormField.ValidationState.Valid,
        externalValidation = FormField.ValidationState.Valid
    )

    @Immutable
    sealed interface SelectorValue : FormField.Value

    data class Option(
        val id: Id,
        val description: String
    ) {

        /**
         * Id is itself a SelectorValue, so a bare option id serves as the field value without its
         * description.
         */
        @JvmInline
        @Immutable
        value class Id(val value: String) : SelectorValue

        @Immutable
        data object NotSelected : SelectorValue

    }

    /**
     * Each referral is tied to an option through its Option.Id.
     */
    @Immutable
    data class Referral(
        val id: Option.Id,
        val uid: String,
        val fullName: String,
        val username: String,
        val avatarName: String,
        val avatarUrl: String?,
        val email: String,
        val partnerPersonalData: Boolean
    )
}
