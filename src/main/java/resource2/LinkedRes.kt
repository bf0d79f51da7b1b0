/*
 * UiText holding params and a function that turns a params list into a UiText.
 */
package resource2

data class LinkedRes(
    val params: List<Any>,
    val value: (params: List<Any>) -> UiText,
) : UiText() {
    override fun toString(): String = "Linked(params=$params, value=$value)"
}
