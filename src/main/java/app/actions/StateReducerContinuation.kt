/*
 * Turns a pair of inputs into a new value: the first argument is usually a screen's current view
 * state, and the second is data that updates it. The index given to the constructor picks one
 * branch of invokeSuspend. Each call to invoke creates a fresh instance and stores the two
 * arguments in v and w. It then runs that branch, which casts v and w to the types the branch
 * expects and returns an updated copy. Case 1 returns a Pair that matches the input case 2 reads,
 * and case 24 builds an offset setting rather than a view state. Any index not listed, including
 * negative ones, falls through to the theme-name branch.
 */
package app.actions

import com.litefinance.cabinet.R
import java.math.BigDecimal
import user.UserUi

/*
  StateReducerContinuation.kt
  定义“动作如何改变状态”的统一方式。
*/
class StateReducerContinuation(private val caseIndex: Int) : suspend (Any?, Any?) -> Any? {
    /**
     * First argument of the current call. It is set only by invoke, on a new instance. Most
     * branches treat it as a view state, but case 1 reads it as EuAware and case 24 as a
     * ZoneOffset.
     */
    private var v: Any? = null
    /**
     * Second argument of the current call. For case 7 it holds the unwrapped text rather than the
     * InputText.
     */
    private var w: Any? = null

    /**
     * Dispatches on caseIndex. Every branch casts v and w without checking, so a caller that
     * passes the wrong types for an index gets a ClassCastException instead of a result.
     */
    private fun invokeSuspend(): Any? {
        when (caseIndex) {
            0 -> {
                val viewState = v as ViewState
                val list = w as kotlin.collections.List<app.competition.Task2>
                // Keeps the first task in list order that is not Completed and is a NewYear or
                // Anniversary task. An empty list, or one with no match, leaves this null, and the
                // copy then clears contest.
                var found: app.competition.Task2? = null
                for (c in list) {
                    if (c.status != app.competition.TaskStatus.Completed &&
                        (c is app.competition.NewYear || c is app.competition.Anniversary)
                    ) {
                        found = c
                        break
                    }
                }
                return viewState.copy(
                    contest = found
                )
            }

            // Only pairs the two inputs. The Pair has the same shape that case 2 casts w to.
            1 -> return kotlin.Pair(v as account.model.EuAware, w as app.account5.OrderPayload)
            2 -> {
                val viewState = v as ViewState
                val pair = w as kotlin.Pair<account.model.EuAware, app.account5.OrderPayload>
                
                val euAware = pair.first
                val payload = pair.second
                
                val tabs = mutableListOf<user.WalletTab?>()
                
                // DemoTopUp is shown only for a RegistrationStatus that is not in real trading
                // mode and whose payload is not Contest. Any other EuAware type yields null here.
                tabs.add(if (euAware !is account.model.RegistrationStatus || euAware.isInRealTradingMode || payload == app.account5.OrderPayload.Contest) null else user.WalletTab.DemoTopUp)
                tabs.add(user.WalletTab.TopUp)
                // Transfer requires real trading mode while DemoTopUp requires the opposite, so at
                // most one of the two appears.
                tabs.add(if (euAware is account.model.RegistrationStatus && euAware.isInRealTradingMode) user.WalletTab.Transfer else null)
                tabs.add(user.WalletTab.Wallets)
                tabs.add(user.WalletTab.History)
                tabs.add(user.WalletTab.More)
                
                // Nulls are dropped and the order is kept. For example, a demo account with a
                // non-Contest payload gets DemoTopUp, TopUp, Wallets, History, More.
                return viewState.copy(
                    financeActions = tabs.filterNotNull()
                )
            }

            3 -> {
                val viewState = v as ViewState
                val user = w as account.model.User
                // 名称与账号 id 相同时改用备用名称
                val displayName = if (user.name == user.id.toString()) user.fallbackName else user.name
                // Only these user fields reach the UI model; the rest of the user object is not
                // copied.
                return viewState.copy(
                    user = UserUi(
                        displayName = displayName,
                        avatar = user.avatar,
                        avatarName = user.avatarName,
                        verificationStatus = user.verificationStatus,
                        isBringFriendAvailableSection = user.isBringFriendAvailable,
                        bringFriendAmount = user.bringFriendAmount,
                        uid = user.uid,
                    )
                )
            }

            4 -> return (v as app.deposit.DepositState).copy(
                address = (w as app.network.model.CryptoDetails).address,
                amount = (w as app.network.model.CryptoDetails).amount
            )

            // A missing network name becomes an empty string, so the state never holds null for
            // it.
            5 -> return (v as app.deposit.DepositState).copy(
                name = (w as app.network.model.Deposit).name,
                request = app.util3.MappingUtils.iconFor(w as app.network.model.Deposit),
                networkName = (w as app.network.model.Deposit).networkName ?: ""
            )

            // Only the second element of the pair is read. A null deposit gives an empty method
            // name.
            6 -> return (v as app.deposit.DepositState).copy(
                methodName = (w as kotlin.Pair<*, app.network.model.Deposit?>).second?.name ?: ""
            )

            // Any non-empty text sets the error flag and empty text clears it; invoke has already
            // extracted the text.
            7 -> return (v as login.ViewState).copy(
                hasPasswordError = (w as kotlin.String).length > 0
            )

            // Replaces only the platform filter and keeps the other filter fields. Cases 10 and 11
            // do the same for tab and mode.
            8 -> return (v as accounts.ViewState).copy(
                filters = (v as accounts.ViewState).filters.copy(platform = w as app.account5.OrderStatus)
            )

            9 -> {
                val viewState = v as accounts.ViewState
                val banner = w as app.account5.SwapFreeBanner?
                
                val dateText = banner?.endDate?.format(
                    app.util3.UiFormatUtils.longDateFormatter()
                )
                
                // A null banner removes the banner state entirely.
                return viewState.copy(
                    swapFreeBanner = if (banner != null) accountfilter.SwapFreeBannerState(
                        endDate = dateText,
                        aboutLink = banner.aboutLink
                    ) else null,
                )
            }

            10 -> return (v as accounts.ViewState).copy(
                filters = (v as accounts.ViewState).filters.copy(tab = w as accountfilter.OrderFilter)
            )

            11 -> return (v as accounts.ViewState).copy(
                filters = (v as accounts.ViewState).filters.copy(mode = w as app.account5.TradingMode)
            )

            12 -> return (v as chart.ViewState).copy(
                trade = w as app.chart.flow.TradeAction
            )

            13 -> {
                // w must be a Pair of the trade cost and the account balance.
                val tradeCost = (w as Pair<*, *>).first as currency2.Money
                val balance = (w as Pair<*, *>).second as account.model.Balance

                // 交易金额占余额的百分比
                val feePercent = app.flowutil.DecimalMath.percentage(
                    tradeCost.amount.toBigDecimal(),
                    balance.total.amount.toBigDecimal()
                )
                
                // The comparison is strict, so a cost equal to the total balance does not count as
                // exceeding it.
                val exceedsBalance = tradeCost.amount.compareTo(balance.total.amount) > 0
                
                return (v as chart.ViewState).copy(
                    tradeCost = tradeCost,
                    amountPercent = numberformat.NumberFormatter.formatPercentWith(feePercent),
                    tradeCostExceedsBalance = exceedsBalance
                )
            }

            14 -> return (v as chart.ViewState).copy(
                instrument = (w as app.chart.model.AccountStatus)
            )

            15 -> return (v as chart.ViewState).copy(balance = w as account.model.Balance)
            16 -> {
                val trader = (w as Pair<*, *>).first as app.ralvovo.model.TraderDetails
                val minInvestment = trader.minInvestment
                val currency = (w as Pair<*, *>).second as currency2.Currency2
                val config = (v as copying.ViewState).copyingConfig
                // Compares the configured currency with the incoming one. The result decides both
                // the amount reset and whether take-profit and stop-loss are converted.
                val isSameCurrency = config.currency == currency
                // 币种变化时，或尚无最低投资额且金额仍为默认值时，重新计算金额
                val shouldUpdateAmount =
                    !isSameCurrency || ((v as copying.ViewState).minInvestment == null && app.copy.ui.CopyingSetupSections.isDefaultAmount(config.amount, currency))
                // Storing minInvestment makes later calls with the same currency keep the user's
                // amount.
                return (v as copying.ViewState).copy(
                    copyingConfig = config.copy(
                        amount = if (shouldUpdateAmount) app.copy.ui.CopyingSetupSections.defaultAmount(currency, minInvestment) else config.amount,
                        currency = currency,
                        takeProfit = if (isSameCurrency) config.takeProfit else config.takeProfit.withCurrency(currency),
                        stopLoss = if (isSameCurrency) config.stopLoss else config.stopLoss.withCurrency(currency),
                    ),
                    minInvestment = minInvestment
                )
            }

            17 -> {
                val tradeAmount = (w as Triple<*, *, *>).first as java.math.BigDecimal
                val selectedAccount = (w as Triple<*, *, *>).second as trading.TradingAccount
                val livePosition = (w as Triple<*, *, *>).third as account.model.Balance

                // 负余额按 0 处理
                val totalAssets = livePosition.total.amount.toBigDecimal().coerceAtLeast(java.math.BigDecimal.ZERO)
                
                val amountPercent = app.flowutil.DecimalMath.percentage(
                    tradeAmount,
                    totalAssets
                )

                // Kotlin's > on BigDecimal uses compareTo, so 100.0 and 100 compare equal. The
                // flag turns on when the amount is more than 100 percent of assets, for example
                // 150 against 100, or when assets are zero.
                return (v as copying.ViewState).copy(
                    amountPercent = numberformat.NumberFormatter.formatPercentWith(amountPercent),
                    exceedsMinimum = amountPercent > java.math.BigDecimal(100) || app.flowutil.DecimalMath.isZero(totalAssets),
                    accountIsReadOnly = selectedAccount.isReadOnly
                )
            }

            18 -> {
                val viewState = v as copying.ViewState
                
                return viewState.copy(
                    copyingConfig = viewState.copyingConfig.copy(
                        amount = w as amountinput.AmountInput
                    )
                )
            }

            19 -> {
                // POST parameters are kept only for POST forms; otherwise they are cleared so the
                // URL is loaded on its own.
                val form = w as app.network.model.Form
                return (v as app.deposit2.PaymentViewState).copy(
                    url = form.url,
                    postParams = if (form.isPost) form.postParams else null
                )
            }

            // A redirect replaces the URL and always drops POST parameters.
            20 -> return (v as app.deposit2.PaymentViewState).copy(url = (w as app.network.model.Redirect).url, postParams = null)
            21 -> return (v as app.deposit2.PaymentViewState).copy(
                paymentResultState = app.deposit2.PaymentResultState(
                    // 从查询参数中取出 id 的值
                    result = (w as kotlin.String).substringAfter('?').split("&").map { item -> item.split("=").let { it.first() to it.last() } }.firstOrNull { it.first == "id" }?.second,
                    status = when {
                        (w as kotlin.String).contains("/deposit/result") -> app.network.model.CancelResult.Success
                        (w as kotlin.String).contains("/deposit/fail") -> app.network.model.CancelResult.Fail
                        (w as kotlin.String).contains("/deposit/cancel") -> app.network.model.CancelResult.Cancel
                        else -> app.network.model.CancelResult.Cancel
                    },
                    view = loadstate.Idle
                )
            )

            // An empty list clears editRequestInfo to null.
            22 -> return (v as edit.ViewState).copy(editRequestInfo = (w as kotlin.collections.List<account.EditRequestInfo>).firstOrNull())
            23 -> {
                // Text that is not a valid Long returns the original state object unchanged.
                val uid = (w as kotlin.String).toLongOrNull()
                return if (uid != null) (v as edit.ViewState).copy(uid = uid) else v
            }

            // Here v is the zone offset. Server and Local wrap it, and any other LabeledValue
            // gives DefaultSettings.
            24 -> return when (w as app.accounttypes.LabeledValue) {
                app.accounttypes.ServerModeOption.Server -> cache.model.ServerOffset(v as java.time.ZoneOffset)
                app.accounttypes.ServerModeOption.Local -> cache.model.LocalOffset(v as java.time.ZoneOffset)
                else -> cache.model.DefaultSettings
            }

            25 -> return (v as activation.ViewState).copy(availability = w as app.account5.TradingActivationAvailability)
            26 -> return (v as settings.ViewState).copy(currentTab = w as profile.ProfileState)
            27 -> return (v as settings.ViewState).copy(verificationBanners = w as kotlin.collections.List<Nothing>)
            28 -> {
                val viewState = v as settings.ViewState
                // Only the second element of the pair is examined. Success closes the avatar
                // bottom sheet, Failure returns the state unchanged, and any other value throws
                // NoWhenBranchMatchedException.
                return when ((w as kotlin.Pair<*, *>).second) {
                    is results.Success<*> -> viewState.copy(
                        showAvatarSettingsBottomSheet = false
                    )
                    is results.Failure<*> -> viewState
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> return (v as settings.ViewState).copy(
                themeName = when (w as app.accounttypes.ThemeMode) {
                    // Reached for every caseIndex outside 0..28. Each ThemeMode maps to its text
                    // resource.
                    app.accounttypes.ThemeMode.Light -> resource2.Res.text(R.string.theme_light)
                    app.accounttypes.ThemeMode.Dark -> resource2.Res.text(R.string.theme_dark)
                    app.accounttypes.ThemeMode.SystemDefault -> resource2.Res.text(R.string.system_default)
                }
            )
        }
    }

    /**
     * Works on a new instance, so v and w on this receiver are never written and separate calls
     * share no fields.
     */
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        val continuation = StateReducerContinuation(caseIndex)
        continuation.v = p1
        // 分支 7 收到的是包装类型，只保留其中的文本
        continuation.w = if (caseIndex == 7) (p2 as input.InputText).text else p2
        // Runs the branch for caseIndex against the freshly stored arguments and returns its
        // result.
        return continuation.invokeSuspend()
    }
}
