/*
 * Loads grouped deposit methods into a DepositHolder's methods flow. collect fetches only when
 * forced or when nothing is loaded yet. It then maps the response into favorites and per-type
 * lists through DepositResponseMapper and attaches a PaymentIcon to each type.
 */
package app.finance.history

import com.garmetor.common.feature.finances.data.entity.GetDepositGroupedListResponse
import common.DepositHolder
import app.network.model.DepositMethods
import app.network.model.PaymentIcon
import app.network.model.PaymentType
import kotlinx.coroutines.flow.update
import app.finance.mapper.DepositResponseMapper

class DepositGroupsCollector(
    private val forceRefresh: Boolean,
    private val sourceHolder: DepositHolder
) {

    suspend fun collect() {
        val holder = sourceHolder
        // With forceRefresh false and a non-null loadedFlow value, collect returns without a
        // request.
        if (forceRefresh || holder.loadedFlow.value == null) {
            // The request is repeated if the state changed in the meantime.
            holder.methodsFlow.update {
                val response: GetDepositGroupedListResponse = holder.api.getGroupedDepositList()
                DepositMethods(
                    favorite = response.favorite.orEmpty().map { DepositResponseMapper.toMethod(it) },
                    types = response.types.orEmpty().map { paymentType ->
                        PaymentType(
                            id = paymentType.type,
                            name = paymentType.name,
                            icon = PaymentIcon.all.firstOrNull { icon ->
                                icon.id == paymentType.type
                            },
                            list = paymentType.list.orEmpty().map { DepositResponseMapper.toMethod(it) }
                        )
                    }
                )
            }
        }
    }
}
