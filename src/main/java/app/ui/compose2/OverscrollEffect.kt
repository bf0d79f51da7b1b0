/*
 * Implements a nested-scroll modifier node that turns vertical user scroll into a damped pull
 * offset and maps it onto the progress value of a StyleHolder. Raw drags add up in currentOffset,
 * are damped into offsetY, and every post-scroll snaps progress to offsetY divided by the pixel
 * maximum. A fling settles the pull: progress animates to 1 and onSettled runs, or progress
 * animates back to 0.
 */
package app.ui.compose2

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScrollModifierNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.pow

class OverscrollEffect(
    var disabled : Boolean,
    var onSettled : () -> Unit,
    var stateHolder : StyleHolder
) : DelegatingNode() , CompositionLocalConsumerModifierNode , NestedScrollConnection {
    /**
     * Gates only the scroll callbacks. disabled, by contrast, turns delta handling and settling
     * into no-ops.
     */
    var enabled = true
    var overscrollSize : Dp = BottomSheetContent.OverscrollSize
    val scrollConnection = nestedScrollModifierNode(this, null)
    /**
     * offsetY is the damped offset, and currentOffset is the raw accumulated pull, which never
     * goes below zero.
     */
    val offsetY = mutableFloatStateOf(0f)
    val currentOffset = mutableFloatStateOf(0f)

    fun applyOverscrollDelta(available : Offset) : Offset {
        val appliedDelta : Float = if (disabled) 0f else {
            val previousValue = currentOffset.floatValue
            // A negative delta can only unwind the pull down to zero. With currentOffset at 10 and
            // a delta of -30, only -10 is consumed.
            val newValue = (available.y + previousValue).coerceAtLeast(0f)
            val delta = newValue - currentOffset.floatValue
            currentOffset.floatValue = newValue
            val result = if (currentOffset.floatValue * 0.5f <= maxOverscrollPx()) {
                currentOffset.floatValue * 0.5f
            } else {
                // Past the threshold the pull meets growing resistance.
                val linear = (abs(currentOffset.floatValue * 0.5f / maxOverscrollPx()) - 1f).coerceIn(0f, 2f)
                // With a maximum of 100 px and a raw pull of 300: linear is 0.5, curved is 0.4375,
                // and the result is 143.75. At linear's cap of 2 the offset stops at 200, twice
                // the maximum.
                val curved = linear - (linear.pow(2) / 4)
                maxOverscrollPx() + (maxOverscrollPx() * curved)
            }
            offsetY.floatValue = result
            delta
        }
        return Offset(0f , appliedDelta)
    }

    override fun onPreScroll(available : Offset , source : NestedScrollSource) : Offset {
        val isScrollTop = stateHolder.progress.isRunning
        // Before the child scrolls, only negative deltas are taken, so an existing pull unwinds
        // first. Nothing is consumed while progress is animating.
        if (isScrollTop || !enabled || source != NestedScrollSource.UserInput || !(available.y < 0f)) return Offset.Zero
        return applyOverscrollDelta(available)
    }

    override fun onPostScroll(consumed : Offset, available: Offset, source: NestedScrollSource) : Offset {
        val isScrollTop = stateHolder.progress.isRunning
        if (isScrollTop || !enabled || source != NestedScrollSource.UserInput) return Offset.Zero
        val result = applyOverscrollDelta(available)
        coroutineScope.launch {
            // Progress can go up to 2 here, because offsetY reaches up to twice the maximum.
            stateHolder.progress.snapTo(offsetY.floatValue / maxOverscrollPx())
        }
        return result
    }

    override suspend fun onPostFling(consumed : Velocity , available : Velocity) : Velocity {
        return Velocity.Zero
    }

    fun maxOverscrollPx() : Int {
        // Works only while the node is attached, because density comes from the composition local.
        return with(currentValueOf(LocalDensity)) { overscrollSize.roundToPx() }
    }

    override suspend fun onPreFling(available : Velocity) : Velocity {
        val remainingVelocity = settleOverscroll(available.y)
        return Velocity(0f , remainingVelocity)
    }

    suspend fun settleOverscroll(velocity : Float) : Float {
        if (disabled) return 0f

        val isFullyExpanded = currentOffset.floatValue * 0.5f > maxOverscrollPx()
        if (isFullyExpanded) {
            expandOverscroll()
            onSettled()
        } else {
            relaxOverscroll()
        }

        // This check runs after expand or relax has reset the offset. A relaxed pull gives 0, and
        // an expanded one passes on a non-negative velocity, which onPreFling reports as consumed.
        val remainingVelocity = if (currentOffset.floatValue == 0f || velocity < 0f) 0f else velocity
        currentOffset.floatValue = 0f
        return remainingVelocity
    }

    suspend fun expandOverscroll() {
        stateHolder.progress.animateTo(1.0f)
        currentOffset.floatValue = maxOverscrollPx().toFloat()
        offsetY.floatValue = maxOverscrollPx().toFloat()
    }

    suspend fun relaxOverscroll() {
        stateHolder.progress.animateTo(0f)
        currentOffset.floatValue = 0f
        offsetY.floatValue = 0f
    }

    override fun onAttach() {
        // Delegating the nested-scroll node routes scroll events to this connection, and each
        // attach resets progress to 0.
        delegate(scrollConnection)
        coroutineScope.launch {
            stateHolder.progress.snapTo(0f)
        }
    }
}
