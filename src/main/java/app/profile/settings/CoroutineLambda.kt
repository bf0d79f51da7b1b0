/*
 * Holds the suspend bodies that screens run for a single event or state. Each body takes an owner
 * (a view model, feature, module or store) plus the event payload, and acts through the owner's
 * launcher, repositories, show and sendAction. Most bodies read one current value from a flow with
 * first(), choose a branch, then either show a dialog or snackbar, or store a selection and send
 * an action. The three wallet-method handlers share one order: the restriction check comes first,
 * then the network-coin check, then a direct selection. The class has no fields, so any shared
 * state lives in the objects passed in.
 */
package app.profile.settings

import account.ConfirmationStep
import account.DocumentList
import account.TokenFormHolder
import account.VerificationBanner
import analytics.events.DepositMethod
import android.os.Build
import androidx.datastore.preferences.core.edit
import androidx.glance.appwidget.protobuf.g1_2
import app.accounts.target.ExistingAccount
import app.accounts.target.NewAccount
import app.actions2.ChallengesFeature
import app.actions.ContestViewState
import app.agreement.ApplicationFeature
import app.agreement.ContentViewState
import app.agreement.SchemeType
import app.agreement.SupportedLanguages
import app.authorprofile.ChannelRef
import app.authorprofile.ProfileViewModel
import app.calendar2.CalendarModel
import app.calendar.ViewState as CalendarState
import app.card.ui.CardScreenViewModel
import app.chat5.ChatRoomViewModel
import app.chat.MessageDialog
import app.chat6.MessageAction
import app.chat.links.ChatLink
import app.chat3.ChatRoomMessage
import app.common.numbers.LevelMapper
import resource2.StrRes
import app.contest.ContestScreenState
import app.contest5.ContestViewModel
import app.ralvovo.CopyingViewModel
import app.ralvovo.ViewState as CopyingState
import app.coroutine.blocks.TokenEditBlock
import app.coroutine.state.ContinuationBlock
import app.crypto.PaymentMethodsViewModel
import app.crypto.PaymentMethodsViewState
import app.dashboard.DashboardViewModel
import app.dashboard.ViewState as DashboardState
import debug.tokens.TokenScreen
import app.debug.tokens.tokensDataStore
import app.deposit3.CryptoNetworkSelection
import app.deposit.DepositMethodNone
import app.deposit3.WalletFeature
import app.deposit.WithdrawalMethodChosen
import app.dialogs.RestrictionDialogs
import app.documents.DocumentLinkOwner
import app.environment.CabinetViewModule
import app.environment.model.EnvironmentSettings
import app.feature.FeatureStore
import app.feature.items.ActionHostItem
import app.feedback2.ConfirmContent
import app.feedback2.SnackbarContent
import app.method.select.AddWalletRequested
import app.method.select.MethodFeatureModule
import app.method.select.NetworkSelectionRequested
import app.navigation7.NavViewModel
import app.navigation7.TwoFactorContent
import app.network.model.Deposit
import app.portfolio.ApplicationSentIntent
import app.portfolio2.ConfirmSchemeIntent
import app.portfolio2.UploadDocumentsFeature
import app.flow9.PreferenceStore
import app.promo.StatusKind
import app.settings.storage.SettingsStorage
import app.quatevel.edit.ContentDone
import app.coroutines2.ContentState
import app.quatevel.edit.ExitAttempt
import app.quatevel.edit.ExitCallback
import app.quatevel.edit.ExitConfirmed
import app.coroutines2.ViewModelActions
import app.ui2.CabinetComposables
import app.ui.DestinationFactory
import app.ui.SelectionEvents
import app.ui.StringResolver
import app.webcontent.ShareLauncherOwner
import app.withdrawal.Withdrawal
import app.payment3.WalletSourceKind
import com.garmetor.common.debug.sessiontokens.SavedToken
import com.litefinance.cabinet.R
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class CoroutineLambda {
    /**
     * Casts the emitter's settings store to PreferenceStore and passes it a ContinuationBlock
     * built from the banner type. If the store has any other implementation, the cast throws
     * ClassCastException.
     */
    suspend fun updateBanner(emitter: EventEmitter, event: VerificationBanner) {
        val store = emitter.form.settings.store
        val type = event.type
        (store as PreferenceStore).update(ContinuationBlock(type, null, 22))
    }

    /**
     * The raw URL is wrapped in StrRes because the launcher is given a StrRes, not a plain String.
     */
    suspend fun openLink(owner: ShareLauncherOwner, url: String) {
        owner.launcher.openUrl(StrRes(url))
    }

    suspend fun openDocumentLink(owner: DocumentLinkOwner, url: String) {
        owner.launcher.openUrl(StrRes(url))
    }

    /**
     * Reads the method list once with first(), so it works on a single snapshot. A restricted item
     * only shows the restriction dialog. A null method list gives an empty coin list, so the item
     * goes to AddWalletRequested.
     */
    suspend fun selectWithdrawal(module: MethodFeatureModule, item: Withdrawal) {
        val repository = module.repository
        val methods = repository.methods.first()
        val restricted = item.isRestricted(methods)
        val name = item.methodName
        if (restricted) {
            module.show(RestrictionDialogs.restricted())
        } else {
            val coins = methods?.coinsFor(item) ?: emptyList()
            if (coins.isNotEmpty()) {
                // The network options are stored before NetworkSelectionRequested is sent, so the
                // repository already holds them when the action goes out.
                repository.setNetworkOptions(name, coins)
                module.sendAction(NetworkSelectionRequested)
            } else {
                module.sendAction(AddWalletRequested(name))
            }
        }
    }

    /**
     * Returns early on restriction. Because of that, the analytics event is tracked only for
     * unrestricted methods, and it carries the method name and feature.source.
     */
    suspend fun selectDeposit(feature: WalletFeature, method: Deposit) {
        val repository = feature.depositRepository
        if (method.isRestricted(repository.methods.first())) {
            feature.show(RestrictionDialogs.restricted())
            return
        }
        feature.analytics.track(DepositMethod(method.name, feature.source))
        val methods = repository.methods.first()
        val coins = methods?.coinsFor(method) ?: emptyList()
        if (coins.isNotEmpty()) {
            repository.setNetworkOptions(method.name, coins)
            // The flag is false here and true in selectWithdrawalMethod. It is the only difference
            // between the deposit and withdrawal network-selection calls.
            feature.sendAction(CryptoNetworkSelection(false))
        } else {
            // The chosen method is passed with repository.selections before DepositMethodNone is
            // sent.
            g1_2.c(repository.selections, method, null, 6)
            feature.sendAction(DepositMethodNone)
        }
    }

    /**
     * Uses the same restriction and coin branching as selectWithdrawal, but on the feature's
     * withdrawal repository. With no coins, it ends in WithdrawalMethodChosen instead of
     * AddWalletRequested.
     */
    suspend fun selectWithdrawalMethod(feature: WalletFeature, item: Withdrawal) {
        val repository = feature.withdrawalRepository
        val methods = repository.methods.first()
        if (item.isRestricted(methods)) {
            feature.show(RestrictionDialogs.restricted())
        } else {
            val coins = methods?.coinsFor(item) ?: emptyList()
            if (coins.isNotEmpty()) {
                repository.setNetworkOptions(item.methodName, coins)
                feature.sendAction(CryptoNetworkSelection(true))
            } else {
                // An item with a non-null savedWalletId posts WalletSourceKind.SavedWallet. An
                // item whose savedWalletId is null posts WalletSourceKind.Method.
                val type = if (item.savedWalletId != null) WalletSourceKind.SavedWallet else WalletSourceKind.Method
                SelectionEvents.post(repository.selections, item, type, null, 12)
                feature.sendAction(WithdrawalMethodChosen)
            }
        }
    }

    suspend fun copyItem(store: FeatureStore, item: ActionHostItem) {
        store.launcher.copyText(item.text)
    }

    /**
     * Each item's toString() becomes one line. For example, items "a" and "b" share as "a\nb", and
     * an empty list shares an empty string.
     */
    suspend fun shareItems(store: FeatureStore, items: List<*>) {
        val text = items.joinToString("\n") { it.toString() }
        store.launcher.shareText(StrRes(text))
    }

    /**
     * Does nothing when the strategy or its shareLink is null.
     */
    suspend fun shareStrategy(viewModel: CopyingViewModel, state: CopyingState) {
        state.strategy?.shareLink?.let { url ->
            viewModel.launcher.shareText(StrRes(url))
        }
    }

    suspend fun openRules(feature: ChallengesFeature, state: ContestViewState) {
        state.rulesUrl?.let {
            feature.launcher.openUrl(StrRes(it))
        }
    }

    /**
     * The loading flag is cleared before either branch, so it is false whether the dialog shows or
     * the screen finishes. Any other ContentState only resets that flag.
     */
    suspend fun handleExit(actions: ViewModelActions, state: ContentState) {
        actions.isLoading.value = false
        when (state) {
            is ExitAttempt -> {
                // Only the continue button of the confirmation gets this callback, which is bound
                // to the same actions object.
                val onContinue = ExitCallback(actions, 0)
                actions.show(
                    ConfirmContent(
                        StringResolver.fromRes(R.string.editQuateVel_exitAlert_title),
                        StringResolver.fromRes(R.string.editQuateVel_exitAlert_description),
                        StringResolver.fromRes(R.string.cancel),
                        StringResolver.fromRes(R.string.continue_action),
                        onContinue,
                        140
                    )
                )
            }
            is ExitConfirmed -> {
                // Waits for the pending job, if there is one, before sending ContentDone. A null
                // pendingJob skips the wait.
                actions.pendingJob?.join()
                actions.sendAction(ContentDone)
            }
        }
    }

    /**
     * The promo refresh and markShown run even when the state has no promo or no link.
     * StatusKind.NewYear is marked shown in every case.
     */
    suspend fun openPromo(model: CalendarModel, state: CalendarState) {
        state.promo?.link?.let {
            model.launcher.openUrl(StrRes(it))
        }
        CabinetComposables.refresh(model.promoRepository.refresh, null, 3)
        model.promoTracker.markShown(StatusKind.NewYear)
    }

    /**
     * The cast throws if settingsRepository is not a SettingsStorage. DataStore edit applies the
     * ContinuationBlock as one read-modify-write transaction on the settings preferences.
     */
    suspend fun saveSettings(module: CabinetViewModule, settings: EnvironmentSettings) {
        val storage = module.settingsRepository as SettingsStorage
        with(storage) {
            storage.context.settingsDataStore.edit(ContinuationBlock(settings, null, 24))
        }
    }

    suspend fun shareProfile(viewModel: ProfileViewModel, channel: ChannelRef) {
        channel.author?.profileLink?.let {
            viewModel.launcher.shareText(StrRes(it))
        }
    }

    suspend fun openChatLink(viewModel: ChatRoomViewModel, link: ChatLink) {
        viewModel.launcher.openUrl(StrRes(link.url))
    }

    /**
     * Cancel does nothing. Delete and Reason both show a MessageDialog for the message id and
     * differ only in the first argument: 1 for Delete, 0 for Reason.
     */
    suspend fun handleMessageAction(viewModel: ChatRoomViewModel, pair: Pair<ChatRoomMessage, MessageAction>) {
        val (message, action) = pair
        when (action) {
            MessageAction.Cancel -> {}
            MessageAction.Copy -> {
                viewModel.launcher.copyText(message.text)
                // From Android 13 (API 33) the system shows its own clipboard confirmation, so the
                // snackbar is shown only below that level.
                if (Build.VERSION.SDK_INT < 33) {
                    viewModel.show(SnackbarContent(StringResolver.fromRes(R.string.message_copied), null, null, 62))
                }
            }
            MessageAction.Apply -> {
                // Nothing opens when the message has no file or the file has no URL.
                message.content.file?.url?.let {
                    viewModel.navigator.openLink(it)
                }
            }
            MessageAction.Delete -> {
                viewModel.show(MessageDialog(1, message.id))
            }
            MessageAction.Reason -> {
                viewModel.show(MessageDialog(0, message.id))
            }
        }
    }

    /**
     * Runs only for a confirmed state. It takes one snapshot of the currency from the withdrawal
     * or deposit source, chosen by isWithdrawal. A null currency sends nothing.
     */
    suspend fun selectCurrency(viewModel: PaymentMethodsViewModel, state: PaymentMethodsViewState) {
        if (!state.confirmed) return

        val currency = if (!viewModel.isWithdrawal) {
            viewModel.depositSource.currency.first()
        } else {
            viewModel.withdrawalSource.currency.first()
        }

        currency?.let {
            g1_2.c(viewModel.events.currencySelected, it, null, 6)
        }
    }

    /**
     * Edits the application's tokens DataStore with a TokenEditBlock that carries the selected
     * token's value and its store.
     */
    suspend fun selectToken(screen: TokenScreen, token: SavedToken) {
        val store = screen.tokenStore
        val value = token.value
        store.application.tokensDataStore.edit(TokenEditBlock(store, value, null, 17))
    }

    suspend fun copyCardItem(viewModel: CardScreenViewModel, item: ActionHostItem) {
        viewModel.launcher.copyText(item.text)
    }

    /**
     * Joins the items the same way as shareItems: one toString() per line.
     */
    suspend fun shareCardItems(viewModel: CardScreenViewModel, items: List<*>) {
        val text = items.joinToString("\n") { it.toString() }
        viewModel.launcher.shareText(StrRes(text))
    }

    /**
     * Needs both the trader and the level. If either is null, it returns before any repository
     * call.
     */
    suspend fun openTraderLevel(dashboard: DashboardViewModel, state: DashboardState) {
        val repository = dashboard.traderRepository
        val trader = state.trader
        if (trader == null || state.level == null) return

        val details = repository.traderDetails(trader.id).first()
        // A null details snapshot sends no navigation. Otherwise the level is mapped through
        // LevelMapper into the destination.
        if (details != null) {
            g1_2.c(
                repository.navigation,
                DestinationFactory.traderLevel(trader, details, LevelMapper.map(state.level)),
                null,
                6
            )
        }
    }

    suspend fun openContest(viewModel: ContestViewModel, state: ContestScreenState) {
        state.contest?.url?.let {
            viewModel.launcher.openUrl(StrRes(it))
        }
    }

    /**
     * Without a locale, documentUrl is used as it is, and nothing opens if it is null. With a
     * locale, Standard keeps a non-null documentUrl, while SwapFree always replaces it.
     */
    suspend fun openTerms(feature: ApplicationFeature, content: ContentViewState) {
        var link = content.documentUrl
        content.locale?.toString()?.let { localeText ->
            val language = localeText.split("_").first()
            // The language is the locale text before the first underscore. For example, "de_AT"
            // gives "de", and "de" alone also gives "de".
            when (content.scheme) {
                SchemeType.Standard -> if (link == null) {
                    link = "https://docs.broker.example/uploads/documents/pdf/swap-free-accounts-terms-of-use-$language.pdf"
                }
                SchemeType.SwapFree -> {
                    // unsupported languages fall back to the English document
                    val documentLanguage = if (!SupportedLanguages.codes.contains(language)) "en" else language
                    link = "https://docs.broker.example/uploads/documents/pdf/swap-free-accounts-terms-of-use-v2-$documentLanguage.pdf"
                }
            }
        }
        link?.let {
            feature.launcher.openUrl(StrRes(it))
        }
    }

    /**
     * The snackbar follows the same API 33 rule as the message Copy action.
     */
    suspend fun copySecretKey(viewModel: NavViewModel, item: TwoFactorContent) {
        viewModel.launcher.copyText(item.secretKey)
        if (Build.VERSION.SDK_INT < 33) {
            viewModel.show(SnackbarContent(StringResolver.fromRes(R.string.twoFactorAuth_google_setup_keyCopied), null, null, 62))
        }
    }

    /**
     * Looks only at the first step. An empty step list counts as a finished submission. Any step
     * type not listed here does nothing.
     */
    suspend fun submitApplication(feature: UploadDocumentsFeature, request: TokenFormHolder) {
        val form = feature.form
        when (val step = request.steps.firstOrNull()) {
            null -> {
                feature.show(SnackbarContent(StringResolver.fromRes(R.string.applicationSent), null, null, 62))
                CabinetComposables.refresh(form.applicationsRefresh, null, 3)
                // update changes the state atomically and keeps every field except application,
                // which it sets to null.
                form.state.update { it.copy(application = null) }
                feature.sendAction(ApplicationSentIntent)
            }
            is DocumentList -> {
                // The document list is published to the feature, and no action is sent.
                feature.documents.value = step.documents
            }
            is ConfirmationStep -> {
                val accountId = form.accountId.first() ?: ""
                // a missing or non-numeric id becomes 0
                val id = try {
                    accountId.toLong()
                } catch (e: NumberFormatException) {
                    0L
                }
                // For example, account id "12345" with kind ordinal 0 gives
                // ExistingAccount(12345). Ordinal 1 gives NewAccount and ignores the id. Any other
                // ordinal throws NoWhenBranchMatchedException.
                val target = when (request.kind.ordinal) {
                    0 -> ExistingAccount(id)
                    1 -> NewAccount()
                    else -> throw NoWhenBranchMatchedException()
                }
                feature.sendAction(ConfirmSchemeIntent(target))
            }
        }
    }
}
