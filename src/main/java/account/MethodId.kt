/*
 * Wraps a method id string; toString prints Id(value=...), the same format as AccountId.
 */
package account

@JvmInline
internal value class MethodId(val value: String) {

    override fun toString(): String = "Id(value=$value)"
}
