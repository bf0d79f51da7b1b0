/*
 * Runs one of eight suspend behaviours picked by an integer id fixed at construction. invoke casts
 * its two arguments and the captured value to the types its branch expects, so a mismatched id and
 * argument fail with a cast exception. Branches run a captured block, call a repository or loader,
 * copy a launcher, or emit into a flow collector. The branch's value is returned, or Unit where
 * the branch only has side effects.
 */
package app.compose

import android.os.Bundle
import android.util.Log
import app.config3.AnalyticsTracker
import app.coroutine2.BundleRequest
import app.coroutine2.SessionLoader
import app.coroutine2.StringRequest
import app.form3.Form
import app.questionnaire.CoroutineLauncher
import app.questionnaire.QuestionnaireViewModel
import app.questionnaire.SessionCollectorBlock
import app.registration.RegistrationViewModel
import app.coroutine.ViewModel
import com.google.android.gms.internal.measurement.e4_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Suspend blocks selected by [lambdaId]. Captured values are given to the constructor,
 * the block's own arguments to [invoke].
 */
class SessionLambda private constructor(
    private val lambdaId: Int,
    private val callback: Any?,
    private val captured: Any?
) {

    /**
     * Fits only id 6 and the fallback branch, because every other branch casts the captured value
     * to a non-null type and would throw on null.
     */
    constructor(lambdaId: Int) : this(lambdaId, null, null)

    constructor(captured: Any?, lambdaId: Int) : this(lambdaId, null, captured)

    /**
     * Always selects id 0, storing the block as the captured value.
     */
    constructor(callback: e4_2, block: suspend (Any?) -> Unit) : this(0, callback, block)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(first: Any?, second: Any?): Any? = when (lambdaId) {
        0 -> {
            val holder = (callback as e4_2).a
            val block = captured as suspend (Any?) -> Unit
            block(holder)
            Unit
        }
        1 -> {
            val viewModel = captured as RegistrationViewModel
            val owner = second as Form
            val repository = viewModel.repository
            // Signup runs on the IO dispatcher, and its result becomes invoke's result.
            withContext(Dispatchers.IO) {
                repository.signup(owner)
            }
        }
        2 -> {
            val handler = second as SessionLoader
            val bundle = captured as Bundle
            handler.handle(BundleRequest(bundle))
            Unit
        }
        3 -> {
            val handler = second as SessionLoader
            val text = captured as String
            handler.handle(StringRequest(text))
            Unit
        }
        4 -> {
            val venueLoader = first as CoroutineLauncher
            val viewModel = captured as QuestionnaireViewModel
            // Suspends until the first update arrives; first() throws NoSuchElementException if
            // the flow completes with no element.
            val value = viewModel.host.updates.first()
            // Returns a changed copy rather than altering the given launcher.
            venueLoader.copy(collectorBlock = SessionCollectorBlock(value))
        }
        5 -> {
            val onIdentify = second as Form
            val block = captured as suspend (Form) -> Any?
            block(onIdentify)
        }
        6 -> {
            val collector = first as FlowCollector<Any?>
            val throwable = second as Throwable
            Log.e("FirebaseSessionsRepo", "Error reading stored session data.", throwable)
            // After logging, a tracker built with true is emitted, so collectors still get a value
            // when reading fails.
            collector.emit(AnalyticsTracker(true))
            Unit
        }
        else -> {
            // Any id outside 0 to 6 lands here; a null payload emits nothing, since emptyFlow
            // completes at once.
            val collector = first as FlowCollector<Any?>
            val payload = second as ViewModel?
            val source = payload?.flow ?: emptyFlow()
            collector.emitAll(source)
            Unit
        }
    }
}
