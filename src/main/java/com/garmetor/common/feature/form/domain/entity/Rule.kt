/*
 * Models the validation rules a form can attach to its fields, grouped by field kind, each with
 * the message to show when broken. Only string rules evaluate themselves, through satisfied; the
 * other rules are plain data.
 */
package com.garmetor.common.feature.form.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
sealed interface Rule {
    val message: String

    @Immutable
    sealed interface SelectorRule : Rule {
        @Immutable
        data class ValuesRange(val range: List<String>, override val message: String) : SelectorRule

        @Immutable
        data class Required(override val message: String) : SelectorRule
    }

    @Immutable
    sealed interface StringRule : Rule {
        /**
         * Checks the text against this rule; for example, CharactersRange(3..5) accepts "abcd" but
         * not "ab", and Numeric accepts an empty string because all is true when there are no
         * characters.
         */
        fun satisfied(text: String) = when (this) {
            is Required -> text.isNotEmpty()
            is CharactersRange -> text.length in range
            is Numeric -> text.all { it.isDigit() }
            is RegularExpression -> not xor text.matches(regexp)
        }

        @Immutable
        data class Required(override val message: String) : StringRule

        @Immutable
        data class CharactersRange(val range: IntRange, override val message: String) : StringRule

        @Immutable
        data class Numeric(override val message: String) : StringRule

        /**
         * When not is true, the whole-text match result is inverted, so the rule passes only for
         * text that does not match.
         */
        @Immutable
        data class RegularExpression(val regexp: Regex, val not: Boolean, override val message: String) : StringRule
    }

    @Immutable
    sealed interface CheckboxRule : Rule {
        @Immutable
        data class Required(override val message: String) : CheckboxRule
    }

    @Immutable
    sealed interface DateRule : Rule {
        @Immutable
        data class Required(override val message: String) : DateRule
    }

    @Immutable
    sealed interface FileRule : Rule {
        @Immutable
        data class Required(override val message: String) : FileRule

        @Immutable
        data class AllowedExtensions(override val message: String, val extensions: List<String>) : FileRule
    }
}
