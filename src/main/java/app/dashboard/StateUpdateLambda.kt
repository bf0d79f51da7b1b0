/*
 * The suppression lets the class extend SuspendLambda and override invokeSuspend, which the Kotlin
 * standard library marks internal; without it the class and its override would not compile.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dashboard

import analytics.toCategory
import app.menu.MenuDefaults
import app.util3.UiFormatUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.abs

/**
 * Reducer lambda shared by several screens: combines the current view state with an
 * incoming value and returns the updated state. [caseId] selects the screen and value kind.
 */
class StateUpdateLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    val caseId: Int,
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * The current view state that invokeSuspend reads and casts; invoke sets it on a fresh
     * instance, not on the receiver, so the receiving instance can be invoked repeatedly without
     * its own fields changing.
     */
    var state: Any? = null
    /**
     * The incoming value that invokeSuspend merges into state, set alongside it; for cases 21, 7
     * and 3 it may be null, and invokeSuspend handles that explicitly.
     */
    var update: Any? = null

    /**
     * Each branch casts the first two arguments to the types its caseId expects, copies them into
     * a new instance with the same caseId, and calls invokeSuspend on it directly with a
     * successful Unit result. Because every branch of invokeSuspend returns the new state without
     * suspending, the call yields that state at once. A wrong argument type fails here with
     * ClassCastException, before any state is built.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (caseId) {
        28 -> {
            val state2 = arg1 as payment.ui.ViewState
            val step2 = arg2 as progress.RegistrationStep2
            // The new instance passes arity 3 to SuspendLambda, matching the three parameters of
            // invoke; the third argument becomes its completion.
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 28).apply {
                state = state2
                update = step2
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        27 -> {
            val state3 = arg1 as app.agreement.ContentViewState
            val value3 = arg2 as app.agreement.ProgramType
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 27).apply {
                state = state3
                update = value3
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        26 -> {
            val state4 = arg1 as app.agreement.ContentViewState
            val value4 = arg2 as account.Verification
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 26).apply {
                state = state4
                update = value4
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        25 -> {
            val state5 = arg1 as app.agreement.ContentViewState
            val value5 = arg2 as java.util.Locale
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 25).apply {
                state = state5
                update = value5
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        24 -> {
            val state6 = arg1 as app.partner2.ViewState
            val value6 = arg2 as List<*>
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 24).apply {
                state = state6
                update = value6
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        23 -> {
            val state7 = arg1 as app.transfer.ui.ViewState
            val value7 = arg2 as transfer.TransferAmountField
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 23).apply {
                state = state7
                update = value7
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        22 -> {
            val state8 = arg1 as app.transfer.ui.ViewState
            val value8 = arg2 as app.dialogs.LoadState
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 22).apply {
                state = state8
                update = value8
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        21 -> {
            val state9 = arg1 as app.transfer.ui.ViewState
            // The nullable cast lets a missing transfer info through; invokeSuspend then clears
            // the derived amounts instead of failing.
            val value9 = arg2 as app.transfer.InternalTransferInfo?
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 21).apply {
                state = state9
                update = value9
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        20 -> {
            // The DradaLio state is handled by case 20 for chart data and case 19 for the
            // expanded-block toggle.
            val state10 = arg1 as app.dradalio.DradaLioViewState
            val value10 = arg2 as app.common.model.ChartData
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 20).apply {
                state = state10
                update = value10
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        19 -> {
            val state11 = arg1 as app.dradalio.DradaLioViewState
            val value11 = arg2 as app.chat7.ChatType
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 19).apply {
                state = state11
                update = value11
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        18 -> {
            // Login digits arrive as strings, and invokeSuspend caps the code length.
            val state12 = arg1 as app.login.LoginViewState
            val value12 = arg2 as String
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 18).apply {
                state = state12
                update = value12
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        17 -> {
            val state13 = arg1 as app.widgetconfig.PendingOrdersConfigureViewState
            val value13 = arg2 as String
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 17).apply {
                state = state13
                update = value13
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        16 -> {
            val state14 = arg1 as app.widgetconfig.PendingOrdersConfigureViewState
            val value14 = arg2 as app.widget.state2.ConfigureTab
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 16).apply {
                state = state14
                update = value14
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        15 -> {
            val state15 = arg1 as app.viewstate2.ViewState
            val value15 = arg2 as app.copy.config.MainTab
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 15).apply {
                state = state15
                update = value15
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        14 -> {
            val state16 = arg1 as app.viewstate2.ViewState
            val value16 = arg2 as List<*>
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 14).apply {
                state = state16
                update = value16
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        13 -> {
            val state17 = arg1 as app.trader.chart.ProfileViewState
            val value17 = arg2 as account.model.UserAbout
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 13).apply {
                state = state17
                update = value17
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        12 -> {
            val state18 = arg1 as app.contest5.ContestViewState
            val value18 = arg2 as app.competition.NewYearDetails
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 12).apply {
                state = state18
                update = value18
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        11 -> {
            val state19 = arg1 as app.contest5.ContestViewState
            val value19 = arg2 as app.competition.NewYear
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 11).apply {
                state = state19
                update = value19
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        10 -> {
            val state20 = arg1 as app.deposit4.DepositViewState
            val value20 = arg2 as app.common.model.ChartData
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 10).apply {
                state = state20
                update = value20
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        9 -> {
            val state21 = arg1 as app.deposit4.DepositViewState
            val value21 = arg2 as currency2.Currency2
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 9).apply {
                state = state21
                update = value21
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        8 -> {
            val state22 = arg1 as app.deposit4.DepositViewState
            val value22 = arg2 as account.model.Balance
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 8).apply {
                state = state22
                update = value22
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        7 -> {
            val state23 = arg1 as app.deposit4.DepositViewState
            // A null account is accepted here and later clears the demo account number in the
            // deposit state.
            val value23 = arg2 as app.finance.Account2?
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 7).apply {
                state = state23
                update = value23
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        6 -> {
            val state24 = arg1 as app.pinreset.CodeViewState
            val value24 = arg2 as String
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 6).apply {
                state = state24
                update = value24
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        5 -> {
            val state25 = arg1 as twofactor.ViewState
            val value25 = arg2 as account.FinancialAltAuth
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 5).apply {
                state = state25
                update = value25
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        4 -> {
            val state26 = arg1 as twofactor.ViewState
            val value26 = arg2 as account.AuthStatus
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 4).apply {
                state = state26
                update = value26
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        3 -> {
            val state27 = arg1 as room.creation.RoomViewState
            // A null avatar result passes the cast and yields a null avatar URL.
            val value27 = arg2 as app.chat3.AvatarLoadResult?
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 3).apply {
                state = state27
                update = value27
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        2 -> {
            val state28 = arg1 as room.creation.RoomViewState
            val value28 = arg2 as room.options.RoomOptions
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 2).apply {
                state = state28
                update = value28
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        1 -> {
            val state29 = arg1 as app.auth.pincode.ViewState
            val value29 = arg2 as String
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 1).apply {
                state = state29
                update = value29
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        0 -> {
            // Case 0 is the only branch whose state type is not a view state; invokeSuspend still
            // calls copy on it to replace its chart data.
            val state30 = arg1 as TradingUpdateTradeNetworkModelCompanion
            val value30 = arg2 as app.common.model.ChartData
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 0).apply {
                state = state30
                update = value30
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
        else -> {
            // Any caseId outside 0 to 28 takes this branch, and the new instance is built with
            // caseId 29, so its invokeSuspend also takes the else branch rather than any numbered
            // case.
            val state1 = arg1 as analytics5.ViewState
            val tab1 = arg2 as markets.AnalyticsTab
            StateUpdateLambda(3, arg3 as Continuation<Any?>, 29).apply {
                state = state1
                update = tab1
            }.invokeSuspend(
                Result.success(Unit)
            )
        }
    }

    /**
     * Returns the new state built from the fields that invoke stored; neither field is reassigned
     * here, so the same pair always produces the same result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure passed in as result; on success the Unit value is ignored, because
        // every input comes from the state and update fields.
        result.getOrThrow()
        return when (caseId) {
            28 -> {
                val state = this.state as payment.ui.ViewState
                val update = this.update as progress.RegistrationStep2
                // Builds a new state from the registration step, keeping only demoModeAvailable
                // from the previous state.
                payment.ui.ViewState(
                    update,
                    state.demoModeAvailable
                )
            }
            27 -> {
                val state = this.state as app.agreement.ContentViewState
                val update = this.update as app.agreement.ProgramType
                state.copy(programType = update)
            }
            26 -> {
                val state = this.state as app.agreement.ContentViewState
                val update = this.update as account.Verification
                // Maps the swap-free status to delivery information. A "no" status keeps its
                // formatted date with No, a "yes" status keeps its date with Yes, and a null
                // status leaves no delivery information. Any other status gives a null date with
                // Unknown. A present status with a null date also yields a null date string.
                val deliveryInformation = when (val status = update.swapFreeStatus) {
                    is account.SwapFreeDateNo -> {
                        // The date is formatted with the shared long date formatter, so its text
                        // follows that formatter's pattern.
                        app.agreement.DeliveryInformation(status.date?.format(
                            UiFormatUtils.longDateFormatter()
                        ),
                            app.agreement.YesNoUnknown.No)
                    }
                    is account.SwapFreeDateYes -> {
                        app.agreement.DeliveryInformation(status.date?.format(
                            UiFormatUtils.longDateFormatter()
                        ),
                            app.agreement.YesNoUnknown.Yes)
                    }
                    // A null status clears the delivery information instead of marking it Unknown.
                    null -> null
                    else -> app.agreement.DeliveryInformation(null, app.agreement.YesNoUnknown.Unknown)
                }
                // Terms URL and verification flag come straight from the same Verification, so all
                // three fields change together in one copy.
                state.copy(
                    deliveryInformation = deliveryInformation,
                    termsUrl = update.swapFreeTermsUrl,
                    isFullyVerified = update.isFullyVerified
                )
            }
            25 -> {
                val state = this.state as app.agreement.ContentViewState
                val update = this.update as java.util.Locale
                state.copy(locale = update)
            }
            24 -> {
                val state = this.state as app.partner2.ViewState
                // The cast to List<Nothing> is unchecked, so list elements are not type-checked
                // here; invoke only verified that the value is a List.
                val update = this.update as List<Nothing>
                state.copy(items = update)
            }
            23 -> {
                val state = this.state as app.transfer.ui.ViewState
                val update = this.update as transfer.TransferAmountField
                state.copy(amount = update)
            }
            22 -> {
                val state = this.state as app.transfer.ui.ViewState
                val update = this.update as app.dialogs.LoadState
                // isLoading is true only when the load state equals Running; every other value,
                // including any error or idle state, sets it false.
                state.copy(isLoading = (update == app.dialogs.LoadState.Running))
            }
            // When the transfer info is null, both totalAmount and commission become null rather
            // than keeping their old values.
            21 -> {
                val state = this.state as app.transfer.ui.ViewState
                val update = this.update as app.transfer.InternalTransferInfo?
                state.copy(
                    totalAmount = update?.totalAmount,
                    commission = update?.commission
                )
            }
            20 -> {
                val state = this.state as app.dradalio.DradaLioViewState
                val update = this.update as app.common.model.ChartData
                state.copy(query = update)
            }
            // Map plus Pair replaces any existing entry for the key. For example, with {A: true},
            // updating A stores A: false, and updating B, which has no entry, stores B: true.
            19 -> {
                val state = this.state as app.dradalio.DradaLioViewState
                val update = this.update as app.chat7.ChatType
                // Toggle the expanded flag of the given block; missing entries count as collapsed
                state.copy(
                    dradaLioExpandedState = state.dradaLioExpandedState +
                        Pair(
                            update,
                            state.dradaLioExpandedState[update] != true
                        )
                )
            }
            18 -> {
                val state = this.state as app.login.LoginViewState
                val update = this.update as String
                // The length is checked before appending, and an update is dropped once the code
                // already has 4 characters. For example, "123" plus "4" gives "1234" with isError
                // cleared, and the next input returns the state unchanged with any error flag left
                // as it was.
                if (state.currentCode.length < 4) state.copy(currentCode = state.currentCode + update, isError = false) else state
            }
            17 -> {
                val state = this.state as app.widgetconfig.PendingOrdersConfigureViewState
                val update = this.update as String
                state.copy(searchQuery = update)
            }
            16 -> {
                val state = this.state as app.widgetconfig.PendingOrdersConfigureViewState
                val update = this.update as app.widget.state2.ConfigureTab
                state.copy(selectedTab = update)
            }
            15 -> {
                val state = this.state as app.viewstate2.ViewState
                val update = this.update as app.copy.config.MainTab
                state.copy(currentTab = update)
            }
            14 -> {
                val state = this.state as app.viewstate2.ViewState
                // The same list feeds all three statistics fields; the risk and investor lists are
                // subsets, keeping only entries where that value is not null.
                val update = this.update as List<app.ralvovo.model.Statistics2>
                val riskStatistics = update.filter { it.risk != null }
                val investorsStatistics = update.filter { it.investors != null }
                state.copy(
                    profitStatistics = update,
                    riskStatistics = riskStatistics,
                    investorsStatistics = investorsStatistics,
                    maxProfit = update.maxByOrNull { abs(it.profit) }?.profit ?: 0f,
                    maxCopying = investorsStatistics.maxByOrNull { it.investors!! }?.investors
                )
            }
            13 -> {
                val state = this.state as app.trader.chart.ProfileViewState
                val update = this.update as account.model.UserAbout
                state.copy(userAbout = update)
            }
            12 -> {
                val state = this.state as app.contest5.ContestViewState
                val update = this.update as app.competition.NewYearDetails
                state.copy(details = update)
            }
            11 -> {
                val state = this.state as app.contest5.ContestViewState
                val update = this.update as app.competition.NewYear
                state.copy(contest = update)
            }
            10 -> {
                val state = this.state as app.deposit4.DepositViewState
                val update = this.update as app.common.model.ChartData
                state.copy(amount = update)
            }
            9 -> {
                val state = this.state as app.deposit4.DepositViewState
                val update = this.update as currency2.Currency2
                state.copy(
                    options = if (update == currency2.VndCurrency) app.deposit4.DepositOptions.vndOptions else app.deposit4.DepositOptions.defaultOptions
                )
            }
            8 -> {
                val state = this.state as app.deposit4.DepositViewState
                val update = this.update as account.model.Balance
                state.copy(balance = update)
            }
            7 -> {
                val state = this.state as app.deposit4.DepositViewState
                val update = this.update as app.finance.Account2?
                state.copy(demoAccountNumber = update?.number)
            }
            6 -> {
                val state = this.state as app.pinreset.CodeViewState
                val update = this.update as String
                // This follows the same 4-character cap as the login case, but it has no error
                // flag to reset; updates after the fourth character return the state unchanged.
                if (state.currentCode.length < 4) state.copy(currentCode = state.currentCode + update) else state
            }
            5 -> {
                val state = this.state as twofactor.ViewState
                val update = this.update as account.FinancialAltAuth
                state.copy(financialAltAuth = update)
            }
            4 -> {
                val state = this.state as twofactor.ViewState
                val update = this.update as account.AuthStatus
                state.copy(authStatus = update)
            }
            3 -> {
                val state = this.state as room.creation.RoomViewState
                val update = this.update as app.chat3.AvatarLoadResult?
                state.copy(avatarUrl = update?.previewUrl ?: update?.url)
            }
            2 -> {
                val state = this.state as room.creation.RoomViewState
                val update = this.update as room.options.RoomOptions
                // Only the privacy flag is taken from the room options; the rest of the options
                // leave the state unchanged.
                state.copy(isPrivate = update.isPrivate)
            }
            1 -> {
                val state = this.state as app.auth.pincode.ViewState
                val update = this.update as String
                // This is the pincode variant of the 4-character cap. For example, "12" plus "3"
                // gives "123", while a fifth input leaves "1234" as it is.
                if (state.currentCode.length < 4) state.copy(currentCode = state.currentCode + update) else state
            }
            0 -> {
                val state = this.state as TradingUpdateTradeNetworkModelCompanion
                val update = this.update as app.common.model.ChartData
                // Only the chart data changes; the copy keeps every other property of the
                // companion object's state.
                state.copy(chartData = update)
            }
            else -> {
                // Handles every caseId that has no numbered branch, which is 29 for instances
                // created by invoke.
                val state = this.state as analytics5.ViewState
                val update = this.update as markets.AnalyticsTab
                // Keep the current load state only if data for the tab's category is already present
                state.copy(
                    analyticsLoadState = if (state.analytics.containsKey(update.toCategory())) state.analyticsLoadState else MenuDefaults.defaultLoadState,
                    currentTab = update
                )
            }
        }
    }
}
