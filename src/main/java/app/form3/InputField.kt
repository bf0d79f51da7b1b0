/*
 * Immutable text input field for FormField2, rebuilt through copyWith on every change. Each new
 * instance derives maxLength and isVisible from its own rules and text at construction. Rule
 * checking stays off until a value arrives through withValue, which sets changed. equals compares
 * all ten constructor fields, and hashCode mixes those same fields with two constants.
 */
package app.form3

import app.coroutine2.MapUtils

class InputField(
    val id: String,
    val label: String,
    val attribute: Attribute,
    val text: String,
    val hint: Text,
    val rules: ArrayList<Validator>,
    val changed: Boolean,
    val rulesValidationEnabled: Boolean,
    val localValidation: Counterparty,
    val externalValidation: Counterparty,
) : FormField2 {

    // computed
    val maxLength: Int? =
        rules
            .filterIsInstance<CharactersRange>()
            .firstOrNull()
            ?.range
            ?.last
    /**
     * Declared after maxLength and computed once for this instance. It is true when the field is
     * unchanged or has no rules; otherwise it is true only if every rule passes.
     */
    override val isVisible: Boolean = computeValid()

    private fun computeValid(): Boolean {
        // rules are only checked once the field has been changed
        if (!changed) return true
        if (rules.isEmpty()) return true

        // Range bounds are inclusive: with 3..20, "ab" fails and "abc" passes. An empty text
        // passes DigitsOnly because all on an empty string is true, and Char.isDigit also accepts
        // non-ASCII Unicode digits.
        return rules.all { rule ->
            when (rule) {
                is NotBlank -> text.isNotBlank()
                is CharactersRange -> rule.range.first <= text.length && text.length <= rule.range.last
                // an optional pattern never fails
                is PatternMatch -> rule.pattern.matches(text) || rule.optional
                is DigitsOnly -> text.all { it.isDigit() }
            }
        }
    }

    // functions

    fun copyWith(
        text: String = this.text,
        localValidation: Counterparty = this.localValidation,
        externalValidation: Counterparty = this.externalValidation,
        changed: Boolean = this.changed,
    ) = InputField(
        id = id,
        label = label,
        attribute = attribute,
        text = text,
        hint = hint,
        rules = rules,
        changed = changed,
        rulesValidationEnabled = rulesValidationEnabled,
        localValidation = localValidation,
        externalValidation = externalValidation,
    )

    // overrides

    override val isRequired: Boolean
        get() = changed
    override val type: Text
        get() = hint
    override val key: String
        get() = id

    /**
     * Resets only the two validation values to TransferStateDefaults; text, changed and rules
     * carry over.
     */
    override fun withLabel() = copyWith(
        localValidation = TransferStateDefaults,
        externalValidation = TransferStateDefaults,
    )

    override val state: Counterparty
        get() = externalValidation
    override val isEnabled: Boolean
        get() = MapUtils.isEnabled(this)
    override val status: Attribute
        get() = attribute
    override val origin: Counterparty
        get() = localValidation
    override val value: FormValue
        get() = InputValue(text)

    /**
     * An InputValue replaces text and sets changed=true, so the copy runs its rules; any other
     * FormValue returns this instance as it is.
     */
    override fun withValue(w: FormValue) = when (w) {
        is InputValue ->
            copyWith(
                text = w.text,
                changed = true,
            )

        else -> this
    }

    override val options: List<Validator>
        get() = rules
    override val isValid: Boolean
        get() = rulesValidationEnabled

    // formatting

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputField) return false

        if (id != other.id) return false
        if (label != other.label) return false
        if (attribute != other.attribute) return false
        if (text != other.text) return false
        if (hint != other.hint) return false
        if (rules != other.rules) return false
        if (changed != other.changed) return false
        if (rulesValidationEnabled != other.rulesValidationEnabled) return false
        if (localValidation != other.localValidation) return false
        if (externalValidation != other.externalValidation) return false

        return true
    }

    /**
     * Combines the same fields as equals with a multiplier of 31, then appends the fixed hashes of
     * true and false (1231 and 1237), which are identical for every instance.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + attribute.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + hint.hashCode()
        result = 31 * result + rules.hashCode()
        result = 31 * result + changed.hashCode()
        result = 31 * result + rulesValidationEnabled.hashCode()
        result = 31 * result + localValidation.hashCode()
        result = 31 * result + externalValidation.hashCode()
        // enabled is always true, readOnly always false
        result = 31 * result + true.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    /**
     * value is read through the getter, so it prints as InputValue(text=...); enabled and readOnly
     * are written as fixed text.
     */
    override fun toString(): String {
        return "Input(" +
            "id=${FieldId2.formatValue(id)}, " +
            "label=$label, " +
            "attribute=$attribute, " +
            "value=$value, " +
            "hint=$hint, " +
            "rules=$rules, " +
            "changed=$changed, " +
            "rulesValidationEnabled=$rulesValidationEnabled, " +
            "localValidation=$localValidation, " +
            "externalValidation=$externalValidation, " +
            "enabled=true, " +
            "readOnly=false" +
            ")"
    }
}
