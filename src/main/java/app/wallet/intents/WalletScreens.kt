/*
 * Builds the wallet details sheet and small pieces used around it. ProviderSection obtains a
 * WalletDetailsViewModel from the screen-scoped factory and hands it to ViewModelSheet, with a
 * shimmer skeleton as slot content. It then attaches the current navigator in an effect keyed on
 * that view model. The remaining helpers draw a centred title block and an info icon, and derive a
 * per-method text label for a wallet.
 */
package app.wallet.intents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.finance.model.Wallet
import app.navigation.LocalNavigator
import app.navigation.LocalScreenScope
import app.navigation.viewModelKey
import app.registry.LocalViewModelFactory
import app.ui.compose2.pressable
import app.ui.kit.DividerLine
import app.ui.sheet.ViewModelSheet
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui.window.LocalExpandedLayout
import com.garmetor.uikit.compose.shimmer
import com.litefinance.cabinet.R

/**
 * Emits five siblings with no container of its own, so the caller's layout decides how they stack:
 * one 300dp shimmer block, a divider, then three 260dp blocks.
 */
@Composable
fun showPlaceholders() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .height(300.dp)
            .shimmer(true)
    )

    DividerLine()

    repeat(3) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(260.dp)
                .shimmer(true)
        )
    }
}

@Composable
fun InfoIcon(onClick: () -> Unit) {
    // There is no content description, so accessibility services announce nothing for this icon.
    // Padding sits before pressable, so the 16dp end gap is not part of the touch target; the
    // target is the 24dp icon itself.
    Icon(
        painter = painterResource(R.drawable.ic_information_24),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 16.dp)
            .pressable(Color.Transparent, onClick = onClick)
            .size(24.dp),
        tint = LocalAppColors.current.iconSecondary
    )
}

@Composable
fun ProviderSection(
    wallet: Wallet,
    provider: WalletDetailsViewModel = run {
        val factory = LocalViewModelFactory.current
        val key = viewModelKey(LocalScreenScope.current)
        // This is keyed on the factory alone. Recomposing with a different wallet but the same
        // factory keeps the first view model, so the wallet is read only on first composition or
        // when the factory changes.
        remember(factory) {
            factory.create(key, WalletDetailsViewModel::class, false, wallet) as WalletDetailsViewModel
        }
    }
) {
    val navigator = LocalNavigator.current

    // The boolean is true whenever the layout is not expanded.
    ViewModelSheet(provider, !LocalExpandedLayout.current) {
        showPlaceholders()
    }

    // Runs once per view model instance. A later navigator change does not re-attach, because
    // provider is the only key.
    LaunchedEffect(provider) {
        provider.attach(navigator)
    }
}

/**
 * Single-line title with an optional single-line subtitle below it.
 */
@Composable
fun TitleSubtitle(title: String, subtitle: String, modifier: Modifier) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = LocalAppTypography.current.titleStyle
        )
        // An empty subtitle skips the second Text entirely instead of leaving a blank row.
        if (subtitle.isNotEmpty()) {
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = LocalAppTypography.current.captionStyle
            )
        }
    }
}

/**
 * Picks the field that identifies a wallet from the method's label. For example, a method labelled
 * "bank" yields description, and an unrecognised label yields an empty string.
 */
fun Wallet.label(): String {
    val wallet = this
    val label = when (wallet.method.label()) {
        "card" -> wallet.walletId
        "crypto", "electronic" -> wallet.purse
        "bank" -> wallet.description
        else -> ""
    }
    // orEmpty maps a null field to an empty string, so callers always receive a non-null String.
    return label.orEmpty()
}
