/*
 * Compose pieces for settings-style screens. Every row here is drawn by SettingsRow, which puts
 * the leading content at the start and the trailing content at the end, and becomes clickable only
 * when it gets a non-null handler. Rows that take an enabled flag use it only to set the trailing
 * text to half opacity. The two full-screen lists put a back button above a lazy list on the theme
 * background. No state is held here; everything comes from parameters and the current theme
 * locals.
 */
package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import components.AppText
import components.HorizontalSpacer
import components.NavigationIcon
import components.PrimaryButton
import components.VerticalSpacer
import entries.Entry
import lists.ListState
import modifiers.fillRemainingHeight
import status.ActionableStatus
import status.ItemStatus
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Keeps no selection state of its own. Each row shows the item's toString and reports taps through
 * onItemClick. The Done button hands onConfirm the same items list it was given, not a subset.
 */
@Composable
fun <T> SelectableListScreen(
    items: List<T>,
    onItemClick: (T) -> Unit,
    onConfirm: (List<T>) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
    ) {
        NavigationIcon.Back.Button(onBack, Modifier.padding(horizontal = 6.dp))
        VerticalSpacer(8.dp, null)
        // Sits between the back button and the Done button, so the button stays below the list
        // rather than being scrolled with it.
        LazyColumn(
            fillRemainingHeight(Modifier.fillMaxWidth())
                .padding(horizontal = 16.dp)
        ) {
            items(items) { item ->
                SettingsRow(
                    leading = { AppText(item.toString()) },
                    trailing = {},
                    onClick = { onItemClick(item) },
                )
            }
        }
        VerticalSpacer(8.dp, null)
        PrimaryButton(
            { onConfirm(items) },
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            AppText(stringResource(R.string.done))
        }
    }
}

/**
 * A read-only list: each entry in state.items is shown with its toString, and the rows have no
 * click handling.
 */
@Composable
fun StateListScreen(
    state: ListState,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
    ) {
        NavigationIcon.Back.Button(onBack, Modifier.padding(horizontal = 6.dp))
        VerticalSpacer(8.dp, null)
        Box(Modifier.padding(horizontal = 16.dp)) {
            LazyColumn(Modifier.fillMaxSize()) {
                items(state.items) { item ->
                    AppText(item.toString())
                }
            }
        }
    }
}

@Composable
fun ActionRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SettingsRow(
        leading = { AppText(stringResource(R.string.action_row_title)) },
        trailing = { AppText(stringResource(R.string.action_row_value)) },
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * The enabled flag only dims the trailing text and is not used for clicks. An ActionableStatus row
 * stays clickable even when enabled is false.
 */
@Composable
fun StatusRow(
    enabled: Boolean,
    status: ItemStatus,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Only actionable statuses make the row clickable
    val rowClick = if (status is ActionableStatus) onClick else null
    // A null rowClick makes SettingsRow skip the clickable modifier, so the row gets no ripple and
    // no touch handling.
    SettingsRow(
        leading = { AppText(stringResource(R.string.status_row_title)) },
        trailing = {
            AppText(status.toString(), Modifier.alpha(if (enabled) 1f else 0.5f))
        },
        onClick = rowClick,
        modifier = modifier,
    )
}

@Composable
fun FlagValueRow(
    enabled: Boolean,
    value: String,
    modifier: Modifier = Modifier,
) {
    SettingsRow(
        leading = { AppText(stringResource(R.string.flag_row_title)) },
        trailing = {
            AppText(value, Modifier.alpha(if (enabled) 1f else 0.5f))
        },
        onClick = null,
        modifier = modifier,
    )
}

/**
 * onClick decides whether the row responds to touch at all; null gives a static row.
 */
@Composable
fun SettingsRow(
    leading: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: background comes before clickable so the ripple draws over it,
    // and padding comes after clickable so the padded area is also part of the touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.background)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading()
        // SpaceBetween already pushes the trailing group to the end; this spacer keeps at least
        // 16dp between the two sides when leading text is long.
        HorizontalSpacer(16.dp, null)
        Row(verticalAlignment = Alignment.CenterVertically) {
            trailing()
        }
    }
}

/**
 * A null entry gives empty trailing text and no note, but the row still calls onClick. The given
 * modifier goes to the outer Column, not to the row.
 */
@Composable
fun EntrySection(
    entry: Entry?,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier.fillMaxWidth()) {
        SettingsRow(
            leading = { AppText(stringResource(R.string.entry_row_title)) },
            trailing = { AppText(entry?.toString().orEmpty()) },
            onClick = onClick,
        )
        // Optional note shown under the row
        val noteText = entry?.note?.text
        // The note is shown only when the entry, its note and the note's text are all non-null.
        // The 12dp spacer after it is added only in that case.
        if (noteText != null) {
            AppText(
                noteText,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                LocalAppTypography.current.caption,
                LocalAppColors.current.textSecondary,
            )
            VerticalSpacer(12.dp, null)
        }
    }
}

/**
 * A plain row with no click handler that shows value unchanged.
 */
@Composable
fun ValueRow(
    value: String,
    modifier: Modifier,
) {
    SettingsRow(
        leading = { AppText(stringResource(R.string.value_row_title)) },
        trailing = { AppText(value) },
        onClick = null,
        modifier = modifier,
    )
}

/**
 * Like ValueRow but with a different title, and the value drops to 0.5 alpha when enabled is
 * false.
 */
@Composable
fun LabeledValueRow(
    value: String,
    enabled: Boolean,
    modifier: Modifier,
) {
    SettingsRow(
        leading = { AppText(stringResource(R.string.labeled_row_title)) },
        trailing = {
            AppText(value, Modifier.alpha(if (enabled) 1f else 0.5f))
        },
        onClick = null,
        modifier = modifier,
    )
}
