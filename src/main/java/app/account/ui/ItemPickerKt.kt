/*
 * Builds the Compose rows of account action buttons, together with their loading, dropdown and
 * visibility-toggle pieces. ItemRow splits an action list into a wide main button, an optional
 * secondary button and a ButtonGroup dropdown that holds the rest, and each of these reports the
 * chosen action through onSelect. ActionButtons draws the same three-part layout with fixed
 * actions, no-op clicks and placeholder modifiers. ItemList shows a scrolling row whose clicks go
 * to AccountActionHandler.onAction together with the account. Button labels come from the action's
 * toString(), and derived lists are cached with remember keyed on the incoming list.
 */
package app.account.ui

import actions.AccountActionHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.compose.placeholder
import com.litefinance.cabinet.R
import effects.shimmerModifier
import app.account5.Account2
import model.AccountAction
import model.FallbackAction
import model.HideProfileAction
import app.account5.Profile
import app.account5.ProfileVisibilityAction
import model.SecondaryAction
import model.ShowProfileAction
import model.SpecialAction
import app.account5.ToggleVisibilityAction
import app.account5.TopUpAction
import theme.LocalAppColors
import theme.LocalAppTypography
import uikit.BaseButton
import uikit.ButtonSize
import uikit.DropdownItem
import uikit.HorizontalGap
import uikit.SmallSpacing

/**
 * ItemList leaves out any action that is in this set, so ShowProfileAction and HideProfileAction
 * never appear in its row.
 */
val allowedTypes: Set<ProfileVisibilityAction> = setOf(
    ShowProfileAction,
    HideProfileAction
)

@Composable
fun ItemRow(
    list: List<AccountAction>,
    onSelect: (AccountAction) -> Unit,
    modifier: Modifier
) {
    // Recomputed only when list changes. FallbackAction is used when no TopUpAction is present, so
    // the main button always has an action, even for an empty list.
    val first = remember(list) {
        list.firstOrNull { it == TopUpAction }
            ?: FallbackAction
    }
    // Null when SecondaryAction is absent, and then no secondary button is drawn.
    val second = remember(list) { list.firstOrNull { it == SecondaryAction } }

    // Everything except the two dedicated buttons goes into the group
    val items = remember(list) { (list - first - second).filterNotNull() }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the main button take the width left over after the secondary button and
        // the group.
        ActionButton(first, onClick = { onSelect(first) }, modifier = Modifier.weight(1f))
        if (second != null) {
            SelectableButton(second, onClick = { onSelect(second) })
        }
        // The group is drawn even when items is empty, and its menu then opens with no entries.
        ButtonGroup(list = items, onSelect = onSelect)
    }
}

@Composable
fun ItemList(
    account: Account2,
    list: List<AccountAction>,
    showHidden: Boolean,
    flags: AccountActionHandler,
    modifier: Modifier = Modifier
) {
    // Keeps at most the first Profile and places it first, then every other action that is neither
    // a Profile nor in allowedTypes, in list order. Example: [Show, P1, A, P2] gives [P1, A].
    val types = remember(list) {
        val profiles =
            listOfNotNull(list.firstOrNull { it is Profile })
        val others = list.filter {
            it !in allowedTypes && it !is Profile
        }
        profiles + others
    }

    // When showHidden is true, shimmerModifier() is used in place of the passed modifier.
    LazyRow(
        modifier = if (showHidden) shimmerModifier() else modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each click passes the account along with the chosen action to the handler.
        items(types) { type ->
            SelectableButton(
                item = type,
                onClick = { flags.onAction(account, type) }
            )
        }
    }
}

// Placeholder version of the row with inert buttons
@Composable
fun ActionButtons(
    modifier: Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ActionButton(
            item = TopUpAction,
            onClick = {},
            modifier = Modifier
                .placeholder(true, RoundedCornerShape(12.dp))
                .weight(1f)
        )

        SelectableButton(
            item = SecondaryAction,
            onClick = {},
            modifier = Modifier.placeholder(true, RoundedCornerShape(12.dp))
        )

        // With an empty list the group's menu has no entries, and like the other two buttons it
        // ignores clicks.
        ButtonGroup(
            list = emptyList(),
            onSelect = {},
            modifier = Modifier.placeholder(true, RoundedCornerShape(12.dp))
        )
    }
}

@Composable
fun ActionButton(
    item: AccountAction,
    onClick: () -> Unit,
    modifier: Modifier
) {
    BaseButton(
        onClick = onClick,
        modifier = modifier,
        size = ButtonSize.Medium
    ) {
        // The label is whatever toString() returns for the action.
        Text(text = item.toString())
    }
}

@Composable
fun SelectableButton(
    item: AccountAction,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    BaseButton(
        onClick = onClick,
        modifier = modifier,
        size = ButtonSize.Medium
    ) {
        Text(text = item.toString())
    }
}

@Composable
fun ButtonGroup(
    list: List<AccountAction>,
    onSelect: (AccountAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val background = LocalAppColors.current.backgroundSecondary
    val stroke = LocalAppColors.current.strokePrimary
    // Kept across recompositions; the button click sets it to true, and dismissing the menu or
    // picking an entry sets it to false.
    val expanded = remember { mutableStateOf(false) }

    BaseButton(
        onClick = { expanded.value = true },
        modifier = modifier,
        size = ButtonSize.Medium
    ) {
        // The menu sits inside the button's content and is shown only while expanded is true.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier
                .background(background)
                .border(1.dp, stroke)
        ) {
            // Closing the menu before calling onSelect means every pick also dismisses it.
            list.forEach { item ->
                TypeButton(
                    item = item,
                    onClick = {
                        expanded.value = false
                        onSelect(item)
                    }
                )
            }
        }
    }
}

@Composable
fun HiddenToggle(
    checked: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable(onClick = onToggle),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // checked picks the disabled-eye icon and the hide label; unchecked picks the plain eye
        // icon and the showHidden label. The icon has no content description, so the label beside
        // it carries the meaning.
        Icon(
            painter = painterResource(
                id = if (checked)
                    R.drawable.ic_eye_disable_24
                else
                    R.drawable.ic_eye_24
            ),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = LocalAppColors.current.iconPrimary
        )

        HorizontalGap(SmallSpacing)

        val label = stringResource(
            id = if (checked) R.string.hide else R.string.showHidden
        )

        Text(
            text = label,
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.bodyMedium
        )
    }
}

@Composable
fun TypeButton(
    item: AccountAction,
    onClick: () -> Unit
) {
    DropdownItem(onClick = onClick) {
        Text(text = item.toString())
    }
}

/**
 * True for ToggleVisibilityAction, HideProfileAction, SpecialAction and ShowProfileAction, matched
 * by type with is rather than by equality.
 */
fun isSpecialItem(item: AccountAction): Boolean =
    item is ToggleVisibilityAction || item is HideProfileAction || item is SpecialAction || item is ShowProfileAction
