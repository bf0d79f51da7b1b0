/*
 * Account holds one account's identity, platform, mode, balances and trading history as an
 * immutable value. The secondary constructor builds a basic account and fills the remaining fields
 * with null or false. buildRestrictions reads only this state and the isIpg flag. It returns an
 * ordered list of AppScope entries, each kept only when its condition on the account holds.
 */
package app.account5

import cache.model.AccountId
import currency2.Currency2
import currency2.Money
import java.math.BigDecimal
import java.time.LocalDate
import resource2.UiText

/**
 * Equality, hashCode and copy() generated for this data class use every primary-constructor
 * property, so two accounts with the same id but different balances are not equal.
 */
internal data class Account(
    val id: AccountId,
    val name: UiText,
    val label: UiText?,
    val serverName: String?,
    val publicLink: String?,
    val daysRegistered: Int?,
    val kind: AccountKind,
    val platform: ComponentHolder,
    val mode: AccountMode,
    val actions: Set<AboutModelCompanion>,
    val currency: Currency2,
    val currencyLabel: String?,
    val leverage: BigDecimal,
    val equity: Money?,
    val margin: BigDecimal?,
    val marginFree: BigDecimal?,
    val isPrimary: Boolean,
    val isPrimaryInMode: Boolean,
    val isHidden: Boolean,
    val phonePassword: String?,
    val investor: AuthRepository?,
    val contest: Contest?,
    val registrationDate: LocalDate?,
    val wasTrader: Boolean,
    val wasTraderOnAnotherAccount: Boolean,
    val readOnly: Boolean,
    val isCent: Boolean,
    val avatarUrl: String?,
    val avatarName: String?,
    val isTrader: Boolean,
    val marginCallLevel: Float?,
    val stopOutLevel: Float?
) {

    /**
     * serverName, publicLink, daysRegistered, investor, contest, avatars and both margin levels
     * start as null, and isHidden, wasTrader, wasTraderOnAnotherAccount, readOnly and isTrader
     * start as false. Unlike the primary constructor, registrationDate must be non-null here. With
     * contest null, a Contest-kind demo account built this way passes the CacheEntry start-date
     * check.
     */
    constructor(
        id: AccountId,
        name: UiText,
        label: UiText?,
        kind: AccountKind,
        platform: ComponentHolder,
        mode: AccountMode,
        actions: Set<AboutModelCompanion>,
        currency: Currency2,
        currencyLabel: String?,
        leverage: BigDecimal,
        equity: Money?,
        margin: BigDecimal?,
        marginFree: BigDecimal?,
        isPrimary: Boolean,
        isPrimaryInMode: Boolean,
        phonePassword: String?,
        registrationDate: LocalDate,
        isCent: Boolean
    ) : this(
        id = id,
        name = name,
        label = label,
        serverName = null,
        publicLink = null,
        daysRegistered = null,
        kind = kind,
        platform = platform,
        mode = mode,
        actions = actions,
        currency = currency,
        currencyLabel = currencyLabel,
        leverage = leverage,
        equity = equity,
        margin = margin,
        marginFree = marginFree,
        isPrimary = isPrimary,
        isPrimaryInMode = isPrimaryInMode,
        isHidden = false,
        phonePassword = phonePassword,
        investor = null,
        contest = null,
        registrationDate = registrationDate,
        wasTrader = false,
        wasTraderOnAnotherAccount = false,
        readOnly = false,
        isCent = isCent,
        avatarUrl = null,
        avatarName = null,
        isTrader = false,
        marginCallLevel = null,
        stopOutLevel = null
    )

    // Entries whose condition does not hold for this account are left out of the list.
    fun buildRestrictions(isIpg: Boolean): List<AppScope> {
        // listOfNotNull keeps the argument order and drops the nulls that a failed takeIf or
        // takeUnless returns. AlwaysShownOption has no condition, so the result is never empty.
        // For example, a primary demo account never gets BaseOption, Composer or CacheEntry. A
        // hidden Dormant account also loses Composer. AmountLabelLambda, CentOption and Composer
        // are constructed before their conditions are checked.
        return listOfNotNull(
                BaseOption.takeUnless { isPrimary || AboutModelCompanion.SetPrimary !in actions },
                AlwaysShownOption,
                CountryCodeFormatter
                    .takeIf {
                        // Accounts that are not Demo need only the TopUp action. A Demo account
                        // also needs to be primary and not a Contest, so a Demo Contest account is
                        // excluded even when it is primary.
                        AboutModelCompanion.TopUp in actions &&
                            (mode != AccountMode.Demo || kind != AccountKind.Contest) &&
                            (mode != AccountMode.Demo || isPrimary)
                    },
                InternalTransferOption.SectionHeader.takeIf { AboutModelCompanion.InternalTransfer in actions && mode != AccountMode.Demo },
                AmountLabelLambda(avatarUrl, avatarName, isTrader)
                    .takeIf { kind == AccountKind.Copyright || wasTrader },
                AccountRowLambda
                    .takeIf { kind == AccountKind.Copyright && wasTrader },
                ContentLambdaTwo
                    .takeIf { wasTrader || kind == AccountKind.Copyright },
                CentOption(isIpg)
                    .takeIf { mode != AccountMode.Demo && kind != AccountKind.Copyright },
                MetaTraderOption
                    .takeIf { platform == ComponentHolder.MetaTrader && kind != AccountKind.Dormant },
                FlowStepResult
                    .takeIf { AboutModelCompanion.Withdraw in actions && mode != AccountMode.Demo },
                DormantOption
                    .takeIf { kind == AccountKind.Dormant },
                AppContainer.takeIf { kind == AccountKind.Copyright && wasTrader },
                Composer(isHidden)
                    .takeIf { isPrimaryInMode.not() && (kind != AccountKind.Dormant || isHidden.not()) },
                CacheEntry
                    .takeIf {
                        // Only demo accounts that are neither primary in their mode nor Social
                        // qualify, and Contest accounts face one more check below.
                        isPrimaryInMode.not() && mode == AccountMode.Demo && kind != AccountKind.Social && if (kind == AccountKind.Contest) {
                            // A missing contest and a contest without a start date both give null
                            // here, so the entry is kept in either case.
                            contest?.startDate == null
                        } else {
                            // Non-contest kinds pass the last check unconditionally.
                            true
                        }
                    }
            )
    }
}
