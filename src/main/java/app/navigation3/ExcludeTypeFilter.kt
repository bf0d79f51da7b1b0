package app.navigation3

import s70.d0_2

/**
 * Appends [excludedType] to a list. Modes 0 to 5 first drop every entry of exactly the [FilterType] class;
 * any other mode appends it only when it is not already the last entry.
 */
internal class ExcludeTypeFilter(val excludedType: FilterType, val mode: Int) : (List<Any>) -> List<Any> {
    override fun invoke(order: List<Any>): List<Any> {
        return when (mode) {
            // Exact class match, so subclasses of FilterType are kept.
            0, 1, 2, 3, 4, 5 -> d0_2.Y(order.filter { it.javaClass != FilterType::class.java }, excludedType)
            else -> if (d0_2.N(order) != excludedType) {
                d0_2.Y(order, excludedType)
            } else {
                order
            }
        }
    }
}
