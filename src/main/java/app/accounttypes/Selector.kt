/*
 * Describes a selector setting with a key, display name, category, current choice, available
 * choices and a default, and builds a ValueSource from the key. Instances are immutable, so a new
 * choice means building a copy through withSelected.
 */
package app.accounttypes

import resource2.UiText

data class Selector(
    val key: String,
    val name: UiText,
    override val category: RalvoVoSection,
    val selected: LabeledValue?,
    val available: List<*>,
    val defaultSelected: DelegatedFunction
) : SettingsGroup() {

    /**
     * Each call returns a new SelectorValue, which equals any other built from the same key.
     */
    override fun getValueSource(): ValueSource {
        return SelectorValue(key)
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = result * 31 + name.hashCode()
        // the description slot is always null and adds 0
        result = result * 31
        result = result * 31 + category.hashCode()
        result = result * 31 + (selected?.hashCode() ?: 0)
        result = result * 31 + available.hashCode()
        result = result * 31 + defaultSelected.hashCode()
        return result
    }

    /**
     * The key is printed the way SelectorValue prints itself, and description is always printed as
     * null.
     */
    override fun toString(): String {
        return "Selector(key=Selector(value=$key), name=$name, description=null, category=$category, " +
            "selected=$selected, available=$available, defaultSelected=$defaultSelected)"
    }

    companion object {

        /**
         * Copies every field except selected, which takes value, so passing null clears the
         * current choice.
         */
        fun withSelected(
            selector: Selector, value: LabeledValue?
        ): Selector {
            return Selector(
                selector.key, selector.name, selector.category, value, selector.available, selector.defaultSelected
            )
        }
    }
}
