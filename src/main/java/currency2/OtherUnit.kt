/*
 * Currency2 backed by plain fields. Each override returns one constructor value, so
 * minorUnitFactor is unitsPerValue and isRoundedToWhole is isCent.
 */
package currency2

data class OtherUnit(
    val unitsPerValue: Int,
    val symbol: String?,
    val code: String,
    val isCent: Boolean,
) : Currency2() {
    override val currencyCode: String get() = code
    override val currencySymbol: String? get() = symbol
    override val minorUnitFactor: Int get() = unitsPerValue
    override val isRoundedToWhole: Boolean get() = isCent

    override fun toString(): String =
        "OTHER(unitsPerValue=$unitsPerValue, symbol=$symbol, code=$code, isCent=$isCent)"
}
