/*
 * Compose cells that render edit-request fields, a document-submit action and an application
 * status card on rounded card backgrounds. ItemList and DividedItemList stack one row per
 * EditRequestInfo, and each row's value line is an AnnotatedString that may start with the old
 * value in a tertiary colour and an arrow icon drawn through inline content. StateBasedActionRow
 * reads the upload view model's state flow and swaps between a loader and a send button.
 * ApplicationStatusCard shows an optional sent date above a status row whose label, colour and
 * icon come from the DatedItem.
 */
package applicationinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.litefinance.cabinet.R
import common.AppTheme
import common.dateFormatter
import common.statusColor
import common.statusIcon
import common.statusResource
import components.IconActionButton
import components.Loader
import components.withDivider
import account.DatedItem
import account.EditRequestInfo
import modifiers.roundedBackground
import modifiers.topDivider
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.attachment.DocumentUploadViewModel

/**
 * Renders each item through InfoRow, so an item with a non-null oldValue always shows the old
 * value and arrow. An empty list yields an empty rounded card.
 */
@Composable
fun ItemList(items: List<EditRequestInfo>, modifier: Modifier) {
    Column(modifier.roundedBackground(ThemeColors.current.cardBackground, RoundedCornerShape(16.dp))) {
        items.forEachIndexed { index, item ->
            // The divider above the first row is drawn fully transparent
            InfoRow(
                item,
                Modifier.fillMaxWidth().topDivider(
                    0.5.dp,
                    ThemeColors.current.divider,
                    if (index > 0) 1f else 0f,
                    16.dp,
                ),
            )
        }
    }
}

/**
 * Like ItemList but uses ItemRow, forwarding hideOldValue, and withDivider gets false for index 0
 * and true for every later row.
 */
@Composable
fun DividedItemList(
    items: List<EditRequestInfo>,
    hideOldValue: Boolean,
    modifier: Modifier,
) {
    Column(modifier.roundedBackground(ThemeColors.current.cardBackground, RoundedCornerShape(16.dp))) {
        items.forEachIndexed { index, item ->
            ItemRow(
                item,
                hideOldValue,
                Modifier.fillMaxWidth().withDivider(ThemeColors.current.divider, index > 0),
            )
        }
    }
}

/**
 * Shows the field name as a caption, then a single value line.
 */
@Composable
fun InfoRow(item: EditRequestInfo, modifier: Modifier) {
    Column(
        modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            item.name,
            color = ThemeColors.current.textSecondary,
            style = ThemeTextStyles.current.caption,
        )
        // The "arrow" key must match the id passed to appendInlineContent below, or the
        // placeholder renders nothing. The placeholder is 1.1em wide and 1em tall, so the icon
        // scales with the body text size.
        val inlineContent = mapOf(
            "arrow" to InlineTextContent(Placeholder(1.1.em, 1.em, PlaceholderVerticalAlign.Center)) {
                Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null)
            },
        )
        val text = buildAnnotatedString {
            val oldValue = item.oldValue
            // Old value, then an arrow, then the new value
            if (oldValue != null) {
                append(oldValue)
                // The builder is empty before the old value is appended, so the range 0 to
                // oldValue.length colours exactly the old value and leaves the arrow and new value
                // in textPrimary.
                addStyle(SpanStyle(color = ThemeColors.current.textTertiary), 0, oldValue.length)
                append(' ')
                // The arrow string resource is the alternate text stored for the placeholder, used
                // when the text is treated as plain text.
                appendInlineContent("arrow", stringResource(R.string.arrow))
                append(' ')
            }
            append(item.value)
        }
        Text(
            text,
            color = ThemeColors.current.textPrimary,
            inlineContent = inlineContent,
            style = ThemeTextStyles.current.body,
        )
    }
}

/**
 * The old value and arrow are prepended only when both hideOldValue is true and item.oldValue is
 * non-null. In every other case the line shows item.value alone.
 */
@Composable
fun ItemRow(
    item: EditRequestInfo,
    hideOldValue: Boolean,
    modifier: Modifier,
) {
    Column(
        modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            item.name,
            color = ThemeColors.current.textSecondary,
            style = ThemeTextStyles.current.caption,
        )
        val oldValueColor = ThemeColors.current.textTertiary
        val arrowText = stringResource(R.string.arrow)
        val inlineContent = mapOf(
            "arrow" to InlineTextContent(Placeholder(1.1.em, 1.em, PlaceholderVerticalAlign.Center)) {
                Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null)
            },
        )
        // Built once per item, colour and arrow text. These are read just above because composition
        // locals and stringResource can only be called from composable code, and this lambda is
        // not composable.
        val text = remember(item, hideOldValue, oldValueColor, arrowText) {
            AnnotatedString.Builder().apply {
                val oldValue = item.oldValue
                // For example, oldValue "Old" and value "New" with hideOldValue true gives "Old",
                // a space, the arrow placeholder, a space, then "New", with the first three
                // characters coloured textTertiary.
                if (hideOldValue && oldValue != null) {
                    append(oldValue)
                    addStyle(SpanStyle(color = oldValueColor), 0, oldValue.length)
                    append(' ')
                    appendInlineContent("arrow", arrowText)
                    append(' ')
                }
                append(item.value)
            }
        }.toAnnotatedString()
        Text(
            text,
            color = ThemeColors.current.textPrimary,
            inlineContent = inlineContent,
            style = ThemeTextStyles.current.body,
        )
    }
}

/**
 * Shows a dimmed 24dp loader centred in a 56dp box while loading. Otherwise it shows a send button
 * that calls viewModel.submit() on click.
 */
@Composable
fun StateBasedActionRow(
    viewModel: DocumentUploadViewModel,
    modifier: Modifier = Modifier,
) {
    // Collecting the state flow here makes the row recompose whenever isLoading or items change.
    val state by viewModel.state.collectAsState()
    if (state.isLoading) {
        Box(modifier.size(56.dp), contentAlignment = Alignment.Center) {
            Loader(Modifier.size(24.dp).alpha(0.4f), 2.dp)
        }
    } else {
        // The third argument is whether state.items is non-empty, so an empty item list leads to a
        // different button state than a filled one.
        IconActionButton({ viewModel.submit() }, modifier, state.items.isNotEmpty()) {
            Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
        }
    }
}

/**
 * actions is a string resource id that defaults to the item's statusResource. Callers can pass
 * another id to change the status text without changing its colour or icon.
 */
@Composable
fun ApplicationStatusCard(
    item: DatedItem,
    modifier: Modifier,
    actions: Int = item.statusResource,
) {
    Column(modifier.roundedBackground(AppTheme.colors.cardBackground, RoundedCornerShape(16.dp))) {
        // When date() is null the whole date section is skipped, and the status row becomes the
        // first row of the card.
        val date = item.date()
        if (date != null) {
            Column(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    stringResource(R.string.applicationInfo_cell_sentDate),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption,
                )
                // The formatted string is cached until item.date() returns a different value. The
                // captured date is the non-null value read above.
                val formattedDate = remember(item.date()) { date.format(dateFormatter()) }
                Text(
                    formattedDate,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
            }
        }
        // The divider is only visible when the date section is shown above
        Row(
            Modifier.fillMaxWidth()
                .topDivider(1.dp, AppTheme.colors.divider, if (item.date() != null) 1f else 0f, 16.dp)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the text column take all width left over after the fixed 24dp icon,
            // so long status text wraps before the icon instead of pushing it out.
            Column(
                Modifier.weight(1f).padding(end = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    stringResource(R.string.status),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption,
                )
                // Both the status text and the icon below are tinted with item.statusColor, so the
                // two always share a colour.
                Text(
                    stringResource(actions),
                    color = item.statusColor,
                    style = AppTheme.typography.body,
                )
            }
            // The status icon resource comes from item.statusIcon, and its content description is
            // a fixed literal string rather than a string resource.
            Icon(
                painterResource(item.statusIcon),
                "acceptance status icon",
                Modifier.size(24.dp),
                tint = item.statusColor,
            )
        }
    }
}
