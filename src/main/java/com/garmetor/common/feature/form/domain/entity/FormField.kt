/*
 * Models one form input as immutable, Compose-stable data, with an id, a value, an optional label
 * and hint, and two separate validation states: local and external. An error in either state makes
 * the field report an error. Implementations change a field by returning a new field from
 * clearError or applyValue, not by mutating it. Value is an empty sealed marker that concrete
 * value kinds implement.
 */
package com.garmetor.common.feature.form.domain.entity

import android.text.style.StyleSpan
import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmInline

@Immutable
sealed interface FormField {
    val id: Id
    val value: Value
    val label: String?
    val hint: Hint?
    val localValidation: ValidationState
    val externalValidation: ValidationState
    /**
     * True if the local or the external state is an Error; false only when both are Valid.
     */
    val hasError: Boolean
        get() = localValidation is ValidationState.Error || externalValidation is ValidationState.Error
    val rules: List<Rule>
    /**
     * Keeps only the StringRule entries of rules, in their original order, and is recomputed on
     * every access.
     */
    val publicRules: List<Rule.StringRule>
        get() = rules.filterIsInstance<Rule.StringRule>()
    val changed: Boolean
    val rulesValidationEnabled: Boolean
    val followsRules: Boolean
    val attribute: Attribute

    fun clearError(): FormField
    fun applyValue(newValue: Value): FormField

    @Immutable
    enum class Attribute(val value: String) {
        Login("login"),
        Email("email"),
        Password("password"),
        Phone("phone"),
        Country("country"),
        Nationality("nationality"),
        BirthPlace("birth_place"),
        BirthDate("birth_date"),
        Username("username"),
        LowDorvaRel("low_margin_level"),
        PoliticalExposure("politically_exposed_person"),
        Type("type"),
        Symbol("symbol"),
        Trader("trader"),
        Period("period"),
        Day("day"),
        Month("month"),
        Year("year"),
        Profit("profit"),
        Currency("currency"),
        Leverage("leverage"),
        PurseNumber("purse_number"),
        FullName("full_name"),
        Unknown(""),
    }

    @Immutable
    sealed interface Hint {
        val position: Position

        /**
         * A Text hint is empty when its string is empty, and a RuleSet hint is empty when it has
         * no rules; both subclasses override this with the same checks.
         */
        fun isEmpty(): Boolean = when (this) {
            is Text -> value.isEmpty()
            is RuleSet -> rules.isEmpty()
        }

        enum class Position {
            Leading,
            Trailing,
        }

        @Immutable
        data class Text(
            val value: String,
            val spans: List<Span> = listOf(),
            override val position: Position = Position.Trailing,
        ) : Hint {
            override fun isEmpty(): Boolean = value.isEmpty()
        }

        @Immutable
        data class Span(
            val span: StyleSpan,
            val start: Int,
            val end: Int,
        )

        @Immutable
        data class RuleSet(
            val rules: List<String>,
            override val position: Position = Position.Trailing,
        ) : Hint {
            override fun isEmpty(): Boolean = rules.isEmpty()
        }
    }

    @Immutable
    sealed interface Value

    sealed interface ValidationState {
        @Immutable
        data object Valid : ValidationState

        @Immutable
        data class Error(val message: String) : ValidationState
    }

    @Immutable
    data class Relation(
        val fieldId: Id,
        val values: List<Value>,
    )

    @Immutable
    @JvmInline
    value class Id(val value: String)
}
