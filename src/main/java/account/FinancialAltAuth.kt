/*
 * Holds a title and a mutable list of methods, with an optional selected method id.
 */
package account

internal data class FinancialAltAuth(
    val title: String,
    val selectedMethod: MethodId?,
    val methods: ArrayList<Method>
)
