/*
 * Immutable checkbox form field for FormField2: every edit goes through copyWith, which builds a
 * new instance, so isVisible is recomputed from the new checked and changed values. withValue is
 * the entry point for user input and marks the copy as changed, which switches rule checking on.
 * withLabel returns a copy with both validation values reset to TransferStateDefaults. Most
 * interface properties are plain getters over constructor fields, and equals, hashCode and
 * toString cover the same field set by hand.
 */
package app.form3

import app.coroutine2.MapUtils

class CheckboxField(
    val id: String,
    val label: String,
    val attribute: Attribute,
    val checked: Boolean,
    val hint: Text,
    val rules: ArrayList<RequiredRule>,
    val changed: Boolean,
    val rulesValidationEnabled: Boolean,
    val localValidation: Counterparty,
    val externalValidation: Counterparty,
    val isToggle: Boolean,
) : FormField2 {

    // computed
    override val isVisible: Boolean = computeValid()

    private fun computeValid(): Boolean {
        // rules are only checked once the field has been changed
        if (!changed) return true
        if (rules.isEmpty()) return true

        // A RuleRule passes only while checked is true; for example changed=true,
        // rules=[RuleRule], checked=false gives false, and checking the box through withValue
        // makes the new copy true.
        return rules.all { rule ->
            when (rule) {
                is RuleRule ->
                    checked
            }
        }
    }

    // functions

    fun copyWith(
        checked: Boolean = this.checked,
        localValidation: Counterparty = this.localValidation,
        externalValidation: Counterparty = this.externalValidation,
        changed: Boolean = this.changed,
    ) = CheckboxField(
        id = id,
        label = label,
        attribute = attribute,
        checked = checked,
        hint = hint,
        rules = rules,
        changed = changed,
        rulesValidationEnabled = rulesValidationEnabled,
        localValidation = localValidation,
        externalValidation = externalValidation,
        isToggle = isToggle,
    )

    // overrides

    override val isRequired: Boolean
        get() = changed
    override val type: Text
        get() = hint
    override val key: String
        get() = id

    /**
     * Only the two validation values are replaced with TransferStateDefaults; checked, changed and
     * every other field carry over.
     */
    override fun withLabel() = copyWith(
        localValidation = TransferStateDefaults,
        externalValidation = TransferStateDefaults,
    )

    override val state: Counterparty
        get() = externalValidation
    /**
     * The result comes from MapUtils.isEnabled applied to this instance, not from any field stored
     * here.
     */
    override val isEnabled: Boolean
        get() = MapUtils.isEnabled(this)
    override val status: Attribute
        get() = attribute
    override val origin: Counterparty
        get() = localValidation
    override val value: FormValue
        get() = CheckboxValue(checked)

    /**
     * Only a CheckboxValue is applied, taking its isChecked and setting changed=true so the copy's
     * rules are evaluated; any other FormValue returns this same instance.
     */
    override fun withValue(w: FormValue) = when (w) {
        is CheckboxValue ->
            copyWith(
                checked = w.isChecked,
                changed = true,
            )

        else -> this
    }

    override val options: List<RequiredRule>
        get() = rules
    override val isValid: Boolean
        get() = rulesValidationEnabled

    // formatting

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckboxField) return false

        if (id != other.id) return false
        if (label != other.label) return false
        if (attribute != other.attribute) return false
        if (checked != other.checked) return false
        if (hint != other.hint) return false
        if (rules != other.rules) return false
        if (changed != other.changed) return false
        if (rulesValidationEnabled != other.rulesValidationEnabled) return false
        if (localValidation != other.localValidation) return false
        if (externalValidation != other.externalValidation) return false
        if (isToggle != other.isToggle) return false

        return true
    }

    /**
     * Mixes the same fields that equals compares with a multiplier of 31, so equal instances hash
     * alike; the constant true adds 1231 at its position for every instance.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + attribute.hashCode()
        result = 31 * result + checked.hashCode()
        result = 31 * result + hint.hashCode()
        result = 31 * result + rules.hashCode()
        result = 31 * result + changed.hashCode()
        result = 31 * result + rulesValidationEnabled.hashCode()
        result = 31 * result + localValidation.hashCode()
        result = 31 * result + externalValidation.hashCode()
        // enabled is always true
        result = 31 * result + true.hashCode()
        result = 31 * result + isToggle.hashCode()
        return result
    }

    /**
     * The value part comes from the value getter, so it prints as a CheckboxValue, and enabled is
     * written as fixed text rather than read from isEnabled.
     */
    override fun toString(): String {
        return "Checkbox(" +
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
            "isToggle=$isToggle" +
            ")"
    }
}
