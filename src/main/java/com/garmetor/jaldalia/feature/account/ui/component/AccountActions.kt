/*
 * Renders account actions with Compose in three layouts: a button row, a horizontally scrolling
 * carousel and a shimmering loading row, plus a row that toggles whether hidden accounts are
 * shown. The button row puts one wide action first, then an optional icon-only action, then a
 * three-dot button whose dropdown lists the remaining actions. The dropdown splits those actions
 * into regular and destructive groups with a coloured band between them. The derived lists are
 * recomputed only when the input list changes. The menu's open flag is the only mutable state, and
 * each overflow button holds its own.
 */
package com.garmetor.jaldalia.feature.account.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.tutorial.tutorialTarget
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.uikit.R
import com.garmetor.uikit.component.ButtonDefaults
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.DropdownMenuItem
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.compose.shimmer
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.uikit.component.DropdownMenu
import com.garmetor.uikit.component.Icon as UiIcon
import com.garmetor.core.translations.R as TranslationsR

/**
 * Actions left out of the carousel by rememberAccountInteractions.
 */
private val accountInfoRestrictedActions = setOf(
    Account.Interaction.Remove,
    Account.Interaction.ResetStatistics,
)

@Composable
fun AccountActionButtons(
    list: List<Account.Interaction>,
    onClick: (Account.Interaction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Falls back to Information even when the list does not contain it, so the wide button always
    // has something to show.
    val primaryAction = remember(list) {
        list.firstOrNull { it == Account.Interaction.TopUp } ?: Account.Interaction.Information
    }
    val secondaryAction = remember(list) {
        list.firstOrNull { it == Account.Interaction.Transfer }
    }
    // Subtracting an element removes only its first occurrence. For example, [TopUp, Transfer,
    // Remove, ResetStatistics] leaves [Remove, ResetStatistics] for the menu, while the primary
    // action falls back to Information.
    val otherActions = remember(list) {
        (list - primaryAction - secondaryAction).filterNotNull()
    }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the wide button take whatever width the fixed-size buttons leave.
        WideActionButton(primaryAction, { onClick(primaryAction) }, Modifier.weight(1f))
        if (secondaryAction != null) {
            ActionButton(secondaryAction, { onClick(secondaryAction) })
        }
        // The overflow button is shown even when there are no other actions, and its menu is then
        // empty.
        AllActionsButton(otherActions, onClick)
    }
}

@Composable
fun AccountActionsCarousel(
    account: Account?,
    list: List<Account.Interaction>,
    isTutorialTarget: Boolean,
    onClick: (Account.Interaction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val visibleActions = rememberAccountInteractions(list)
    // takeIf yields null when the flag is false, so tutorialTarget is applied only to tutorial
    // targets and otherwise a plain Modifier is used.
    val tutorialModifier = Modifier.takeIf { isTutorialTarget }?.tutorialTarget(3) ?: Modifier
    LazyRow(
        modifier = modifier.then(tutorialModifier),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Items have no explicit keys, so they are identified by position.
        items(visibleActions) { interaction ->
            ActionButton(interaction, { onClick(interaction) })
        }
    }
}

@Composable
fun AccountActionsLoading(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Mirrors the layout of AccountActionButtons with fixed interactions, no-op clicks and
        // shimmer, so the placeholder keeps the same sizes.
        WideActionButton(
            interaction = Account.Interaction.TopUp,
            onClick = {},
            modifier = Modifier
                .shimmer(true, RoundedCornerShape(12.dp))
                .weight(1f),
        )
        ActionButton(
            interaction = Account.Interaction.Transfer,
            onClick = {},
            modifier = Modifier.shimmer(true, RoundedCornerShape(12.dp)),
        )
        AllActionsButton(
            list = emptyList(),
            onClick = {},
            modifier = Modifier.shimmer(true, RoundedCornerShape(12.dp)),
        )
    }
}

@Composable
private fun ActionButton(
    interaction: Account.Interaction,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SecondaryButton(
        onClick = onClick,
        modifier = modifier,
        size = ButtonSize.Medium,
    ) {
        // The button shows only the icon, with no text label.
        Icon(
            painter = painterResource(id = interaction.iconRes),
            contentDescription = "option icon",
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.contentAccent,
        )
    }
}

@Composable
private fun ActionItem(interaction: Account.Interaction, onClick: () -> Unit) {
    DropdownMenuItem(onClick) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(id = interaction.titleRes),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body1,
            color = (if (interaction.isDestructive) {
                AppTheme.colors.contentNegative
            } else {
                AppTheme.colors.contentPrimary
            }),
            textAlign = TextAlign.Start,
        )
        HSpacer(8.dp)
        Icon(
            painter = painterResource(id = interaction.actionIconRes),
            contentDescription = null,
            tint = (if (interaction.isDestructive) {
                AppTheme.colors.contentNegative
            } else {
                AppTheme.colors.contentPrimary
            }),
        )
    }
}

@Composable
private fun AllActionsButton(
    list: List<Account.Interaction>,
    onClick: (Account.Interaction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // True while the dropdown is open; the button toggles it, and both dismissal and picking an
    // item reset it.
    var state by remember { mutableStateOf(false) }
    val layerAccent = AppTheme.colors.surfaceLayerAccent
    val contentAccent = AppTheme.colors.contentAccent
    SecondaryButton(
        onClick = { state = !state },
        modifier = modifier,
        size = ButtonSize.Medium,
    ) {
        // Draws three dots 3 dp wide with centres 6 dp apart; at a density of 1 the centres sit at
        // x−6, x and x+6 pixels. The middle dot uses the accent content colour and the outer dots
        // use the layer colour.
        Canvas(Modifier.size(24.dp)) {
            val dotSize = 3.dp.toPx()
            val dotRadius = (dotSize / 2)
            val dotSpacing = (dotSize * 2)
            val centerX = center.x
            val centerY = center.y
            drawCircle(
                layerAccent,
                dotRadius,
                Offset(centerX - dotSpacing, centerY),
            )
            drawCircle(contentAccent, dotRadius, Offset(centerX, centerY))
            drawCircle(
                layerAccent,
                dotRadius,
                Offset(centerX + dotSpacing, centerY),
            )
        }
        DropdownMenu(
            expanded = state,
            onDismissRequest = { state = false },
        ) {
            // groupBy keeps the input order within each group, so the menu order follows the list
            // order.
            val actions = list.groupBy(Account.Interaction::isDestructive)
            // Separate regular and destructive actions
            val normalActions = actions[false].orEmpty()
            val destructiveActions = actions[true].orEmpty()

            // Show normal actions
            normalActions.forEachIndexed { index, interaction ->
                ActionItem(interaction) {
                    // The menu closes before the callback runs, so the callback sees a closed
                    // menu.
                    state = false
                    onClick(interaction)
                }
                // Dividers go only between items, never after the last one.
                if (index != normalActions.lastIndex) {
                    HorizontalDivider()
                }
            }
            // The 8 dp band appears only when both groups have items, so a single group is never
            // followed by a stray separator.
            if (normalActions.isNotEmpty() && destructiveActions.isNotEmpty()) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .background(AppTheme.colors.borderRegular),
                )
            }

            // Show destructive actions
            destructiveActions.forEachIndexed { index, interaction ->
                ActionItem(interaction) {
                    state = false
                    onClick(interaction)
                }
                if (index != destructiveActions.lastIndex) {
                    HorizontalDivider()
                }
            }
        }
    }
}

@Composable
fun ToggleAccountsVisibility(
    isHiddenShown: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes after padding, so the horizontal padding strip does not respond to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and the label both flip on isHiddenShown. While hidden accounts are shown, the
        // row offers to hide them.
        Icon(
            painter = painterResource(
                id = if (isHiddenShown) R.drawable.ic_eye_disable_24 else R.drawable.ic_eye_24,
            ),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.contentTertiary,
        )
        HSpacer(ButtonDefaults.iconSpacing)
        Text(
            text = stringResource(if (isHiddenShown) TranslationsR.string.hide else TranslationsR.string.showHidden),
            color = AppTheme.colors.contentPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body2,
        )
    }
}

@Composable
private fun WideActionButton(
    interaction: Account.Interaction,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SecondaryButton(
        onClick = onClick,
        modifier = modifier,
        size = ButtonSize.Medium,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The receiver is named explicitly because inside Row the implicit receiver is the row
            // scope rather than the button's content scope.
            this@SecondaryButton.UiIcon(interaction.iconRes)
            HSpacer(ButtonDefaults.iconSpacing)
            Text(
                text = stringResource(id = interaction.titleRes),
                color = AppTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body1,
            )
        }
    }
}

/**
 * ToggleVisibility, ResetStatistics, Restore and Remove count as destructive, and every other
 * interaction is regular; in the menu this decides both the text colour and the group.
 */
private val Account.Interaction.isDestructive: Boolean
    get() = when (this) {
        is Account.Interaction.ToggleVisibility,
        is Account.Interaction.ResetStatistics,
        is Account.Interaction.Restore,
            -> true

        is Account.Interaction.Remove -> true
        else -> false
    }

/**
 * Moves the first Profile entry to the front and drops every other Profile entry, as well as
 * Remove and ResetStatistics. For example, [TopUp, Profile, Remove, Transfer] becomes [Profile,
 * TopUp, Transfer].
 */
@Composable
private fun rememberAccountInteractions(list: List<Account.Interaction>): List<Account.Interaction> {
    return remember(list) {
        val profile = list.firstOrNull { it is Account.Interaction.Profile }
        val otherActions = list.filterNot {
            it in accountInfoRestrictedActions || it is Account.Interaction.Profile
        }
        listOfNotNull(profile) + otherActions
    }
}
