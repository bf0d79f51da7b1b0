/*
 * Folds an incoming value into an immutable state object and returns the new state, with thirty
 * update steps packed into one class and chosen by the integer _trampoline. invoke receives a
 * state, a value and a continuation. It builds a fresh instance with the same selector, stores the
 * state in receiver and the value in payload, and runs invokeSuspend at once with a successful
 * Unit result. invokeSuspend casts both fields to the types its branch expects and mostly returns
 * a copy of the state with some fields replaced. invokeSuspend is an ordinary function, so no
 * branch can suspend and each call returns its result directly. The file-level suppression lets
 * the class extend the internal SuspendLambda type from the Kotlin standard library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile.settings

import account.AccountId
import account.LinkedAccounts
import account.UserAccount
import account.UserSessions
import account.Verification
import app.account5.AccountsAvailability
import app.account5.Category
import accounts.TradingAccount
import cabinet.CabinetViewState
import cards.ChartControls
import app.chartui.ChartFullState
import chart.ChartState
import app.trade.close.CloseVolumeViewState
import com.garmetor.lib.multilanguage.entity.AppLocale
import app.copy.ui.CopyingSetupSections
import app.zalmevik.ui.ZalmeVikState
import app.ralvovo.model.CategoryKind
import ralvovo.CopiedTrader
import app.ralvovo.model.CopyType
import app.ralvovo.model.DisplayMode
import ralvovo.TraderCategory
import app.ralvovo.model.TraderDetails
import currencies.Currency
import app.flowutil.DecimalMath
import app.network.model.DepositMethods
import account.model.Balance
import account.model.User
import features.CardsMode
import features.CardsOption
import features.CopyingOption
import app.accounttypes.Selector
import numberformat.NumberFormatter
import app.common.model.ChartData
import app.config2.LocaleConfiguration
import app.util3.LocaleNames
import app.ui2.CopyingHelper
import mappers.toSessionUiModel
import navigation.NavigationViewState
import app.onboarding2.ApplicationsStatus
import app.onboarding2.PersonalDataConfirmation
import app.competition.PartnersLinks
import app.chart.model.AccountStatus
import app.chart.model.Opened
import app.chart.model.TradesSummary
import app.globalsearch.SearchViewState
import sessions.SessionsViewState
import sessionui.SessionsUiModel
import settings.SettingsHeader
import app.account.AccountViewState
import app.account2.FilterCategory
import app.account2.TradingViewState
import app.filters.ui.TraderViewState
import app.wallet.intents.WalletViewState
import java.math.BigDecimal
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend step that folds a new value ([payload]) into a state ([receiver]);
 * [_trampoline] selects which of the steps runs.
 */
class StateUpdateStep(
    arity: Int,
    completion: Continuation<Any?>?,
    @JvmField val _trampoline: Int
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * State to be updated, set by invoke before invokeSuspend runs. Its required type depends on
     * the selector: ViewState for 0 to 2, String for 14, LocaleConfiguration for 15 and
     * TraderViewState from 24 on. A mismatched type fails with ClassCastException.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * New value to fold into receiver, set together with it by invoke. Its type also depends on
     * the selector, and several steps expect a Pair, a Triple, a List or a Map whose elements are
     * cast one by one.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Each branch casts receiver and payload first and then calls result.getOrThrow, so a cast
     * mismatch throws first and a failed result rethrows before any state is built. Every selector
     * outside 0 to 28 falls to the last branch.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (_trampoline) {
            0 -> {
                val state = receiver as ViewState
                val locale = payload as AppLocale
                // invoke always passes Result.success(Unit), so on that path this returns
                // normally.
                result.getOrThrow()
                // Stores only the display name that LocaleNames gives for the locale. The
                // AppLocale itself is not kept in the state.
                state.copy(languageName = LocaleNames.localeDisplayName(locale))
            }

            1 -> {
                val state = receiver as ViewState
                val user = payload as User
                result.getOrThrow()
                state.copy(user = user)
            }

            2 -> {
                val state = receiver as ViewState
                val verification = payload as Verification
                result.getOrThrow()
                val email = verification.emailStatus
                val phone = verification.phoneStatus
                val personal = verification.personal
                val risk = verification.riskAcceptanceStatus
                val questionnaire = verification.euQuestionnaireStatus
                val swap = verification.swapFreeStatus
                val partner = verification.partnerChangeStatus
                val politicallyExposed = verification.politicallyExposedPersonStatus
                // An ApplicationsStatus is built only when at least one of the swap-free,
                // politically exposed and partner change statuses is non-null. With all three null
                // the field is null, while a single non-null status gives an ApplicationsStatus
                // whose other two values are null.
                val applicationsStatus = if (swap == null && politicallyExposed == null && partner == null) {
                    null
                } else {
                    ApplicationsStatus(swap, politicallyExposed, partner)
                }
                // Email, phone, personal, risk acceptance and questionnaire statuses pass through
                // unchanged beside the derived applications status.
                state.copy(
                    personalDataConfirmation = PersonalDataConfirmation(
                        email,
                        phone,
                        personal,
                        risk,
                        questionnaire,
                        applicationsStatus
                    )
                )
            }

            3 -> {
                val state = receiver as ZalmeVikState
                val pair = payload as Pair<*, *>
                result.getOrThrow()
                val traderDetails = pair.first as TraderDetails
                val currency = pair.second as Currency
                val minInvestment = traderDetails.minInvestment
                // The amount is reset on a currency change. It is also reset when no minimum
                // investment is stored yet and CopyingSetupSections still sees the current amount
                // as the default for the new currency. With the same currency and a stored
                // minimum, the entered amount survives.
                val isDifferent =
                    state.configuration.currency != currency ||
                        (state.minInvestment == null &&
                            CopyingSetupSections.isDefaultVolume(
                                state.configuration.amount,
                                currency
                            ))
                // minInvestment is written after isDifferent is computed, so the check above sees
                // the previous value. Once a non-null minimum is stored, a later update in the
                // same currency no longer resets the amount.
                state.copy(
                    configuration = state.configuration.copy(
                        amount = if (isDifferent) {
                            // The replacement amount is derived from the new currency and the
                            // trader's minimum investment.
                            CopyingSetupSections.volumeInputFor(currency, minInvestment)
                        } else {
                            state.configuration.amount
                        },
                        currency = currency,
                        stopLoss = if (state.configuration.currency != currency) {
                            // The stop-loss and take-profit checks mirror each other, so on a
                            // currency change both are converted, and otherwise both are kept as
                            // they are.
                            state.configuration.stopLoss.convert(
                                currency
                            )
                        } else {
                            state.configuration.stopLoss
                        },
                        takeProfit = if (state.configuration.currency == currency) {
                            state.configuration.takeProfit
                        } else {
                            state.configuration.takeProfit.convert(
                                currency
                            )
                        }
                    ),
                    minInvestment = minInvestment
                )
            }

            4 -> {
                val state = receiver as ZalmeVikState
                val triple = payload as Triple<*, *, *>
                result.getOrThrow()
                val amount = triple.first as BigDecimal
                val tradingAccount = triple.second as TradingAccount
                val balance = triple.third as Balance
                val balanceMoney = balance.available

                // Clamping makes a negative available balance count as zero, for example -50
                // becomes 0, so the percentage is never taken against a negative base.
                val coercedAtLeast =
                    balanceMoney.amount.toBigDecimal().coerceAtLeast(BigDecimal.ZERO)
                // The requested amount is expressed relative to the clamped balance and is then
                // formatted for display.
                val percentage = DecimalMath.percentage(amount, coercedAtLeast)
                val formatPercentWith = NumberFormatter.formatPercentWith(percentage)

                // relativeAmountMoney is true when the amount exceeds 100 percent of the balance,
                // or when the clamped balance is zero, whatever percentage was reported. The
                // account currency and the relative-amount permission come from the trading
                // account.
                state.copy(
                    relativeAmount = formatPercentWith,
                    relativeAmountMoney = percentage > BigDecimal(100) || DecimalMath.isZero(coercedAtLeast),
                    accountCurrency = tradingAccount.currency,
                    isRelativeAmount = tradingAccount.allowsRelativeAmount
                )
            }

            5 -> {
                val state = receiver as ZalmeVikState
                val copyType = payload as CopyType
                result.getOrThrow()
                state.copy(
                    configuration = state.configuration.copy(copyType = copyType)
                )
            }

            6 -> {
                val state = receiver as SessionsViewState
                val sessions = payload as UserSessions
                result.getOrThrow()
                // The main session is mapped with true and each active session with false, and map
                // keeps the order of the active sessions.
                val accountItemMain = sessions.main.toSessionUiModel(true)
                val arrayList = sessions.active.map { it.toSessionUiModel(false) }
                state.copy(
                    sessions = SessionsUiModel(
                        main = accountItemMain,
                        active = arrayList
                    )
                )
            }

            7 -> {
                val state = receiver as NavigationViewState
                val links = payload as PartnersLinks
                result.getOrThrow()
                state.copy(partnersLinks = links)
            }

            // Branches 8 to 11 each replace a single field of CloseVolumeViewState, so that state
            // is assembled one field per incoming source.
            8 -> {
                val state = receiver as CloseVolumeViewState
                val balance = payload as Balance
                result.getOrThrow()
                state.copy(balance = balance)
            }

            9 -> {
                val state = receiver as CloseVolumeViewState
                val position = payload as Opened
                result.getOrThrow()
                state.copy(position = position)
            }

            10 -> {
                val state = receiver as CloseVolumeViewState
                val chartData = payload as ChartData
                result.getOrThrow()
                state.copy(chartData = chartData)
            }

            11 -> {
                val state = receiver as CloseVolumeViewState
                val accountStatus = payload as AccountStatus
                result.getOrThrow()
                state.copy(accountStatus = accountStatus)
            }

            12 -> {
                val state = receiver as CabinetViewState
                val traders = payload as List<*>
                result.getOrThrow()
                // Splits the list into non-paused and paused traders in two passes over the same
                // list, and each result keeps the original order. For example, [A active, B
                // paused, null, C active] gives available [A, C] and paused [B].
                val iterable: Iterable<*> = traders
                val arrayList = ArrayList<CopiedTrader>()
                for (obj in iterable) {
                    // Elements are cast as nullable, and a null element ends up in neither list.
                    val traderDetails = obj as CopiedTrader?
                    val activeTraderDetails =
                        if (traderDetails?.isPause == true) {
                            null
                        } else {
                            traderDetails
                        }
                    if (activeTraderDetails != null) {
                        arrayList.add(activeTraderDetails)
                    }
                }
                val arrayList2 = ArrayList<CopiedTrader>()
                for (obj2 in iterable) {
                    val traderDetails = obj2 as CopiedTrader?
                    val pausedTraderDetails =
                        if (traderDetails?.isPause == true) {
                            traderDetails
                        } else {
                            null
                        }
                    if (pausedTraderDetails != null) {
                        arrayList2.add(pausedTraderDetails)
                    }
                }
                state.copy(
                    available = arrayList,
                    paused = arrayList2
                )
            }

            13 -> {
                val state = receiver as CabinetViewState
                val tradesSummary = payload as TradesSummary
                result.getOrThrow()
                state.copy(
                    tradesSummary = tradesSummary
                )
            }

            14 -> {
                val first = receiver as String
                val second = payload as String
                result.getOrThrow()
                // Unlike the other steps, this pairs two strings with receiver first and involves
                // no view state.
                Pair(first, second)
            }

            15 -> {
                val configuration = receiver as LocaleConfiguration
                val locale = payload as AppLocale
                result.getOrThrow()
                // AppLocale.System resolves to the configuration's current locale. Any other value
                // is parsed from its code with Locale.forLanguageTag as a BCP 47 tag.
                if (locale == AppLocale.System) configuration.current else Locale.forLanguageTag(
                    locale.code
                )
            }

            16 -> {
                val state = receiver as WalletViewState
                val depositMethods = payload as DepositMethods
                result.getOrThrow()
                state.copy(depositMethods = depositMethods)
            }

            17 -> {
                val state = receiver as AccountViewState
                val linkedAccounts = payload as LinkedAccounts
                result.getOrThrow()
                // The current account goes first, so if a linked account shares its id, the
                // current account is the one kept.
                val allAccounts = listOf(linkedAccounts.currentUserAccount) + linkedAccounts.linkedUserAccounts
                // Keeps the first account for every id
                val hashSet = HashSet<AccountId>()
                val arrayList = ArrayList<UserAccount>()
                for (account in allAccounts) {
                    // HashSet.add returns false for an id already present, so later duplicates are
                    // skipped. Ids [1, 2, 1, 3] keep accounts 1, 2 and 3 in that order. Matching
                    // relies on AccountId equality and hashing.
                    if (hashSet.add(AccountId(account.id))) {
                        arrayList.add(account)
                    }
                }
                // currentAccountId is taken straight from the current account, which is always in
                // the list because it is visited first.
                state.copy(
                    accounts = arrayList,
                    currentAccountId = linkedAccounts.currentUserAccount.id
                )
            }

            18 -> {
                val state = receiver as TradingViewState
                val category = payload as Category
                result.getOrThrow()
                // Setting a category also forces the filter to FilterCategory.Form, whatever
                // filter was active before.
                state.copy(
                    filter = FilterCategory.Form,
                    category = category
                )
            }

            19 -> {
                val state = receiver as TradingViewState
                val availability = payload as AccountsAvailability
                result.getOrThrow()
                state.copy(availability = availability)
            }

            20 -> {
                val state = receiver as SearchViewState
                val pair = payload as Pair<*, *>
                result.getOrThrow()
                val traders = pair.first as List<*>
                val instruments = pair.second as List<*>
                // Each show-all flag needs the other list to be non-empty. The traders flag needs
                // more than 3 traders and the instruments flag more than 4 instruments. Five
                // traders with no instruments gives false for both, while four traders with five
                // instruments gives true for both.
                val showAllTraders = instruments.isNotEmpty() && traders.size > 3
                val showAllInstruments = traders.isNotEmpty() && instruments.size > 4
                state.copy(
                    query = state.query,
                    traders = traders,
                    showAllTraders = showAllTraders,
                    instruments = instruments,
                    showAllInstruments = showAllInstruments
                )
            }

            21 -> {
                val state = receiver as SearchViewState
                val query = payload as String
                result.getOrThrow()
                // A query counts as valid from two characters on. An empty or one-character query
                // is still stored, and any previous error is cleared either way.
                state.copy(
                    isQueryValid = query.length > 1,
                    error = null,
                    query = query
                )
            }

            22 -> {
                val state = receiver as ChartState
                val items = payload as List<*>
                result.getOrThrow()
                // The list replaces the chart items wholesale, and its elements are not cast or
                // checked here.
                state.copy(items = items)
            }

            23 -> {
                val state = receiver as SettingsHeader
                val selector = payload as Selector
                result.getOrThrow()
                val header = selector.category
                // A new SettingsHeader is built instead of a copy: the account is kept from the
                // old state, and both the header and the selector come from the payload.
                SettingsHeader(
                    account = state.account,
                    header = header,
                    selector = selector
                )
            }

            24 -> {
                val state = receiver as TraderViewState
                val pair = payload as Pair<*, *>
                result.getOrThrow()
                // The count arrives as any Number and is narrowed with toInt before it is stored.
                val intValue = (pair.first as Number).toInt()
                // A non-null category in the pair wins. Otherwise a count of zero selects
                // InvestorsCount, and any other count keeps the current selection. (0, null) gives
                // InvestorsCount, and (7, null) leaves selectedCategory unchanged.
                val category = pair.second as TraderCategory?
                    ?: if (intValue == 0) TraderCategory.InvestorsCount else state.selectedCategory
                state.copy(
                    selectedCategory = category,
                    investorsCount = intValue
                )
            }

            25 -> {
                val state = receiver as TraderViewState
                val options = payload as List<*>
                result.getOrThrow()
                // The cards mode is resolved from the option list. Minified gives ChartControls,
                // Full gives a ChartFullState, and any other value gives null.
                val resolveMode =
                    CopyingHelper.resolveMode(options, CopyingOption.CopyingCardsMode)
                state.copy(
                    cardsMode = if (resolveMode == CardsMode.Minified) ChartControls
                    else if (resolveMode != CardsMode.Full) null
                    else {
                        // The three flags are passed in constructor order: copying chart,
                        // indicators, copying controls.
                        val flag = CopyingHelper.hasOption(options, CardsOption.CopyingChart)
                        val flag2 = CopyingHelper.hasOption(options, CardsOption.Indicators)
                        ChartFullState(
                            flag,
                            flag2,
                            CopyingHelper.hasOption(options, CardsOption.CopyingControls)
                        )
                    }
                )
            }

            26 -> {
                val state = receiver as TraderViewState
                val category = payload as TraderCategory
                result.getOrThrow()
                state.copy(selectedCategory = category)
            }

            27 -> {
                val state = receiver as TraderViewState
                val tradersByCategory = payload as Map<*, *>
                result.getOrThrow()
                // Only categories already in traderStates are updated, and mapValues keeps their
                // order. A key missing from the payload map gets an empty list, and payload keys
                // with no matching state are ignored. States {A, B} with payload {A: [x], C: [y]}
                // give A [x], B empty, and no entry for C.
                val linkedHashMap = state.traderStates.mapValues { (key, traderCategoryState) ->
                    traderCategoryState.copy(
                        traders = tradersByCategory[key] as List<*>? ?: emptyList<Any?>()
                    )
                }
                state.copy(traderStates = linkedHashMap)
            }

            28 -> {
                val state = receiver as TraderViewState
                val displayMode = payload as DisplayMode
                result.getOrThrow()
                state.copy(displayMode = displayMode)
            }

            else -> {
                // Selector 29, and any other value not matched above, lands here and updates the
                // category kind.
                val state = receiver as TraderViewState
                val categoryKind = payload as CategoryKind
                result.getOrThrow()
                state.copy(categoryKind = categoryKind)
            }
        }
    }

    /**
     * Entry point called with state, value and continuation. Each call creates a new instance
     * rather than using this one's fields, so separate calls never share receiver or payload.
     */
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?
    ): Any? {
        // The continuation becomes the new instance's completion, but invokeSuspend is called
        // directly and its return value is handed straight back to the caller.
        return when (_trampoline) {
            // Arity 3 matches the three invoke parameters, and the selector is copied so the new
            // instance runs the same branch.
            0 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 0).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            1 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 1).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            2 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 2).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            3 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 3).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            4 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 4).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            5 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 5).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            6 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 6).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            7 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 7).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            8 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 8).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            9 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 9).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            10 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 10).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            11 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 11).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            12 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 12).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            13 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 13).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            14 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 14).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            15 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 15).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            16 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 16).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            17 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 17).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            18 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 18).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            19 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 19).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            20 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 20).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            21 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 21).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            22 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 22).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            23 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 23).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            24 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 24).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            25 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 25).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            26 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 26).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            27 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 27).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            28 -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 28).apply {
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))

            else -> (StateUpdateStep(3, p2 as Continuation<Any?>?, 29).apply {
                // Selectors outside 0 to 28 are rebuilt with 29 above, and invokeSuspend routes
                // that value to its final branch.
                receiver = p0
                payload = p1
            }).invokeSuspend(Result.success(Unit))
        }
    }
}
