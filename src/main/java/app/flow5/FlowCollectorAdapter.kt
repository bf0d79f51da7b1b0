/*
 * Converts each value from an untyped upstream flow into what a typed downstream collector
 * expects, using one `when` on `mapperId`. A branch either forwards the value unchanged when it
 * passes a type or state check, reshapes it first, or drops it. `mapperId` is fixed at
 * construction, so one instance applies one mapping for its whole life. Ids with no branch of
 * their own fall to the last case, which forwards only `Copying` instances. Each cast to `T` is
 * unchecked because of erasure, so the caller must pair the id with a downstream whose element
 * type matches what that branch produces; otherwise the error appears where the consumer uses the
 * value, not here.
 */
package app.flow5

import account.AccountSyncTrigger
import account.AgreementType
import account.NotificationChannel2
import account.RiskAcceptance
import account.ToggleSetting
import account.ValueToggle
import affiliate.AffiliateTransferInfo
import app.account5.Account2
import app.banners.BannerConstants
import app.chart.model.Copying
import app.chart.model.Instrument3
import app.common.util.toTextFieldValue
import app.config3.AnalyticsTracker
import app.config3.SettingKey
import app.config4.AttributionKeys
import app.core.VisibilityState
import app.fendemex.DebugNewYearMock
import app.di7.AppComponent2
import app.density.LongBits
import app.events.ScreenEvent
import app.feature2.FeatureToggle
import app.feature2.Scope2
import app.finance.CardMethod
import app.finances.FinancesRequested
import app.form3.Attribute
import app.form3.CheckboxField
import app.form3.Form
import app.limits.InputMode
import app.market.InstrumentType
import app.network.model.ChatKind
import app.network.model.Deposit
import app.network.model.DepositMethods
import app.scale.FixedScale
import app.scale.Scale
import app.scale.ScaleDefaults
import app.sizes.SizeValue
import app.state.ActionBase
import app.state2.FlowDismiss
import app.steps.OrderingComparator
import app.steps.StepsState
import app.store2.SettingKeys
import app.store2.SettingsValue
import app.trader3.TraderDetailsAction
import chart.model.ChartProperties
import chart.model.ChartProperty
import com.garmetor.core.domain.entity.DomainEntity
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarWidgetUserConfig
import com.litefinance.cabinet.R
import featureflags.CabinetFlags
import featureflags.Identifiable
import featureflags.TransferMode
import featureflags.WalletsAdding
import forms.getValueAsString
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import resource2.StrRes
import shared.ScaleValue
import shared.plus
import shared.res
import shared.withKey

/**
 * Maps or filters each value before passing it to [downstream]; [mapperId] selects the mapping.
 */
class FlowCollectorAdapter<T>(
    private val downstream: FlowCollector<T>,
    private val mapperId: Int
) : FlowCollector<Any?> {

    /**
     * This secondary constructor fixes `mapperId` to 9, so the adapter pulls the `RiskAcceptance`
     * entry out of each incoming map.
     */
    constructor(downstream: FlowCollector<T>) : this(downstream, 9) {
        AgreementType.RiskAcceptance
    }

    constructor(downstream: FlowCollector<T>, dependency: Any?, mapperId: Int) : this(downstream, mapperId)

    /**
     * Each upstream value leads to at most one `downstream.emit`, and this call suspends until
     * that emit returns. Nothing is buffered or remembered between calls, so each value is judged
     * on its own. A filtering branch drops a value by returning without emitting.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mapperId) {
            // Ids 0, 1, 2, 12, 15 and 21, and the last case, are pure type filters. A value of any
            // other type, including null, is skipped without error.
            0 -> forwardIfMatching<TraderDetailsAction>(value)
            1 -> forwardIfMatching<ScreenEvent>(value)
            2 -> forwardIfMatching<FinancesRequested>(value)
            3 -> {
                // This branch casts instead of filtering, so any value that is not a `FlowDismiss`
                // throws here. The dismiss is passed through `withKey` with the simple class name
                // of `AppComponent2`, and that result is forwarded.
                val dismiss = value as FlowDismiss
                downstream.emit(dismiss.withKey(AppComponent2::class.java.simpleName) as T)
            }
            4 -> {
                // The pair passes only when `first` is `Input` and `second` is `Calculation`. For
                // example, `(Input, Calculation)` is forwarded, while `(Calculation, Input)` and
                // `(Input, Input)` are dropped. The whole original pair is emitted, not either
                // element.
                val pair = value as Pair<*, *>
                if (pair.first == InputMode.Input && pair.second == InputMode.Calculation) {
                    downstream.emit(value as T)
                }
            }
            5 -> {
                // A null `DepositMethods` leads to a null emission, not a skip. Otherwise the
                // methods of every type are flattened into one list, keeping only those whose
                // `methodType` is `Card` and whose `savedCardsEnabled` is true. The list can come
                // out empty, and it is still emitted.
                val methods = value as DepositMethods?
                downstream.emit(
                    methods?.let { m -> m.allTypes.flatMap { it.methods }.filter { it.methodType == ChatKind.Card && it.savedCardsEnabled } } as T
                )
            }
            6 -> {
                // A null list is forwarded as null. Otherwise each `Deposit` becomes a
                // `CardMethod` built from its method, name and commission, keeping the order and
                // size of the input.
                val deposits = value as List<Deposit>?
                downstream.emit(
                    deposits?.map { CardMethod(it.method, it.name, it.commission) } as T
                )
            }
            7 -> {
                // Builds notification toggles from the form's visible checkbox fields. Each id is
                // grouped by its text before the first underscore, so `push_a` and `push_b` share
                // one group, and an id with no underscore groups under the whole id. Groups come
                // out in the order their prefix first appears. A group's toggle is on if any one
                // of its checkboxes is checked.
                val form = value as Form
                downstream.emit(
                    form.visibleFields.asSequence()
                        .filterIsInstance<CheckboxField>()
                        .groupBy { it.id.substringBefore("_") }
                        .map { (id, fields) ->
                            val channel = when (id) {
                                "push" -> NotificationChannel2.Push
                                "email" -> NotificationChannel2.Email
                                "sms" -> NotificationChannel2.Sms
                                "low" -> NotificationChannel2.LowMargin
                                else -> null
                            }
                            // A prefix outside the four known ones maps to null here.
                            // `filterNotNull` then removes it, so unknown groups never reach
                            // downstream.
                            channel?.let {
                                ToggleSetting(channel = it, fields.any { f -> f.checked })
                            }
                        }
                        .filterNotNull()
                        .let { toggles ->
                            val lowMargin = form.getValueAsString(Attribute.LowDorvaRel)
                            // When the form holds no value for this attribute, the label falls
                            // back to the zero-percent string resource. Otherwise the raw text
                            // gets a percent suffix, so a value of 30 is shown as `30 %`.
                            val availableText = when (lowMargin) {
                                null -> R.string.notifications_margin_zeroPercent.res()
                                else -> StrRes(lowMargin) + StrRes(" %")
                            }
                            // The value toggle is added only when some visible field has status
                            // `LowDorvaRel`. Otherwise `listOfNotNull` adds nothing, and the
                            // emitted list holds only the channel toggles.
                            val lowMarginSetting = ValueToggle(availableText).takeIf {
                                form.visibleFields.any { f -> f.status == Attribute.LowDorvaRel }
                            }
                            toggles + listOfNotNull(lowMarginSetting)
                        } as T
                )
            }
            8 -> {
                // Reads a comma-separated setting and matches each token exactly against the
                // `AccountSyncTrigger` keys. Tokens are not trimmed before matching. Unknown
                // tokens are dropped, a key listed twice yields its trigger twice, and a missing
                // setting gives an empty list, which is still emitted.
                val track = value as AnalyticsTracker
                downstream.emit(
                    track.settings[BannerConstants.bannersTag]?.split(",")
                        ?.mapNotNull { triggerKeyRaw ->
                            AccountSyncTrigger.values.find { it.key == triggerKeyRaw }
                        }.orEmpty() as T
                )
            }
            9 -> {
                // Emits whatever is stored under `RiskAcceptance`. If the map lacks that key, the
                // lookup yields null and that null is still emitted.
                val map = value as Map<*, *>
                downstream.emit(map[AgreementType.RiskAcceptance] as T)
            }
            10 -> {
                // The state is forwarded only once it has been viewed and is no longer visible.
                // Every other combination of the two flags is dropped.
                val state = value as StepsState
                if (!state.visible && state.viewed) {
                    downstream.emit(value as T)
                }
            }
            11 -> {
                val tracker = value as AnalyticsTracker
                // Yields true when the one-time-events setting contains the text `TutorialViewed`
                // anywhere in it. A missing setting becomes an empty string, which yields false.
                // Unlike the filters, this branch emits a Boolean for every tracker it receives.
                val tutorialViewed = tracker.settings[AttributionKeys.oneTimeEventsKey].orEmpty().contains("TutorialViewed")
                downstream.emit(tutorialViewed as T)
            }
            12 -> forwardIfMatching<DomainEntity>(value)
            13 -> {
                // Both elements must be `Account2`, or the casts throw.
                val pair = value as Pair<*, *>
                val first = pair.first as Account2
                val second = pair.second as Account2
                // The pair goes on only when the two account ids differ. A pair holding the same
                // account id twice is dropped.
                if (first.id != second.id) {
                    downstream.emit(value as T)
                }
            }
            14 -> {
                // Only the `Handled` state is forwarded. Every other `VisibilityState` is dropped,
                // and a null value fails the cast.
                if (value as VisibilityState == VisibilityState.Handled) {
                    downstream.emit(value as T)
                }
            }
            15 -> forwardIfMatching<ActionBase>(value)
            // Projects each widget config onto its period and emits for every config, without
            // comparing it to the previous one.
            16 -> downstream.emit((value as EconomicCalendarWidgetUserConfig).period as T)
            17 -> {
                // Turns a map of feature flags into one `FeatureToggle` per entry, in the map's
                // iteration order, copying each enabled value into `checked`. An identifiable with
                // no branch below throws `NoWhenBranchMatchedException`, which aborts the emission
                // for the whole map. Any flag that can appear in the incoming map therefore needs
                // a branch here.
                downstream.emit(
                    (value as Map<Identifiable, Boolean>).map { (feature, enabled) ->
                        when (feature) {
                            // Each `CabinetFlags` branch uses `Scope2.Cabinet`. The title and
                            // description are literal text shown alongside the flag.
                            CabinetFlags.QuotesWidget -> FeatureToggle(
                                identifiable = feature,
                                title = "Quotes widget",
                                description = "Allow adding the favourite pairs home screen widget. Requires app restart",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.WidgetCatalog -> FeatureToggle(
                                identifiable = feature,
                                title = "Widget catalog",
                                description = "Show the widget catalog entry in More",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.OnePairWidget -> FeatureToggle(
                                identifiable = feature,
                                title = "One pair widget",
                                description = "Allow adding the single instrument home screen widget. Requires app restart",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.BelvaRaWidget -> FeatureToggle(
                                identifiable = feature,
                                title = "Mini chart widget",
                                description = "Allow adding the mini chart home screen widget. Requires app restart",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.ProfitLossWidget -> FeatureToggle(
                                identifiable = feature,
                                title = "P&L widget",
                                description = "Allow adding the P&L home screen widget. Requires app restart",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.SelreLinWidget -> FeatureToggle(
                                identifiable = feature,
                                title = "Balance and equity widget",
                                description = "Allow adding the home screen widget. Requires app restart",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.OpenPositionsWidget -> FeatureToggle(
                                identifiable = feature,
                                title = "Open positions widget",
                                description = "Allow adding the open positions home screen widget. Requires app restart",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.EconomicCalendarWidget -> FeatureToggle(
                                identifiable = feature,
                                title = "Economic calendar widget",
                                description = "Allow adding the economic calendar home screen widget. Requires app restart",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.PendingOrdersWidget -> FeatureToggle(
                                identifiable = feature,
                                title = "Pending orders widget",
                                description = "Allow adding the pending orders home screen widget. Requires app restart",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.EnablePushMessages -> FeatureToggle(
                                identifiable = feature,
                                title = "Enable push messages",
                                description = "Allow handling of incoming push messages",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.Pulse -> FeatureToggle(
                                identifiable = feature,
                                title = "Pulse",
                                description = "Enable instrument community, posts and author profiles",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.CompletedChallenge -> FeatureToggle(
                                identifiable = feature,
                                title = "Challenge: completed",
                                description = "Enable completed challenge handling",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.PreviousChallengeRatings -> FeatureToggle(
                                identifiable = feature,
                                title = "Challenge: previous rating",
                                description = "Enable previous challenge displaying",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.FeedbackSuccessWithdrawalTrigger -> FeatureToggle(
                                identifiable = feature,
                                title = "Feedback: success withdrawal trigger",
                                description = "Enable success withdrawal trigger",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.FeedbackAppUsageStreakTrigger -> FeatureToggle(
                                identifiable = feature,
                                title = "Feedback: app usage streak trigger",
                                description = "Enable app usage streak trigger",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.FeedbackProfitTradesClosingTrigger -> FeatureToggle(
                                identifiable = feature,
                                title = "Feedback: profit trade trigger",
                                description = "Enable profit trade closing trigger",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.FeedbackDemoTradesOpeningTrigger -> FeatureToggle(
                                identifiable = feature,
                                title = "Feedback: demo trades trigger",
                                description = "Enable demo mode trades opening trigger",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.FeedbackAnalyticsReadingTrigger -> FeatureToggle(
                                identifiable = feature,
                                title = "Feedback: analytics reading trigger",
                                description = "Enable analytics articles reading trigger",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.TradingCurrency -> FeatureToggle(
                                identifiable = feature,
                                title = "Trading: currency",
                                description = "Enable trading currency instruments",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.TradingCrypto -> FeatureToggle(
                                identifiable = feature,
                                title = "Trading: crypto",
                                description = "Enable trading crypto instruments",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.TradingCommodities -> FeatureToggle(
                                identifiable = feature,
                                title = "Trading: commodities",
                                description = "Enable trading commodities instruments",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.TradingNyse -> FeatureToggle(
                                identifiable = feature,
                                title = "Trading: NYSE",
                                description = "Enable trading NYSE instruments",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.TradingNasdaq -> FeatureToggle(
                                identifiable = feature,
                                title = "Trading: NASDAQ",
                                description = "Enable trading NASDAQ instruments",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.TradingIndices -> FeatureToggle(
                                identifiable = feature,
                                title = "Trading: indices",
                                description = "Enable trading indices instruments",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.TradingEpa -> FeatureToggle(
                                identifiable = feature,
                                title = "Trading: EPA",
                                description = "Enable trading EPA instruments",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            CabinetFlags.TradingHkex -> FeatureToggle(
                                identifiable = feature,
                                title = "Trading: HKEX",
                                description = "Enable trading HKEX instruments",
                                checked = enabled,
                                scope = Scope2.Cabinet
                            )
                            // From this branch on, the `WalletsAdding` flags use `Scope2.Common`.
                            WalletsAdding.UseDecomposeNavigation -> FeatureToggle(
                                identifiable = feature,
                                title = "Use decompose navigation library",
                                description = "If active, switches all user flows navigation to new method. Requires app restart",
                                checked = enabled,
                                scope = Scope2.Common
                            )
                            WalletsAdding.ForceLongRegistration -> FeatureToggle(
                                identifiable = feature,
                                title = "Force long registration",
                                description = "Pass is_new_registration param to v3/signup-out/basic to force long registration flow on backend",
                                checked = enabled,
                                scope = Scope2.Common
                            )
                            WalletsAdding.EnableFacebookSignIn -> FeatureToggle(
                                identifiable = feature,
                                title = "Enable Facebook login",
                                description = "Allow login via Facebook",
                                checked = enabled,
                                scope = Scope2.Common
                            )
                            WalletsAdding.WalletsAdding -> FeatureToggle(
                                identifiable = feature,
                                title = "Enable wallets adding",
                                description = "Allow wallet adding on finances \"Wallets\" screen",
                                checked = enabled,
                                scope = Scope2.Common
                            )
                            WalletsAdding.Feedback -> FeatureToggle(
                                identifiable = feature,
                                title = "Feedback: enabling",
                                description = "Enable feedback",
                                checked = enabled,
                                scope = Scope2.Common
                            )
                            // The `TransferMode` flags use `Scope2.Affiliate`. Several of them
                            // share titles and descriptions with `CabinetFlags` entries, such as
                            // the success withdrawal trigger. In those cases only the identifiable
                            // and the scope tell the two toggles apart.
                            TransferMode.EnableInternalTransfer -> FeatureToggle(
                                identifiable = feature,
                                title = "Enable internal transfer",
                                description = "Allow navigate to Internal transfer in affiliate app",
                                checked = enabled,
                                scope = Scope2.Affiliate
                            )
                            TransferMode.EnableGoogleSignIn -> FeatureToggle(
                                identifiable = feature,
                                title = "Enable Google login",
                                description = "Allow login via Google in affiliate app",
                                checked = enabled,
                                scope = Scope2.Affiliate
                            )
                            TransferMode.FeedbackSuccessWithdrawalTrigger -> FeatureToggle(
                                identifiable = feature,
                                title = "Feedback: success withdrawal trigger",
                                description = "Enable success withdrawal trigger",
                                checked = enabled,
                                scope = Scope2.Affiliate
                            )
                            TransferMode.FeedbackAppUsageStreakTrigger -> FeatureToggle(
                                identifiable = feature,
                                title = "Feedback: app usage streak trigger",
                                description = "Enable app usage streak trigger",
                                checked = enabled,
                                scope = Scope2.Affiliate
                            )
                            TransferMode.FeedbackPartnerLinkSharingTrigger -> FeatureToggle(
                                identifiable = feature,
                                title = "Feedback: partner link sharing trigger",
                                description = "Enable partner link sharing trigger",
                                checked = enabled,
                                scope = Scope2.Affiliate
                            )
                            TransferMode.FeedbackCampaignOpeningTrigger -> FeatureToggle(
                                identifiable = feature,
                                title = "Feedback: campaign opening trigger",
                                description = "Enable campaign opening trigger",
                                checked = enabled,
                                scope = Scope2.Affiliate
                            )
                            TransferMode.FeedbackCommissionTrigger -> FeatureToggle(
                                identifiable = feature,
                                title = "Feedback: commission trigger",
                                description = "Enable commission trigger",
                                checked = enabled,
                                scope = Scope2.Affiliate
                            )
                            TransferMode.FeedbackCampaignCountTrigger -> FeatureToggle(
                                identifiable = feature,
                                title = "Feedback: campaign count trigger",
                                description = "Enable campaign count trigger",
                                checked = enabled,
                                scope = Scope2.Affiliate
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } as T
                )
            }
            // `sortedWith` returns a new list ordered by `OrderingComparator(1)`. The incoming
            // list is not reordered, and equal elements keep their relative order because the sort
            // is stable.
            18 -> downstream.emit(
                (value as List<*>).sortedWith(OrderingComparator(1)) as T
            )
            19 -> {
                // Yields true only when the `Favorite` entry exists and is a non-empty list. A
                // missing key, a null entry or an empty list all give false.
                downstream.emit(
                    value.let { (it as Map<*, *>)[InstrumentType.Favorite] as List<*>? }.isNullOrEmpty().not() as T
                )
            }
            20 -> {
                // Rescales the minimum volume to the same number of decimals as the volume step
                // before turning it into text field content. For example, a minimum of 0.1 with a
                // step of 0.01 is shown as 0.10.
                val instrument = value as Instrument3
                downstream.emit(
                    instrument.minTradeVolume.setScale(instrument.tradeVolumeStep.scale()).toTextFieldValue() as T
                )
            }
            21 -> forwardIfMatching<RiskAcceptance>(value)
            // Ids 22 to 28 hand off to the private helpers below. Helpers 23, 27 and 28 can skip
            // an emission; 22, 24, 25 and 26 emit for every value.
            22 -> mapChartFlags(value)
            23 -> forwardNonNullString(value)
            24 -> mapToSettingsValue(value)
            25 -> mapDebugConfig(value)
            26 -> forwardStringField(value)
            27 -> mapRangeBounds(value)
            28 -> mapIntervalLong(value)
            else -> forwardIfMatching<Copying>(value)
        }
    }

    /**
     * `R` is reified, so the `is` check tests the real runtime class. Because `R` is bounded by
     * `Any`, a null value never matches and is always skipped.
     */
    private suspend inline fun <reified R : Any> forwardIfMatching(value: Any?) {
        if (value is R) downstream.emit(value as T)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun mapChartFlags(value: Any?) {
        // Builds one entry per known chart property, keeping the order of
        // `ChartProperties.properties`. Each entry reads a Boolean setting under `chart_` plus the
        // property key, so a property keyed `grid` reads `chart_grid`. When that setting is
        // absent, the property's own default is used.
        val track = value as AnalyticsTracker
        val flags = ChartProperties.properties.map { property ->
            ChartProperty.withToggled(
                property = property,
                track.settings[SettingKey<Boolean>("chart_" + property.key)] ?: property.defaultValue
            )
        }
        downstream.emit(flags as T)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun mapIntervalLong(value: Any?) {
        // The packed bits either mark that there is no interval, or carry an optional first part
        // and an optional second part, each read through the `LongBits` helpers.
        val bits = (value as LongBits).bits
        val default = ScaleDefaults.none
        // A part that is missing becomes `ScaleDefaults.none`, while the other part can still be
        // fixed. For example, bits holding only a first value give a fixed first and the default
        // last.
        val interval = if (LongBits.isNone(bits)) {
            null
        } else {
            Scale(
                first = if (LongBits.hasFirst(bits)) {
                    FixedScale(LongBits.firstValue(bits))
                } else {
                    default
                },
                last = if (LongBits.hasSecond(bits)) {
                    FixedScale(LongBits.secondValue(bits))
                } else {
                    default
                }
            )
        }
        // Only a decoded interval reaches downstream. The none case ends the call without emitting
        // anything.
        if (interval != null) {
            downstream.emit(interval as T)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun forwardNonNullString(value: Any?) {
        // A null string is dropped without emitting. Any value that is not a `String` fails the
        // cast and throws.
        val str = value as String?
        if (str != null) {
            downstream.emit(str as T)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun mapToSettingsValue(value: Any?) {
        // Unlike the filtering helpers, this always emits: one `SettingsValue` per tracker,
        // wrapping what is read under `SettingKeys.defaultKey`.
        val track = value as AnalyticsTracker
        downstream.emit(
            SettingsValue(track.settings[SettingKeys.defaultKey]) as T
        )
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun mapDebugConfig(value: Any?) {
        // All reading of the config is done by `DebugNewYearMock.readConfig`. This helper only
        // casts, forwards, and emits once per tracker.
        downstream.emit(
            DebugNewYearMock.readConfig(value as AnalyticsTracker) as T
        )
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun forwardStringField(value: Any?) {
        // A null `AffiliateTransferInfo` forwards null instead of being skipped, so downstream's
        // element type has to allow null.
        downstream.emit(
            (value as AffiliateTransferInfo?)?.accountCurrency as T
        )
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun mapRangeBounds(value: Any?) {
        // There are three outcomes. The marker value maps to `Scale.Unspecified`. A size of at
        // least 0.5 in both width and height becomes a `Scale`. Anything else emits nothing.
        val range = value as SizeValue
        val bits = range.packed
        val default: ScaleValue = ScaleDefaults.none
        val result = when {
            // packed form of an unspecified size
            bits == 9205357640488583168L -> Scale.Unspecified
            // The 0.5 threshold ensures each finite side rounds to at least 1. For example, 0.5 by
            // 12.4 becomes 1 by 12, while 0.4 by 100 is dropped. A NaN side fails the comparison,
            // so that size is dropped as well.
            SizeValue.width(bits) >= 0.5 && SizeValue.height(bits) >= 0.5 -> Scale(
                first = if (SizeValue.width(bits).isFinite()) {
                    FixedScale(SizeValue.width(bits).roundToInt())
                } else {
                    default
                },
                last = if (SizeValue.height(bits).isFinite()) {
                    FixedScale(SizeValue.height(bits).roundToInt())
                } else {
                    default
                }
            )
            else -> null
        }
        // Null marks the dropped case, so only `Unspecified` or a built `Scale` is ever emitted
        // from this helper.
        if (result != null) {
            downstream.emit(result as T)
        }
    }
}
