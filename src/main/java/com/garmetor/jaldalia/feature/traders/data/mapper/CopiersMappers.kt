/*
 * Maps the combined copiers response into a Copiers value with current, historical and partner
 * sections, each converted by its own private mapper. Totals come from the server's counts rather
 * than the size of the mapped lists, so entries dropped by mapNotNull do not change them.
 */
package com.garmetor.jaldalia.feature.traders.data.mapper

import com.garmetor.jaldalia.feature.traders.data.entity.CopiersResponse
import com.garmetor.jaldalia.feature.traders.data.entity.CurrentCopiersModel
import com.garmetor.jaldalia.feature.traders.data.entity.HistoryCopiersModel
import com.garmetor.jaldalia.feature.traders.data.entity.PartnerCopiersModel
import com.garmetor.jaldalia.feature.traders.domain.entity.Copiers
import com.garmetor.jaldalia.feature.traders.domain.entity.Partner

fun CopiersResponse.toDomainModel() =
    Copiers(
        current = copiersCurrent.toDomainModel(),
        history = copiersHistory.toDomainModel(),
        copiers = copiersPartner.toDomainModel()
    )

private fun CurrentCopiersModel.toDomainModel() = Copiers.Current(
    list = currents.mapNotNull { model -> model.toDomainModel() },
    totalCount = totalCount.toInt()
)

private fun HistoryCopiersModel.toDomainModel() = Copiers.History(
    list = this.history.mapNotNull { model -> model.toDomainModel() },
    totalCount = this.totalCount.toInt()
)

/**
 * Partners and referrals share the section's currency. Referrals flatten the investors of every
 * partner in partner order, and each is tagged with a ClientId built from its partner's clientUid.
 * A partner's investors still count as referrals even when that partner itself maps to null.
 */
private fun PartnerCopiersModel.toDomainModel(): Copiers.Partners {
    val currency = this.currency
    return Copiers.Partners(
        currency = currency,
        partners = partners.mapNotNull { model ->
            model.toDomainModel(currency)
        },
        referrals = partners.flatMap { model ->
            model.investors.mapNotNull { inner ->
                inner.toDomainModel(
                    currency = currency,
                    partnerId = Partner.ClientId(model.clientUid)
                )
            }
        },
        partnerTotalCount = partnerTotalCount.toInt(),
        referralsTotalCount = referralsTotalCount.toInt()
    )
}
