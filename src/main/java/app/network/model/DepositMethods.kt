package app.network.model

data class DepositMethods(val favourite: ArrayList<Deposit>, val allTypes: ArrayList<PaymentType>) {

    // Falls back to the networks of the first method with the same id found in any payment type.
    fun resolveMethods(deposit: Deposit): List<NetworkDto> {
        // The deposit's own networks win; an empty list counts as missing and triggers the lookup.
        deposit.networks.takeIf { it.isNotEmpty() }?.let {
            return it
        }
        // Types and methods are scanned in list order, and the first matching method decides, even
        // when its networks are empty.
        val firstOrNull = allTypes.asSequence()
            .flatMap { it.methods }
            .firstOrNull { it.method == deposit.method }
        // If no method matches, the result is an empty list, never null.
        return firstOrNull?.networks ?: emptyList()
    }
}
