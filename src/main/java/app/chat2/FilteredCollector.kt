/*
 * Reshapes each value from an upstream flow before passing it to downstream, with stage choosing a
 * lookup keyed by targetId. Most stages pick the matching user entry or post out of a map or list
 * and emit null when nothing matches. Stage 4 builds an Investment from a network record, and
 * unlisted stages forward the value unchanged and then pause. No state is kept between calls.
 */
package app.chat2

import app.ralvovo.model.AccountState
import app.ralvovo.model.CopyType
import app.ralvovo.model.Investment
import app.chart.model.Post
import app.chart.model.PostId
import app.chart.model.PulseTopics
import app.flowutil.isZero
import app.flowutil.percentage
import app.serializer.traders.AllocationState
import app.investment.hasEnabledFlag
import cache.model.UserId
import app.currency.reverse
import com.garmetor.common.websocket.data.entity.ChatMessageNewNetworkModel
import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// The work done for each value is picked by stage; targetId is the lookup key,
// or the pause in milliseconds after each value for the default stage.
class FilteredCollector(
    private val downstream: FlowCollector<Any?>,
    private val targetId: Long,
    private val stage: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (stage) {
            0 -> {
                val msg = value as ChatMessageNewNetworkModel
                // Messages from any other chat are dropped, so downstream gets nothing for them
                // rather than null.
                if (msg.chatId == targetId) {
                    downstream.emit(value)
                }
            }
            1 -> {
                // A missing user key gives null here, which becomes an empty list, so downstream
                // always receives a list.
                val topics = (value as Map<*, *>)[UserId(targetId)] as PulseTopics?
                val posts = topics?.posts ?: emptyList()
                downstream.emit(posts)
            }
            3 -> {
                val list = value as List<*>
                // Emits the first post whose id matches, or null; every element must be a Post or
                // the cast throws.
                downstream.emit(list.find { (it as Post).id == PostId(targetId) })
            }
            2 -> {
                // No cast is applied, so whatever the map holds for this user is emitted,
                // including null when absent.
                val investment = (value as Map<*, *>)[UserId(targetId)]
                downstream.emit(investment)
            }
            5 -> {
                val investment = value as Map<*, *>
                val year = investment[UserId(targetId)]
                downstream.emit(year)
            }
            4 -> {
                val result = value as List<InvestmentNetworkModel>
                // Only the first record with a matching userId is used; if none matches, null is
                // emitted below.
                val networkModel = result.find { it.userId == targetId }
                val investment = if (networkModel != null) {
                    // Closed profit plus each open trade's profit, swaps and commission; closed 10
                    // and one trade of 5, -1 and -0.5 give 13.5.
                    val totalProfit = networkModel.profitClosed
                        .plus(networkModel.trades.sumOf { it.profit.plus(it.swaps).plus(it.commission) })
                    // Margin minus credit is clamped to the range zero to balance; margin 150,
                    // credit 20 and balance 100 give 130, cut to 100.
                    val floatingLoss = networkModel.margin.subtract(networkModel.credit).let { loss ->
                        when {
                            loss > networkModel.balance -> networkModel.balance
                            loss < BigDecimal.ZERO -> BigDecimal.ZERO
                            else -> loss
                        }
                    }
                    // The date is read as epoch seconds in the default zone, zero stop-loss and
                    // take-profit become null, and floating loss rounds half-up, so 12.345 becomes
                    // 12.35.
                    Investment(
                        id = networkModel.userId,
                        name = networkModel.name,
                        avatarUrl = networkModel.avatarUrl,
                        avatarName = networkModel.avatarName,
                        startTime = LocalDateTime.ofInstant(
                            Instant.ofEpochSecond(networkModel.date),
                            ZoneId.systemDefault()
                        ),
                        open = networkModel.profitOpen,
                        closed = networkModel.profitCurrent,
                        accountState = when (networkModel.status) {
                            1 -> AccountState.Detached
                            2 -> AccountState.Locked
                            else -> AccountState.Active
                        },
                        stopLoss = networkModel.sl.takeIf { !it.isZero() },
                        takeProfit = networkModel.tp.takeIf { !it.isZero() },
                        copyType = when (networkModel.copyType) {
                            // Codes 1 to 3 pick a specific copy type; any other code falls back to
                            // Proportional.
                            1 -> CopyType.FullVolume
                            2 -> CopyType.FixedVolume
                            3 -> CopyType.TradePercent
                            else -> CopyType.Proportional
                        },
                        copyValue = networkModel.copyValue,
                        floatingLoss = floatingLoss.setScale(2, RoundingMode.HALF_UP),
                        profitClosed = networkModel.profitClosed,
                        percentage = percentage(
                            totalProfit,
                            networkModel.balance.subtract(networkModel.profitClosed)
                        ),
                        totalProfit = totalProfit,
                        currency = reverse(networkModel.currency, 100, false),
                        masterEquity = networkModel.balance.plus(networkModel.trades.sumOf { it.profit.plus(it.swaps).plus(it.commission) }),
                        isPause = networkModel.hasEnabledFlag()
                    )
                } else {
                    null
                }
                downstream.emit(investment)
            }
            6 -> {
                // Emits the selection flag, or null when the user has no allocation entry.
                val master = (value as Map<*, *>)[UserId(targetId)] as AllocationState?
                downstream.emit(master?.isSelected)
            }
            7 -> {
                val master = (value as Map<*, *>)[UserId(targetId)] as AllocationState?
                downstream.emit(master?.isPending)
            }
            else -> {
                downstream.emit(value)
                // The pause follows the emit and holds this collector for targetId milliseconds
                // before the next value; zero or negative returns at once.
                delay(targetId)
            }
        }
    }
}
