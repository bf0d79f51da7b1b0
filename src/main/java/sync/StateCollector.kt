/*
 * Extensions turning a DebugComponent into suspend lambdas that read its state store or flag store
 * each time they run.
 */
package sync

import app.di5.DebugComponent
import jb0.w
import jb0.y
import kotlinx.coroutines.CoroutineScope

fun DebugComponent.collectFlow(): suspend CoroutineScope.() -> Any? {
    return { component.stateStore().stateFlow.w() }
}

fun DebugComponent.collectFlag(): suspend CoroutineScope.() -> Boolean {
    // A null result from y() becomes false, so this lambda always yields a Boolean.
    return { component.flagStore().flagFlow.y() ?: false }
}
