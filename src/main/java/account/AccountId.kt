/*
 * Wraps an account id string; toString prints it as Id(value=...).
 */
package account

@JvmInline
internal value class AccountId(val value: String) {

    override fun toString(): String = "Id(value=$value)"
}
