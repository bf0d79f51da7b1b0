/*
 * Provides Jetpack Compose building blocks for account screens: clickable rows, grouped detail
 * lists, tag rows, a usage counter card, a generic pick-or-clear selector, several banners, and
 * lookups from AccountAction to icon and title resources. Composition starts at the caller, which
 * passes data and callbacks in. accountItemList arranges accountListItem entries, and each entry
 * adds copyIconButton or clickableButton at its end. accountCard draws its tags through tagLabel.
 * Nearly every function is stateless and draws only what it is given. The exception is
 * expandableAccountSection, which keeps its own sheet-open flag, while the caller owns the
 * selection.
 */
package app.account.ui

import app.account5.ProfileAction
import app.account5.Account2
import accountmodel.AccountAction
import app.account5.Category
import app.account5.ProfileField
import accounttexts.demoSubtitle
import accounttexts.demoTitle
import accounttexts.liveSubtitle
import accounttexts.liveTitle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.util3.AppColors
import branding.appColors
import branding.appTypography
import com.garmetor.uikit.compose.shimmer
import com.litefinance.cabinet.R
import common.animatedThemeColor
import common.clickableBackground
import common.resolveText
import designsystem.ActionBanner
import designsystem.AppIconButton
import designsystem.BottomSpacer
import designsystem.DismissibleBanner
import designsystem.FillSpacer
import designsystem.FixedSpacer
import designsystem.InfoBanner
import designsystem.ListDivider
import designsystem.ModalSheet
import designsystem.ProgressBar
import app.ui.compose2.Tone
import theme.LocalThemeColors
import theme.LocalThemeTypography

/**
 * Renders one full-width card in which the whole surface is the click target. The title is clipped
 * to a single line with an ellipsis, while the subtitle may wrap. The text column carries 16dp of
 * vertical padding inside the row's own 16dp padding, so the card is taller than its content.
 */
@Composable
fun accountRow(title: String, subtitle: String, onClick: () -> Unit) {
    val colors = LocalThemeColors.current
    val typography = LocalThemeTypography.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableBackground(colors.cardBackground, RoundedCornerShape(16.dp), onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // weight(1f) gives the text all the width the chevron does not use, which keeps the
        // chevron at the trailing edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = title,
                color = colors.primaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.body
            )
            Text(
                text = subtitle,
                color = colors.secondaryText,
                style = typography.caption
            )
        }
        // A 24dp icon with 4dp padding leaves a 16dp glyph. It has a null content description, so
        // screen readers skip it.
        Icon(
            modifier = Modifier
                .size(24.dp)
                .padding(4.dp),
            painter = painterResource(R.drawable.ic_chevron_forward_24),
            contentDescription = null,
            tint = colors.tertiaryText
        )
    }
}

/**
 * Shows a caption-styled title above a body-styled description, both resolved through resolveText,
 * followed by an optional trailing control. If copyable is true, a copy icon is shown whatever the
 * callback is. Otherwise a chevron button appears only when there is a callback. With copyable
 * false and no callback, the row has no trailing control.
 */
@Composable
fun accountListItem(entry: AccountDetailsEntry, modifier: Modifier = Modifier) {
    val colors = LocalThemeColors.current
    val typography = LocalThemeTypography.current
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                modifier = Modifier,
                color = colors.secondaryText,
                style = typography.caption,
                text = entry.title.resolveText()
            )
            Text(
                modifier = Modifier,
                color = colors.primaryText,
                style = typography.body,
                text = entry.description.resolveText()
            )
        }
        FillSpacer()
        // The callback is held in a local so the null check in the else-branch lets it pass as a
        // non-null lambda to clickableButton.
        val callback = entry.callback
        if (entry.copyable) {
            // The copy branch calls the callback through a safe call, so a copyable entry without
            // a callback shows the icon but a tap does nothing.
            copyIconButton { entry.callback?.invoke() }
        } else if (callback != null) {
            clickableButton(callback)
        }
    }
}

/**
 * Stacks the entries into one visual card group. Each item gets a shape based on its position, and
 * a divider goes between neighbours but not after the last one. For three items, index 0 has
 * rounded top corners only, index 1 is a plain rectangle, and index 2 has rounded bottom corners
 * only. An empty list gives an empty column.
 */
@Composable
fun accountItemList(items: List<AccountDetailsEntry>) {
    val shape = RoundedCornerShape(16.dp)
    val colors = LocalThemeColors.current
    Column(modifier = Modifier.fillMaxWidth()) {
        items.forEachIndexed { index, entry ->
            // Only the outer corners of the whole group stay rounded
            val itemShape = remember(index, items.size) {
                // The single-item check must come first, because index 0 is also the last index
                // when there is one item, and that item needs all four corners rounded.
                if (items.size == 1) {
                    shape
                } else if (index == 0) {
                    shape.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0))
                } else if (index != items.size - 1) {
                    RectangleShape
                } else {
                    shape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
                }
            }
            // The passed modifier gives each item its card background, its position-based shape
            // and its inner padding. accountListItem applies these to its own row.
            accountListItem(
                entry,
                modifier = Modifier
                    .clickableBackground(colors.cardBackground, itemShape)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            )
            // The divider's background is painted before its start padding, so the 16dp inset is
            // filled with card colour. Without it the screen background would show through between
            // items.
            if (index != items.lastIndex) {
                ListDivider(
                    modifier = Modifier
                        .background(colors.cardBackground, RectangleShape)
                        .fillMaxWidth()
                        .padding(start = 16.dp)
                )
            }
        }
    }
}

/**
 * Shows a title and a description for the profile field being edited, with a spacer between them
 * and a bottom spacer after. Neither when has an else branch, so as expressions both must cover
 * every ProfileField value. A new value needs a string added in both places before this compiles.
 */
@Composable
fun changeAccountHeader(field: ProfileField) {
    Column {
        val colors = LocalThemeColors.current
        val typography = LocalThemeTypography.current
        Text(
            text = stringResource(when (field) {
                ProfileField.LEVERAGE -> R.string.change_account_leverage_form_title
                ProfileField.TRADER_PASSWORD -> R.string.change_account_trader_password_form_title
                ProfileField.INVESTOR_PASSWORD -> R.string.change_account_investor_password_form_title
                ProfileField.NAME -> R.string.change_account_name_form_title
                ProfileField.PHONE_PASSWORD -> R.string.change_account_phone_password_form_title
            }
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colors.primaryText,
            style = typography.title
        )
        FixedSpacer(8.dp)
        Text(
            text = stringResource(when (field) {
                ProfileField.LEVERAGE -> R.string.change_account_leverage_form_description
                ProfileField.TRADER_PASSWORD -> R.string.change_account_trader_password_form_description
                ProfileField.INVESTOR_PASSWORD -> R.string.change_account_investor_password_form_description
                ProfileField.NAME -> R.string.change_account_name_form_description
                ProfileField.PHONE_PASSWORD -> R.string.change_account_phone_password_form_description
            }
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colors.tertiaryText,
            style = typography.description
        )
        BottomSpacer()
    }
}

/**
 * Lays out the account's tags in list order. They wrap onto new lines with 8dp between tags and
 * 4dp between lines. FlowRow requires the ExperimentalLayoutApi opt-in declared here. Nothing
 * about the account besides its tags is drawn.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun accountCard(
    account: Account2
) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        account.tags.forEach { tag ->
            tagLabel(tag.text, tag.backgroundColor, tag.textColor)
        }
    }
}

/**
 * Draws three fixed tag texts (demo mode, copy account kind and platform). Each has shimmer
 * switched on and the same 16dp rounded shape and padding as tagLabel. No text colour is set here.
 */
@Composable
fun accountModeTags() {
    val typography = LocalThemeTypography.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.mode_demo),
            modifier = Modifier
                .shimmer(true, RoundedCornerShape(16.dp))
                .padding(horizontal = 6.dp, vertical = 4.dp),
            style = typography.tag
        )
        Text(
            text = stringResource(R.string.accounts_accountKind_copy),
            modifier = Modifier
                .shimmer(true, RoundedCornerShape(16.dp))
                .padding(horizontal = 6.dp, vertical = 4.dp),
            style = typography.tag
        )
        Text(
            text = stringResource(R.string.platform_tag_metaTrader),
            modifier = Modifier
                .shimmer(true, RoundedCornerShape(16.dp))
                .padding(horizontal = 6.dp, vertical = 4.dp),
            style = typography.tag
        )
    }
}

/**
 * Builds a clickable card with a header row, a divider, a progress bar of current against limit,
 * and a caption row that ends with the raw count. Most colours come from appColors and
 * appTypography. The three progress colours are read from LocalThemeColors instead.
 */
@Composable
fun accountCounterCard(
    title: String,
    subtitle: String,
    icon: Int,
    current: Int,
    limit: Int,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .clickableBackground(appColors.cardBackground, RoundedCornerShape(16.dp), onClick = onClick)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // A 36dp tile with 8dp padding leaves a 20dp glyph, drawn on a 12dp rounded
            // iconBackground.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .clickableBackground(appColors.iconBackground, RoundedCornerShape(12.dp))
                    .padding(8.dp),
                tint = appColors.iconAccent
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = title,
                    color = appColors.primaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = appTypography.body
                )
                Text(
                    text = subtitle,
                    color = appColors.secondaryText,
                    style = appTypography.caption
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_chevron_forward_24),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(4.dp),
                tint = appColors.tertiaryText
            )
        }
        ListDivider()
        val trackColor = appColors.progressTrack
        val positive = LocalThemeColors.current.positive
        val warning = LocalThemeColors.current.warning
        val negative = LocalThemeColors.current.negative
        // Full -> negative, more than half used -> warning, otherwise positive
        val progressColor = remember(current, limit, positive, warning, negative) {
            if (current >= limit) negative else if (limit < current * 2) warning else positive
        }
        // Arguments are passed by position, limit first and then current, so this order must stay
        // matched to ProgressBar's parameter list.
        ProgressBar(
            limit,
            current,
            trackColor,
            progressColor,
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .padding(horizontal = 16.dp)
        )
        Row(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.opened_accouts_counter_title),
                color = appColors.tertiaryText,
                overflow = TextOverflow.Ellipsis,
                style = appTypography.caption
            )
            FillSpacer()
            // The counter is built from the raw integers, for example "3/5". It is not taken from
            // a string resource.
            Text(
                text = "$current/$limit",
                color = appColors.tertiaryText,
                overflow = TextOverflow.Ellipsis,
                style = appTypography.caption
            )
        }
    }
}

/**
 * A generic chip that either picks a value or clears it. When nothing is selected, tapping opens a
 * modal sheet listing every item. When a value is selected, the chip shows its label and a close
 * icon, and tapping calls onClose instead of opening the sheet. The selection is not stored here:
 * the caller must pass the chosen value back in as selected. label maps an item to a string
 * resource id.
 */
@Composable
fun <T> expandableAccountSection(
    list: List<T>,
    selected: T?,
    label: (T) -> Int,
    onChange: (T) -> Unit,
    onClose: () -> Unit,
    placeholderRes: Int
) {
    // Only whether the sheet is open is kept here. remember holds it across recompositions, but
    // not across activity recreation.
    var expanded by remember { mutableStateOf(false) }
    // Both the background and the text colour switch on whether something is selected. They go
    // through animatedThemeColor rather than being read straight from the theme.
    val backgroundColor = animatedThemeColor { colors ->
        if (selected != null) colors.iconBackground else colors.cardBackground
    }
    val shape = RoundedCornerShape(16.dp)

    Row(
        modifier = Modifier
            .clickableBackground(backgroundColor, shape, onClick = {
                if (selected != null) {
                    onClose()
                } else {
                    expanded = true
                }
            })
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // title stays null when nothing is selected, which makes the Text below fall back to
        // placeholderRes.
        val title = if (selected == null) null else stringResource(label(selected))
        val style = LocalThemeTypography.current.label
        Text(
            text = title ?: stringResource(placeholderRes),
            color = animatedThemeColor { colors ->
                if (selected != null) colors.iconAccent else colors.primaryText
            },
            style = style
        )
        if (selected != null) {
            val colors = LocalThemeColors.current
            Icon(
                painter = painterResource(R.drawable.ic_close_24),
                contentDescription = "close",
                modifier = Modifier
                    .size(20.dp)
                    .clickableBackground(colors.neutralBackground, CircleShape)
                    .padding(4.dp),
                tint = colors.onNeutral
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down_24),
                contentDescription = "close",
                modifier = Modifier
                    .size(20.dp)
                    .padding(4.dp),
                tint = LocalThemeColors.current.iconSecondary
            )
        }
    }

    // The sheet is composed next to the chip, not inside it, and only while expanded is true.
    // Dismissing the sheet clears the flag.
    if (expanded) {
        ModalSheet(onDismiss = { expanded = false }) {
            // Every item is listed, including the one currently selected. Each row is full width
            // and has 16dp of padding.
            list.forEach { item ->
                Text(
                    text = stringResource(label(item)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // onChange runs before the sheet closes, so the caller gets the pick
                            // even though the sheet is about to leave composition.
                            onChange(item)
                            expanded = false
                        }
                        .padding(16.dp)
                )
            }
        }
    }
}

/**
 * Dismissible banner in the Accent tone. onClick is wired to the "more details" action and
 * onDismiss to the close label, and the graphic is the users icon.
 */
@Composable
fun traderBanner(
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    DismissibleBanner(
        title = stringResource(R.string.activate_trader_banner_title),
        body = stringResource(R.string.traders_becomeTrader_banner_description),
        tone = Tone.Accent,
        actionLabel = stringResource(R.string.moreDetails),
        onAction = onClick,
        dismissLabel = stringResource(R.string.close),
        onDismiss = onDismiss,
        modifier = modifier,
        graphic = R.drawable.ic_users_bulk_24
    )
}

@Composable
fun cTraderBanner(
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The brand name from AppColors.name() is read once and used as the format argument for both
    // the title and the description strings.
    val brand = AppColors.name()
    DismissibleBanner(
        title = stringResource(R.string.liteFinanceCTrader_banner_title, brand),
        body = stringResource(R.string.liteFinanceCTrader_banner_description, brand),
        tone = Tone.Accent,
        actionLabel = stringResource(R.string.download_button),
        onAction = onClick,
        dismissLabel = stringResource(R.string.close),
        onDismiss = onDismiss,
        modifier = modifier,
        graphic = R.drawable.ic_ctrader_bulk_24
    )
}

/**
 * Chevron icon inside AppIconButton. Its null content description leaves the button without a
 * spoken label.
 */
@Composable
fun clickableButton(
    onClick: () -> Unit
) {
    AppIconButton(
        onClick = onClick
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_forward_24),
            contentDescription = null
        )
    }
}

/**
 * Unlike clickableButton, this puts the clickable modifier straight on a 24dp icon, with no button
 * wrapper. The content description is a fixed English string rather than a resource.
 */
@Composable
fun copyIconButton (
    onClick: () -> Unit
) {
   Icon(
        painter = painterResource(id = R.drawable.ic_copy_24),
        contentDescription = "copy icon",
        modifier = Modifier
            .size(24.dp)
            .clickable { onClick() },
        tint = LocalThemeColors.current.iconAccent
    )
}

/**
 * Positive-toned banner. There is no modifier parameter, so it always uses the banner's default
 * layout.
 */
@Composable
fun copyModeBanner(
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {
    DismissibleBanner(
        title = stringResource(R.string.account_primaryAccount_copy_mode_banner_title),
        body = stringResource(R.string.account_primaryAccount_copy_mode_banner_description),
        tone = Tone.Positive,
        actionLabel = stringResource(R.string.moreDetails),
        onAction = onClick,
        dismissLabel = stringResource(R.string.close),
        onDismiss = onDismiss
    )
}

/**
 * Same layout as copyModeBanner but with the Warning tone and the demo-mode strings.
 */
@Composable
fun demoModeBanner(
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {
    DismissibleBanner(
        title = stringResource(R.string.account_primaryAccount_demo_mode_banner_title),
        body = stringResource(R.string.account_primaryAccount_demo_mode_banner_description),
        tone = Tone.Warning,
        actionLabel = stringResource(R.string.moreDetails),
        onAction = onClick,
        dismissLabel = stringResource(R.string.close),
        onDismiss = onDismiss
    )
}

/**
 * Draws a wallet card whose title and subtitle depend on entry.mode. Ordinal 0 gives the live
 * texts and ordinal 1 gives the demo texts. Any other ordinal throws NoWhenBranchMatchedException
 * during composition. The texts follow the declaration order of the mode's constants, so
 * reordering them swaps the texts.
 */
@Composable
fun walletAccountItem(entry: Category, modifier: Modifier = Modifier) {
    val colors = LocalThemeColors.current
    val typography = LocalThemeTypography.current
    Column(
        modifier = modifier
            .clickableBackground(colors.cardBackground, RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                modifier = Modifier
                    .size(36.dp)
                    .clickableBackground(colors.iconBackground, RoundedCornerShape(12.dp))
                    .padding(8.dp),
                painter = painterResource(R.drawable.ic_wallet_bulk_24),
                tint = colors.iconAccent,
                contentDescription = null
            )
            Text(
                modifier = Modifier.weight(1f),
                color = colors.primaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.body,
                text = when (entry.mode.ordinal) {
                    0 -> entry.liveTitle()
                    1 -> entry.demoTitle()
                    else -> throw NoWhenBranchMatchedException()
                }.resolveText()
            )
        }
        Text(
            color = colors.secondaryText,
            style = typography.caption,
            text = when (entry.mode.ordinal) {
                // The subtitle helpers also take AppColors.config(). The titles do not.
                0 -> entry.liveSubtitle(AppColors.config())
                1 -> entry.demoSubtitle(AppColors.config())
                else -> throw NoWhenBranchMatchedException()
            }.resolveText()
        )
    }
}

/**
 * Non-dismissible ActionBanner. A non-null date is formatted into the description, and null
 * selects the undated wording. modifier has no default, so every caller must supply one.
 */
@Composable
fun swapFreeBanner(
    date: String?,
    onClick: () -> Unit,
    modifier: Modifier
) {
    ActionBanner(
        title = stringResource(R.string.accounts_list_swapFreeBanner_title),
        body = if (date != null) {
            stringResource(R.string.accounts_list_swapFreeBanner_descriptionWithDate, date)
        } else {
            stringResource(R.string.accounts_list_swapFreeBanner_description)
        },
        tone = Tone.Accent,
        actionLabel = stringResource(R.string.moreDetails),
        onAction = onClick,
        modifier = modifier
    )
}

/**
 * Renders a single-line tag whose colours are chosen by the caller. The 16dp rounded shape and 6dp
 * by 4dp padding match the placeholders in accountModeTags.
 */
@Composable
fun tagLabel(
    text: String,
    backgroundColor: Color,
    textColor: Color
) {
    Text(
        modifier = Modifier
            .clickableBackground(backgroundColor, RoundedCornerShape(16.dp))
            .padding(horizontal = 6.dp, vertical = 4.dp),
        text = text,
        color = textColor,
        maxLines = 1,
        style = LocalThemeTypography.current.tag
    )
}

/**
 * Negative-toned InfoBanner. The ProfileAction value itself is passed as onAction, not wrapped in
 * a lambda.
 */
@Composable
fun unverifiedCardBanner(
    action: ProfileAction,
    modifier: Modifier = Modifier
) {
    InfoBanner(
        title = stringResource(R.string.account_unverifiedCard_banner_title),
        description = stringResource(R.string.account_unverifiedCard_banner_subtitle),
        tone = Tone.Negative,
        modifier = modifier,
        graphic = R.drawable.ic_information_bulk_24,
        onAction = action
    )
}

/**
 * Any subtype not matched here falls to the else branch and gets the arrow-up icon. SetPrimary,
 * Withdraw, DeleteAccount and RestoreAccount, which have titles in actionTitleRes, land there.
 * Because of the else, adding a new AccountAction still compiles here, and the new action silently
 * gets that icon.
 */
fun actionIconRes(action: AccountAction): Int = when (action) {
    is AccountAction.CopyAccountLink -> R.drawable.ic_link_bulk_24
    is AccountAction.RalvoVoToMyProfile -> R.drawable.ic_chart_bar_bulk_24
    is AccountAction.Deposit -> R.drawable.ic_arrow_down_circle_bulk_24
    is AccountAction.EmptyStatistics -> R.drawable.ic_skip_24
    is AccountAction.HideOrShowAccount -> R.drawable.ic_eye_disable_24
    is AccountAction.SendToAnotherAccount -> R.drawable.ic_arrow_transfer_bulk_24
    is AccountAction.ShowAccountDetails -> R.drawable.ic_information_bulk_24
    is AccountAction.ShowDetailedTrading -> R.drawable.ic_wallet_bulk_24
    is AccountAction.ShowMyProfile -> R.drawable.ic_avatar_placeholder_80
    is AccountAction.ShowTradingHistory -> R.drawable.ic_history_bulk_24
    else -> R.drawable.ic_arrow_up_circle_bulk_24
}

/**
 * Has no else branch, so this expression-bodied when must be exhaustive over AccountAction, and a
 * new subtype will not compile until it gets a title here. For HideOrShowAccount the label names
 * the opposite of the current state: a hidden account shows "show account" and a visible one shows
 * "hide account".
 */
fun actionTitleRes(action: AccountAction): Int = when (action) {
    is AccountAction.SetPrimary -> R.string.setPrimary
    is AccountAction.Withdraw -> R.string.withdraw
    is AccountAction.ShowMyProfile -> R.string.myProfile
    is AccountAction.CopyAccountLink -> R.string.publicLink
    is AccountAction.RalvoVoToMyProfile -> R.string.profitability
    is AccountAction.DeleteAccount -> R.string.account_actions_delete_account
    is AccountAction.Deposit -> R.string.replenish
    is AccountAction.EmptyStatistics -> R.string.clearStatistics
    is AccountAction.HideOrShowAccount -> if (action.isHidden) R.string.showAccount else R.string.hideAccount
    is AccountAction.RestoreAccount -> R.string.account_actions_restore_account
    is AccountAction.SendToAnotherAccount -> R.string.internalTransfer
    is AccountAction.ShowAccountDetails -> R.string.accountInformation
    is AccountAction.ShowDetailedTrading -> R.string.wallets
    is AccountAction.ShowTradingHistory -> R.string.tradingHistory
}
