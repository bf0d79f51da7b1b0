/*
 * Plural UiText made of a plurals resource id, the quantity that picks the plural form, and its
 * format arguments.
 */
package resource2

import androidx.annotation.PluralsRes

data class QtyRes(@PluralsRes val resId: Int, val quantity: Int, val formatArgs: List<Any>) : UiText() {
    /**
     * Vararg convenience form, so QtyRes(id, 3, a, b) stores formatArgs as listOf(a, b).
     */
    constructor(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any) :
        this(resId, quantity, formatArgs.toList())

    override fun toString(): String = "QtyRes(id=$resId, quantity=$quantity, formatArgs=$formatArgs)"
}
