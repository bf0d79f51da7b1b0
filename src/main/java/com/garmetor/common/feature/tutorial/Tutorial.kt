/*
 * Draws a step-by-step tutorial overlay. Composables marked with tutorialTarget report their
 * placed coordinates to the engine from LocalTutorialEngine. While the engine state is visible and
 * ready, Tutorial covers the window with a scrim that has a rounded hole over the current step's
 * target. A message card with a progress bar and a pointer is placed on whichever side of the hole
 * has more room. A tap anywhere advances to the next step, and the tap on the last step hides the
 * tutorial.
 */
package com.garmetor.common.feature.tutorial

import app.steps.Placement as ContentPosition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.component.FullscreenWindow
import com.garmetor.uikit.theme.AppTheme
import kotlin.math.roundToInt
import ru.evlarex.resources.TextRef

/**
 * Scales half the pointer base width into the length of the straight edges of the pointer before
 * the curve. With a 16px base this gives 8 × 0.8125 = 6.5px.
 */
private const val POINTER_CONTROL_POINT_ADJUSTMENT_MULTIPLIER = 0.8125f

/**
 * Gap between the target and the cutout edge. Rounded to pixels, it is also subtracted from both
 * free-space distances when choosing the message side.
 */
private val highlightPadding = 6.dp
private val highlightCornerRadius = 20.dp
/**
 * Vertical gap between the cutout and the message card.
 */
private val messageSpacer = 24.dp
/**
 * Horizontal inset of the message. drawPointer subtracts it to turn a root-space x into the card's
 * own x.
 */
private val messageOuterPadding = 16.dp
private val pointerBaseWidth = 16.dp
private val messageCornerRadius = 16.dp

@Composable
fun Tutorial() {
    // The steps and their coordinates come from the engine's state flow, filled in by
    // tutorialTarget.
    val engine = LocalTutorialEngine.current
    val state by engine.state.collectAsState()

    if (state.visible && state.isReady) {
        FullscreenWindow(
            { engine.hide() }
        ) {
            val steps = state.steps
            // Remembered without keys, so the total is taken once when the window content first
            // composes. Later changes to steps do not alter it.
            val size = remember { steps.size }
            // Step indices are 1-based here: the first step shown is the one whose index equals 1.
            var currentStep by remember { mutableIntStateOf(1) }
            // Picks the step with the current index that already has coordinates. It is recomputed
            // only when currentStep changes.
            val step = remember(currentStep) {
                steps.entries.firstOrNull { (tutorialStep, coordinates) ->
                    tutorialStep.index == currentStep && coordinates != null
                }
            }

            // If no placed step matches the current index, the tutorial is closed through
            // hideWithError instead of being left blank.
            LaunchedEffect(step) {
                if (step == null) engine.hideWithError()
            }

            val tutorialStep = remember(step) { step?.key }
            val coordinates = remember(step) { step?.value }

            if (tutorialStep != null && coordinates != null) {
                val interactionSource = remember { MutableInteractionSource() }
                // The whole overlay is one click target with no ripple. Taps advance currentStep
                // until it equals size, and then hide the engine.
                val modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            if (currentStep == size) {
                                engine.hide()
                            } else {
                                currentStep += 1
                            }
                        }
                    )

                // The scrim is drawn behind the Box's content, so the message card paints over it.
                Box(
                    modifier = modifier
                        .drawScrimWithCutout(
                            cutoutOffset = coordinates.localToRoot(Offset.Zero),
                            cutoutSize = coordinates.size.toSize(),
                            scrimColor = AppTheme.colors.surfaceLayerOverlay
                        )
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Root height, the target's root position and the target's height feed the
                    // choice of side for the message.
                    val rootHeight = coordinates.findRootCoordinates().size.height
                    val (targetX, targetY) = coordinates.localToRoot(Offset.Zero)
                    val targetHeight = coordinates.size.height

                    // Above when there is more room over the target than under it, otherwise
                    // Below. drawPointer uses the result to decide which edge of the card the
                    // pointer sits on.
                    val contentPosition =
                        rememberContentPosition(targetY.roundToInt(), targetHeight, rootHeight)

                    // The target's horizontal center in root space, for example x 40 plus
                    // half-width 60 gives 100.
                    val targetCenterX =
                        rememberGlobalCenterX(Offset(targetX, targetY), coordinates.size.center.x.toFloat())

                    // layoutRelatively comes before the horizontal padding in the chain, so it
                    // measures and places the padded card across the full width.
                    Message(
                        title = tutorialStep.title,
                        description = tutorialStep.text,
                        step = tutorialStep.index,
                        total = size,
                        modifier = Modifier
                            .layoutRelatively(
                                target = Offset(targetX, targetY),
                                targetHeight = targetHeight
                            )
                            .padding(horizontal = messageOuterPadding)
                            .fillMaxWidth(),
                        position = contentPosition,
                        targetCenterX = targetCenterX
                    )
                }
            }
        }
    }
}

/**
 * Card with a segmented progress bar, a title and a description. The pointer is drawn behind the
 * card's surface in the same accent color.
 */
@Composable
private fun Message(
    title: TextRef,
    description: TextRef,
    step: Int,
    total: Int,
    position: ContentPosition,
    targetCenterX: Float,
    modifier: Modifier = Modifier,
) {
    with(AppTheme.colors) {
        val shape = RoundedCornerShape(messageCornerRadius)

        Column(
            modifier = modifier
                .drawPointer(
                    position = position,
                    targetCenterX = targetCenterX,
                    color = surfaceLayerAccent,
                )
                .surface(
                    color = surfaceLayerAccent,
                    shape = shape,
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // One equal-width bar per step. Bars 1 through step use contentOnAccent and the
                // rest use half-alpha contentAccent, so step 2 of 4 lights the first two.
                repeat(total) { index ->
                    val color = when (index + 1) {
                        in 1..step -> contentOnAccent
                        else -> contentAccent.copy(alpha = 0.5f)
                    }
                    val stepModifier = Modifier
                        .weight(1f)
                        .height(2.dp)
                        .surface(
                            color = color,
                            shape = RoundedCornerShape(4.dp),
                        )

                    Spacer(stepModifier)
                }
            }

            Text(
                text = title.resolveRef(),
                color = contentOnAccent,
                style = AppTheme.typography.subhead1
            )

            Text(
                text = description.resolveRef(),
                color = contentOnAccent,
                style = AppTheme.typography.body2
            )
        }
    }
}

/**
 * Builds a rounded triangular pointer in the card's local space, flat against the card edge and
 * bulging away from it. baseX is the left corner of its base.
 */
private fun Modifier.drawPointer(
    position: ContentPosition,
    targetCenterX: Float,
    color: Color,
): Modifier = drawWithCache {
    val baseWidth = pointerBaseWidth.toPx()
    val baseWidthHalf = baseWidth / 2f

    val baseOuterPadding = messageOuterPadding.toPx()
    val baseCornerRadius = messageCornerRadius.toPx()
    // Moves the root-space target center back by half the base width and by the outer padding to
    // get the left corner of the base.
    val baseAdjusted = targetCenterX - baseWidthHalf - baseOuterPadding
    val baseRangeStart = baseCornerRadius
    val baseRangeEnd = size.width - baseCornerRadius - baseWidth
    // Clamping keeps the base off the card's rounded corners. For a width of 328px with 16px
    // values, the range is [16, 296], so a center at x 10 gives 10 − 8 − 16 = −14, which is
    // clamped to 16.
    val baseX = baseAdjusted.coerceIn(baseRangeStart, baseRangeEnd)

    // The base lies on the bottom edge when the card is Above the target and on the top edge when
    // it is Below.
    val tipY = when (position) {
        ContentPosition.Above -> size.height
        ContentPosition.Below -> 0f
    }
    val tip = Offset(baseX, tipY)

    val baseCenterX = baseX + baseWidthHalf
    val baseCenter = Offset(baseCenterX, tipY)

    val baseRightX = baseX + baseWidth
    val baseRight = Offset(baseRightX, tipY)

    // The pointer climbs 6.5px diagonally from each base corner, then curves through control,
    // which is half the base width above the base center. This rounds the point.
    val segment = baseWidthHalf * POINTER_CONTROL_POINT_ADJUSTMENT_MULTIPLIER
    val control = Offset(baseCenterX, tipY - baseWidthHalf)
    val controlInLeft = Offset(tip.x + segment, tip.y - segment)
    val controlInRight = Offset(baseRight.x - segment, baseRight.y - segment)

    // The path is closed back to the starting corner, making a filled shape that extends to
    // negative y from the base line.
    val path = Path()
    path.moveTo(tip.x, tip.y)
    path.lineTo(controlInLeft.x, controlInLeft.y)
    path.quadraticTo(control.x, control.y, controlInRight.x, controlInRight.y)
    path.lineTo(baseRight.x, baseRight.y)
    path.lineTo(tip.x, tip.y)

    // The path points upwards; mirror it when the message sits above the target
    val flipY = when (position) {
        ContentPosition.Above -> -1f
        ContentPosition.Below -> 1f
    }
    // Scaling y by −1 about the base center keeps the base fixed and swings the shape below the
    // bottom edge.
    val pivot = baseCenter

    onDrawBehind {
        withTransform({ scale(1f, flipY, pivot) }) {
            drawPath(path, color)
        }
    }
}

/**
 * Fills the whole area with scrimColor, then clears a rounded rectangle around the target.
 * Clearing uses Transparent with BlendMode.SrcIn, so the output alpha becomes zero.
 */
private fun Modifier.drawScrimWithCutout(
    cutoutOffset: Offset,
    cutoutSize: Size,
    scrimColor: Color
): Modifier = drawWithCache {
    val renderPadding = highlightPadding.toPx()

    val x = cutoutOffset.x - renderPadding
    val y = cutoutOffset.y - renderPadding
    // Only the top-left corner is rounded to whole pixels. The size stays fractional.
    val topLeft = Offset(x.roundToInt().toFloat(), y.roundToInt().toFloat())

    val width = cutoutSize.width + renderPadding * 2
    val height = cutoutSize.height + renderPadding * 2
    val renderSize = Size(width, height)

    val radius = highlightCornerRadius.toPx()
    val cornerRadius = CornerRadius(radius, radius)

    // An edge counts as reached when the padded cutout touches or crosses it. For example, a
    // target at x 4 with 6px padding gives topLeft.x −2, so isLeft is true.
    val isLeft = topLeft.x <= 0
    val isTop = topLeft.y <= 0
    val isRight = renderSize.width + topLeft.x >= size.width
    val isBottom = renderSize.height + topLeft.y >= size.height
    val halfWidth = renderSize.width / 2
    val halfHeight = renderSize.height / 2

    onDrawBehind {
        drawRect(scrimColor)

        drawRoundRect(
            color = Color.Transparent,
            topLeft = topLeft,
            size = renderSize,
            cornerRadius = cornerRadius,
            blendMode = BlendMode.SrcIn
        )

        // Square off the rounded corners on the sides where the cutout reaches the edge
        if (isLeft) {
            drawRect(
                color = Color.Transparent,
                topLeft = topLeft,
                size = Size(halfWidth, renderSize.height),
                blendMode = BlendMode.SrcIn
            )
        }

        if (isTop) {
            drawRect(
                color = Color.Transparent,
                topLeft = topLeft,
                size = Size(renderSize.width, halfHeight),
                blendMode = BlendMode.SrcIn
            )
        }

        if (isRight) {
            val x = topLeft.x + halfWidth
            val y = topLeft.y

            drawRect(
                color = Color.Transparent,
                topLeft = Offset(x, y),
                size = Size(halfWidth, renderSize.height),
                blendMode = BlendMode.SrcIn
            )
        }

        if (isBottom) {
            val x = topLeft.x
            val y = topLeft.y + halfHeight

            drawRect(
                color = Color.Transparent,
                topLeft = Offset(x, y),
                size = Size(renderSize.width, halfHeight),
                blendMode = BlendMode.SrcIn
            )
        }
    }
}

/**
 * Measures the content at full width and at its minimum intrinsic height. It then places the
 * content spacerHeight away from the padded target, above or below it.
 */
private fun Modifier.layoutRelatively(
    target: Offset,
    targetHeight: Int,
): Modifier = layout { measurable, constraints ->
    val width = constraints.maxWidth
    val height = constraints.maxHeight
    val spacerHeight = messageSpacer.roundToPx()

    val targetY = target.y.roundToInt()
    val topDistance = targetY - highlightPadding.roundToPx()
    // Same comparison as rememberContentPosition, but made against the layout's max height instead
    // of the root height.
    val bottomDistance = height - targetY - highlightPadding.roundToPx() - targetHeight

    val placeable = measurable.measure(
        Constraints.fixed(
            width = width,
            height = measurable.minIntrinsicHeight(width)
        )
    )
    val placeableHeight = placeable.height

    // Place the message on the side of the target with more free space
    val y = if (topDistance > bottomDistance) {
        // With height 2000, targetY 1500, targetHeight 100, padding 6, spacer 24 and a 200px card:
        // top is 1494 and bottom is 394. The card is placed above at 1494 − 24 − 200 = 1270.
        topDistance - spacerHeight - placeableHeight
    } else {
        (height - bottomDistance) + spacerHeight
    }

    // The layout reports the full available size, so the card's y offset is applied within the
    // whole overlay area.
    layout(width, height) {
        placeable.placeRelative(0, y)
    }
}

@Composable
private fun rememberContentPosition(
    targetY: Int,
    targetHeight: Int,
    rootHeight: Int
): ContentPosition {
    val density = LocalDensity.current

    // Keyed on density as well, because the padding in pixels depends on it.
    return remember(targetY, targetHeight, rootHeight, density) {
        val padding = density.run { highlightPadding.roundToPx() }
        val topDistance = targetY - padding
        val bottomDistance = rootHeight - targetY - padding - targetHeight

        if (topDistance > bottomDistance) ContentPosition.Above else ContentPosition.Below
    }
}

@Composable
private fun rememberGlobalCenterX(
    targetOffset: Offset,
    targetCenterX: Float,
): Float = remember(targetOffset, targetCenterX) { targetOffset.x + targetCenterX }

/**
 * Until the engine state reports viewed, each placement of this node sends its coordinates to the
 * engine under the given index. Once viewed, the modifier is returned unchanged.
 */
@Composable
fun Modifier.tutorialTarget(index: Int): Modifier {
    val engine = LocalTutorialEngine.current
    val state by engine.state.collectAsState()

    return if (state.viewed) this
    else {
        // The callback is remembered per engine and index, so onPlaced receives the same lambda
        // across recompositions.
        val setCoordinates: (LayoutCoordinates) -> Unit = remember(engine, index) {
            { engine.setCoordinates(index, it) }
        }

        onPlaced(setCoordinates)
    }
}
