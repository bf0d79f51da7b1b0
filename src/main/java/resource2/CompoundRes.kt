/*
 * UiText built from a list of other UiText values, which may themselves be compound.
 */
package resource2

data class CompoundRes(val refs: List<UiText>) : UiText() {
    override fun toString(): String = "Compound(refs=$refs)"
}
