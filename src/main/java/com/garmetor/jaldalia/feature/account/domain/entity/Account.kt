/*
 * Models a trading account as an immutable value and works out which menu interactions it offers.
 * Account holds identity, display text, a classification by kind, platform and mode, the set of
 * granted actions, and balance figures. The nested enums supply that classification, and the
 * sealed Interaction hierarchy lists every possible entry, split into Active and Accessibility
 * groups. interactions() combines the account's fields with one flag from the caller to build the
 * ordered list.
 */
package com.garmetor.jaldalia.feature.account.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.UrlPath
import java.math.BigDecimal
import java.time.LocalDate
import ru.evlarex.resources.TextRef

/**
 * avatarUrl, avatarName and isTrader are not public, so outside code sees them only through
 * Interaction.Profile; isSelected defaults to false when not passed.
 */
@Immutable
data class Account(
    val id: AccountId,
    val name: TextRef,
    val label: TextRef?,
    val serverName: String?,
    val publicLink: String?,
    val daysRegistered: Int?,
    val kind: Kind,
    val platform: Platform,
    val mode: Mode,
    val actions: Set<Action>,
    val currency: Currency,
    val currencyLabel: String?,
    val leverage: BigDecimal,
    val equity: Money?,
    val margin: BigDecimal?,
    val marginFree: BigDecimal?,
    val isPrimary: Boolean,
    val isHidden: Boolean,
    val phonePassword: String?,
    val investor: Investor?,
    val contest: Contest?,
    val registrationDate: LocalDate?,
    val wasTrader: Boolean,
    val wasTraderOnAnotherAccount: Boolean,
    val readOnly: Boolean,
    val isCent: Boolean,
    private val avatarUrl: UrlPath?,
    private val avatarName: String?,
    internal val isTrader: Boolean,
    val isSelected: Boolean = false,
) {

    @Immutable
    data class Investor(val id: Long, val name: String?, val avatarUrl: UrlPath?)

    @Immutable
    data class Contest(val name: String)

    @Immutable
    enum class Kind { Trade, Copyright, Contest, Social, CQF, Dormant }

    @Immutable
    enum class Platform { CTrader, MetaTrader }

    @Immutable
    enum class Mode { Demo, Real }

    /**
     * Presence in actions is a precondition for SetPrimary, TopUp, Transfer and Withdraw: without
     * the matching action the entry is dropped even when every other condition holds.
     */
    @Immutable
    enum class Action {
        SetPrimary,
        TraderCheck,
        ChangeLeverage,
        ChangePassword,
        TopUp,
        Withdraw,
        InternalTransfer,
    }

    /**
     * Data objects carry no state, while Profile, Wallets and ToggleVisibility carry values copied
     * from the account or the caller at build time.
     */
    @Immutable
    sealed interface Interaction {

        @Immutable
        sealed interface Active : Interaction

        @Immutable
        sealed interface Accessibility : Interaction

        @Immutable
        data object SetPrimary : Active

        @Immutable
        data object Information : Accessibility

        @Immutable
        data object TopUp : Accessibility

        @Immutable
        data object Transfer : Accessibility

        @Immutable
        data class Profile(
            val avatarUrl: UrlPath?,
            val avatarName: String?,
            val isTrader: Boolean,
        ) : Accessibility

        @Immutable
        data object PublicLink : Active

        @Immutable
        data object Profitability : Accessibility

        @Immutable
        data class Wallets(val hasUnverifiedCard: Boolean) : Accessibility

        @Immutable
        data object History : Accessibility

        @Immutable
        data object Withdraw : Accessibility

        @Immutable
        data object Restore : Active

        @Immutable
        data object ResetStatistics : Active

        @Immutable
        data class ToggleVisibility(val isHidden: Boolean) : Active

        @Immutable
        data object Remove : Active
    }

    /**
     * Entries keep the order of the arguments, and listOfNotNull drops every condition that yields
     * null; Information has no condition, so the result always has at least one entry. In the
     * TopUp check && binds tighter than ||, so a non-Real account qualifies only if it is primary
     * and not a Contest. For example, a primary Demo Trade account with TopUp passes, and the same
     * account when not primary does not.
     */
    fun interactions(hasUnverifiedCard: Boolean): List<Interaction> =
        listOfNotNull(
            Interaction.SetPrimary.takeIf { !isPrimary && Action.SetPrimary in actions },
            Interaction.Information,
            Interaction.TopUp.takeIf { Action.TopUp in actions && !(mode != Mode.Real && kind == Kind.Contest || mode != Mode.Real && !isPrimary) },
            Interaction.Transfer.takeIf { Action.InternalTransfer in actions && mode == Mode.Real },
            Interaction.Profile(avatarUrl, avatarName, isTrader).takeIf { kind == Kind.Copyright || wasTrader },
            Interaction.PublicLink.takeIf { kind == Kind.Copyright && wasTrader },
            Interaction.Profitability.takeIf { wasTrader || kind == Kind.Copyright },
            Interaction.Wallets(hasUnverifiedCard).takeIf { mode == Mode.Real && kind != Kind.Copyright },
            Interaction.History.takeIf { platform == Platform.MetaTrader && kind != Kind.Dormant },
            Interaction.Withdraw.takeIf { Action.Withdraw in actions && mode == Mode.Real },
            Interaction.Restore.takeIf { kind == Kind.Dormant },
            Interaction.ResetStatistics.takeIf { kind == Kind.Copyright && wasTrader },
            Interaction.ToggleVisibility(isHidden).takeIf { !isPrimary && !(kind == Kind.Dormant && isHidden) },
            Interaction.Remove.takeIf { !isPrimary && mode == Mode.Demo && kind !in listOf(Kind.Social, Kind.Contest) && platform == Platform.MetaTrader },
        )
}
