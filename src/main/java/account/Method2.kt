/*
 * Pairs a method id with its name, compared by value as a data class.
 */
package account

internal data class Method(val id: MethodId, val name: String)
