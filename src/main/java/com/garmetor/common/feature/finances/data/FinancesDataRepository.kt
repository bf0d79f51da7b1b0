/*
 * Keeps the affiliate's account in an in-memory state flow and exposes the balance straight from
 * the websocket event source. fetchAccount fills the account from the finances API on the IO
 * dispatcher. It skips the network call while an account is already held, unless SkipCache is
 * passed. clearAccountFunds resets the flow to null, so the next fetchAccount reloads whatever
 * strategy is used. Portfolio and hold lookups are not cached and call the API every time.
 */
package com.garmetor.common.feature.finances.data

import com.garmetor.common.domain.entity.AffiliateUser
import com.garmetor.common.feature.finances.data.mappers.toDomainModel
import com.garmetor.common.feature.finances.domain.FinancesRepository
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.entity.Account
import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.core.domain.entity.CacheStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

@Inject
@ContributesBinding(FinancesScope::class)
class FinancesDataRepository(
    private val api: FinancesApi,
    private val webSocketEventSource: WebSocketEventSource,
) : FinancesRepository {
    /**
     * Null means no account loaded yet or cleared; fetchAccount treats null as a cache miss.
     */
    private val _account = MutableStateFlow<Account?>(null)
    override val account = _account

    override val balance = webSocketEventSource.balance

    override suspend fun clearAccountFunds() {
        _account.update { null }
    }

    override suspend fun fetchAccount(
        user: AffiliateUser,
        cacheStrategy: CacheStrategy
    ) = withContext(Dispatchers.IO) {
        // SkipCache always reloads; any other strategy reloads only when nothing is held, e.g. on
        // the first call or after clearAccountFunds.
        if (cacheStrategy == CacheStrategy.SkipCache || _account.value == null) {
            //get account DTO
            val account = api.getAccounts()
            //update account flow
            _account.update { account.toDomainModel(user) }
        }
    }

    /**
     * Not cached, so each call hits the portfolio endpoint and maps the response to a domain
     * model.
     */
    override suspend fun getAmountOnHold() = api.getAffiliatePortfolio().toDomainModel()

    override suspend fun getHoldInformation() = api.getAffiliateHoldInformation().toDomainModel()
}
