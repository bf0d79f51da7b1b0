/*
 * Holds an integer range setting with bounds, step, digits and both a chosen lower and upper
 * value, and serves it as a CountedItem through computed overrides that read the stored fields on
 * every access.
 */
package app.ralvovo.model

data class MinMax(
    override val name: String,
    val title: String,
    val label: String,
    val min: Int,
    val max: Int,
    val step: Int,
    val digits: Int,
    val selectedMin: Int,
    val selectedMax: Int
) : CountedItem {
    override val minValue: Int get() = step
    override val maxValue: Int get() = min
    override val stepValue: Int get() = max
}
