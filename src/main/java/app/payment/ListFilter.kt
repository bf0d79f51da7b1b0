package app.payment

/**
 * Stack transform for [type]: mode 0 appends it unless it is already last;
 * any other mode drops entries of its class and appends it.
 */
class ListFilter(private val type: CryptoNetworkSelectionState, private val mode: Int) :
    Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> {
                val list = obj as List<Any?>
                // Uses equals, so an equal state already on top isn't added again; earlier copies
                // stay.
                return if (list.lastOrNull() != type) list + type else list
            }

            else -> {
                // Exact class match; subclass instances survive the filter.
                return (obj as List<Any>)
                    .filterNot { it.javaClass == CryptoNetworkSelectionState::class.java }
                    .plus(type)
            }
        }
    }
}
