/*
 * Renders a full-screen panel of bank account details in which tapping any row reports that row's
 * detail and a bottom button reports the whole list, plus small item helpers for a requisites
 * layout. A close action, a scrolling list and a button are stacked in a column. The list is
 * weighted to take whatever height the bar and button leave, so the button stays at the bottom
 * while rows scroll. Copying is left to the callbacks, and the only state kept is per-row
 * remembered shape and divider flags.
 */
package com.garmetor.common.feature.finances.ui.component.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.entity.Bank
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.res.stringResource
import com.garmetor.common.feature.finances.ui.R as FinancesR
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.TextWithIcon

/**
 * Each callback receives data straight from the list argument and does nothing itself, so
 * clipboard work and closing the panel belong to the caller.
 */
@Composable
fun AccountDetails(
    list: List<Bank.Detail>,
    onCopyClick: (Bank.Detail) -> Unit,
    onCopyAllClick: (List<Bank.Detail>) -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar.CloseAction(
            onClick = onCloseClick,
            modifier = Modifier.padding(horizontal = 6.dp),
        )

        VSpacer(8.dp)

        // Inside the Column, weight(1f) sizes the list to the leftover height. Without it the list
        // could push the Copy all button off screen on long lists.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp),
        ) {
            item {
                Text(
                    modifier = Modifier
                        .padding(
                            vertical = 12.dp,
                            horizontal = 16.dp,
                        ),
                    text = "Let's transfer money from your account",
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.headline5,
                )
            }

            item {
                VSpacer(4.dp)
            }

            item {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    text = "Use the details of the bank account you transfer money from.",
                    color = AppTheme.colors.contentTertiary,
                    style = AppTheme.typography.caption1,
                )
            }

            item {
                VSpacer(24.dp)
            }

            item {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    text = "Your current bank details",
                    style = AppTheme.typography.caption1,
                    fontWeight = FontWeight.SemiBold,
                    color = AppTheme.colors.contentSecondary,
                )
            }

            // With a null key, rows are identified by position, so the remembered shape and
            // divider flags below follow the index rather than the detail they show.
            items(
                count = list.size,
                key = null,
                contentType = { null },
            ) { index ->
                val detail = list[index]

                // This full rounded shape is the base for the copy() calls below, which flatten
                // only the inner corners.
                val corner = RoundedCornerShape(16.dp)

                // Only the outer corners of the first and last rows are rounded.
                val shape = remember(index, list.size) {
                    // The size check comes first because, with one row, index 0 is also lastIndex
                    // and would otherwise get only its top corners rounded. For three rows, row 0
                    // is rounded on top, row 2 on the bottom, and row 1 is a plain rectangle. The
                    // remember keys include list.size so that a growing list reshapes the old last
                    // row.
                    when {
                        list.size == 1 -> corner
                        index == 0 -> corner.copy(
                            bottomEnd = CornerSize(percent = 0),
                            bottomStart = CornerSize(percent = 0),
                        )

                        index == list.lastIndex -> corner.copy(
                            topEnd = CornerSize(percent = 0),
                            topStart = CornerSize(percent = 0),
                        )

                        else -> RectangleShape
                    }
                }

                // The whole row is the tap target, passed through the surface modifier's trailing
                // lambda. The divider is drawn above every row but the first, so lines appear only
                // between rows. The padding is applied after the surface and divider, so it insets
                // only the texts and icon.
                Row(
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .surface(
                            shape = shape,
                            color = AppTheme.colors.surfaceLayer1,
                        ) { onCopyClick(detail) }
                        .dividerTop(
                            color = AppTheme.colors.borderRegular,
                            enabled = remember(index) { index != 0 },
                        )
                        .padding(
                            vertical = 12.dp,
                            horizontal = 16.dp,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets the title and value take the width left after the fixed 24dp
                    // icon and the 12dp spacing, keeping the icon at the right edge.
                    Column(
                        modifier = Modifier
                            .weight(1f),
                    ) {
                        Text(
                            text = detail.title,
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.caption1,
                        )

                        VSpacer(4.dp)

                        Text(
                            text = detail.value,
                            color = AppTheme.colors.contentPrimary,
                            style = AppTheme.typography.body1,
                        )
                    }

                    // The icon is decorative with no content description, since the row around it
                    // handles taps.
                    Icon(
                        painter = painterResource(R.drawable.ic_copy_24),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = AppTheme.colors.contentAccent,
                    )
                }
            }

            item {
                VSpacer(24.dp)
            }
        }

        VSpacer(8.dp)

        // The button hands over the same list instance the panel was given, in its displayed
        // order.
        PrimaryButton(
            onClick = { onCopyAllClick(list) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 16.dp,
                ),
        ) {
            Text(text = "Copy all")
        }
    }
}

/**
 * Unlike the hard-coded texts in AccountDetails, this heading and the description below it are
 * read from the shared translations resources.
 */
@Composable
internal fun LazyItemScope.requisitesTitle() {
    val accountRequisitesTitle = stringResource(R.string.accountRequisites_title)
    Text(
        text = accountRequisitesTitle,
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.headline5,
    )
}

/**
 * A fixed 8dp gap, for use as a lazy list item.
 */
@Composable
internal fun LazyItemScope.accountDetailsGap() {
    VSpacer(8.dp)
}

@Composable
internal fun LazyItemScope.requisitesDescription() {
    val accountRequisitesDescription = stringResource(R.string.accountRequisites_description)
    Text(
        text = accountRequisitesDescription,
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.body2,
    )
}

/**
 * Despite its name, this draws no line. It is only a 24dp vertical spacer.
 */
@Composable
internal fun LazyItemScope.accountDetailsDivider() {
    VSpacer(24.dp)
}

/**
 * A 16dp vertical spacer item.
 */
@Composable
internal fun LazyItemScope.accountDetailsSpacer() {
    VSpacer(16.dp)
}

/**
 * This label mixes two resource sets: its text comes from the translations R, while its icon comes
 * from the finances module's R, imported as FinancesR.
 */
@Composable
internal fun ButtonScope.saveRequisitesContent() {
    TextWithIcon(
        stringResource(R.string.saveRequisites),
        FinancesR.drawable.ic_share_24,
    )
}

/**
 * At 96dp, this is the tallest of these spacer helpers.
 */
@Composable
internal fun LazyItemScope.accountDetailsPadding() {
    VSpacer(96.dp)
}
