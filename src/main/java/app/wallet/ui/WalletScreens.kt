/*
 * Provides Compose pieces: two preset action buttons used inside ActionButtons, themed cards for a
 * note or a list of label and value pairs, an icon lookup per InfoProvider subtype, and a
 * transaction status bottom sheet. Both cards read colors and typography from the theme
 * composition locals and share the same outer margin, surface color and rounded shape. showDialog
 * gets a TransactionStatusViewModel from the view model registry, with the info as its parameter,
 * and passes it to ModalBottomSheet, which renders TransactionStatusContent.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.flow.FlowAnimations
import app.animation2.LocalFlowAnimationCodec
import app.wallet.screen.ActionButtons
import app.corner.CornerSizeDefaults
import app.finance.InfoProvider
import app.finance.ProductInfoProvider
import app.finance.SuccessAffiliateTransfer
import app.finance.SuccessInternalTransfer
import app.finance.SuccessWithdrawal
import app.navigation.LocalStackableTab
import app.registry.LocalViewModelRegistry
import resource2.UiText
import app.screen3.Text
import app.styles.stringRes
import app.ui.compose2.FixedSpacer
import app.ui.compose2.withBorder
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import app.ui2.Surface2
import app.ui2.asString
import app.util3.ModalBottomSheet
import com.litefinance.cabinet.R

/**
 * The caller supplies the modifier. The primary and secondary variants differ only in label and
 * style, and share the transfer icon.
 */
val primaryLambda: @Composable ActionButtons.(Modifier) -> Unit = { modifier ->
    app.ui.compose2.Button(
        text = stringRes(R.string.primary),
        onClick = {},
        modifier = modifier,
        state = MenuState.Active,
        style = PlayButtonStyle.Primary,
        trailingIcon = R.drawable.ic_arrow_transfer_bulk_24
    )
}
/**
 * Same as primaryLambda, but with the secondary label and style.
 */
val secondaryLambda: @Composable ActionButtons.(Modifier) -> Unit = {
    app.ui.compose2.Button(
        text = stringRes(R.string.secondary),
        onClick = {},
        modifier = it,
        state = MenuState.Active,
        style = PlayButtonStyle.Secondary,
        trailingIcon = R.drawable.ic_arrow_transfer_bulk_24
    )
}

@Composable
fun showNote(note: String) {
    val tc = LocalThemeColors.current
    val tc2 = LocalThemeTypography.current
    // The outer padding comes before the background, so the 16dp margin stays outside the rounded
    // surface. The later padding insets the text inside it.
    Column(
        modifier = Surface2.background(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            color = tc.surface,
            shape = CornerSizeDefaults.allCorners(20f)
        )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label is always the comment string resource; only the value below changes with note.
        Text(
            text = stringRes(R.string.comment),
            color = tc.label,
            style = tc2.labelStyle
        )
        FixedSpacer(4f)
        Text(
            text = note,
            color = tc.value,
            style = tc2.valueStyle
        )
    }
}

@Composable
fun showPairList(pairs: List<Pair<UiText, UiText>>) {
    val tc = LocalThemeColors.current
    val tc2 = LocalThemeTypography.current
    // Unlike showNote, no inner padding is added here. Each row instead applies its own 16dp by
    // 12dp padding after withBorder. An empty list leaves an empty rounded card.
    Column(
        modifier = Surface2.background(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            color = tc.surface,
            shape = CornerSizeDefaults.allCorners(20f)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The border is enabled for every row except index 0. With three pairs, rows 1 and 2 get
        // one and the first row has none.
        for ((i, rule) in pairs.withIndex()) {
            Column(
                modifier = withBorder(
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = tc.border,
                    enabled = i != 0
                )
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = rule.first.asString(),
                    color = tc.label,
                    style = tc2.labelStyle
                )
                FixedSpacer(4f)
                Text(
                    text = rule.second.asString(),
                    color = tc.value,
                    style = tc2.valueStyle
                )
            }
        }
    }
}

/**
 * The when has no else branch, so any new InfoProvider subtype must be mapped here before this
 * compiles. Product info and withdrawals share the card icon.
 */
fun iconFor(info: InfoProvider): ResId {
    return when (info) {
        is ProductInfoProvider, is SuccessWithdrawal -> ResId(R.drawable.ic_card_bulk_24)
        is SuccessAffiliateTransfer -> ResId(R.drawable.ic_users_bulk_24)
        is SuccessInternalTransfer -> ResId(R.drawable.ic_arrow_transfer_bulk_24)
    }
}

@Composable
fun showDialog(
    info: InfoProvider,
    onClose: () -> Unit,
    viewModel: TransactionStatusViewModel = LocalViewModelRegistry.current.let { registry ->
        val flowAnimationName = FlowAnimations.animationName(LocalFlowAnimationCodec.current)
        // Keyed on the registry and the info, so a new info gets a view model created with it.
        remember(registry, info) {
            // The animation name is read outside remember and is not a key, so a change to it
            // alone keeps the existing view model. The info is spread in as the single vararg
            // parameter.
            registry.getOrCreate(
                flowAnimationName = flowAnimationName,
                viewModelClass = TransactionStatusViewModel::class,
                needsScreenState = false,
                params = *arrayOf(info)
            )
        }
    }
) {
    // The automatic nested bottom inset is turned on only when the stackable tab local is false.
    val stackableTabType = LocalStackableTab.current
    ModalBottomSheet(
        vm = viewModel,
        autoNestedBottomInset = stackableTabType.not(),
        content = { TransactionStatusContent(onClose) }
    )
}
