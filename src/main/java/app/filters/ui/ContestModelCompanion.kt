/*
 * Implements a family of two-argument suspend transforms, chosen by an integer selector, that each
 * fold one incoming value into a screen state or pair two values together. A call to invoke takes
 * the two arguments and a continuation, builds a fresh instance with the same selector, stores the
 * first argument in state and the second in value, and runs invokeSuspend at once. invokeSuspend
 * casts both fields back to the types for that selector and returns a copied state, a Pair, or the
 * state unchanged. No branch ever suspends, so each call finishes inside invoke and returns its
 * result directly to the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.filters.ui

import app.account5.Account2
import app.cabinet.ui2.ViewState as CabinetViewState
import app.chart.model.OrderSnapshot
import app.common.model.ChartData
import app.common.util.NumericFields
import app.ralvovo.model.AccountItem
import app.ralvovo.model.CategoryKind
import app.ralvovo.model.NamedItem
import app.ralvovo.model.TradersCount
import app.deposit3.ViewState as DepositViewState
import app.document.CardBack
import app.document.CardFront
import app.document.CardVirtual
import app.finance.Agent
import app.finance.CardMethod
import app.finance.SelectedAgent
import app.finance.WithdrawalAmount
import app.finance.model.PaymentMethodInfo
import app.finance.model.UploadDocumentInfo
import app.flowutil.DecimalMath
import app.form3.SelectorField
import numberformat.NumberFormatter
import app.locale.select.ViewState as LocaleViewState
import app.method.select.ViewState as MethodViewState
import app.network.model.DepositMethods
import app.permission.PermissionState
import app.sync.LoadState
import cache.model.AppLocaleConfig as LocaleConfig
import app.trade.ui2.TradeFormState
import app.traders.state.TraderViewState
import account.NotificationChannel2
import account.ToggleSetting
import account.ValueToggle
import app.ui5.SignupStep
import app.ui5.SignupStepCode
import app.ui5.SignupStepEmail
import app.ui5.SignupStepPhone
import app.ui5.UploadViewState
import app.util3.LocaleMapper
import app.util3.BelvaRaMappers
import app.util3.StatusMappers
import account.model.Balance
import app.widget.config.BelvaRaWidgetUserConfig
import app.withdrawal.PaymentType
import app.withdrawal.StateMarker
import app.withdrawal.WithdrawalInfo
import app.withdrawal.WithdrawalMethods
import withdrawal.form.WithdrawalAmountField
import app.withdrawal.form.ViewState as CabinetState
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import com.garmetor.lib.multilanguage.entity.AppLocale
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import currency2.Money
import java.math.BigDecimal
import java.time.ZoneOffset
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend transform that combines two values into a new result; [variant] selects the transform.
 */
class ContestModelCompanion : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    // First argument of the transform, usually the current state
    var state: Any? = null
    // Selects which transform this instance runs
    val variant: Int
    // Second argument of the transform
    var value: Any? = null

    /**
     * Used by invoke for every selector except 0, always with arity 3 (two arguments plus the
     * continuation); state and value stay null until invoke fills them in.
     */
    constructor(arity: Int, completion: Continuation<Any?>?, variant: Int) : super(arity, completion) {
        this.variant = variant
    }

    /**
     * Selector 0 instance: the owner is held in value, so selector 0 reads the owner back from
     * value and sets only state on the new instance.
     */
    constructor(owner: ContestResultCompanion, completion: Continuation<Any?>?) : super(3, completion) {
        this.variant = 0
        this.value = owner
    }

    /**
     * p3 must be the continuation; each branch casts p1 and p2 to its own types, so a mismatched
     * argument throws ClassCastException here, before any transform runs. The receiving instance
     * acts as a template: apart from the owner read for selector 0, its own fields are never read
     * or written, so one instance can serve repeated calls.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val profile = p1 as ProfileData?
                val favourite = p2 as CategoryKind?
                @Suppress("UNCHECKED_CAST") val completion: Continuation<Any?>? = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(value as ContestResultCompanion, completion)
                // The favourite argument is cast but not stored; the selector 0 transform works
                // only from the profile and the owner.
                lambda.state = profile
                // Passing a successful Unit result lets the getOrThrow at the top of invokeSuspend
                // pass, so the transform runs straight away.
                return lambda.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val model = p1 as MethodViewState?
                val type = p2 as PaymentType?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = model
                lambda.value = type
                return lambda.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val localeState = p1 as LocaleViewState?
                val config = p2 as LocaleConfig?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = localeState
                lambda.value = config
                return lambda.invokeSuspend(Result.success(Unit))
            }
            3 -> {
                val localeState = p1 as LocaleViewState?
                val data = p2 as ChartData?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = localeState
                lambda.value = data
                return lambda.invokeSuspend(Result.success(Unit))
            }
            4 -> {
                val model = p1 as InstrumentNetworkModel?
                val offset = p2 as ZoneOffset?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = model
                lambda.value = offset
                return lambda.invokeSuspend(Result.success(Unit))
            }
            5 -> {
                val tradeState = p1 as TradeFormState?
                val money = p2 as Money?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = tradeState
                lambda.value = money
                return lambda.invokeSuspend(Result.success(Unit))
            }
            6 -> {
                val tradeState = p1 as TradeFormState?
                val last = p2 as OrderSnapshot?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = tradeState
                lambda.value = last
                return lambda.invokeSuspend(Result.success(Unit))
            }
            7 -> {
                val tradeState = p1 as TradeFormState?
                val pair = p2 as Pair<*, *>?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = tradeState
                lambda.value = pair
                return lambda.invokeSuspend(Result.success(Unit))
            }
            8 -> {
                val tradeState = p1 as TradeFormState?
                val balance = p2 as Balance?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = tradeState
                lambda.value = balance
                return lambda.invokeSuspend(Result.success(Unit))
            }
            9 -> {
                val tradeState = p1 as TradeFormState?
                val account = p2 as Account2?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = tradeState
                lambda.value = account
                return lambda.invokeSuspend(Result.success(Unit))
            }
            10 -> {
                val uploadState = p1 as UploadViewState?
                val items = p2 as List<*>?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = uploadState
                lambda.value = items
                return lambda.invokeSuspend(Result.success(Unit))
            }
            11 -> {
                val uploadState = p1 as UploadViewState?
                val info = p2 as UploadDocumentInfo?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = uploadState
                lambda.value = info
                return lambda.invokeSuspend(Result.success(Unit))
            }
            12 -> {
                val uploadState = p1 as UploadViewState?
                val step = p2 as SignupStep?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = uploadState
                lambda.value = step
                return lambda.invokeSuspend(Result.success(Unit))
            }
            13 -> {
                val cabinetState = p1 as CabinetViewState?
                val triple = p2 as Triple<*, *, *>?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = cabinetState
                lambda.value = triple
                return lambda.invokeSuspend(Result.success(Unit))
            }
            14 -> {
                val traderState = p1 as TraderViewState?
                val loadState = p2 as LoadState?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = traderState
                lambda.value = loadState
                return lambda.invokeSuspend(Result.success(Unit))
            }
            15 -> {
                val counts = p1 as TradersCount?
                val filters = p2 as List<*>?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = counts
                lambda.value = filters
                return lambda.invokeSuspend(Result.success(Unit))
            }
            16 -> {
                val traderState = p1 as TraderViewState?
                val pair = p2 as Pair<*, *>?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = traderState
                lambda.value = pair
                return lambda.invokeSuspend(Result.success(Unit))
            }
            17 -> {
                val snapshot = p1 as BelvaRaSnapshot?
                val config = p2 as BelvaRaWidgetUserConfig?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = snapshot
                lambda.value = config
                return lambda.invokeSuspend(Result.success(Unit))
            }
            18 -> {
                val depositState = p1 as DepositViewState?
                val agent = p2 as Agent?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = depositState
                lambda.value = agent
                return lambda.invokeSuspend(Result.success(Unit))
            }
            19 -> {
                val depositState = p1 as DepositViewState?
                val amount = p2 as WithdrawalAmount?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = depositState
                lambda.value = amount
                return lambda.invokeSuspend(Result.success(Unit))
            }
            20 -> {
                val methods = p1 as DepositMethods?
                val items = p2 as List<*>?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = methods
                lambda.value = items
                return lambda.invokeSuspend(Result.success(Unit))
            }
            21 -> {
                val depositState = p1 as DepositViewState?
                val items = p2 as List<*>?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = depositState
                lambda.value = items
                return lambda.invokeSuspend(Result.success(Unit))
            }
            22 -> {
                val methods = p1 as WithdrawalMethods?
                val items = p2 as List<*>?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = methods
                lambda.value = items
                return lambda.invokeSuspend(Result.success(Unit))
            }
            23 -> {
                val withdrawalState = p1 as CabinetState?
                val marker = p2 as StateMarker?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = withdrawalState
                lambda.value = marker
                return lambda.invokeSuspend(Result.success(Unit))
            }
            24 -> {
                val withdrawalState = p1 as CabinetState?
                val loadState = p2 as LoadState?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = withdrawalState
                lambda.value = loadState
                return lambda.invokeSuspend(Result.success(Unit))
            }
            25 -> {
                val withdrawalState = p1 as CabinetState?
                val field = p2 as SelectorField?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = withdrawalState
                lambda.value = field
                return lambda.invokeSuspend(Result.success(Unit))
            }
            26 -> {
                val withdrawalState = p1 as CabinetState?
                val agent = p2 as SelectedAgent?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = withdrawalState
                lambda.value = agent
                return lambda.invokeSuspend(Result.success(Unit))
            }
            27 -> {
                val withdrawalState = p1 as CabinetState?
                val field = p2 as WithdrawalAmountField?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = withdrawalState
                lambda.value = field
                return lambda.invokeSuspend(Result.success(Unit))
            }
            28 -> {
                val withdrawalState = p1 as CabinetState?
                val info = p2 as WithdrawalInfo?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, variant)
                lambda.state = withdrawalState
                lambda.value = info
                return lambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                // Any selector not matched above lands here and is rebuilt as selector 29, so its
                // invokeSuspend also takes the last branch.
                val withdrawalState = p1 as CabinetState?
                val method = p2 as CardMethod?
                @Suppress("UNCHECKED_CAST") val completion = p3 as Continuation<Any?>?
                val lambda = ContestModelCompanion(3, completion, 29)
                lambda.state = withdrawalState
                lambda.value = method
                return lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed result before any cast is tried; invoke always passes success, so
        // calls made through invoke never throw here.
        result.getOrThrow()
        when (variant) {
            0 -> {
                // The cast is to a non-null type, so a null profile throws before any copy is
                // made.
                val current = state as ProfileData
                // Evaluated and discarded; none of the branches below suspend.
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Fails when no favourite filter is present yet
                current.filters.getValue(AccountItem.Favorite)
                // Map plus with an existing key replaces its value, so the favourite entry is
                // reset to a newly built CategoryFilter while all other keys keep theirs.
                val plus = AccountItem.Favorite to CategoryFilter()
                return ProfileData.copy(ProfileData.copy(current, null, current.filters.plus(plus), null, null, null, null, false, false, null, false, false, 4093), null, null, null, null, null, null, false, false, null, false, false, 3967)
            }
            1 -> {
                val current = state as MethodViewState
                val type = value as PaymentType?
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Builds a new state rather than copying: methods is carried over from current and
                // the given type, null included, becomes the selection.
                return MethodViewState(current.methods, type)
            }
            2 -> {
                val current = state as LocaleViewState
                // Non-null cast, so a null locale config throws.
                val config = value as LocaleConfig
                CoroutineSingletons.COROUTINE_SUSPENDED
                // The current locale is mapped as is, even if it is System, while System is
                // removed from the available list before mapping. Example: available System, en,
                // de gives UI models for en and de only. The same filtered, mapped list is built
                // twice and handed to two separate parameters.
                return LocaleViewState.copy(current, LocaleMapper.toUiModel(config.current), config.available.filter { it != AppLocale.System }.map { locale ->
                    LocaleMapper.toUiModel(locale)
                }, config.available.filter { it != AppLocale.System }.map { locale ->
                    LocaleMapper.toUiModel(locale)
                }, null, false, 24)
            }
            3 -> {
                val current = state as LocaleViewState
                val data = value as ChartData?
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Stores the chart data, null included, leaving the locale fields as they were.
                return LocaleViewState.copy(current, null, null, null, data, false, 23)
            }
            4 -> {
                val model = state as InstrumentNetworkModel?
                val tz = value as ZoneOffset?
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Only pairs the two inputs; either side may be null.
                return model to tz
            }
            5 -> {
                val current = state as TradeFormState
                val balance = value as Money?
                CoroutineSingletons.COROUTINE_SUSPENDED
                // The Money value goes into the last state slot; a null value is written through
                // as null.
                return TradeFormState.copy(current, null, null, null, null, null, null, null, null, false, false, balance, 8191)
            }
            6 -> {
                val current = state as TradeFormState
                val last = value as OrderSnapshot?
                CoroutineSingletons.COROUTINE_SUSPENDED
                // compareTo ignores scale, so "0.00" counts as zero too.
                var entry = current.chart
                val instrument = current.instrument
                // A zero entry is replaced by the instrument's current price
                if (NumericFields.toBigDecimal(entry)?.compareTo(BigDecimal.ZERO) == 0) {
                    // Ordinal 0 takes the bid and 1 the ask; any further order type throws
                    // NoWhenBranchMatchedException. Example: entry "0.00", order type with ordinal
                    // 1, ask 1.2345 gives an entry holding "1.2345". A null instrument or price
                    // leaves the zero entry in place.
                    val price = when (current.orderType.ordinal) {
                        0 -> instrument?.bid
                        1 -> instrument?.ask
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // toPlainString avoids exponent notation, so a price such as 1E-7 is written
                    // as 0.0000001.
                    val plain = price?.toPlainString()
                    if (plain != null) {
                        entry = ChartData(6, 0L, plain)
                    }
                }
                // Writes both the latest order snapshot and the entry, which is either unchanged
                // or replaced by the price above.
                return TradeFormState.copy(current, null, null, null, last, null, null, entry, null, false, false, null, 15807)
            }
            7 -> {
                val current = state as TradeFormState
                val pair = value as Pair<*, *>
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Both sides are cast to non-null types, so a pair holding a null throws.
                val first = pair.first as Money
                val second = pair.second as Balance
                // The percentage helper receives the amount first and the balance total second.
                // The error flag is true only when the amount is strictly greater than the total:
                // amount 150 against total 100 gives true, 100 against 100 gives false. The amount
                // itself is also stored in the state.
                return TradeFormState.copy(current, null, null, null, null, NumberFormatter.formatPercentWith(DecimalMath.percentage(first.amount.toBigDecimal(), second.total.amount.toBigDecimal()), false, false, 0, null, 15), null, null, first, false, first.amount.compareTo(second.total.amount) > 0, null, 11135)
            }
            8 -> {
                val current = state as TradeFormState
                val balance = value as Balance?
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Stores the balance; null is written through and clears it.
                return TradeFormState.copy(current, null, null, balance, null, null, null, null, null, false, false, null, 16367)
            }
            9 -> {
                val current = state as TradeFormState
                val account = value as Account2?
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Stores the account; null is written through and clears it.
                return TradeFormState.copy(current, account, null, null, null, null, null, null, null, false, false, null, 16381)
            }
            10 -> {
                val current = state as UploadViewState
                val items = value as List<*>?
                CoroutineSingletons.COROUTINE_SUSPENDED
                // The list replaces the previous items outright rather than being merged with
                // them.
                return UploadViewState.copy(current, null, items, null, null, 13)
            }
            11 -> {
                val current = state as UploadViewState
                val info = value as UploadDocumentInfo
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Each document side maps to one step: front to SignupStepPhone, back to
                // SignupStepCode, virtual to SignupStepEmail. The when has no else branch, so
                // adding a document type needs a branch here.
                val step = when (info.type) {
                    is CardFront -> SignupStepPhone
                    is CardBack -> SignupStepCode
                    is CardVirtual -> SignupStepEmail
                }
                // Map plus replaces any earlier info under the same step, so uploading the front
                // side twice keeps only the latest upload.
                return UploadViewState.copy(current, null, null, null, current.wallets + (step to info), 7)
            }
            12 -> {
                val current = state as UploadViewState
                val step = value as SignupStep?
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Stores the step as given, null included.
                return UploadViewState.copy(current, null, null, step, null, 11)
            }
            13 -> {
                val current = state as CabinetViewState
                val triple = value as Triple<*, *, *>
                CoroutineSingletons.COROUTINE_SUSPENDED
                // The triple is read by position: a list of settings, the permission state, then
                // the consent flag, which must be non-null.
                val localeOptions = triple.first as List<*>
                val permissionState = triple.second as PermissionState?
                val consents = triple.third as Boolean
                // Push settings are dropped entirely when consents is false; when kept, their
                // enabled value is ANDed with the permission being Granted. Example: Push enabled,
                // consents true, permission null gives a Push entry with enabled false. Non-Push
                // toggles pass through unchanged, and ValueToggle items go unfiltered into the
                // next parameter.
                return CabinetViewState.copy(current, null, localeOptions.filterIsInstance<ToggleSetting>().filter {
                    it.id != NotificationChannel2.Push || consents
                }.map { setting ->
                    if (setting.id != NotificationChannel2.Push) setting else ToggleSetting(setting.id, setting.enabled && permissionState == PermissionState.Granted)
                }, localeOptions.filterIsInstance<ValueToggle>(), 1)
            }
            14 -> {
                val current = state as TraderViewState
                val loadState = value as LoadState?
                CoroutineSingletons.COROUTINE_SUSPENDED
                // The loading flag is true only for LoadState.Running; any other state or null
                // turns it off.
                return TraderViewState.copy(current, null, false, loadState == LoadState.Running, 3)
            }
            15 -> {
                val current = state as TradersCount
                val updated = value as List<*>
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Each existing filter is swapped for the updated item with the same name, or kept
                // if none matches; the count is carried over unchanged. Updated items whose name
                // matches no filter are not added, and every element of updated is cast to
                // NamedItem during the search. Example: filters A, B and updated B' give A, B'.
                val counts = TradersCount(current.count, current.filters.map { filter ->
                    updated.find { (it as NamedItem).name == filter.name } as NamedItem? ?: filter
                })
                // The Boolean says whether any update arrived; an empty list leaves the filters as
                // they were and yields false.
                return counts to updated.isNotEmpty()
            }
            16 -> {
                val current = state as TraderViewState
                val pair = value as Pair<*, *>
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Reads the same shape selector 15 returns, counts first and a Boolean second, and
                // clears the loading flag.
                return TraderViewState.copy(current, pair.first as TradersCount?, pair.second as Boolean?, false, 4)
            }
            17 -> {
                val snapshot = state as BelvaRaSnapshot?
                val config = value as BelvaRaWidgetUserConfig
                CoroutineSingletons.COROUTINE_SUSPENDED
                // A blank or empty symbol is passed on as null, the same as no symbol at all.
                return BelvaRaMappers.withSymbol(snapshot, config.symbol?.takeIf { it.isNotBlank() })
            }
            18 -> {
                val current = state as DepositViewState
                val agent = value as Agent?
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Stores the agent; null is written through and clears it.
                return DepositViewState.copy(current, agent, null, null, null, null, null, null, null, false, null, null, false, 16379)
            }
            19 -> {
                val current = state as DepositViewState
                val amount = value as WithdrawalAmount?
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Stores the amount; null is written through and clears it.
                return DepositViewState.copy(current, null, null, null, null, null, null, null, null, false, null, amount, false, 12287)
            }
            20 -> {
                val current = state as DepositMethods?
                val items = value as List<*>
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Mapped methods come first, followed by the existing favourites. A null current
                // yields the mapped list alone, paired with null. Every item must be a
                // PaymentMethodInfo or the cast throws.
                return current to items.map { StatusMappers.toDepositMethod(it as PaymentMethodInfo) }.plus(current?.favourite ?: emptyList())
            }
            21 -> {
                val current = state as DepositViewState
                val items = value as List<*>
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Records only whether the list is non-empty; the items themselves are not kept.
                return DepositViewState.copy(current, null, null, null, null, null, null, null, null, items.isNotEmpty(), null, null, false, 15359)
            }
            22 -> {
                val current = state as WithdrawalMethods?
                val items = value as List<*>
                CoroutineSingletons.COROUTINE_SUSPENDED
                // The appended tail falls back in order: the favourites when non-empty, otherwise
                // every method of every type, otherwise nothing. Example: empty favourites and two
                // types holding 2 and 3 methods append those 5 methods after the mapped items.
                return current to items.map { StatusMappers.toWithdrawalMethod(it as PaymentMethodInfo) }.plus(current?.favourite?.takeUnless { it.isEmpty() } ?: current?.allTypes?.flatMap { it.methods } ?: emptyList())
            }
            23 -> {
                val current = state as CabinetState
                val marker = value as StateMarker?
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Stores the marker; null is written through.
                return CabinetState.copy(current, null, null, null, null, marker, null, null, false, false, null, null, null, false, null, null, null, false, false, null, 1048559)
            }
            24 -> {
                val current = state as CabinetState
                val loadState = value as LoadState?
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Same loading rule as the trader screen: true only for LoadState.Running.
                return CabinetState.copy(current, null, null, null, null, null, null, null, false, false, null, null, null, loadState == LoadState.Running, null, null, null, false, false, null, 1044479)
            }
            25 -> {
                val current = state as CabinetState
                val selector = value as SelectorField?
                CoroutineSingletons.COROUTINE_SUSPENDED
                // A null selector returns current itself, so an absent field never clears the
                // stored one.
                return selector?.let { field -> CabinetState.copy(current, null, null, null, null, null, field, null, false, false, null, null, null, false, null, null, null, false, false, null, 1048543) } ?: current
            }
            26 -> {
                val current = state as CabinetState
                val agent = value as SelectedAgent?
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Only whether an agent is selected is kept, as a Boolean; the agent object itself
                // is not stored.
                return CabinetState.copy(current, null, null, null, null, null, null, null, agent != null, false, null, null, null, false, null, null, null, false, false, null, 1048447)
            }
            27 -> {
                val current = state as CabinetState
                val field = value as WithdrawalAmountField?
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Stores the amount field; null is written through and clears it.
                return CabinetState.copy(current, null, null, null, null, null, null, field, false, false, null, null, null, false, null, null, null, false, false, null, 1048511)
            }
            28 -> {
                val current = state as CabinetState
                val info = value as WithdrawalInfo?
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Commission, total and minimum all come from the same info, so a null info sets
                // all three to null together.
                return CabinetState.copy(current, null, null, null, null, null, null, null, false, false, info?.commission, info?.totalAmount, info?.minAmount, false, null, null, null, false, false, null, 1044991)
            }
            else -> {
                val current = state as CabinetState
                val method = value as CardMethod?
                CoroutineSingletons.COROUTINE_SUSPENDED
                // Stores the card method; null is written through and clears it.
                return CabinetState.copy(current, null, null, null, null, null, null, null, false, false, null, null, null, false, null, null, method, false, false, null, 1015807)
            }
        }
    }
}
