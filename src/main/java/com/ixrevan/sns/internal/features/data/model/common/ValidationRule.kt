package com.ixrevan.sns.internal.features.data.model.common

/**
 * The rule a questionnaire or applicant-data field's value must meet.
 */
sealed class ValidationRule {
    data class MaxLength(val maxLength: Int) : ValidationRule()
    data class MinLength(val minLength: Int) : ValidationRule()
    object Phone : ValidationRule()
    data class Regex(val pattern: String) : ValidationRule()
    object Digits : ValidationRule()
    data class MaxValue(val maxValue: Double) : ValidationRule()
    data class MinValue(val minValue: Double) : ValidationRule()
    object Email : ValidationRule()
    object Alphabetic : ValidationRule()
    data class Custom(val validator: Validator) : ValidationRule() {
        /** Gets the field's number, or null for text that is no number. */
        fun interface Validator {
            fun isValid(value: Double?): Boolean
        }
    }
    object Optional : ValidationRule()
    object Text : ValidationRule()
}
