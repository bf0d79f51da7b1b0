/*
 * Runs one of two prefetch steps picked by mode. Mode 0 returns what u_2.w gives for a collector
 * over the component's state flow. Any other mode resolves available locales on the IO dispatcher
 * and returns Unit.
 */
package background

import app.feature.SwitchedFlowCollector
import app.locale4.AvailableLocalesCoroutine
import jb0.u_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrefetchJob(
    val mode: Int,
    val appComponent: AppComponent
) {
    suspend fun run(): Any? {
        val i = this.mode
        val appComponent = this.appComponent
        when (i) {
            0 -> {
                return u_2.w(SwitchedFlowCollector(appComponent.stateFlow, 9))
            }
            else -> {
                withContext(Dispatchers.IO, AvailableLocalesCoroutine(appComponent.languageResolver, null, 0))
            }
        }
        return Unit
    }
}
