/*
 * Maps one input to a derived value inside a suspend lambda, choosing the mapping by an integer
 * variant fixed at construction. Each call goes through invoke, which uses create to build a fresh
 * instance holding the input and then runs invokeSuspend once. No branch suspends: each casts the
 * stored input to the type it expects and returns at once, so an input of the wrong type throws
 * ClassCastException. Variant 12 writes a flag rather than reading one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback

import app.settings.SettingsLookup
import app.cache.flow.PushNotificationKeys
import app.steps.StepsState
import app.trading.StreamState
import app.trading.TradingChatState
import app.mellenix.sheet.ViewState
import app.state.Visibility
import app.withdrawal.WithdrawalMethods
import app.account5.Account2
import app.config3.SettingKey
import app.config3.AnalyticsTracker
import app.accounttypes.ThemeMode
import app.accounttypes.ThemeSettings
import app.common.util.parseDecimalOrZero
import app.form3.Form
import app.form3.FormField2
import app.task.TaskState
import account.model.AboutAppUrls
import account.model.User
import cache.model.UrlPath
import cache.model.UserId
import kotlin.Triple
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import s70.d0_2

// Shared body of several two-argument suspend mappers; the variant selects which mapping runs.
internal class AppStateLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    private val variant: Int,
) : SuspendLambda(arity, completion), Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Input captured by create and read by invokeSuspend, which ignores its own result argument.
     */
    private var value: Any? = null

    /**
     * Each invocation gets its own instance with the same variant, so separate calls never share
     * the stored input.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = AppStateLambda(2, completion as Continuation<Any?>, variant).apply {
        this.value = value
    } as Continuation<Unit>

    /**
     * Runs the mapping on the new instance at once, passing Unit as the resume result because no
     * branch suspends.
     */
    override fun invoke(input: Any?, completion: Continuation<Any?>): Any? = (create(input, completion) as AppStateLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Any variant above 28 reaches the else branch, which tests whether the input equals
        // TaskState.ShutDown.
        return when (variant) {
            0 -> (value as FeedbackState).analyticsArticlesViewed
            1 -> (value as FeedbackState).campaignsCommission
            2 -> (value as FeedbackState).deferredTrigger
            // A null URL set or a null feedback entry yields null instead of a UrlPath.
            3 -> (value as AboutAppUrls?)?.feedback?.let { UrlPath(it) }
            4 -> (value as FeedbackState).feedbackConfiguration
            5 -> (value as FeedbackState).feedbackConfiguration
            6 -> (value as FeedbackState).feedbackConfiguration
            7 -> (value as FeedbackState).feedbackConfiguration
            8 -> (value as FeedbackState).feedbackConfiguration
            9 -> (d0_2.G((value as Form).visibleFields) as FormField2<Any?, *>?)?.getValue()
            // A missing preference falls back to "auto", which variant 11 maps to ThemeMode.Auto.
            10 -> (value as AnalyticsTracker).preferenceMap[SettingKey(ThemeSettings.AppThemeMode.key)] as String? ?: "auto"
            // Only these exact lowercase strings match, so "Night" gives null.
            11 -> when (value as String) {
                "auto" -> ThemeMode.Auto
                "night" -> ThemeMode.Night
                "day" -> ThemeMode.Day
                else -> null
            }
            12 -> {
                (value as AnalyticsTracker).set(PushNotificationKeys.permissionDialogShownKey, true)
                // Returns Unit so this branch still yields a value like the others.
                Unit
            }
            13 -> (value as StreamState).run {
                // Yields null until tradingInit is set, then bundles it with the connection
                // generation and quotes.
                tradingInit?.let { Triple(connectionGeneration, it, quotes) }
            }

            // Text such as "12a", or a number beyond Long range, gives null rather than throwing.
            14 -> (value as String).toLongOrNull()?.let { UserId(it) }
            15 -> (value as TradingChatState).chatRooms.values.toList()
            16 -> (value as TradingChatState).tradingInit?.favorite ?: listOf()
            17 -> (value as TradingChatState).tradingInit?.investments ?: listOf()
            18 -> (value as TradingChatState).quotes
            19 -> (value as TradingChatState).ready
            20 -> (value as TradingChatState).tradingInit
            21 -> (value as TradingChatState).tradingStatistics
            22 -> (value as ViewState).copyingConfig.input.parseDecimalOrZero()
            23 -> (value as Account2).currency
            // Checks only the first value in the map's iteration order, and an empty map gives
            // false.
            24 -> (value as Map<*, *>).values.firstOrNull() == Visibility.Visible
            // A null method set or a null allTypes both count as false.
            25 -> (value as WithdrawalMethods?)?.allTypes?.isNotEmpty() == true
            26 -> (value as StepsState).viewed
            27 -> (value as User).serverZoneOffset
            28 -> SettingsLookup.findValue(value as List<*>, ThemeSettings.TimeZoneMode)
            else -> (value == TaskState.ShutDown)
        }
    }
}
