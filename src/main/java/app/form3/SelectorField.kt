/*
 * Immutable selection field for FormField2, rebuilt through copyWith whenever its selection or
 * validation values change. Each instance computes isVisible from its rules and selection at
 * construction. withValue accepts either a SelectorPlaceholder or OptionId, stores it as the
 * selection and sets changed. relations, values, customValues, referrals and multilineLabel are
 * carried through every copy untouched. The value getter hands the stored selection back as a
 * FormValue.
 */
package app.form3

import app.coroutine2.MapUtils

class SelectorField(
    val id: String,
    val label: String,
    val attribute: Attribute,
    val selection: CheckboxSpec,
    val hint: Text,
    val rules: ArrayList<HierarchyRanges>,
    val changed: Boolean,
    val rulesValidationEnabled: Boolean,
    val localValidation: Counterparty,
    val externalValidation: Counterparty,
    val relations: List<FieldRelation>,
    val values: ArrayList<HierarchyStyle>,
    val customValues: ArrayList<TabSettings>,
    val referrals: List<Choosers>?,
    val multilineLabel: Boolean,
) : FormField2 {

    // computed
    override val isVisible: Boolean = computeValid()

    private fun computeValid(): Boolean {
        // rules are only checked once the field has been changed
        if (!changed) return true
        if (rules.isEmpty()) return true

        // A ValuesRange rule passes whatever the selection is. A RequiredHint passes only when
        // selection differs from OptionId, so with changed=true, rules=[RequiredHint] and a
        // selection equal to OptionId, isVisible is false.
        return rules.all { rule ->
            when (rule) {
                is ValuesRange -> true
                is RequiredHint -> selection != OptionId
            }
        }
    }

    // functions

    fun copyWith(
        selection: CheckboxSpec = this.selection,
        localValidation: Counterparty = this.localValidation,
        externalValidation: Counterparty = this.externalValidation,
        changed: Boolean = this.changed,
    ) = SelectorField(
        id = id,
        label = label,
        attribute = attribute,
        selection = selection,
        hint = hint,
        rules = rules,
        changed = changed,
        rulesValidationEnabled = rulesValidationEnabled,
        localValidation = localValidation,
        externalValidation = externalValidation,
        relations = relations,
        values = values,
        customValues = customValues,
        referrals = referrals,
        multilineLabel = multilineLabel,
    )

    // overrides

    override val isRequired: Boolean
        get() = changed
    override val type: Text
        get() = hint
    override val key: String
        get() = id

    /**
     * Only the two validation values are reset; selection, changed and the option lists stay as
     * they are.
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
    /**
     * The cast requires the stored CheckboxSpec to also be a FormValue; if it is not, reading
     * value throws ClassCastException.
     */
    override val value: FormValue
        get() = selection as FormValue

    /**
     * Both accepted branches store the incoming value itself as selection and set changed=true;
     * any other FormValue returns this instance unchanged.
     */
    override fun withValue(w: FormValue) = when (w) {
        is SelectorPlaceholder ->
            copyWith(
                selection = w,
                changed = true,
            )

        is OptionId ->
            copyWith(
                selection = w,
                changed = true,
            )

        else -> this
    }

    override val options: List<HierarchyRanges>
        get() = rules
    override val isValid: Boolean
        get() = rulesValidationEnabled

    // formatting

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectorField) return false

        if (id != other.id) return false
        if (label != other.label) return false
        if (attribute != other.attribute) return false
        if (selection != other.selection) return false
        if (hint != other.hint) return false
        if (rules != other.rules) return false
        if (changed != other.changed) return false
        if (rulesValidationEnabled != other.rulesValidationEnabled) return false
        if (localValidation != other.localValidation) return false
        if (externalValidation != other.externalValidation) return false
        if (relations != other.relations) return false
        if (values != other.values) return false
        if (customValues != other.customValues) return false
        if (referrals != other.referrals) return false
        if (multilineLabel != other.multilineLabel) return false

        return true
    }

    /**
     * Combines all fifteen fields that equals compares, with a multiplier of 31, so equal
     * instances hash alike. The nullable referrals resolves to Kotlin's Any?.hashCode extension,
     * which yields 0 for null.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + attribute.hashCode()
        result = 31 * result + selection.hashCode()
        result = 31 * result + hint.hashCode()
        result = 31 * result + rules.hashCode()
        result = 31 * result + changed.hashCode()
        result = 31 * result + rulesValidationEnabled.hashCode()
        result = 31 * result + localValidation.hashCode()
        result = 31 * result + externalValidation.hashCode()
        result = 31 * result + relations.hashCode()
        result = 31 * result + values.hashCode()
        result = 31 * result + customValues.hashCode()
        result = 31 * result + referrals.hashCode()
        result = 31 * result + multilineLabel.hashCode()
        return result
    }

    /**
     * Prints selection directly under the name value, so toString does not go through the cast in
     * the value getter.
     */
    override fun toString(): String {
        return "Selector(" +
            "id=${FieldId2.formatValue(id)}, " +
            "label=$label, " +
            "attribute=$attribute, " +
            "value=$selection, " +
            "hint=$hint, " +
            "rules=$rules, " +
            "changed=$changed, " +
            "rulesValidationEnabled=$rulesValidationEnabled, " +
            "localValidation=$localValidation, " +
            "externalValidation=$externalValidation, " +
            "relations=$relations, " +
            "values=$values, " +
            "customValues=$customValues, " +
            "referrals=$referrals, " +
            "multilineLabel=$multilineLabel" +
            ")"
    }
}
