/*
 * Runs one of several actions chosen by caseIndex, reusing the five constructor slots as different
 * typed inputs in each case. Case 0 polls a field source, merges any response into a shared object
 * reference and records a measured position. Case 1 registers a result launcher and case 2
 * attaches a popup view. Case 3 draws a cursor line, case 4 fills an input session config, and any
 * other index toggles a boolean state and launches a coroutine. Each case casts its slots and
 * argument, so they must hold the types that case expects or invoke throws ClassCastException.
 */
package app.dispatch2

import android.graphics.Paint
import app.animation.MotionDefaults
import app.calendar.CalendarHolder
import app.common.model.ChartData
import app.common.model.EditCommandHandler
import app.common.model.ResponseCallback
import app.coroutine.state.CoroutineScope
import app.coroutine.state.Coroutines
import app.density.LocalDensityKey
import app.density.RouteTheme
import app.feature.screen.CursorDefaults
import app.feature.screen.SessionHandle
import app.fields.FieldSource
import app.finance.history.FinanceSuspendLambda
import app.graphics.draw.Rect2
import app.graphics.paint.PaintFactory
import app.graphics.paint.SolidBrush
import app.input.InputHandler
import app.layout.Direction
import app.lazy.layout.DrawScope
import app.lazy.layout.LayoutNodeUtils
import app.lists.ScrollTarget
import app.popup.PopupHostView
import app.popup.PopupSettings
import app.result.ResultRegistry
import app.task.ComposeScope
import app.task.MutableState2
import app.text3.TextRange
import app.ui.compose2.DisposableAction
import app.ui4.LauncherHolder
import com.ixrevan.sns.internal.features.presentation.prooface.i_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import text.input.CursorState
import text.input.InputSessionConfig
import text.input.TextInputSessionAdapter

// One lambda body shared by several call sites; caseIndex selects the action to run.
class LambdaDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val caseIndex: Int
) : Lambda<Any>(1), Function1<Any, Any> {

    /**
     * The type expected for p1 also depends on caseIndex: a Number for case 0 and the default
     * case, a scope, draw scope or config for the others.
     */
    override fun invoke(p1: Any): Any {
        when (caseIndex) {
            0 -> {
                // This input value is compared with the newly measured position below to decide
                // whether the position changed.
                val floatValue = (p1 as Number).toFloat()
                val flagHolder = third as Ref.FloatRef
                @Suppress("UNCHECKED_CAST")
                val jobRef = second as Ref.ObjectRef<Any?>
                val contactList = first as ContactListFieldCompanion
                // A null poll result leaves every reference untouched, and the case returns false.
                val getResponse = ContactListFieldCompanion.poll(contactList.source as FieldSource)
                if (getResponse != null) {
                    contactList.consume(getResponse)
                    // jobRef.element must already hold a companion to merge into, and the merged
                    // result replaces it, so the next successful poll merges onto the latest
                    // value.
                    val updated = (jobRef.element as GetWithdrawalRequestResponseCompanion).merge(getResponse)
                    jobRef.element = updated
                    val channel = fourth as ChannelViewModel
                    val position = channel.measure(channel.resolve(updated.value))
                    // The FloatRef receives the measured position, and the BooleanRef becomes true
                    // when that position differs from the input by more than a negligible amount.
                    flagHolder.element = position
                    (fifth as Ref.BooleanRef).element = !ColorUtils.isNegligible(position - floatValue)
                }
                // Returns a Boolean rather than Unit: true only when a response was polled and
                // consumed.
                return getResponse != null
            }
            1 -> {
                val composeScope = p1 as ComposeScope
                val launcherHolder = first as LauncherHolder
                val helper = second as ResultRegistry
                val name = third as String
                val fragmentTransaction = fourth as androidx.fragment.app.e1_2
                val state = fifth as MutableState2
                // The launcher is stored on the holder that the returned DisposableAction also
                // receives.
                launcherHolder.launcher = helper.register(name, fragmentTransaction, i_2(19, state))
                return DisposableAction(1, launcherHolder)
            }
            2 -> {
                val composeScope = p1 as ComposeScope
                val holder = first as PopupHostView
                // The view is added to its window manager before its parameters are updated.
                holder.windowManager.addView(holder, holder.layoutParams)
                @Suppress("UNCHECKED_CAST")
                holder.updateParameters(second as () -> Unit, third as PopupSettings, fourth as String, fifth as Direction)
                return DisposableAction(9, holder)
            }
            3 -> {
                val drawScope = p1 as DrawScope
                // Content is drawn on every call, but the cursor line is added only when the
                // cursor alpha is non-zero.
                drawScope.drawContent()
                val canvasInfo = drawScope.drawState
                val gRef = (first as CursorState).alpha.floatValue()
                if (gRef != 0.0F) {
                    val chart = second as EditCommandHandler
                    val time = (third as ChartData).range
                    val column = TextRange.DEFAULT
                    // The upper 32 bits of the packed range give an offset, which mapOffset
                    // converts before the cursor rectangle is looked up.
                    val cursorOffset = chart.mapOffset((time shr 32).toInt())
                    val layoutResult = (fourth as SessionHandle).layoutResult()
                    val rect: Rect2
                    if (layoutResult != null) {
                        rect = layoutResult.layout.cursorRect(cursorOffset)
                    } else {
                        // Without a layout result the rectangle is all zeros, so the line runs
                        // from y 0 to y 0 at the clamped left edge.
                        rect = Rect2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // Line width is at least one pixel; the x position is clamped to the canvas
                    // and snapped to the pixel grid so the line stays sharp.
                    var thickness = Math.floor(drawScope.toPx(CursorDefaults.thickness).toDouble()).toFloat()
                    // The density-converted thickness is floored and then raised to at least 1, so
                    // 2.7 px becomes 2 and 0.6 px becomes 1.
                    if (thickness < 1.0f) {
                        thickness = 1.0f
                    }
                    val left = rect.left
                    var cursorX = thickness / 2
                    var candidateX = left + cursorX
                    // The upper 32 bits of the packed size hold the canvas width as float bits,
                    // and maxX keeps half the line inside the right edge.
                    val maxX = java.lang.Float.intBitsToFloat((canvasInfo.drawContext.size() shr 32).toInt()) - cursorX
                    if (candidateX > maxX) {
                        candidateX = maxX
                    }
                    // This clamps the centre to the range [t/2, width - t/2]. With t 2 and width
                    // 100, a left of 99.5 gives 99 and a left of -3 gives 1. When the canvas is
                    // narrower than the line, the lower bound t/2 wins.
                    if (!(candidateX < cursorX)) {
                        cursorX = candidateX
                    }
                    val lineX: Float
                    // Odd widths are centred on a half pixel and even widths on a whole pixel.
                    // With thickness 1, 10.7 becomes 10.5, and with thickness 2 it becomes 11.
                    if (thickness.toInt() % 2 == 1) {
                        lineX = Math.floor(cursorX.toDouble()).toFloat() + 0.5f
                    } else {
                        lineX = Math.rint(cursorX.toDouble()).toFloat()
                    }
                    val top = rect.top
                    // Each endpoint packs x into the high 32 bits and y into the low 32 bits, the
                    // same layout the size uses.
                    val start = (java.lang.Float.floatToRawIntBits(lineX).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL)
                    val bottom = rect.bottom
                    val end = (java.lang.Float.floatToRawIntBits(lineX).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(bottom).toLong() and 0xffffffffL)
                    val solidBrush = fifth as SolidBrush
                    val canvas = canvasInfo.drawParams.canvas
                    var paint = canvasInfo.strokePaint
                    // The stroke paint is created once, stored in canvasInfo.strokePaint and
                    // reused on later draws.
                    if (paint == null) {
                        paint = PaintFactory.create()
                        paint.setStyle(1)
                        canvasInfo.strokePaint = paint
                    }
                    val nativePaint = paint.paint as Paint
                    // The brush is applied with the current cursor alpha and canvas size on every
                    // draw.
                    solidBrush.applyTo(gRef, canvasInfo.drawContext.size(), paint)
                    // Because the paint persists in canvasInfo between calls, each property below
                    // is brought back to the value this line needs, and the comparisons skip
                    // writes when it already matches.
                    if (paint.colorFilter != null) {
                        paint.setColorFilter(null)
                    }
                    if (paint.blendMode != 3) {
                        paint.setBlendMode(3)
                    }
                    if (nativePaint.strokeWidth != thickness) {
                        paint.setStrokeWidth(thickness)
                    }
                    if (nativePaint.strokeMiter != 4.0f) {
                        nativePaint.strokeMiter = 4.0f
                    }
                    if (paint.getStrokeCap() != 0) {
                        paint.setStrokeCap(0)
                    }
                    if (paint.getStrokeJoin() != 0) {
                        paint.setStrokeJoin(0)
                    }
                    if (!nativePaint.isFilterBitmap) {
                        paint.setFilterQuality(1)
                    }
                    // This draws a vertical segment at lineX from the cursor rectangle's top to
                    // its bottom.
                    canvas.drawLine(start, end, paint)
                }
                return Unit
            }
            4 -> {
                val config = p1 as InputSessionConfig
                val chartData = first as ChartData
                val node = (second as TextInputSessionAdapter).node
                val responseCallback = third as ResponseCallback
                val handler = fourth as InputHandler
                val function = fifth as Function1<*, *>
                // The config receives the value, callback, handler and change function, plus
                // values taken from the adapter's node.
                config.value = chartData
                config.callback = responseCallback
                config.handler = handler
                config.onChange = function
                // A null node leaves primary, secondary and theme null.
                config.primary = node?.primary
                config.secondary = node?.secondary
                // The theme is read as a local value from the node, and the result is cast to
                // RouteTheme.
                config.theme = if (node != null) LayoutNodeUtils.readLocal(node, LocalDensityKey.routeTheme) as RouteTheme else null
                return Unit
            }
            else -> {
                // The integer argument is passed on to the launched suspend lambda.
                val intValue = (p1 as Number).toInt()
                val state = second as MutableState2
                val spacing = MotionDefaults.spacing
                // The state must hold a Boolean, and it flips immediately, before the coroutine
                // starts.
                state.value = !(state.value as Boolean)
                // The coroutine is launched on the scope from the first slot and receives the
                // calendar holder, integer, range and scroll target.
                Coroutines.launchDefault(
                    first as CoroutineScope, null, null,
                    FinanceSuspendLambda(
                        third as CalendarHolder,
                        intValue,
                        fourth as IntRange,
                        fifth as ScrollTarget,
                        null, 6
                    ),
                    3
                )
                // The default case returns Unit whatever the coroutine later does.
                return Unit
            }
        }
    }
}
