/*
 * Builds the account details screen and an investor card in Compose. AccountDetailsScreen gets its
 * view model from the factory in the composition locals. The view model is keyed by the current
 * navigation entry and receives the account as a creation parameter. The screen renders the view
 * model's state through ScreenScaffold and starts its event handling with the current navigator.
 * InvestorCard lays out an avatar, an optional formatted name and a fixed caption in one
 * vertically centred row.
 */
package app.trading.intent

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account5.Account2
import app.account5.Investor
import app.common.ScreenScaffold
import app.common.formatName
import app.components.Avatar
import app.components.AvatarSize
import app.components.HorizontalSpacer
import app.di.LocalViewModelFactory
import app.locals.LocalIsEmbedded
import app.navigation.LocalNavEntry
import app.navigation.LocalNavigator
import app.navigation.viewModelKey
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui2.surfaceBackground
import com.litefinance.cabinet.R

/** Account details screen; the view model is created with the account as its parameter. */
@Composable
fun AccountDetailsScreen(
    account: Account2,
    viewModel: AccountDetailsViewModel = run {
        val parameters = arrayOf<Any?>(account)
        val factory = LocalViewModelFactory.current
        val key = viewModelKey(LocalNavEntry.current)
        // remember is keyed only on the factory, so a different account or key does not create a
        // new view model while the factory stays the same.
        remember(factory) {
            factory.create(key, AccountDetailsViewModel::class, false, *parameters) as AccountDetailsViewModel
        }
    }
) {
    val navigator = LocalNavigator.current
    ScreenScaffold(viewModel, !LocalIsEmbedded.current) { state ->
        AccountDetailsContent(state)
    }
    // Keyed on the view model, so event handling restarts only for a new instance, and it is
    // cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.handleEvents(navigator)
    }
}

/** Card with the investor's avatar, name and the copying label. */
@Composable
fun InvestorCard(investor: Investor) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .surfaceBackground(LocalAppColors.current.cardBackground, RoundedCornerShape(16))
            .padding(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val name = investor.name
        Avatar(investor.photoUrl, name, AvatarSize.L)
        HorizontalSpacer(24.dp)
        // A null or blank name skips both the name text and its 8dp spacer, so the caption follows
        // the avatar's spacer directly.
        if (name != null && !name.isBlank()) {
            Text(
                text = formatName(name) ?: "",
                modifier = Modifier,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.title
            )
            HorizontalSpacer(8.dp)
        }
        Text(
            text = stringResource(R.string.copying_noun),
            modifier = Modifier,
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.caption
        )
    }
}
