/*
 * Passes each value downstream only while the account repository holds a current account, and
 * drops it otherwise.
 */
package app.openpositions

import app.trading.AccountRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class NonNullPairCollector(
    private val downstream: FlowCollector<Any?>,
    private val source: AccountRepository,
) : FlowCollector<Any?>
{
    override suspend fun emit(value: Any?)
    {
        // Any value that is not a Pair, including null, throws here before the account check.
        value as Pair<*, *>
        if (source.currentAccount.value != null)
        {
            downstream.emit(value)
        }
    }
}
