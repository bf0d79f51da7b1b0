/*
 * Holds favourite and full lists of withdrawal methods and looks up a method's networks from the
 * full list.
 */
package app.withdrawal

data class WithdrawalMethods(val favourite: ArrayList<Withdrawal>, val allTypes: ArrayList<Withdrawal>) {
    /**
     * The method's own networks win. Otherwise the first allTypes entry with the same method and
     * non-empty networks supplies them, and with no match the result is an empty list.
     */
    fun resolveMethods(w: Withdrawal): List<Withdrawal> {
        if (w.networks.isNotEmpty()) return w.networks

        return allTypes.asSequence()
            .filter { it.networks.isNotEmpty() }
            .firstOrNull { method -> method.method == w.method }?.networks
            .orEmpty()
    }
}
