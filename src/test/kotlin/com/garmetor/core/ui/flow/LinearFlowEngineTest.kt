package com.garmetor.core.ui.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evlarex.mvi.ScreenResult

/**
 * The engines' coroutines are left suspended rather than cancelled: a cancellation here would load
 * android.os.Build outside Robolectric and break the Robolectric tests that run after it.
 */
class LinearFlowEngineTest {

    private class Parent : RootFlowEngine {
        var ups = 0
        override fun navigateUp(count: Int) {
            ups += count
        }
    }

    private suspend fun until(condition: () -> Boolean) = withTimeout(5_000) {
        while (!condition()) yield()
    }

    @Test
    fun scriptGetsEachScreensResultAndStopsWhenTheFlowFinishes() = runBlocking {
        val seen = mutableListOf<Any?>()
        var runs = 0
        // Unconfined runs the script inside the constructor, as an immediate dispatcher does.
        val engine = LinearFlowEngine(parent = Parent(), coroutineScope = CoroutineScope(Dispatchers.Unconfined)) {
            runs++
            seen += pushAndAwait({}, NodeAnimation.Horizontal).result
            seen += pushAndAwait({}, NodeAnimation.Fade).result
            throw LinearFlowFinishException
        }
        engine.accept(ScreenResult("first"))
        until { seen.size == 1 }
        engine.accept(ScreenResult("second"))
        until { seen.size == 2 }
        yield()
        assertEquals(listOf("first", "second"), seen)
        assertEquals(1, runs)
    }

    @Test
    fun goingBackFromTheFirstScreenIsHandedToTheParent() = runBlocking {
        val parent = Parent()
        val engine = LinearFlowEngine(parent = parent, coroutineScope = CoroutineScope(Dispatchers.Unconfined)) {
            pushAndAwait({}, NodeAnimation.Horizontal)
            throw LinearFlowFinishException
        }
        engine.navigateBack()
        assertEquals(1, parent.ups)
    }
}
