/*
 * UiText carrying ready text as a CharSequence rather than a resource id.
 */
package resource2

data class StrRes(val value: CharSequence) : UiText() {
    override fun toString(): String = "Str(value=$value)"
}
