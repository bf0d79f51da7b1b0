/*
 * Shows a full-screen list of bank account details grouped into sections, each with a sticky
 * header and a rounded card of rows, placed between a close bar and a button that copies
 * everything. BankDetails lays out the frame and passes the entries to buildBankDetailsList. That
 * function fills the lazy list in order: fixed leading items, then for each entry a spacer, a
 * sticky header and the detail rows built by detailsItems. The screen does no copying itself: a
 * row tap hands its Bank.Detail to onCopyClick, and the button hands all details to onCopyAll.
 */
package com.garmetor.common.feature.finances.ui.deposit.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CornerBasedShape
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
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.finances.domain.deposit.entity.SubmitDepositResult
import com.garmetor.common.feature.finances.domain.entity.Bank
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * Callers own the copy and close behaviour; this composable only forwards the tapped detail, the
 * full set of details, or the close event.
 */
@Composable
fun BankDetails(
    list: List<SubmitDepositResult.AccountDetails.Entry>,
    onCopyClick: (Bank.Detail) -> Unit,
    onCopyAll: (List<Bank.Detail>) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar.CloseAction(
            onClick = onClose,
            modifier = Modifier.padding(horizontal = 6.dp)
        )

        VSpacer(8.dp)

        // weight(1f) gives the list whatever height the app bar, spacers and button leave, so the
        // button stays pinned at the bottom while the list scrolls.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp),
            content = {
                buildBankDetailsList(list, onCopyClick, this)
            }
        )

        VSpacer(8.dp)

        PrimaryButton(
            onClick = { onCopyAll(list.flatMap { it.details }) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            Text("Copy all bank details")
        }
    }
}

/**
 * Appends items to the given LazyListScope, and the order of calls here is the order on screen.
 */
private fun buildBankDetailsList(
    list: List<SubmitDepositResult.AccountDetails.Entry>,
    onCopyClick: (Bank.Detail) -> Unit,
    block: LazyListScope
) {
    // Five fixed leading items from ComposableSingletonsBankDetails come before the first group.
    block.item { ComposableSingletonsBankDetails.topSpacer(this, 0) }
    block.item { ComposableSingletonsBankDetails.title(this, 0) }
    block.item { ComposableSingletonsBankDetails.description(this, 0) }
    block.item { ComposableSingletonsBankDetails.gap(this, 0) }
    block.item { ComposableSingletonsBankDetails.spacer(this, 0) }

    // A section spacer separates groups, so it is added before every entry except the first.
    list.forEachIndexed { index, item ->
        if (index > 0) {
            block.item { ComposableSingletonsBankDetails.sectionSpacer(this, 0) }
        }

        // The sticky header key is built from the group name, so group names must be distinct
        // across entries, because lazy lists reject duplicate keys.
        block.stickyHeader(key = "group_${item.group}") { groupHeaderItem(item) }
        block.detailsItems(
            details = item.details,
            cornerShape = RoundedCornerShape(16.dp),
            onClick = onCopyClick
        )
    }

    // One trailing item follows the last group's rows.
    block.item { ComposableSingletonsBankDetails.bottomSpacer(this, 0) }
}

@Composable
private fun groupHeaderItem(entry: SubmitDepositResult.AccountDetails.Entry) {
    // The opaque background stops scrolled rows from showing through while this header is stuck to
    // the top.
    Text(
        text = entry.group,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surfaceBackground)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.subhead2
    )
}

/**
 * Renders the details as one card: rows share an outline, so only the card's outer edges are
 * rounded.
 */
private fun LazyListScope.detailsItems(
    details: List<Bank.Detail>,
    cornerShape: CornerBasedShape,
    onClick: (Bank.Detail) -> Unit
) {
    items(
        count = details.size,
        contentType = { null },
        itemContent = itemContent@{ index ->
            val item = details[index]
            // A lone row keeps all corners; first and last rows keep only their outer corners
            val shape = remember(details.size, index) {
                // With three details, index 0 gets rounded top corners, index 1 a plain rectangle
                // and index 2 rounded bottom corners; the single-detail case is checked first so
                // that a lone row keeps all four corners instead of being treated as the first
                // row.
                when {
                    details.size == 1 -> {
                        cornerShape
                    }
                    index == 0 -> {
                        cornerShape.copy(
                            bottomStart = CornerSize(0),
                            bottomEnd = CornerSize(0)
                        )
                    }
                    index == details.lastIndex -> {
                        cornerShape.copy(
                            topStart = CornerSize(0),
                            topEnd = CornerSize(0)
                        )
                    }
                    else -> RectangleShape
                }
            }

            // The whole row is the click target, and the top divider is drawn on every row but the
            // first, so lines appear only between rows of a card.
            Row(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .surface(
                        color = AppTheme.colors.surfaceLayer1,
                        shape = shape,
                        onClick = { onClick(item) }
                    )
                    .dividerTop(AppTheme.colors.borderRegular, remember(index) { index != 0 })
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = item.title,
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.caption1
                    )

                    VSpacer(4.dp)

                    Text(
                        text = item.value,
                        color = AppTheme.colors.contentPrimary,
                        style = AppTheme.typography.body1
                    )
                }

                // The icon has no content description; the copying is done by the row's click.
                Icon(
                    painter = painterResource(R.drawable.ic_copy_24),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AppTheme.colors.contentAccent
                )
            }
        },
        key = null
    )
}
