/*
 * Builds popup context menus from Compose primitives. DropdownMenuHost resolves colors from the
 * platform popup-menu theme, falling back to fixed black-on-white defaults. MenuSheet then shows a
 * focusable Popup at the given position provider and wraps the caller's content in a shadowed,
 * scrollable MenuContainer. It hands the content the same colors so MenuItem rows can match.
 * Sizes, paddings and text styling all come from MenuDimens.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

object MenuDefaults {
    /**
     * Focusable, so the popup takes input focus while shown; this is used as the properties of
     * every MenuSheet.
     */
    val menuPadding: PopupProperties = PopupProperties(focusable = true)

    /**
     * Fallbacks for DropdownMenuHost; disabled entries use black at 38% opacity.
     */
    val menuColors: ContextMenuColors = ContextMenuColors(
        containerColor = Color.White,
        itemColor = Color.Black,
        dividerColor = Color.Black,
        disabledItemColor = Color.Black.copy(alpha = 0.38f),
        disabledIconColor = Color.Black.copy(alpha = 0.38f),
    )

    @Composable
    fun MenuContainer(
        colors: ContextMenuColors,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // IntrinsicSize.Min makes the column as wide as its widest child's minimum intrinsic
        // width. That way rows using fillMaxWidth all share that width instead of stretching
        // across the screen.
        Column(
            modifier = Modifier
                .shadow(
                    MenuDimens.shadowElevation,
                    RoundedCornerShape(MenuDimens.cornerRadius)
                )
                .background(colors.containerColor)
                .width(IntrinsicSize.Min)
                .padding(vertical = MenuDimens.verticalPadding)
                .verticalScroll(rememberScrollState()),
            content = content
        )
    }

    @Composable
    fun MenuItem(
        title: String,
        colors: ContextMenuColors,
        onClick: () -> Unit,
    ) {
        // The click lambda is remembered per onClick instance, so recomposing with the same
        // callback reuses it. Height is fixed because min and max are both itemHeight, and width
        // stays between itemMinWidth and itemMaxWidth.
        Row(
            modifier = Modifier
                .clickable(
                    onClickLabel = title,
                    onClick = remember(onClick) { { onClick() } }
                )
                .fillMaxWidth()
                .sizeIn(
                    minWidth = MenuDimens.itemMinWidth,
                    minHeight = MenuDimens.itemHeight,
                    maxWidth = MenuDimens.itemMaxWidth,
                    maxHeight = MenuDimens.itemHeight
                )
                .padding(horizontal = MenuDimens.horizontalPadding),
            verticalAlignment = MenuDimens.itemVerticalAlignment,
            horizontalArrangement = Arrangement.spacedBy(MenuDimens.horizontalPadding)
        ) {
            // The weight takes the row's leftover width. Limited to one line, long titles are cut
            // off rather than wrapped.
            BasicText(
                text = title,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = colors.itemColor,
                    fontSize = MenuDimens.fontSize,
                    fontWeight = MenuDimens.fontWeight,
                    letterSpacing = MenuDimens.letterSpacing,
                    textAlign = MenuDimens.textAlign,
                    lineHeight = MenuDimens.lineHeight
                ),
                maxLines = 1
            )
        }
    }

    @Composable
    fun MenuSheet(
        anchor: PopupPositionProvider,
        onDismissRequest: () -> Unit,
        colors: ContextMenuColors,
        content: @Composable (ContextMenuColors) -> Unit,
    ) {
        // The anchor provider decides placement, and dismissal requests go to the caller.
        Popup(
            popupPositionProvider = anchor,
            onDismissRequest = onDismissRequest,
            properties = menuPadding,
        ) {
            MenuContainer(colors = colors) {
                // Colors are passed into the content so its items render with the container's
                // palette.
                Column(content = { content(colors) })
            }
        }
    }

    @Composable
    fun DropdownMenuHost(
        anchor: PopupPositionProvider,
        onDismissRequest: () -> Unit,
        content: @Composable (ContextMenuColors) -> Unit,
    ) {
        val context = LocalContext.current
        val configuration = LocalConfiguration.current

        // Keyed on context and configuration, so a theme or configuration change recomputes the
        // palette; otherwise the styled attributes are read only once.
        val colors = remember(context, configuration) {
            val defaults = menuColors

            val resolvedContainerColor = defaults.containerColor.let { fallback ->
                val typed = context.obtainStyledAttributes(
                    android.R.style.Widget_PopupMenu,
                    intArrayOf(android.R.attr.colorBackground),
                )
                // getColor returns the fallback when the style defines no colorBackground.
                val argb = typed.getColor(0, fallback.toArgb())
                // The TypedArray is recycled right after reading and must not be touched again.
                typed.recycle()
                // A matching ARGB keeps the original fallback Color instead of building a new one.
                if (argb == fallback.toArgb()) fallback else Color(argb)
            }

            val typed = context.obtainStyledAttributes(
                android.R.style.TextAppearance_Widget_PopupMenu_Large,
                intArrayOf(android.R.attr.textColorPrimary),
            )
            // The color list is taken out before recycle. It may be null when the attribute is
            // absent, and then both text colors fall back.
            val colorStateList = typed.getColorStateList(0)
            typed.recycle()

            val resolvedTextColor = defaults.itemColor.let { fallback ->
                val argb = colorStateList?.getColorForState(
                    intArrayOf(android.R.attr.state_enabled),
                    fallback.toArgb(),
                )
                if (argb == null || argb == fallback.toArgb()) fallback else Color(argb)
            }

            // A negated state id asks for the color used when state_enabled is not set, that is,
            // the disabled color.
            val resolvedDisabledColor = defaults.disabledItemColor.let { fallback ->
                val argb = colorStateList?.getColorForState(
                    intArrayOf(-android.R.attr.state_enabled),
                    fallback.toArgb(),
                )
                if (argb == null || argb == fallback.toArgb()) fallback else Color(argb)
            }

            // Dividers reuse the enabled text color and icons reuse the disabled color, so only
            // three colors are actually resolved.
            ContextMenuColors(
                containerColor = resolvedContainerColor,
                itemColor = resolvedTextColor,
                dividerColor = resolvedTextColor,
                disabledItemColor = resolvedDisabledColor,
                disabledIconColor = resolvedDisabledColor,
            )
        }

        MenuSheet(
            anchor = anchor,
            onDismissRequest = onDismissRequest,
            colors = colors,
            content = content,
        )
    }
}
