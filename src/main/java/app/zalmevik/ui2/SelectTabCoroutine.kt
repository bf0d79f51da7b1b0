/*
 * Suspend function object that, when invoked, finds the tab's position in TabKind.entries and
 * passes that index, with the FlowHolder, to FlowHolder.selectIndex.
 */
package app.zalmevik.ui2

import app.pager.FlowHolder
import kotlinx.coroutines.CoroutineScope

class SelectTabCoroutine(
    private val scope: FlowHolder,
    private val tab: TabKind,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val index = TabKind.entries.indexOf(tab)
        when (kind) {
            0 -> FlowHolder.selectIndex(index, scope)
            else -> FlowHolder.selectIndex(index, scope)
        }
    }
}
