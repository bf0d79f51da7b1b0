/*
 * Compose building blocks for an amount screen: a card setting an initial amount against a total,
 * a label and value row, a section title, an entry composable that renders a view model's state,
 * and a three-slot portfolio layout. Only the entry composable holds state: it gets its view model
 * from the factory in the composition locals, hands the view model's state to AmountScreenContent
 * and starts the view model's navigation handling in an effect.
 */
package app.cabinet.amount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.litefinance.cabinet.R
import currency2.Money
import designsystem.LocalThemeColors
import designsystem.LocalThemeTypography
import background.LocalViewModelFactory
import environment.LocalEmbedded
import format.formatMoney
import layout.SlotLayout
import navigation.LocalNavEntry
import navigation.LocalNavigator
import navigation.entryKey
import app.ralvovo.model.InvestmentPortfolio
import spacing.VerticalSpacer
import app.util3.AppColors
import theme.ViewModelScreen

/**
 * Lays out the two amounts in one rounded card: the initial amount on the left, the total on the
 * right and an arrow between them, each amount with a caption above it.
 */
@Composable
fun showAmountSummary(amount: Money, total: Money, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(AppColors.colors.cardBackground, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // Both columns take weight 1, so they split whatever width the icon leaves, and the icon
        // keeps its own size in the middle.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.initial_amount),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.colors.textSecondary,
                style = AppColors.typography.caption
            )
            VerticalSpacer(4.dp)
            Text(
                text = formatMoney(amount),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.colors.textPrimary,
                style = AppColors.typography.body
            )
        }
        // A null content description leaves the arrow out of accessibility output, so only the
        // four texts are read.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right_20),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppColors.colors.iconSecondary
        )
        Column(modifier = Modifier.weight(1f)) {
            // End alignment pushes the right column's caption and value to the card's outer edge,
            // mirroring the left column.
            Text(
                text = stringResource(R.string.total_amount),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.colors.textSecondary,
                textAlign = TextAlign.End,
                style = AppColors.typography.caption
            )
            VerticalSpacer(4.dp)
            Text(
                text = formatMoney(total),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.colors.textPrimary,
                textAlign = TextAlign.End,
                style = AppColors.typography.body
            )
        }
    }
}

/**
 * Label and value each get half the row, so a long value wraps inside its half and does not push
 * the label aside; only the value's color comes from the caller.
 */
@Composable
fun showLabeledValue(
    label: String,
    value: String,
    color: Color,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = LocalThemeColors.current.textSecondary,
            style = LocalThemeTypography.current.body
        )
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = color,
            textAlign = TextAlign.End,
            style = LocalThemeTypography.current.body
        )
    }
}

@Composable
fun showTitle(title: String, modifier: Modifier = Modifier) {
    // The padding is added after the caller's modifier, so it comes on top of any padding the
    // caller passes.
    Text(
        text = title,
        modifier = modifier.padding(start = 16.dp, bottom = 8.dp),
        color = LocalThemeColors.current.textPrimary,
        style = LocalThemeTypography.current.subtitle
    )
}

@Composable
fun showCabinetContent(
    list: ArrayList<*>,
    // Created through the injected factory with the list as its parameter, kept per factory
    viewModel: Cabinet2ViewModel = run {
        val factory = LocalViewModelFactory.current
        val key = entryKey(LocalNavEntry.current)
        // Because remember is keyed only on the factory, a recomposition with a different list
        // reuses the existing view model, and the new list never reaches it.
        remember(factory) {
            factory.get(key, Cabinet2ViewModel::class, true, list) as Cabinet2ViewModel
        }
    }
) {
    val navigator = LocalNavigator.current
    // The second argument is the negation of LocalEmbedded, so it is true only when this screen is
    // not embedded.
    ViewModelScreen(viewModel, !LocalEmbedded.current) { state ->
        AmountScreenContent(state)
    }
    // Keyed on the view model, the effect restarts only when the instance changes; it keeps the
    // navigator captured at launch even if LocalNavigator later changes.
    LaunchedEffect(viewModel) {
        viewModel.handleNavigation(navigator)
    }
}

@Composable
fun showTabLayout(intents: InvestmentPortfolio, modifier: Modifier) {
    // The header, body and footer slots each receive the same portfolio, in this order.
    SlotLayout(
        { PortfolioHeader(intents) },
        { PortfolioBody(intents) },
        { PortfolioFooter(intents) },
        modifier
    )
}
