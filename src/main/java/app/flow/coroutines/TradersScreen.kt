/*
 * Renders the traders screen. It shows a top bar with a back button, a title and subtitle, a row
 * of category chips, and a horizontal pager with one page per entry in traderCategories. ViewState
 * supplies every value shown, and TradersIntents carries user actions back. Picking a chip changes
 * state.currentCategory, and an effect keyed on that value scrolls the pager. TradersScreen builds
 * the view model, feeds its state and intents into TradersContent, and starts navigation handling.
 */
package app.flow.coroutines

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import cards.TraderCardSkeleton

import category.TraderCategory

import com.litefinance.cabinet.R

import common.asString
import common.insetsPadding

import background.LocalViewModelFactory

import locals.LocalPreviewMode

import navigation.LocalNavEntry
import navigation.LocalNavigator
import navigation.viewModelKey

import screen.ViewModelScreen

import resource2.UiText

import theme.LocalAppColors
import theme.LocalAppTypography

import uikit.AppDivider
import uikit.BackButton
import uikit.ChipsRow
import uikit.PrimaryButton
import uikit.TopBar
import uikit.VerticalSpacer
import uikit.shimmer

/**
 * Apart from the pager position, this keeps no state of its own, so every change on screen must
 * arrive as a new ViewState.
 */
@Composable
internal fun TradersContent(
    state: ViewState,
    intents: TradersIntents,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .insetsPadding()
    ) {
        TopBar(navigationIcon = { BackButton(onClick = intents.onBackClick) })
        VerticalSpacer(16.dp)

        // Header
        Text(
            text = stringResource(R.string.traders),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.title,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        VerticalSpacer(8.dp)
        Text(
            text = stringResource(R.string.traders_subtitle),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.subtitle,
            modifier = Modifier.padding(horizontal = 16.dp),
        )

        VerticalSpacer(16.dp)
        AppDivider()

        // Category selection
        ChipsRow(
            items = traderCategories,
            isSelected = { it == state.currentCategory },
            label = { it.title },
            onClick = { intents.onCategorySelected(it) },
            counter = { state.favoriteCount },
            contentPadding = PaddingValues(horizontal = 8.dp),
        )

        // The initial page is the index of the current category, so the first frame already shows
        // the selected tab. For example, if that category is the third in traderCategories,
        // initialPage is 2. The trailing lambda gives the page count.
        val pagerState = rememberPagerState(initialPage = traderCategories.indexOf(state.currentCategory)) {
            traderCategories.size
        }

        // Keep the pager on the selected category
        LaunchedEffect(state.currentCategory) {
            // This effect restarts whenever currentCategory changes, which cancels any scroll
            // animation still running from an earlier selection.
            pagerState.animateScrollToPage(traderCategories.indexOf(state.currentCategory))
        }

        // Content per tab; pages change only through the category selection
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false,
        ) { page ->
            TradersPage(category = traderCategories[page], state = state, intents = intents)
        }
    }
}

/**
 * This is a footer for paged lists. Loading takes priority over error, so five shimmer skeletons
 * show even while an older error is still set. With neither loading nor error, it renders an empty
 * full-width column.
 */
@Composable
fun NextPageLoader(
    loading: Boolean,
    error: UiText?,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (loading) {
            // Skeleton placeholders
            repeat(5) {
                TraderCardSkeleton(
                    Modifier
                        .fillMaxWidth()
                        .shimmer(LocalAppColors.current.skeleton, true)
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                )
            }
        } else if (error != null) {
            VerticalSpacer(16.dp)
            Text(
                text = error.asString(),
                style = LocalAppTypography.current.body,
            )
            VerticalSpacer(16.dp)
            PrimaryButton(
                onClick = onRetry,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .heightIn(min = 60.dp),
            ) {
                // The retry label is upper-cased at render time from the localized string.
                Text(
                    text = stringResource(R.string.try_again).uppercase(),
                )
            }
            VerticalSpacer(8.dp)
        }
    }
}

/**
 * The default view model is remembered only against the factory, so a later change to category or
 * to the nav entry key alone does not create a new one. Category is passed to the factory as a
 * creation argument.
 */
@Composable
fun TradersScreen(
    category: TraderCategory,
    viewModel: TradersViewModel = run {
        val factory = LocalViewModelFactory.current
        val key = viewModelKey(LocalNavEntry.current)
        remember(factory) {
            factory.create(key, TradersViewModel::class, false, category) as TradersViewModel
        }
    },
) {
    val navigator = LocalNavigator.current
    ViewModelScreen(viewModel, !LocalPreviewMode.current) { state, intents ->
        TradersContent(state, intents)
    }
    // Keyed on the view model, navigation handling starts once per view model and stops when the
    // screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.handleNavigation(navigator)
    }
}
