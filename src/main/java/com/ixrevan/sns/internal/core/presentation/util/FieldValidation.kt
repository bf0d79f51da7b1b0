/*
 * Checks form field values against a ValidationRule, turns failures into messages looked up in a
 * string map, and sets up an EditText's filters and input type to suit the rule. isValid is the
 * core check. getValidationError runs a required-field test first and then calls isValid.
 * applyInputRestrictions sets length filters itself and uses getInputType to pick the keyboard
 * type.
 */
package com.ixrevan.sns.internal.core.presentation.util

import android.telephony.PhoneNumberUtils
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.widget.EditText
import com.ixrevan.sns.internal.core.presentation.screen.base.EmailValidator
import com.ixrevan.sns.internal.features.data.model.common.ValidationRule

object FieldValidation {

    fun isValid(rule: ValidationRule?, value: String?): Boolean {
        // A null rule or a null or blank value passes here, so empty input is left to the required
        // check in getValidationError.
        if (rule == null || value.isNullOrBlank()) return true

        // Numeric rules treat unparsable text as 0.0: "abc" against MinValue 1 gives 0.0 >= 1,
        // which is false. Custom receives null instead of 0.0.
        val cR = when (rule) {
            is ValidationRule.MaxLength -> value.length <= rule.maxLength
            is ValidationRule.MinLength -> value.length >= rule.minLength
            is ValidationRule.Phone -> PhoneNumberUtils.isGlobalPhoneNumber(value)
            is ValidationRule.Regex -> value.matches(rule.pattern.toRegex())
            is ValidationRule.Digits -> TextUtils.isDigitsOnly(value)
            is ValidationRule.MaxValue -> (value.toDoubleOrNull() ?: 0.0) <= rule.maxValue
            is ValidationRule.MinValue -> (value.toDoubleOrNull() ?: 0.0) >= rule.minValue
            is ValidationRule.Email -> EmailValidator.isValid(value)
            is ValidationRule.Alphabetic -> isAlphabeticText(value)
            is ValidationRule.Custom -> rule.validator.isValid(value.toDoubleOrNull())
            is ValidationRule.Optional -> true
            is ValidationRule.Text -> true
        }

        return cR
    }

    fun isAlphabeticText(text: String): Boolean {
        for (c in text) {
            // Letters and Unicode space separators from any script pass. A digit, punctuation
            // mark, tab or newline makes the text fail.
            if (!Character.isLetter(c) && !Character.isSpaceChar(c)) {
                return false
            }
        }
        return true
    }

    fun getValidationError(
        rule: ValidationRule?,
        strings: Map<String, String>,
        value: String?,
        isRequired: Boolean?,
    ): String {
        return when {
            // The required check comes before the rule check, and a null value skips it. A missing
            // string key gives an empty message, the same as the no-error result.
            isRequired == true && value != null && value.isBlank() -> strings.getOrElse("sns_quiestionnaire_field_isRequired") { "" }
            !isValid(rule, value) -> strings.getOrElse("sns_quiestionnaire_field_isNotValid") { "" }
            else -> ""
        }
    }

    fun applyInputRestrictions(rule: ValidationRule?, editText: EditText?): Unit? {
        when (rule) {
            is ValidationRule.MaxLength -> {
                // This replaces any earlier filters. Returning early skips getInputType, which
                // gives null for MaxLength anyway.
                editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(rule.maxLength))
                return Unit
            }
            else -> editText?.filters = arrayOf<InputFilter>()
        }
        // Returns null and leaves the input type unchanged when the rule has no mapped type.
        // Otherwise it returns Unit, even when editText is null.
        return getInputType(rule)?.let { inputType ->
            editText?.inputType = inputType
        }
    }

    fun getInputType(rule: ValidationRule?): Int? {
        return when {
            // Rules on numeric values allow decimal input so that fractional bounds can be typed.
            rule is ValidationRule.MinValue ||
                    rule is ValidationRule.MaxValue ||
                    rule is ValidationRule.Custom ->
                InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL

            rule is ValidationRule.Digits -> InputType.TYPE_CLASS_NUMBER
            rule is ValidationRule.Email -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            rule is ValidationRule.Optional -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            rule is ValidationRule.Text -> InputType.TYPE_CLASS_TEXT
            else -> null
        }
    }
}
