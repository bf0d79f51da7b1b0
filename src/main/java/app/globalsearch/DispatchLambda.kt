/*
 * Packs twelve numbered callbacks and a fallback into one function class. Each instance carries
 * four untyped captured values and a case index, and invoke casts those values and its single
 * argument to the types the chosen branch expects. Most branches fill a ListContentScope with
 * headers, section items and item ranges. The others react to withdrawal OTP results, camera
 * scanning states, taps on annotated text, copy limit edits or profile menu actions, and one
 * updates a trailing stop row in the database. A caller's field order must match the casts in its
 * branch, because a mismatch only fails at runtime as a ClassCastException.
 */
package app.globalsearch

import app.compose.util.ComposeUtils
import app.account.ui2.ListenerRegistry
import app.account2.ActionFunction2
import app.account4.AccountViewModel
import auth.events.FlowScreenProvider
import auth.events.OtpDismissedFromWithdrawalError
import auth.events.OtpInputSuccess
import auth.events.SupportRequested
import app.auth.keys.NextStep
import app.auth.keys.Success
import app.auth.remote.DeferredAction
import app.cabinet2.CardComponents
import app.cabinet2.CopyableRowContent
import app.camera.AccessibilityCallback
import app.camera.CardProgressState
import app.camera.ProcessingState
import app.camera.ScanInfo
import app.camera.ScanningProgressState
import app.common.model.ChartData
import app.camera.CompletedState
import app.copy.config.CopyLimit
import app.copy.config.CopyLimitCallbacks
import app.ralvovo.model.AccountItem
import app.account5.Account2
import app.account5.ProfileAction
import app.account5.ProfileVisibilityAction
import app.ralvovo.model.ResetSubscription
import app.ralvovo.model.SwitchToThisAccountTemplate
import app.corner.CornerSizeDefaults
import app.db.DatabaseDriver
import app.db.tables.AffectedTablesLambda
import app.feature2.FeatureIntents
import app.feature2.FeatureScreens
import app.feature2.ItemListContent
import app.feedback2.ConfirmContent
import app.filters.ui.FilterViewModel
import app.filters.ui.TraderCategoryState
import app.filters.ui.TraderFavoritesViewModel
import app.di6.FinancesComponent
import app.flow.transform.CoroutineScopeHolder
import app.form.state.ComposeSlotLambda
import app.locale2.AppLocaleUM
import app.network.model.DepositMethods
import app.payment.WithdrawalActions
import app.payment.WithdrawalEffect
import app.task.MutableState2
import app.task.RetryCounter
import app.trade.ui.TradeScreen
import app.trading.ChannelViewModel
import trading.TradingDataSource
import app.trading.TrailingStopBinder
import app.trading.mode.TradeMode
import app.ui2.StatusFilters
import app.ui.compose2.ComposableDispatcher
import app.common.util.NumericFieldKt
import app.ui.geometry.OffsetUtils
import app.ui.items.ItemListLambda
import app.ui.keys.MethodKeySelector
import app.ui.lambda.ComposableBlock
import app.ui.lazy.ListContentScope
import app.ui.sections.ComposableSectionLambda
import app.ui.text.StyledText
import app.ui.text.TextAnnotation
import app.ui.text.TextLayoutInfo
import app.ui.transaction.TransactionComponents
import app.util.CollectionUtils
import app.verification.VerificationStepConfig
import app.wallet.model.WithdrawalData
import app.widget.actions.SelectableItemsContent
import app.widget.features.IndexedItemLambda
import app.widget.quotes2.IndexedLookupLambda
import app.ui.more.ListIndexAccessor
import app.withdrawal.WithdrawalMethods
import card.scan.RecognizedCard
import com.litefinance.cabinet.R
import java.math.BigDecimal

/**
 * Shared function object; [caseIndex] selects which of the bundled behaviours [invoke] runs
 * with the four captured values.
 */
class DispatchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * Builds the case 0 instance. It stores traders in second and state in third, swapping their
     * parameter order, which is the layout case 0 reads back.
     */
    constructor(instruments: List<*>, state: SearchViewState, traders: List<*>, intents: GlobalSearchIntents) :
        this(instruments, traders, state, intents, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Values 0 to 11 pick a numbered branch, and any other value, negatives included, falls
        // through to the profile action branch at the end.
        when (caseIndex) {
            // Adds up to two result sections, instruments first and then traders. An empty list
            // adds nothing for its section.
            0 -> {
                val instruments = first as List<*>
                val state = third as SearchViewState
                val traders = second as List<*>
                val intents = fourth as GlobalSearchIntents
                val composer = value as ListContentScope

                if (instruments.isNotEmpty()) {
                    // The section counts as expanded only when all three flags hold. For example,
                    // instrumentsExpanded true with showInstrumentsExpandButton false gives false.
                    val expanded = state.instrumentsExpanded && state.showInstrumentsExpandButton && state.isInstrumentsFilled
                    val title = StatusFilters.singleFilter(R.string.globalSearch_instrumentsPartialResult)
                    // The header content and the row lambda share the same intents. The
                    // instruments section uses header variant 2 and row variant 0, and the traders
                    // section uses variants 0 and 1.
                    val content = ComposableBlock(GlobalSearchSectionLambda(intents, state, 2), true, 1414373374)
                    val action = ActionFunction2(7, 0.toByte())
                    val listLambda = SearchListLambda(intents, 0)
                    // addSectionItems gets the whole instruments list together with the expanded
                    // flag, so it decides there how many rows appear.
                    SearchScreens.addSectionItems(composer, expanded, title, content, instruments, action, ComposableBlock(listLambda, true, -1198151082))
                }
                if (traders.isNotEmpty()) {
                    val expanded = state.tradersExpanded && state.showTradersExpandButton && state.isTradersFilled
                    val title = StatusFilters.singleFilter(R.string.globalSearch_tradersPartialResult)
                    val content = ComposableBlock(GlobalSearchSectionLambda(intents, state, 0), true, 2057616501)
                    val action = ActionFunction2(5, 0.toByte())
                    val listLambda = SearchListLambda(intents, 1)
                    SearchScreens.addSectionItems(composer, expanded, title, content, traders, action, ComposableBlock(listLambda, true, 616209216))
                }
            }
            // Renders one row per trader, followed by one trailing section item built from the
            // filters view model, the event callback and the same state holder.
            1 -> {
                val traderState = first as MutableState2<Any?>
                val favoritesViewModel = second as TraderFavoritesViewModel
                val filtersViewModel = third as FilterViewModel
                val onEvent = fourth as AccountItem
                val composer = value as ListContentScope

                // Reads the holder at call time and casts its value to TraderCategoryState, so any
                // other state type throws here.
                val traders = (traderState.value as TraderCategoryState).traders
                val traderCount = traders.size
                val itemKeyLambda = ListIndexAccessor(10, traders)
                val itemContentLambda = ComposableDispatcher(traders, favoritesViewModel, filtersViewModel, 1)
                val listContent = ComposableBlock(itemContentLambda, true, -1091073711)
                // The row count and the ComposableDispatcher content index the same traders list,
                // so the count and the rows stay in step.
                composer.items(traderCount, null, itemKeyLambda, listContent)
                val sectionLambda = ComposableSectionLambda(8, filtersViewModel, onEvent, traderState)
                ComposeUtils.addItem(composer, null, ComposableBlock(sectionLambda, true, 1244639013), 3)
            }
            // Handles the outcome of the OTP screen shown during a withdrawal. Only a Success
            // result saves the withdrawal and refreshes the balance before it returns to the root.
            2 -> {
                val rootComponent = first as TradeScreen
                // The component is cast to FinancesComponent, so this branch works only when the
                // TradeScreen holds that type.
                val walletComponent = rootComponent.component as FinancesComponent
                val onEffect = rootComponent.onEffect
                val withdrawal = second as WithdrawalData
                val requiredAmount = third as String?
                val accountId = fourth as String?
                when (val event = value as FlowScreenProvider) {
                    is OtpInputSuccess -> when (event.result) {
                        is Success -> {
                            walletComponent.withdrawalStore().save(withdrawal)
                            walletComponent.balanceRepository().refresh()
                            onEffect.invoke(WithdrawalEffect.NavigateToRoot)
                        }

                        is NextStep -> {
                            // A NextStep result pushes another verification step carrying the same
                            // required amount, withdrawal and account id.
                            rootComponent.push(VerificationStepConfig(7, requiredAmount, withdrawal, accountId))
                        }

                        else -> {
                            // Any other result type also returns to the root, but without saving
                            // or refreshing.
                            onEffect.invoke(WithdrawalEffect.NavigateToRoot)
                        }
                    }
                    is SupportRequested -> {
                        // Asking for support pushes a new screen instead of leaving the flow.
                        rootComponent.push(WithdrawalActions(3))
                    }
                    is OtpDismissedFromWithdrawalError -> {
                        onEffect.invoke(WithdrawalEffect.NavigateToRoot)
                    }
                    else -> {
                        // Events not matched above dismiss the current screen instead of
                        // navigating to the root.
                        rootComponent.dismiss()
                    }
                }
            }
            // Writes a trade order's new trailing stop extreme, notifies observers and then flags
            // completion, in that order.
            3 -> {
                val changeManager = first as ChannelViewModel
                val onTrailingStopChange = second as BigDecimal
                val tradeRecord = third as TradingDataSource
                val isActivated = fourth as CompletedState
                // The update and the notification use the same query identifier, so the listeners
                // tied to that query are the ones told to re-run.
                val trailingStopQueries = changeManager.database.trailingStopQueries
                // toPlainString avoids exponent notation, so a value such as 1E+3 becomes the text
                // 1000.
                val extreme = onTrailingStopChange.toPlainString()
                val tradeOrder = tradeRecord.order.id
                (trailingStopQueries.driver as DatabaseDriver).execute(
                    1634883417,
                    "UPDATE TrailingStop\nSET activated = ?, extreme = ?\nWHERE tradeOrder = ?",
                    TrailingStopBinder(0, tradeOrder, extreme)
                )
                trailingStopQueries.notifyQueries(1634883417, AffectedTablesLambda(6))
                // completed is set only after both execute and notifyQueries return. If either
                // throws, it stays false.
                isActivated.completed = true
            }
            // Adds one header item built from the selected account and the toggle callback, then
            // one row per available method.
            4 -> {
                val availableMethods = first as List<*>
                val selectedAccount = second as AppLocaleUM
                val onToggleExpanded = third as Function0<Unit>
                val onAccountSelected = fourth as Function1<Any?, Unit>
                val composer = value as ListContentScope

                val composableLambda = ComposeSlotLambda(15, selectedAccount, onToggleExpanded)
                ComposeUtils.addItem(composer, null, ComposableBlock(composableLambda, true, 1328483226), 3)
                val shape = CornerSizeDefaults.roundedShape(16)
                val itemCount = availableMethods.size
                val itemKeyLambda = ListIndexAccessor(12, availableMethods)
                // One rounded shape is created here and shared by every row, along with the
                // selection callback and the selected account.
                val itemContentLambda = SelectableItemsContent(availableMethods, availableMethods, shape, onAccountSelected, selectedAccount, 0)
                val listContent = ComposableBlock(itemContentLambda, true, -1091073711)
                composer.items(itemCount, null, itemKeyLambda, listContent)
            }
            // Routes camera processing states to callbacks kept in four state holders. Each
            // holder's value is read when an event arrives, so a replaced callback applies from
            // the next event on.
            5 -> {
                val onAuthorSelected = first as MutableState2<Any?>
                val extractor = second as MutableState2<Any?>
                val onAnalysisSelected = third as MutableState2<Any?>
                val callback = fourth as MutableState2<Any?>
                when (val event = value as ProcessingState) {
                    is ScanningProgressState -> {
                        // Progress is reported twice: first as a bare float, then wrapped in
                        // ScanInfo together with the event data.
                        val onProgress = onAuthorSelected.value as Function1<Float, Unit>
                        val progress = event.progress
                        onProgress.invoke(progress)
                        (extractor.value as Function1<ScanInfo, Unit>).invoke(ScanInfo(progress, event.data))
                    }
                    is CardProgressState -> {
                        // Card progress also hands over the RecognizedCard itself, after the
                        // progress and ScanInfo callbacks have run.
                        val onProgress = onAuthorSelected.value as Function1<Float, Unit>
                        val card = event.card
                        val progress = event.progress
                        onProgress.invoke(progress)
                        (extractor.value as Function1<ScanInfo, Unit>).invoke(ScanInfo(progress, card.data))
                        (onAnalysisSelected.value as Function1<RecognizedCard, Unit>).invoke(card)
                    }
                    // Matched by equality against the AccessibilityCallback object. A
                    // ProcessingState that matches none of these branches does nothing.
                    AccessibilityCallback -> {
                        (callback.value as Function0<Unit>).invoke()
                    }
                }
            }
            // Builds the deposit method list in three optional blocks: saved deposits, favourites
            // and the remaining methods. Each block has a title and a footer only when its list is
            // non-empty.
            6 -> {
                val deposits = first as List<*>
                val paymentProviders = second as DepositMethods
                val onCreditCardSelected = third as Function1<Any?, Unit>
                val onFinishWithdrawRequest = fourth as Function1<Any?, Unit>
                val composer = value as ListContentScope

                if (deposits.isNotEmpty()) {
                    ComposeUtils.addItem(composer, "saved_methods_title", CardComponents.savedMethodsTitle, 2)
                    CardComponents.methodItems(composer, deposits, paymentProviders, onCreditCardSelected)
                    ComposeUtils.addItem(composer, null, CardComponents.savedMethodsFooter, 3)
                }
                val savedMethods: Collection<*> = paymentProviders.favouriteMethods
                val unsavedMethods = paymentProviders.otherMethods
                if (savedMethods.isNotEmpty()) {
                    ComposeUtils.addItem(composer, "favourite_methods_title", CardComponents.favouriteMethodsTitle, 2)
                    CardComponents.methodItems(composer, paymentProviders.favouriteMethods, paymentProviders, onCreditCardSelected)
                    ComposeUtils.addItem(composer, null, CardComponents.favouriteMethodsFooter, 3)
                }
                // The remaining methods are rendered here with per-item keys from
                // MethodKeySelector. Their clicks go to onFinishWithdrawRequest rather than
                // onCreditCardSelected.
                if (unsavedMethods.isNotEmpty()) {
                    ComposeUtils.addItem(composer, "all_deposit_methods_title", CardComponents.allMethodsTitle, 2)
                    val keySelector = MethodKeySelector(8)
                    val shape = CornerSizeDefaults.roundedShape(16)
                    val itemCount = unsavedMethods.size
                    val itemKeyLambda = IndexedLookupLambda(16, keySelector, unsavedMethods)
                    val itemContentLambda = ItemListLambda(unsavedMethods, 8)
                    val clickableLambda = CopyableRowContent(unsavedMethods, unsavedMethods, shape, onFinishWithdrawRequest, 0)
                    val listContent = ComposableBlock(clickableLambda, true, -1091073711)
                    // Here the key lambda takes the second argument and ItemListLambda the third.
                    // The other items calls in this class pass null as the second argument.
                    composer.items(itemCount, itemKeyLambda, itemContentLambda, listContent)

                    ComposeUtils.addItem(composer, null, CardComponents.allMethodsFooter, 3)
                }
            }
            // Handles a tap on styled text. It finds the annotation under the tapped offset and
            // reports a trade mode when the annotation encodes one; a tap on plain text calls the
            // dismiss callback instead.
            7 -> {
                val stateHolder = first as MutableState2<Any?>
                val cacheInvalidator = second as StyledText
                val onMethodSelected = third as Function2<Any?, Any?, Unit>?
                val onDismissRequest = fourth as Function0<Unit>?
                val offsetUtils = value as OffsetUtils

                // While the holder has no layout, the tap is ignored and neither callback runs.
                val dataFilter = stateHolder.value as TextLayoutInfo? ?: return Unit
                val dataProvider = offsetUtils.packedValue
                // Converts the tapped position to a character offset in the laid-out paragraphs.
                // The annotation lookup then uses that offset as both start and end.
                val pcType = dataFilter.paragraphs.offsetForPosition(dataProvider)
                // Only the first annotation tagged TAG at that offset is used.
                val pcData = CollectionUtils.firstOrNull(cacheInvalidator.annotationsAt("TAG", pcType, pcType)) as TextAnnotation?
                if (pcData != null) {
                    // Splits at the first colon only, so an item such as MODE:a:b gives MODE and
                    // a:b.
                    val parts = (pcData.item as CharSequence).split(":", limit = 2)
                    // An item without a colon gives one part and is dropped, and onDismissRequest
                    // is not called.
                    if (parts.size == 2) {
                        // The text before the colon must equal a TradeMode name exactly. An
                        // unknown name ends the tap with no callback.
                        val tradeMode = TradeMode.entries.firstOrNull { it.name == parts[0] }
                        if (tradeMode != null) {
                            onMethodSelected?.invoke(tradeMode, parts[1])
                        }
                    }
                } else {
                    onDismissRequest?.invoke()
                }
            }
            // Lists features in three groups: active, monitoring and inactive. Each group gets its
            // header only when it is non-empty.
            8 -> {
                val activeFeatures = first as List<*>
                val monitoringSystems = second as List<*>
                val inactiveFeatures = third as List<*>
                val intents = fourth as FeatureIntents
                val composer = value as ListContentScope

                if (activeFeatures.isNotEmpty()) {
                    ComposeUtils.addHeader(composer, null, FeatureScreens.activeHeader, 3)
                }
                // items is still called for an empty group, with a count of zero.
                val activeCount = activeFeatures.size
                val activeItemKeyLambda = IndexedItemLambda(8, activeFeatures)
                // Each group passes its own variant numbers to IndexedItemLambda and
                // ItemListContent, while all groups share the same intents.
                val activeListContentLambda = ItemListContent(activeFeatures, intents, 1)
                composer.items(activeCount, null, activeItemKeyLambda, ComposableBlock(activeListContentLambda, true, -632812321))
                if (monitoringSystems.isNotEmpty()) {
                    ComposeUtils.addHeader(composer, null, FeatureScreens.monitoringHeader, 3)
                }
                val monitoringCount = monitoringSystems.size
                val monitoringItemKeyLambda = IndexedItemLambda(9, monitoringSystems)
                val monitoringListContentLambda = ItemListContent(monitoringSystems, intents, 2)
                composer.items(monitoringCount, null, monitoringItemKeyLambda, ComposableBlock(monitoringListContentLambda, true, -632812321))
                if (inactiveFeatures.isNotEmpty()) {
                    ComposeUtils.addHeader(composer, null, FeatureScreens.inactiveHeader, 3)
                }
                val inactiveCount = inactiveFeatures.size
                val inactiveItemKeyLambda = IndexedItemLambda(7, inactiveFeatures)
                val inactiveListContentLambda = ItemListContent(inactiveFeatures, intents, 0)
                composer.items(inactiveCount, null, inactiveItemKeyLambda, ComposableBlock(inactiveListContentLambda, true, -632812321))
            }
            // Uses the same three-block layout as the deposit branch, but for withdrawal methods:
            // wallets, favourites and all others.
            9 -> {
                val deposits = first as List<*>
                val providerId = second as WithdrawalMethods
                val type = third as Function1<Any?, Unit>
                val selectedType = fourth as Function1<Any?, Unit>
                val composer = value as ListContentScope

                if (deposits.isNotEmpty()) {
                    ComposeUtils.addItem(composer, "wallets_methods_title", TransactionComponents.walletMethodsTitle, 2)
                    // Wallet and favourite rows send selections to type, while the all-methods
                    // block sends them to selectedType.
                    TransactionComponents.methodItems(composer, deposits, providerId, type)
                    ComposeUtils.addItem(composer, null, TransactionComponents.walletMethodsFooter, 3)
                }
                val favorites: Collection<*> = providerId.favouriteMethods
                val all = providerId.otherMethods
                if (favorites.isNotEmpty()) {
                    ComposeUtils.addItem(composer, "favourite_methods_title", TransactionComponents.favouriteMethodsTitle, 2)
                    TransactionComponents.methodItems(composer, providerId.favouriteMethods, providerId, type)
                    ComposeUtils.addItem(composer, null, TransactionComponents.favouriteMethodsFooter, 3)
                }
                if (all.isNotEmpty()) {
                    ComposeUtils.addItem(composer, "all_deposit_methods_title", TransactionComponents.allMethodsTitle, 2)
                    TransactionComponents.allMethodItems(composer, all, selectedType)
                    ComposeUtils.addItem(composer, null, TransactionComponents.allMethodsFooter, 3)
                }
            }
            // Handles a new field value: it closes the container, counts a change when the value
            // differs from the shared one, and then forwards the value.
            10 -> {
                val onFinishWithdrawRequest = first as Function1<Any?, Any?>
                val finishContainer = second as MutableState2<Any?>
                val sharedAmount = third as MutableState2<Any?>
                val selectedNumber = fourth as RetryCounter
                val name = value as String?
                finishContainer.value = false
                // Compares nullable strings with equals. With the shared value "5", entering "5"
                // leaves the counter alone and entering "6" adds one; two nulls count as equal.
                if (name != sharedAmount.value as String?) selectedNumber.setIntValue(selectedNumber.getIntValue() + 1)
                // The callback runs even for an unchanged value, and only after finishContainer
                // has been set to false.
                onFinishWithdrawRequest.invoke(name)
            }
            // Applies a chart value to the copy limit: it bounds the value, stores a copy with the
            // new amount and reports the stored limit.
            11 -> {
                val orderVolumeRef = first as BigDecimal
                val leverageLimitRef = second as BigDecimal
                val orderVolumeLimitState = third as CopyLimitCallbacks
                val tradeRecord = fourth as MutableState2<Any?>
                val it = value as ChartData
                // The new amount comes only from the chart value and the two captured BigDecimal
                // bounds. The current amount is not an input.
                val value2 = NumericFieldKt.boundedValue(it, orderVolumeRef, leverageLimitRef)
                // copy keeps every other field of the current CopyLimit, so the holder must
                // already contain one.
                tradeRecord.value = (tradeRecord.value as CopyLimit).copy(amount = value2)
                // Reads the holder back, so the callback receives the instance just stored.
                orderVolumeLimitState.onChange.invoke(tradeRecord.value as CopyLimit)
            }
            else -> {
                // Fallback for any caseIndex outside 0 to 11. It handles a profile menu action for
                // the account held in the holder.
                val tradeRecord = first as MutableState2<Any?>
                val coroutineScopeHolder = second as CoroutineScopeHolder
                val accountViewModel = third as AccountViewModel
                val observerRegistry = fourth as ListenerRegistry
                // With no account in the holder the action is dropped. ProfileAction types other
                // than the three matched below are also ignored.
                val profileMenuItem = value as ProfileAction
                (tradeRecord.value as Account2?)?.let { account ->
                    when (profileMenuItem) {
                        is ResetSubscription -> {
                            // The reset is wrapped in a DeferredAction and passed to the dialog as
                            // its confirm action, instead of running here.
                            val resetEffect = DeferredAction(14, accountViewModel, account, profileMenuItem)
                            coroutineScopeHolder.showDialog(
                                ConfirmContent(
                                    title = StatusFilters.singleFilter(R.string.statistics_reset_alert_title),
                                    message = StatusFilters.singleFilter(R.string.statistics_reset_alert_subtitle),
                                    cancelLabel = StatusFilters.singleFilter(R.string.cancel_verb),
                                    confirmLabel = StatusFilters.singleFilter(R.string.confirm),
                                    onConfirmAction = resetEffect
                                )
                            )
                        }

                        is ProfileVisibilityAction -> accountViewModel.changeVisibility(account, profileMenuItem)
                        is SwitchToThisAccountTemplate -> observerRegistry.switchAccount(account, profileMenuItem)
                    }
                }
            }
        }
        // Every branch yields Unit, so callers get no result value.
        return Unit
    }
}
