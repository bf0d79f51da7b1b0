/*
 * Builds the crypto deposit screen in Compose. DepositScreen gets a DepositViewModel from the
 * factory, hands its state and actions to DepositInfoContent, and binds the navigator.
 * DepositInfoContent reads only from DepositState and sends every tap to a ReceiveActions
 * callback. SectionTitle, LabelValueRow, InfoNote, NetworkSelector and QrCodeImage each draw one
 * repeated part of the screen. Whether the token is non-blank decides the header title and whether
 * any network UI is shown.
 */
package app.deposit

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.litefinance.cabinet.R
import core.ViewModelScreen
import core.appColors
import core.appTypography
import core.rememberQrCodeGenerator
import cryptoicons.CryptoNetworkIcon
import cryptonetwork.CryptoNetwork
import designsystem.BackButton
import designsystem.FixedSpacer
import designsystem.ListDivider
import designsystem.LoadingPlaceholder
import designsystem.PrimaryButton
import designsystem.SettingsItem
import designsystem.SettingsRow
import app.ui.compose2.Tone
import background.LocalViewModelFactory
import environment.LocalInPreview
import navigation.LocalNavigator
import navigation.LocalScreen
import navigation.key
import qrcode.BitmapSuccess
import qrcode.QrCodeError
import qrcode.QrCodeLoading
import tokens.LocalAppColors
import tokens.LocalAppTypography

/**
 * Keeps no state of its own besides the scroll position. Example: with token "USDT" the title is
 * "USDT" and the network selector and network row appear. With a blank token the currency becomes
 * the title and both network parts are left out.
 */
@Composable
fun DepositInfoContent(state: DepositState, receive: ReceiveActions) {
    // The header sits in this outer, non-scrolling column, so it stays fixed while the inner
    // column scrolls under it.
    Column(
        modifier = Modifier
            .screenPadding()
            .fillMaxSize()
            .background(appColors.background),
    ) {
        // isNotBlank means a token made only of whitespace counts as no token.
        val hasToken = state.token.isNotBlank()
        // A token on a network is shown by its own name, otherwise the currency is shown.
        val title = if (hasToken) state.token else state.currency
        SettingsItem(
            title = title,
            subtitle = stringResource(R.string.accountReplenishment),
            leadingIcon = { BackButton(onClick = receive.onBack) },
        )
        // rememberScrollState keeps the scroll offset across recompositions of this content.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            FixedSpacer(16.dp)
            // This condition must stay in step with the one guarding the network row in the
            // payment parameters, since both depend on hasToken.
            if (hasToken) {
                NetworkSelector(
                    network = state.network,
                    selected = state.networkName,
                    onClick = receive.selectNetwork,
                )
                FixedSpacer(24.dp)
            }
            // The QR code is built from the same address string that is shown and copied further
            // down.
            QrCodeImage(state.address)
            FixedSpacer(24.dp)
            SettingsRow(
                title = stringResource(R.string.depositCryptoCreditsInfo_banner_title),
                description = stringResource(R.string.depositCryptoCreditsInfo_banner_description),
                tone = Tone.Accent,
                icon = R.drawable.ic_information_bulk_24,
            )
            FixedSpacer(12.dp)
            SettingsRow(
                title = stringResource(R.string.cryptoDeposit_timer_title),
                description = stringResource(R.string.cryptoDeposit_timer_description),
                tone = Tone.Accent,
                icon = R.drawable.ic_information_bulk_24,
            )
            FixedSpacer(24.dp)

            SectionTitle(
                title = stringResource(R.string.depositCryptoCreditsInfo_addressDeposit_title),
            )
            // receive.copyToClipboard is given as the onClick of this row's surface, and the row
            // holds the address text with a copy icon beside it.
            Row(
                modifier = Modifier
                    .roundedSurface(appColors.surface, RoundedCornerShape(16.dp), onClick = receive.copyToClipboard)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text all the width left after the 24dp icon and the 12dp
                // gap. A long address wraps to at most five lines before it ends in an ellipsis.
                Text(
                    text = state.address,
                    modifier = Modifier.weight(1f),
                    color = appColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5,
                    style = appTypography.body,
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_copy_24),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = appColors.iconPrimary,
                )
            }
            FixedSpacer(24.dp)

            SectionTitle(
                title = stringResource(R.string.depositCryptoCreditsInfo_amount_title),
            )
            Box(
                modifier = Modifier
                    .roundedSurface(appColors.surface, RoundedCornerShape(16.dp))
                    .fillMaxWidth(),
            ) {
                // The amount is shown exactly as the state's string, with no parsing or formatting
                // here.
                Text(
                    text = state.amount,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    color = appColors.textPrimary,
                    style = appTypography.body,
                )
            }
            FixedSpacer(24.dp)

            // Both notes share one rounded surface, split by a divider indented 16dp to line up
            // with the text padding.
            Column(
                modifier = Modifier
                    .roundedSurface(appColors.surface, RoundedCornerShape(16.dp))
                    .fillMaxWidth(),
            ) {
                InfoNote(
                    stringResource(R.string.cryptoDeposit_exactAmount_description),
                    Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                )
                ListDivider(Modifier.padding(start = 16.dp))
                InfoNote(
                    stringResource(R.string.depositCryptoCreditsInfo_rules_deposit),
                    Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
            FixedSpacer(24.dp)

            SectionTitle(
                title = stringResource(R.string.cryptoDeposit_paymentParameters_title),
            )
            Column(
                modifier = Modifier
                    .roundedSurface(appColors.surface, RoundedCornerShape(16.dp))
                    .fillMaxWidth(),
            ) {
                // This reuses title, so when there is no token the row shows the currency.
                LabelValueRow(
                    label = stringResource(R.string.cryptoDeposit_paymentParameters_token),
                    value = title,
                )
                if (hasToken) {
                    ListDivider(Modifier.padding(start = 16.dp))
                    LabelValueRow(
                        label = stringResource(R.string.cryptoNetworkSelection_network_title),
                        value = state.networkName,
                    )
                }
                ListDivider(Modifier.padding(start = 16.dp))
                LabelValueRow(
                    label = stringResource(R.string.cryptoDeposit_paymentParameters_minConfirmations),
                    value = "6",
                )
            }
            FixedSpacer(24.dp)

            PrimaryButton(
                onClick = receive.navigateToAddress,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.navigation_main_deposit))
            }
            FixedSpacer(16.dp)
        }
    }
}

/**
 * The default argument runs during composition. remember is keyed only on factory, so the screen
 * key is read when the view model is created and is not used to rebuild it later.
 */
@Composable
fun DepositScreen(
    viewModel: DepositViewModel = run {
        val factory = LocalViewModelFactory.current
        val key = LocalScreen.current.key
        remember(factory) {
            factory.create(key, DepositViewModel::class, false) as DepositViewModel
        }
    },
) {
    val navigator = LocalNavigator.current
    // The second argument is false when LocalInPreview is set.
    ViewModelScreen(viewModel, !LocalInPreview.current) { state, actions ->
        DepositInfoContent(state, actions)
    }
    // Keyed on viewModel, so bindNavigator runs once per view model instance after the first
    // composition. It runs again only if a different instance is passed, using the navigator
    // captured at that time.
    LaunchedEffect(viewModel) {
        viewModel.bindNavigator(navigator)
    }
}

/**
 * Emits the text and then an 8dp spacer as siblings into the caller's layout, so callers place
 * content right after it without their own gap.
 */
@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = LocalAppColors.current.textSecondary,
        style = LocalAppTypography.current.title,
    )
    FixedSpacer(8.dp)
}

@Composable
fun LabelValueRow(label: String, value: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
        // The value has no weight and takes its own width, while the weighted label fills the
        // rest. A long label wraps, and the value is never squeezed.
        Text(
            text = value,
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.body,
        )
    }
}

@Composable
fun InfoNote(text: String, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_information_24),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalAppColors.current.iconPrimary,
        )
        Text(
            text = text,
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
    }
}

/**
 * network picks the icon and selected is the name shown, so the caller keeps the two consistent.
 * onClick belongs to the whole row's surface.
 */
@Composable
fun NetworkSelector(
    network: CryptoNetwork,
    selected: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .roundedSurface(LocalAppColors.current.surface, RoundedCornerShape(16.dp), onClick = onClick)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CryptoNetworkIcon(network, null)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = stringResource(R.string.cryptoNetworkSelection_network_title),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption,
            )
            Text(
                text = selected,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body,
            )
        }
        // The trailing chevron is decorative and has a null contentDescription, like the other
        // icons here.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_forward_24),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalAppColors.current.iconSecondary,
        )
    }
}

/**
 * Redraws from generator.state, which holds the result of the latest generate call for this
 * composable.
 */
@Composable
fun QrCodeImage(address: String) {
    // The generator is remembered, so one instance lives across recompositions and its state
    // survives them.
    val generator = rememberQrCodeGenerator()
    val state = generator.state
    // Keyed on address, so a new address cancels the running effect and starts a new generation.
    // An unchanged address does not generate again on recomposition.
    LaunchedEffect(address) {
        generator.generate(address)
    }
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // Reads state.value during composition, so this branch is chosen again whenever the
        // generator stores a new value.
        when (val value = state.value) {
            is BitmapSuccess -> {
                val bitmap: Bitmap = value.bitmap
                // Padding comes before sizeIn, so the square is the available width minus 64dp,
                // capped at 280dp. For example, 300dp of width gives a 236dp square, and 400dp
                // gives 280dp.
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "qr code image",
                    modifier = Modifier
                        .padding(horizontal = 32.dp)
                        .sizeIn(maxWidth = 280.dp, maxHeight = 280.dp)
                        .aspectRatio(1f)
                        .border(1.dp, LocalAppColors.current.border, RoundedCornerShape(40.dp))
                        .clip(RoundedCornerShape(40.dp))
                        .aspectRatio(1f),
                )
            }
            is QrCodeError, is QrCodeLoading, null -> {
                // Any value other than a finished bitmap, including no value yet, shows a
                // placeholder. It uses the same padding, 280dp cap, square ratio and 40dp corners
                // as the image, so both take the same space.
                LoadingPlaceholder(
                    Dp.Unspecified,
                    Modifier
                        .padding(horizontal = 32.dp)
                        .sizeIn(maxWidth = 280.dp, maxHeight = 280.dp)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(40.dp)),
                )
            }
        }
    }
}
