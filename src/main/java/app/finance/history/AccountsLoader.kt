/*
 * Refreshes a cached primary account for the current trading mode, drives a progress animation and
 * closes out a pending press. load reads the session and the account list through the
 * ComponentContainer and then writes one Account2, or null, into accountsState. animate and
 * finishRead stand alone and share no state with load or with each other.
 */
package app.finance.history

import app.finance.Account2
import app.finance.ActivityType
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import cache.LoadCachePolicy
import com.garmetor.common.feature.finances.data.entity.ProductCategory
import currency2.Money
import currency2.OtherUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import app.ui2.ComponentContainer
import account.model.AffiliateUser
import account.model.RegistrationStatus

class AccountsLoader {

    suspend fun load(
        skipCache: LoadCachePolicy?,
        source: ComponentContainer,
        account: AffiliateUser
    ) {
        val accountsState = source.accountsState
        // The network is called only when the caller forces it with SkipCache or nothing is cached
        // yet. A null result written below means the next plain call fetches again.
        if (skipCache == LoadCachePolicy.SkipCache || accountsState.value == null) {
            val registrationStatus =
                source.userRepository.sessionFlow.first() as? RegistrationStatus
            // A session value that is not a RegistrationStatus, or a null flag, counts as not
            // real, so isReal is false.
            val isReal = registrationStatus?.isInRealTradingMode == true
            val response = source.affiliateApi.getAccountsList()
            // The lambda ignores current and replaces it. The response is fetched before update,
            // so a retried update does not repeat the request. The first account with isPrimary
            // true and a mode equal to isReal wins. A null mode never matches, and no match stores
            // null.
            accountsState.update { current ->
                response.accounts?.firstOrNull { account2 ->
                    account2.isPrimary == true && account2.mode?.asBoolean() == isReal
                }?.let { account2 ->
                    val label = account2.label ?: return@let null
                    // A missing label, marginFree or currency turns the whole result into null
                    // rather than a partial account.
                    val marginFree = account2.marginFree ?: return@let null
                    val currency = account2.currency ?: return@let null
                    val currencyLabel = account2.currencyLabel
                    val isCent = account2.isCent == true
                    // The minor unit factor comes from the passed AffiliateUser's currency, not
                    // from the fetched account.
                    val minorUnitFactor = account.accountCurrency.minorUnitFactor
                    val otherUnit =
                        OtherUnit(minorUnitFactor, currencyLabel, currency, isCent)
                    val money = Money(marginFree, otherUnit)
                    // A missing kind falls back to Trade.
                    val category = when (account2.kind) {
                        null -> ActivityType.Trade
                        ProductCategory.Trade -> ActivityType.Trade
                        ProductCategory.Copyright -> ActivityType.Copyright
                        ProductCategory.Contest -> ActivityType.Contest
                        ProductCategory.Social -> ActivityType.Social
                        ProductCategory.CQF -> ActivityType.CQF
                        ProductCategory.Dormant -> ActivityType.Dormant
                    }
                    Account2(
                        label,
                        money,
                        account2.mode?.asBoolean() == true,
                        category
                    )
                }
            }
        }
    }

    suspend fun animate(
        isLightweight: Boolean,
        progressUpdate: m1.w_2,
        animationSpec: AnimationSpec<Float>,
        progressTarget: y2.b_2
    ) {
        try {
            if (isLightweight) {
                progressUpdate.p.snapTo(0f)
            }
            progressUpdate.p.animateTo(
                1f,
                animationSpec,
                block = m1.u_2(progressTarget, progressUpdate, 0)
            )
        } finally {
            // This runs whether the animation finishes, is cancelled or throws.
            progressUpdate.d(false)
        }
    }

    suspend fun finishRead(
        currentRead: MutableState<PressInteraction.Press?>,
        success: Boolean,
        flowChannel: MutableInteractionSource?
    ) {
        // With no pending press there is nothing to close, so nothing is emitted and the state
        // stays null.
        val currentRead2 = currentRead.value ?: return
        val event: Interaction =
            if (success) PressInteraction.Release(currentRead2) else PressInteraction.Cancel(currentRead2)
        flowChannel?.emit(event)
        // The state is cleared after emitting, and also when flowChannel is null, so a second call
        // returns early instead of closing the same press twice.
        currentRead.value = null
    }
}
