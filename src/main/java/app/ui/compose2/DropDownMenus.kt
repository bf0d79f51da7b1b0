/*
 * Builds a popup drop-down menu with an animated panel and clickable item rows. ExpandableDropDown
 * keeps a visibility transition state and shows a Popup while the menu is opening, open or
 * closing. The position provider reports the parent and menu bounds, and the transform origin
 * computed from them is stored in state. DropDownMenuRow reads that origin and the transition to
 * scale and fade a scrollable column. DropDownMenuContainer lays out one item row that calls its
 * callback when clicked.
 */
package app.ui.compose2

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import extensions.background
import theme.LocalAppColors

val SmallPadding = 8.dp

val MediumPadding = 48.dp

val ItemSpacing = SmallPadding
val MenuMinWidth = 180.dp

val MenuMaxWidth = 280.dp

val ItemHeight = 42.dp
val IconSize = 24.dp
/**
 * Also used as the panel's corner radius in DropDownMenuRow. Item rows instead use IconSize (24
 * dp) as their horizontal padding.
 */
val HorizontalPadding = 16.dp

@Composable
fun ExpandableDropDown(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    properties: PopupProperties = PopupProperties(focusable = true),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Remembered so the current and target visibility survive recomposition. It starts at false,
    // so the first opening runs the enter animation.
    val visible = remember { MutableTransitionState(false) }
    visible.targetState = enabled
    // Stays composed until the exit animation has finished.
    if (visible.currentState || visible.targetState) {
        val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
        val localDensity = LocalDensity.current
        // Remembered so the position provider gets the same callback on every recomposition. The
        // origin it writes is read inside DropDownMenuRow's graphics layer.
        val onPositionCalculated = remember {
            { parentBounds: IntRect, menuBounds: IntRect ->
                transformOriginState.value = calculateTransformOrigin(parentBounds, menuBounds)
            }
        }
        // Dismiss requests from the popup go to onClick, so the popup only closes when the caller
        // sets enabled to false.
        Popup(
            popupPositionProvider = DropdownMenuPositionProvider(offset, localDensity, onPositionCalculated),
            onDismissRequest = onClick,
            properties = properties,
        ) {
            DropDownMenuRow(visible, transformOriginState, modifier, content)
        }
    }
}

@Composable
fun DropDownMenuWithDefaults(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    show: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit,
) {
    // Passes every argument straight through. The default interaction source is remembered at the
    // call site, so each caller keeps one instance.
    DropDownMenuContainer(onDismiss, modifier, show, interactionSource, content)
}

@Composable
fun DropDownMenuRow(
    first : MutableTransitionState<Boolean> ,
    second : MutableState<TransformOrigin> ,
    modifier: Modifier,
    contents : @Composable ColumnScope.() -> Unit
) {
    // One transition keyed on the visibility state drives both the scale and the alpha, so both
    // follow the same target change.
    val transition = updateTransition(first, "DropDownMenu")

    // Opening grows from 0.8 to 1 over 120 ms. Closing keeps full scale for 74 ms, then drops to
    // 0.8 within 1 ms, when the 75 ms fade-out is nearly done.
    val firstScale by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(durationMillis = 120, easing = LinearOutSlowInEasing)
            } else {
                tween(durationMillis = 1, delayMillis = 74)
            }
        }
    ) { isShown ->
        if (isShown) 1f else 0.8f
    }

    val secondWeight by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(durationMillis = 30)
            } else {
                tween(durationMillis = 75)
            }
        }
    ) { isShown ->
        if (isShown) 1f else 0f
    }

    // The width settles at the items' intrinsic minimum, and the column scrolls when the items are
    // taller than the space the popup gets.
    Column(
        modifier = modifier
            .graphicsLayer {
                scaleX = firstScale
                scaleY = firstScale
                alpha = secondWeight
                // Scaling happens around the origin computed from the popup bounds. It stays at
                // the center until the first position is calculated.
                transformOrigin = second.value
            }
            .background(LocalAppColors.current.surface, RoundedCornerShape(HorizontalPadding))
            .padding(vertical = ItemSpacing)
            .width(IntrinsicSize.Min)
            .verticalScroll(rememberScrollState()),
        content = contents
    )
}

@Composable
fun DropDownMenuContainer(
    onDismiss: () -> Unit,
    modifier: Modifier,
    show: Boolean,
    interactionSource: MutableInteractionSource,
    content: @Composable RowScope.() -> Unit,
) {
    // Each item is 180 to 280 dp wide and at least 42 dp tall, and it is ripple-clickable only
    // while show is true. Because the padding comes after clickable, the 24 dp horizontal padding
    // is inside the clickable area.
    val modifier = modifier
        .fillMaxWidth()
        .sizeIn(minWidth = MenuMinWidth, minHeight = ItemHeight, maxWidth = MenuMaxWidth)
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(),
            enabled = show,
            onClick = onDismiss
        )
        .padding(horizontal = IconSize)
    Row(modifier, verticalAlignment = Alignment.CenterVertically) { content() }
}
