/*
 * Adapts many different screen composables to one two-argument function type, so a single class
 * can serve as many content lambdas. Each instance captures a branch number and three untyped
 * arguments when it is built. invoke switches on that number, casts the captured values to the
 * types the branch expects, and then calls the matching composable or builds a small layout
 * inline. What each slot holds differs from branch to branch, so the constructor used and the
 * branch reached must agree on what sits in firstArg, secondArg and thirdArg.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.access.AccessLevels
import app.account.model.FundsAction
import app.account.model.FundsItem
import account.model.MonthlyStatistics
import app.account.ui2.FundsSelector
import app.auth.model.InfoCellValue
import app.auth.screen.ApplicationInfoCell
import app.camera2.TransferRow
import app.card.ui.CardScreenViewModel
import app.card.ui.NoAccountsContent
import app.card.ui.ReasonEmptyState
import app.card.ui.ScaffoldContent
import app.card.ui.TransferIntents
import app.card.ui.ViewState
import app.cards.TwoSlotRow
import app.chart.model.Analytics
import app.chart.model.InstrumentDetails2
import app.chart.model.OrderTiming
import app.chart.model.PendingOrder
import app.chart.model.TradePermission
import app.chart4.BarFill
import app.chart4.BarItem
import app.chartui.InstrumentStat
import app.competition.Task2
import app.ralvovo.model.TraderPortfolio
import app.details.BaseViewModel
import app.form3.Referral
import app.instrument.detail.AnalyticsSection
import app.instrument.detail.TradeDetailsSection
import app.instrument.detail.TradeInfoItem
import app.loading.LoadingDescriptor
import app.network.model.ConnectionSuccess
import app.network.model.VerificationContract
import app.payment2.PaymentDateTimeField
import app.profile2.TradersSectionHeaders
import app.profile2.TradersSectionList
import app.transfer.ui.TransferContent
import app.twofactor2.QrCodeComposables
import app.ui.buttons.Buttons
import app.ui.compose2.FixedSpacer
import app.ui.compose2.Marker
import app.ui.strings.localizedString
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import app.ui2.panelBackground
import app.util3.ContestCard
import app.util3.LoadingScreen
import app.wallet.model.TransactionProvider
import app.wallet.ui.TransactionStatusDialog
import app.wallet.ui.TransactionStatusViewModel
import cache.model.Symbol
import com.garmetor.common.debug.sessiontokens.SavedToken
import com.litefinance.cabinet.R
import debug.tokens.SavedTokenRow
import java.math.BigDecimal
import java.time.ZoneOffset

/**
 * Runs one of several composable calls, chosen by [dispatchIndex], with the three captured arguments.
 */
@Suppress(
    "LongParameterList",
    "NestedBlockDepth"
)
/**
 * The fields are read only inside invoke. Because they are typed Any?, a mismatched value is not
 * caught at construction; it surfaces as a ClassCastException when its branch runs.
 */
class ComposableLambdaWrapper(
    val dispatchIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
) : Function2<Any?, Any?, Any?> {

    // flags is not used
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, flags: Int, dispatchIndex: Int) : this(
        dispatchIndex = dispatchIndex,
        firstArg = firstArg,
        secondArg = secondArg,
        thirdArg = thirdArg,
    )

    // flags is not used
    constructor(stat: InstrumentStat, modifier: Modifier, onTradeClick: () -> Unit, flags: Int) : this(
        dispatchIndex = 10,
        firstArg = stat,
        secondArg = onTradeClick,
        thirdArg = modifier,
    )

    /**
     * Builds branch 11. The parameter order differs from the slot order: onItemClick goes to
     * secondArg and modifier to thirdArg, which matches the casts in that branch. A null portfolio
     * is accepted and leads to the empty state.
     */
    constructor(portfolio: TraderPortfolio?, modifier: Modifier, onItemClick: Function1<*, *>) : this(
        dispatchIndex = 11,
        firstArg = portfolio,
        secondArg = onItemClick,
        thirdArg = modifier,
    )

    /**
     * Each branch casts its slots, calls one composable or layout, and returns Unit, so the result
     * is always Unit.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod", "UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any dispatchIndex outside 0 to 17, including negative values, falls through to the else
        // branch and is treated as a funds selector.
        when (dispatchIndex) {
            0 -> {
                // The link slot must already hold a ComposableLambda, which is passed on as is.
                ReferralItem(
                    referral = firstArg as Referral,
                    link = (secondArg as ComposableLambda),
                    modifier = thirdArg as Modifier,
                )
                return Unit
            }


            1 -> {
                LoadingScreen(
                    loadingDescriptor = firstArg as LoadingDescriptor,
                    callRetry = secondArg as Function0<Unit>,
                    modifier = thirdArg as Modifier,
                )
                return Unit
            }

            2 -> {
                // Both callbacks use the second and third slots, so this branch takes no Modifier.
                SavedTokenRow(
                    token = firstArg as SavedToken,
                    onApply = (secondArg as () -> Unit),
                    onDelete = (thirdArg as () -> Unit),
                )
                return Unit
            }

            3 -> {
                val state = firstArg as ViewState
                val onIntent = secondArg as TransferIntents
                // Availability picks the screen: success leads to accounts or no accounts, a
                // verification contract leads to the reason screen, and any other value draws
                // nothing.
                when (val ma = state.methodAvailability) {
                    is ConnectionSuccess -> {
                        val sources = state.destination?.customValues
                        // If destination is null, sources is null and isNullOrEmpty returns true,
                        // so the no-accounts screen shows. An empty customValues list gives the
                        // same result.
                        if (sources.isNullOrEmpty()) {
                            NoAccountsContent(state = state, onIntent = onIntent)
                        } else {
                            // thirdArg is cast only on this path, so for the other availability
                            // states it is not checked.
                            ScaffoldContent(
                                state = state,
                                viewModel = (thirdArg as CardScreenViewModel),
                                onIntent = onIntent,
                            )
                        }
                    }

                    is VerificationContract -> ReasonEmptyState(state = state, availability = ma, onIntent = onIntent)

                    else -> Unit
                }
                return Unit
            }

            4 -> {
                // Unlike branch 3, this branch always shows the no-accounts screen and passes a
                // Modifier from thirdArg.
                NoAccountsContent(
                    state = firstArg as ViewState,
                    onIntent = (secondArg as TransferIntents),
                    modifier = thirdArg as Modifier,
                )
                return Unit
            }


            5 -> {
                // The value callback is cast to a two-argument function. The cast checks only the
                // function arity, not the argument types.
                TransferRow(
                    row = firstArg as PaymentDateTimeField,
                    onValueChange = (secondArg as Function2<Any?, Any?, Unit>),
                    modifier = thirdArg as Modifier,
                )
                return Unit
            }

            6 -> {
                // All three casts run before ContestCard is called, so one bad slot throws before
                // anything is drawn.
                val modifier = thirdArg as Modifier
                val contest = firstArg as Task2
                val onClick = secondArg as () -> Unit
                ContestCard(contest = contest, onClick = onClick, modifier = modifier)
                return Unit
            }


            7 -> {
                AnalyticsSection(
                    analytics = firstArg as Analytics,
                    currencySymbol = (secondArg as Marker),
                    modifier = thirdArg as Modifier,
                )
                return Unit
            }

            8 -> {
                // All three slots carry data here. No Modifier is involved, unlike most branches.
                TradeDetailsSection(
                    timezoneOffset = firstArg as ZoneOffset,
                    details = (secondArg as InstrumentDetails2),
                    orderTiming = (thirdArg as OrderTiming),
                )
                return Unit
            }

            9 -> {
                val list = firstArg as List<PendingOrder>
                val cancelAllAccessor = secondArg as () -> Unit
                val permissions = thirdArg as Map<Symbol, *>
                // Builds the panel inline: full width, primary background clipped to a 16-percent
                // rounded shape, then 12dp inner padding.
                Box(
                    Modifier.fillMaxWidth()
                        .panelBackground(LocalThemeColors.current.primaryBackground, RoundedCornerShape(16))
                        .padding(12.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    val label = localizedString(R.string.cancelAll)
                    // Enabled as soon as one order's symbol has a trade permission
                    val hasAllowedOrders = list.any { permissions[Symbol(it.symbol)] is TradePermission }
                    // The fourth argument is the computed flag. For an empty order list, any
                    // returns false, so the button is disabled.
                    Buttons.MediumActionButton(label, cancelAllAccessor, Modifier.fillMaxWidth(), hasAllowedOrders)
                }
                return Unit
            }

            10 -> {
                // Slot order differs from argument order: the callback is read from secondArg and
                // the modifier from thirdArg, matching the InstrumentStat constructor.
                TradeInfoItem(
                    stat = firstArg as InstrumentStat,
                    modifier = (thirdArg as Modifier),
                    onTradeClick = (secondArg as Function0<Unit>),
                )
                return Unit
            }

            11 -> {
                val soName = firstArg as TraderPortfolio?
                val modifier = thirdArg as Modifier
                val traderId = secondArg as Function1<*, *>
                // A null portfolio and a portfolio whose hasTrades is false both end up here, so
                // no section lists are built.
                if (soName == null || !soName.hasTrades) {
                    // The empty state uses its own full-width, 16dp-padded modifier; the modifier
                    // in thirdArg is used only by the non-empty layout.
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = localizedString(R.string.traderDetails_traderPortfolio_empty_title),
                            color = LocalThemeColors.current.textPrimary,
                            textAlign = TextAlign.Center,
                            style = LocalThemeTypography.current.title,
                        )
                        // A fixed 12dp gap separates the title from the description.
                        FixedSpacer(12)
                        Text(
                            text = localizedString(R.string.traderDetails_traderPortfolio_empty_description),
                            color = LocalThemeColors.current.textPrimary,
                            textAlign = TextAlign.Center,
                            style = LocalThemeTypography.current.body,
                        )
                    }
                } else {
                    // The sections appear in a fixed order (pending, opened, copying), 16dp apart,
                    // laid out with the modifier passed in.
                    Column(
                        modifier = modifier,
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // Each section is independent. With no pending trades and two opened ones,
                        // only the section with index 1 appears.
                        if (soName.pendingTrades.isNotEmpty()) {
                            // The header and the list for a section share the portfolio and the
                            // section index 0; only the list also gets the item callback from
                            // secondArg.
                            TwoSlotRow(
                                rememberComposableLambda(1219865126, true, TradersSectionHeaders(soName, 0)),
                                rememberComposableLambda(2037760487, true, TradersSectionList(soName, traderId, 0)),
                            )
                        }

                        if (soName.openedTrades.isNotEmpty()) {
                            TwoSlotRow(
                                rememberComposableLambda(1580481807, true, TradersSectionHeaders(soName, 1)),
                                rememberComposableLambda(1598908560, true, TradersSectionList(soName, traderId, 1)),
                            )
                        }

                        if (soName.copyingTrades.isNotEmpty()) {
                            TwoSlotRow(
                                rememberComposableLambda(-1982310034, true, TradersSectionHeaders(soName, 2)),
                                rememberComposableLambda(-1963883281, true, TradersSectionList(soName, traderId, 2)),
                            )
                        }
                    }
                }
                return Unit
            }

            12 -> {
                // This ViewState is fully qualified because it is the transfer screen's type, not
                // the card screen's ViewState used by branches 3 and 4.
                val state = firstArg as app.transfer.ui.ViewState
                val viewModel = secondArg as BaseViewModel
                val modifier = thirdArg as Modifier
                TransferContent(state = state, viewModel = viewModel, modifier = modifier)
                return Unit
            }


            13 -> {
                val stats = firstArg as MonthlyStatistics
                val maxGain = secondArg as BigDecimal
                val modifier = thirdArg as Modifier
                // BarItem gets the month's statistics together with a shared BigDecimal maximum
                // from secondArg.
                BarItem(stats = stats, maxGain = maxGain, modifier = modifier)
                return Unit
            }

            14 -> {
                val gain = firstArg as BigDecimal
                val maxGain = secondArg as BigDecimal
                val modifier = thirdArg as Modifier
                // BarFill takes a single gain value against the same kind of maximum, instead of a
                // statistics object.
                BarFill(gain = gain, maxGain = maxGain, modifier = modifier)
                return Unit
            }

            15 -> {
                val label = firstArg as String
                val value = secondArg as InfoCellValue
                val modifier = thirdArg as Modifier
                // Arguments are passed by position, so the label, value and modifier order must
                // match ApplicationInfoCell's parameters.
                ApplicationInfoCell(label, value, modifier)
                return Unit
            }

            16 -> {
                val provider = firstArg as TransactionProvider
                val onDismiss = secondArg as Function0<Unit>
                val txStatusViewModel = thirdArg as TransactionStatusViewModel
                // The dialog's dismiss callback and its view model come from the second and third
                // slots.
                TransactionStatusDialog(provider, onDismiss, txStatusViewModel)
                return Unit
            }

            17 -> {
                val text = firstArg as String
                // Because of type erasure, this cast checks only that the value is a one-argument
                // function. A callback with the wrong parameter type fails only when it is
                // invoked.
                val onValueChange = secondArg as (String) -> Unit
                val modifier = thirdArg as Modifier
                QrCodeComposables(text, onValueChange, modifier)
                return Unit
            }


            else -> {
                // The default branch reads a FundsItem, a FundsAction and AccessLevels. Any other
                // slot contents throw ClassCastException here.
                val item = firstArg as FundsItem
                val onButtonClick = secondArg as FundsAction
                val renamerIdCount = thirdArg as AccessLevels
                FundsSelector(item = item, onButtonClick = onButtonClick, accessLevels = renamerIdCount)
                return Unit
            }
        }
    }
}
