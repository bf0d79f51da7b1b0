/*
 * Builds the Compose rows and cards for a payment transfer form: a source account summary, a
 * recipient selector, referral rows, and a referral list with an empty state. The selector
 * composables look up the chosen option in a SelectorField. When nothing is chosen they fall back
 * to a placeholder row (FromRow or ToWhomRow); otherwise they pass a rounded, clickable card
 * modifier to a detail row. The detail rows share one layout: a 16dp start gap, an icon, a
 * weighted text column, a chevron and a 16dp end gap. Shared lambda slots are created once at file
 * level as ComposableLambda instances and reused by every call.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cards.CopierDetailsLambda
import app.cards.ReferralIconLambda
import app.flow6.DrawableResources
import app.form3.OptionId
import app.form3.Referral
import app.form3.SelectorField
import app.form3.SelectorPlaceholder
import app.screen3.Icon
import app.screen3.Text
import app.ui.compose2.FixedSpacer
import app.ui.compose2.PaddedSpacer
import app.ui.compose2.SettingsItem
import app.ui.compose2.TitleWithSubtitle
import app.ui.compose2.withBorder
import app.ui.compose7.ComposeBlockLambda
import app.ui.content.ComposeContentLambda
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import app.ui2.AppScaffold
import app.ui2.UploadScreens
import app.ui2.cardBackground
import app.ui8.LabeledSwitch
import app.ui8.LabeledText
import com.litefinance.cabinet.R
import instruments.ScreenInitializer
import resource2.Res
import ui.profitloss.ContentLambda

/**
 * Shows a label above a value, between a leading shared icon and a trailing chevron. The caller's
 * modifier carries the background and click handling, so this row only lays out its children.
 */
@Composable
fun TransferDetailRow(
    label: String,
    value: String,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        PaddedSpacer(16f)
        // The shared icon content is invoked directly with the current composer
        transferDetailIcon(currentComposer, 6)
        PaddedSpacer(8f)
        // Weight 1f gives the text column all width left after the fixed spacers and icons. This
        // pins the chevron to the end edge, so long text cannot push it off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                color = LocalThemeColors.current.textSecondary,
                style = LocalThemeTypography.current.label,
                modifier = Modifier.fillMaxWidth(),
            )
            FixedSpacer(4f)
            Text(
                text = value,
                color = LocalThemeColors.current.textPrimary,
                style = LocalThemeTypography.current.body,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        PaddedSpacer(12f)
        Icon(
            painter = DrawableResources.painter(R.drawable.ic_chevron_up_and_down_24, 0),
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = LocalThemeColors.current.textTertiary,
            contentDescription = null,
        )
        PaddedSpacer(16f)
    }
}

/**
 * Passes three lambdas to AppScaffold in this positional order: remembered content for the first
 * selector with its click callback, the same for the second selector, and the file-level
 * dualAccountCardsSlot.
 */
@Composable
fun DualAccountCards(
    first: SelectorField?,
    second: SelectorField?,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    modifier: Modifier,
) {
    // Each rememberComposableLambda keeps one instance per call site under its fixed key and
    // updates its block on recomposition. A changed SelectorField or callback therefore reaches
    // the content without creating a new lambda.
    AppScaffold(
        rememberComposableLambda(
            932964867,
            true,
            ContentLambda(first, onFirstClick, 1)
        ),
        rememberComposableLambda(
            -826395004,
            true,
            ContentLambda(second, onSecondClick, 2)
        ),
        dualAccountCardsSlot,
        modifier,
    )
}

/**
 * A card with its top corners rounded by 16dp, holding a text line and a bordered switch. Both
 * show the checked value supplied by the caller.
 */
@Composable
fun InfoRowWithToggle(
    label: String,
    description: String,
    checked: Boolean,
    modifier: Modifier,
) {
    val themeColors = LocalThemeColors.current
    // The shape is remembered so the same instance is reused on recomposition instead of being
    // allocated each time.
    val shape = remember {
        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    }
    Column(
        modifier = modifier.cardBackground(themeColors.background, shape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LabeledText(checked, label)
        LabeledSwitch(
            description,
            checked,
            Modifier.withBorder(themeColors.border, true),
        )
    }
}

@Composable
fun WalletIcon(modifier: Modifier = Modifier) {
    // Modifier order matters here. Size fixes the box at 44dp and padding then insets it by 4dp,
    // so the rounded background is drawn on the inner 36dp square with the 24dp icon centred in
    // it.
    Box(
        modifier = modifier
            .size(44.dp)
            .padding(4.dp)
            .background(LocalThemeColors.current.iconBackground, RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = DrawableResources.painter(R.drawable.ic_wallet_bulk_24, 0),
            modifier = Modifier.size(24.dp),
            tint = LocalThemeColors.current.iconTint,
            contentDescription = null,
        )
    }
}

/**
 * Recipient card that shows the chosen referral when one is selected, otherwise the ToWhomRow
 * prompt. Both get the same clickable card modifier with rounded bottom corners.
 */
@Composable
fun AccountSelector(
    selected: SelectorField?,
    padding: PaddingValues,
    onClick: () -> Unit,
) {
    val t = LocalThemeColors.current
    // A referral is looked up only when the referrals list exists and the selection is not a
    // placeholder. The selection must then be an OptionId whose id is in the list, because the
    // cast and first() throw otherwise. For example, OptionId 7 with referral ids 3 and 7 yields
    // referral 7, and a null selected yields null.
    val s = if (selected?.referrals != null && selected.selection !is SelectorPlaceholder) {
        selected.referrals.first { it.id == (selected.selection as OptionId).id }
    } else {
        null
    }

    val bg = t.surface
    // Only the bottom corners are rounded, the mirror of the top-rounded card in
    // AccountSummaryRow.
    val shape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)
    // cardBackground receives onClick before padding is applied, so the padding only insets the
    // content inside the clickable card.
    val row = Modifier.fillMaxWidth().cardBackground(bg, shape, onClick = onClick).padding(padding)

    if (s != null) {
        // The icon lambda is remembered under a fixed key and built from the resolved referral, so
        // it follows changes to the selection.
        ReferralItem(
            referral = s,
            lambda = rememberComposableLambda(1846573712, true, ReferralIconLambda(8, s)),
            modifier = row,
        )
    } else {
        ToWhomRow(row)
    }
}

/**
 * Placeholder recipient row shown when no referral is chosen. It puts a wallet-user icon in the
 * same 36dp-on-44dp box as WalletIcon, then the payment_toWhom text and a chevron.
 */
@Composable
fun ToWhomRow(modifier: Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        PaddedSpacer(16f)
        Box(
            modifier = Modifier
                .size(44.dp)
                .padding(4.dp)
                .background(LocalThemeColors.current.iconBackground, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = DrawableResources.painter(R.drawable.ic_wallet_user_bulk_24, 0),
                modifier = Modifier.size(24.dp),
                tint = LocalThemeColors.current.iconTint,
                contentDescription = null,
            )
        }
        PaddedSpacer(8f)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.payment_toWhom),
                color = LocalThemeColors.current.textPrimary,
                style = LocalThemeTypography.current.body,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        PaddedSpacer(12f)
        Icon(
            painter = DrawableResources.painter(R.drawable.ic_chevron_up_and_down_24, 0),
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = LocalThemeColors.current.textTertiary,
            contentDescription = null,
        )
        PaddedSpacer(16f)
    }
}

/**
 * Placeholder source row with the same layout as ToWhomRow; only the icon and the payment_from
 * text differ.
 */
@Composable
fun FromRow(modifier: Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        PaddedSpacer(16f)
        Box(
            modifier = Modifier
                .size(44.dp)
                .padding(4.dp)
                .background(LocalThemeColors.current.iconBackground, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = DrawableResources.painter(R.drawable.ic_arrow_up_circle_bulk_24, 0),
                modifier = Modifier.size(24.dp),
                tint = LocalThemeColors.current.iconTint,
                contentDescription = null,
            )
        }
        PaddedSpacer(8f)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.payment_from),
                color = LocalThemeColors.current.textPrimary,
                style = LocalThemeTypography.current.body,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        PaddedSpacer(12f)
        Icon(
            painter = DrawableResources.painter(R.drawable.ic_chevron_up_and_down_24, 0),
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = LocalThemeColors.current.textTertiary,
            contentDescription = null,
        )
        PaddedSpacer(16f)
    }
}

/**
 * Shows the empty-referrals title and subtitle over the full available space.
 */
@Composable
fun EmptyReferralsState(modifier: Modifier = Modifier) {
    TitleWithSubtitle(
        title = stringResource(R.string.payment_emptyState_emptyReferrals_title),
        subtitle = stringResource(R.string.payment_emptyState_emptyReferrals_subtitle),
        modifier = Modifier.fillMaxSize(),
    )
}

/**
 * Row for one referral: the icon lambda supplied by the caller, a uid line, a name line and a
 * chevron.
 */
@Composable
fun ReferralItem(
    referral: Referral,
    lambda: ComposableLambda,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        PaddedSpacer(16f)
        // The icon lambda is called directly with the current composer, so it composes in this
        // row's slot like an inline child.
        lambda(currentComposer, 6)
        PaddedSpacer(8f)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val k = stringResource(R.string.to_referralUid, referral.uid)
            Text(
                text = k,
                color = LocalThemeColors.current.textSecondary,
                style = LocalThemeTypography.current.label,
                modifier = Modifier.fillMaxWidth(),
            )
            FixedSpacer(4f)
            // A label that differs from the uid is shown as is; otherwise the visible personal data is used
            val userData = when {
                // Examples: uid 501 with label Alice shows Alice even when data is hidden. A label
                // equal to the uid with hidden data shows the hidden-data text. With visible data
                // and a blank displayName, fallbackName is used, and if both are blank the result
                // is null.
                referral.uid != referral.label -> referral.label
                !referral.isDataVisible -> stringResource(R.string.referralStatus_personalDataHidden)
                referral.displayName.isNotBlank() -> referral.displayName
                referral.fallbackName.isNotBlank() -> referral.fallbackName
                else -> null
            }

            // The primary colour is used only for visible data with a name found. A differing
            // label under hidden data, the hidden-data text and the no_data fallback all use the
            // tertiary colour.
            Text(
                text = userData ?: stringResource(R.string.no_data),
                color = if (referral.isDataVisible && userData != null) {
                    LocalThemeColors.current.textPrimary
                } else {
                    LocalThemeColors.current.textTertiary
                },
                style = LocalThemeTypography.current.body,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        PaddedSpacer(12f)
        Icon(
            painter = DrawableResources.painter(R.drawable.ic_chevron_up_and_down_24, 0),
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = LocalThemeColors.current.textTertiary,
            contentDescription = null,
        )
        PaddedSpacer(16f)
    }
}

/**
 * A full-size column with a header row whose action calls onClick, followed by either the empty
 * state or a lazy list of the referrals.
 */
@Composable
fun ReferralList(
    title: Res,
    referrals: List<Referral>,
    onReferral: (Referral) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = LocalThemeColors.current.background,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SettingsItem(
            text = UploadScreens.resolveText(title),
            modifier = Modifier.padding(start = 4.dp, top = 10.dp, bottom = 10.dp),
            action = rememberComposableLambda(1312562898, true, ComposeContentLambda(onClick, 29)),
        )
        // An empty list shows EmptyReferralsState in place of the LazyColumn, so no list is
        // composed for zero items.
        if (referrals.isEmpty()) {
            EmptyReferralsState()
        } else {
            // The list content is remembered with referrals and onReferral as keys. It is rebuilt
            // only when the list or the callback instance changes, so a new lambda passed on each
            // recomposition rebuilds it every time.
            LazyColumn(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp
                    ),
                content = remember(referrals, onReferral) {
                    ScreenInitializer(5, referrals, onReferral)
                },
            )
        }
    }
}

/**
 * Source account card that shows the chosen account's id and subtitle, or FromRow when nothing is
 * chosen. Its top corners are rounded.
 */
@Composable
fun AccountSummaryRow(
    selected: SelectorField?,
    padding: PaddingValues,
    onClick: () -> Unit,
) {
    val t = LocalThemeColors.current
    // Unlike AccountSelector, this checks only that selected is non-null before reading accounts.
    // The selection must be an OptionId present in accounts, or the cast and first() throw.
    val s = if (selected != null && selected.selection !is SelectorPlaceholder) {
        selected.accounts.first { it.id == (selected.selection as OptionId).id }
    } else {
        null
    }

    val bg = t.surface
    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    val row = Modifier.fillMaxWidth().cardBackground(bg, shape, onClick = onClick).padding(padding)

    if (s != null) {
        // For example, account id 1042 gives a label made of the fromAccount string, a space and
        // 1042, with the account subtitle as the value.
        TransferDetailRow(
            "${stringResource(R.string.fromAccount)} ${s.id}",
            s.subtitle,
            row,
        )
    } else {
        FromRow(row)
    }
}

/**
 * File-level slot that DualAccountCards passes to AppScaffold. composableLambdaInstance creates it
 * once when this file's class initializes; with tracked false it is never updated, so every call
 * shares one instance.
 */
@JvmField
val dualAccountCardsSlot: ComposableLambda = composableLambdaInstance(
    871807170,
    false,
    CopierDetailsLambda(20)
)

/**
 * Shared icon lambda that TransferDetailRow calls directly. It is created once, in the same way as
 * dualAccountCardsSlot.
 */
@JvmField
val transferDetailIcon: ComposableLambda = composableLambdaInstance(
    -1082900410,
    false,
    CopierDetailsLambda(21)
)

@JvmField
val composeBlockContent: ComposableLambda = composableLambdaInstance(
    -1039377934,
    false,
    ComposeBlockLambda(2)
)

/**
 * Same form as composeBlockContent, but built from a different ComposeBlockLambda argument.
 */
@JvmField
val composeBlockExtraContent: ComposableLambda = composableLambdaInstance(
    -1441309157,
    false,
    ComposeBlockLambda(3)
)
