/*
 * Builds the account details view state from an Account and keeps it current from AccountsModel
 * streams through a state machine. The first state comes from the injected account. Later
 * emissions for the same account id rebuild the investor and all three entry lists, while banner
 * flags are recomputed from the trading, banner-hidden and cTrader notification flows. Intents
 * navigate back, emit results for trading activation or settings, start the deactivation action,
 * hide banners or open a store listing. Each entry's callback captures the account it was built
 * from and copies a value or opens settings for it.
 */
package com.garmetor.jaldalia.feature.account.ui.details

import android.os.Build
import androidx.compose.runtime.Stable
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.domain.entity.AccountSettings
import com.garmetor.jaldalia.feature.account.ui.component.AccountDetailsEntry
import com.garmetor.jaldalia.feature.account.ui.component.titleRef
import com.garmetor.jaldalia.feature.account.ui.component.titleRes
import com.garmetor.jaldalia.feature.account.ui.navigation.ToActivationNavigateFrom
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.append
import ru.evlarex.resources.resQtyRef
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

private const val MASKED_TEXT = "••••••••"

/**
 * The account is an assisted argument passed in when the store creates the model; the other
 * dependencies are injected.
 */
@Stable
@ViewModel(scope = AuthorizedScope::class)
class AccountDetailsViewModel @Inject constructor(
    private val appLauncher: AppLauncher,
    private val model: AccountsModel,
    @Assisted
    private val account: Account,
) : BaseViewModel<ViewState, ViewIntents, AccountDetailsResult>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        // Built from the assisted account so the screen has content before any model stream emits.
        initial = ViewState(
            investor = account.investor,
            general = generalAccountDetails(account),
            trading = tradingDetails(account),
            details = accountDetails(account),
        ) to null

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        onEach(intent0(ViewIntents::activateTrading)) {
            action { _, _, _ ->
                emitResult(
                    AccountDetailsResult.ActivateTrading(ToActivationNavigateFrom.AccountDetails),
                )
            }
        }

        // Only starts the action; its loading flag and success snackbar are wired by
        // configureContentAction at the end.
        onEach(intent0(ViewIntents::deactivateTrading)) {
            action { _, _, _ ->
                model.deactivateTrading.start()
            }
        }

        onEach(intent0(ViewIntents::dismissActivateTradingBanner)) {
            action { _, _, _ ->
                model.hideTradingActivationBanner()
            }
        }

        onEach(intent0(ViewIntents::downloadCTrader)) {
            action { _, _, _ -> appLauncher.openAppInGooglePlay("com.litefinance.ct") }
        }

        onEach(intent0(ViewIntents::dismissCTraderBanner)) {
            action { _, _, _ -> model.hideCTraderBanner() }
        }

        // combine emits only after both flows have produced a value, so until then
        // showBecomeTraderBanner keeps its initial value.
        onEach(
            model.isTradingActive.combine(model.tradingActivationBannerHidden) { a, b ->
                a to b
            },
        ) {
            // Null isActive counts as not active. Example: isActive null, banner not hidden and
            // TraderCheck present gives true; isActive true gives false. The TraderCheck test uses
            // the account passed at construction, not later updates.
            transitionTo { state, (isActive, isBannerHidden) ->
                state.copy(
                    showBecomeTraderBanner = isActive != true &&
                        !isBannerHidden &&
                        account.actions.contains(Account.Action.TraderCheck),
                )
            }
        }

        // Requires both the model's notify flag and a CTrader platform on the construction-time
        // account.
        onEach(model.shouldNotifyCTraderAccounts) {
            transitionTo { state, shouldNotify ->
                state.copy(showCTraderBanner = shouldNotify && account.platform == Account.Platform.CTrader)
            }
        }

        // Each emission replaces investor and the three lists; banner flags and operationRunning
        // keep their current values.
        onEach(model.account(account.id)) {
            transitionTo { state, newAccount ->
                state.copy(
                    investor = newAccount.investor,
                    general = generalAccountDetails(newAccount),
                    trading = tradingDetails(newAccount),
                    details = accountDetails(newAccount),
                )
            }
        }

        // Maps the deactivation action's loading into operationRunning and shows a snackbar once
        // it succeeds.
        configureContentAction(
            model.deactivateTrading,
            loadingStateWrite = { state, isLoading -> state.copy(operationRunning = isLoading) },
            onSuccess = { _, _, _ ->
                sendViewEvent(Snackbar(resRef(R.string.myQuateVel_copyModeDisabled_title)))
            },
        )
    }

    /**
     * Entry order is display order; listOfNotNull drops rows that do not apply to this account.
     */
    private fun accountDetails(acc: Account) = listOfNotNull(
        AccountDetailsEntry(
            title = resRef(R.string.accountMode),
            description = resRef(acc.mode.titleRes),
        ),
        AccountDetailsEntry(
            title = resRef(R.string.accountKind),
            description = acc.kind.titleRef,
        ),
        AccountDetailsEntry(
            title = resRef(R.string.platform),
            description = resRef(acc.platform.titleRes),
        ),
        acc.registrationDate?.let { date ->
            val formattedDate = strRef(date.format(UI_DATE_FORMATTER_DAY_MONTH_YEAR))
            // With days known, the description is the date, then " (", the plural days text for
            // that count, then ")"; without days it is the date alone, and without a date a
            // creation-in-progress text is shown.
            AccountDetailsEntry(
                title = resRef(R.string.creation),
                description = acc.daysRegistered?.let { days ->
                    formattedDate
                        .append(strRef(" ("))
                        .append(resQtyRef(R.plurals.days, days, days))
                        .append(strRef(")"))
                } ?: formattedDate,
            )
        } ?: AccountDetailsEntry(
            title = resRef(R.string.creation),
            description = resRef(R.string.account_creation_is_in_progress),
        ),
        AccountDetailsEntry(
            title = resRef(R.string.currency),
            description = if (acc.isCent) {
                // Cent accounts get a cent sign after the code, so a code USD shows as USD￠.
                strRef("${acc.currency.code}￠")
            } else {
                strRef(acc.currency.code)
            },
        ),
        AccountDetailsEntry(
            title = resRef(R.string.leverage),
            description = strRef("1:")
                .append(strRef(acc.leverage.toPlainString())),
            callback = if (acc.actions.contains(Account.Action.ChangeLeverage)) {
                { openSettings(acc, AccountSettings.Type.Leverage) }
            } else {
                // The leverage row reads "1:" plus the plain decimal, so 500 shows as 1:500;
                // without ChangeLeverage it has no tap action.
                null
            },
        ),
        if (acc.platform == Account.Platform.MetaTrader) {
            AccountDetailsEntry(
                title = resRef(R.string.name),
                description = acc.name,
                callback = if (acc.mode == Account.Mode.Real && (
                        acc.kind == Account.Kind.Trade || acc.kind == Account.Kind.Copyright
                        )) {
                    { openSettings(acc, AccountSettings.Type.Name) }
                } else {
                    null
                },
            )
        } else {
            null
        },
        if (acc.actions.contains(Account.Action.ChangePassword)) {
            // Shows a fixed mask instead of the password and needs ChangePassword on any platform.
            AccountDetailsEntry(
                title = resRef(R.string.accountInformation_traderPassword),
                description = strRef("••••••••"),
                callback = { openSettings(acc, AccountSettings.Type.TraderPassword) },
            )
        } else {
            null
        },
        if (acc.platform == Account.Platform.MetaTrader &&
            acc.actions.contains(Account.Action.ChangePassword)
        ) {
            // Needs both MetaTrader and ChangePassword.
            AccountDetailsEntry(
                title = resRef(R.string.accountInformation_investorPassword),
                description = strRef("••••••••"),
                callback = { openSettings(acc, AccountSettings.Type.InvestorPassword) },
            )
        } else {
            null
        },
        if (acc.platform == Account.Platform.MetaTrader) {
            // Offered on every MetaTrader account whatever its actions.
            AccountDetailsEntry(
                title = resRef(R.string.accountInformation_phonePassword),
                description = strRef("••••••••"),
                callback = { openSettings(acc, AccountSettings.Type.PhonePassword) },
            )
        } else {
            null
        },
    )

    /**
     * All three rows are always present and copyable. The server row shows serverName when set but
     * copies id.server.
     */
    private fun generalAccountDetails(acc: Account) = listOf(
        AccountDetailsEntry(
            title = resRef(R.string.accountNumber),
            description = acc.label ?: acc.name,
            callback = { copyAccountNumber(acc) },
            copyable = true,
        ),
        AccountDetailsEntry(
            title = resRef(R.string.accountInformation_login),
            description = strRef(acc.id.login),
            callback = { copyLogin(acc) },
            copyable = true,
        ),
        AccountDetailsEntry(
            title = resRef(R.string.server),
            description = strRef(acc.serverName ?: acc.id.server),
            callback = { copyServer(acc) },
            copyable = true,
        ),
    )

    private fun tradingDetails(acc: Account) = listOfNotNull(
        if (acc.actions.contains(Account.Action.TraderCheck)) {
            AccountDetailsEntry(
                title = resRef(R.string.traderMode),
                description = when (acc.kind) {
                    Account.Kind.Copyright -> resRef(R.string.activated_male)
                    else -> resRef(R.string.notActivated_male)
                },
                callback = { onTradingDetailsClick(acc) },
            )
        } else {
            null
        },
    )

    private fun openSettings(acc: Account, type: AccountSettings.Type) {
        // The Settings result carries the account and the field type to edit.
        emitResult(AccountDetailsResult.Settings(AccountSettings(acc, type)))
    }

    private fun copyAccountNumber(acc: Account) {
        viewModelScope.launch {
            appLauncher.copyToClipboard(acc.label ?: acc.name)
            // From Android 13 (TIRAMISU) the system shows its own clipboard confirmation, so the
            // snackbar is sent only on older versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                sendViewEvent(Snackbar(resRef(R.string.accountInformation_accountNumberCopied)))
            }
        }
    }

    private fun copyLogin(acc: Account) {
        viewModelScope.launch {
            appLauncher.copyToClipboard(acc.id.login)
            // Same version gate as in copyAccountNumber.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                sendViewEvent(Snackbar(resRef(R.string.accountInformation_loginCopied)))
            }
        }
    }

    private fun copyServer(acc: Account) {
        viewModelScope.launch {
            appLauncher.copyToClipboard(acc.id.server)
            // Same version gate as in copyAccountNumber.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                sendViewEvent(Snackbar(resRef(R.string.accountInformation_serverCopied)))
            }
        }
    }

    private fun onTradingDetailsClick(acc: Account) {
        if (acc.kind == Account.Kind.Copyright) {
            sendViewEvent(deactivateTradingDialog)
        } else {
            emitResult(
                AccountDetailsResult.ActivateTrading(ToActivationNavigateFrom.AccountDetails),
            )
        }
    }
}
