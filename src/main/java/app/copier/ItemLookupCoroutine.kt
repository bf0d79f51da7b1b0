/*
 * Looks up one trade or referral in a CopierState by key and hands the match to the feature's
 * event sink, acting as a four-argument suspend function. invoke builds a fresh instance that
 * holds the state and key, then runs invokeSuspend once with Unit. switchIndex 0 selects the trade
 * lookup and any other value selects the referral lookup. Nothing here suspends, so each call ends
 * by returning Unit.
 */
package app.copier

import java.time.temporal.ChronoUnit

import continuations.Resumable
import coroutinesimpl.SuspendBlock
import details.TradeDetails
import functions.QuadFunction
import results.ResultChecks
import trades.CopyingKey
import trades.TradeRecordKey

class ItemLookupCoroutine(
    @JvmField val eventSink: CopierFeature,
    completion: Resumable?,
    @JvmField val switchIndex: Int
) : SuspendBlock(4, completion), QuadFunction<Any?, Any?, Any?, Any?, Any?> {

    @JvmField
    var state: CopierState? = null

    @JvmField
    var key: String? = null

    /**
     * p2 is ignored. p3 must be a TradeRecordKey for index 0 and a CopyingKey for any other index,
     * or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (switchIndex) {
            0 -> {
                val s = p1 as CopierState
                val tradeKey = (p3 as TradeRecordKey).value
                val continuation = p4 as Resumable

                // A new instance is made for each call, so the receiver's own state and key fields
                // are never overwritten.
                val coroutine = ItemLookupCoroutine(this.eventSink, continuation, 0)
                coroutine.state = s
                coroutine.key = tradeKey
                coroutine.invokeSuspend(Unit)
            }

            else -> {
                val s = p1 as CopierState
                val referralId = (p3 as CopyingKey).value
                val continuation = p4 as Resumable

                val coroutine = ItemLookupCoroutine(this.eventSink, continuation, 1)
                coroutine.state = s
                coroutine.key = referralId
                coroutine.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(p1: Any?): Any? {
        when (switchIndex) {
            0 -> {
                val s = state
                val tradeKey = key
                // A failure carried by the resume value is rethrown before any lookup runs.
                ResultChecks.throwOnFailure(p1)
                // Only the first trade with a matching id is used, and a null history or trade
                // list means no event is posted.
                val trade = s!!.tradeHistory?.trades?.firstOrNull { it.id == tradeKey }
                if (trade != null) {
                    // The day count keeps only whole days, so for time-of-day values 39 hours
                    // apart it gives 1.
                    eventSink.post(
                        TradeDetails(
                            trade.openedAt,
                            trade.closedAt,
                            trade.title,
                            trade.openRate,
                            trade.closeRate,
                            ChronoUnit.DAYS.between(trade.openedAt, trade.closedAt).toInt(),
                            trade.accountCurrency,
                            trade.comment,
                            trade.amount,
                            trade.profit,
                            1
                        )
                    )
                }
            }

            else -> {
                val s = state
                val referralId = key
                ResultChecks.throwOnFailure(p1)
                val referral = s!!.referralsInfo?.referrals?.firstOrNull { it.code == referralId }
                // profit is null only when referralsInfo is null, so a found referral with no
                // matching statistics still dispatches with an empty list.
                val profit = s.referralsInfo?.let { info ->
                    val referralCode = referral?.code
                    info.statistics.filter { referralCode != null && it.referralCode == referralCode }
                }
                if (referral != null && profit != null) {
                    eventSink.dispatch(ReferralsEvent(referral, profit))
                }
            }
        }

        return Unit
    }
}
