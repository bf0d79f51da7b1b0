/*
 * Holds a payment result's optional id, its CancelResult type and a load marker. toString prints
 * it as GetPaymentResultState and shows a null id as plain null.
 */
package app.deposit2

import app.menu.MenuMarker
import app.network.model.CancelResult

internal data class PaymentResultState(
    val resultId: String?,
    val type: CancelResult,
    val contentLoadState: MenuMarker,
) {
    // Идентификатор выводится в виде обёртки PaymentResultId.
    override fun toString(): String =
        "GetPaymentResultState(id=" + (if (resultId == null) "null" else "PaymentResultId(value=$resultId)") +
            ", type=" + type + ", contentLoadState=" + contentLoadState + ")"
}
