/*
 * Shows a list of onboarding pages as a horizontally swipeable pager with a row of dot indicators
 * underneath. PageScreen gets its view model from the view model store, using the current
 * navigation entry as the key. It passes the page list to ScreenHost and, in a launched effect,
 * starts the view model's navigation observation with the current navigator. WeightedList creates
 * a single PagerState and shares it between the pager and PageRow, so the active dot follows
 * swipes. PageSummary lays out one page as title, description and image.
 */
package app.auth2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.components.VerticalSpacer
import app.destination.OnboardingDestination
import app.navigation.LocalNavEntry
import app.navigation.LocalNavigator
import app.navigation.viewModelKey
import app.onboarding.OnboardingPage
import app.preview.LocalPreviewMode
import app.resources.drawableResource
import app.screen.ScreenHost
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import app.viewmodel.LocalViewModelStore
import kotlin.math.roundToInt

/**
 * The pager gets weight(1f), so it takes all the height left after the spacer and the indicator
 * row. The pageCount lambda reads items.size, so an empty list gives no pages and no dots.
 */
@Composable
fun WeightedList(items: List<OnboardingPage>, modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val pagerState = rememberPagerState(pageCount = { items.size })
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            PageSummary(state = items[page], modifier = Modifier)
        }
        VerticalSpacer(4.dp)
        PageRow(state = pagerState)
    }
}

@Composable
@NonRestartableComposable
fun PageScreen(
    destination: OnboardingDestination,
    viewModel: OnboardingViewModel = run {
        // The lookup is remembered per store, so getOrCreate runs again only when the store
        // instance changes, not on every recomposition.
        val store = LocalViewModelStore.current
        val key = viewModelKey(LocalNavEntry.current)
        remember(store) {
            store.getOrCreate(key, OnboardingViewModel::class, false, *emptyArray<Any?>()) as OnboardingViewModel
        }
    },
) {
    val content: @Composable () -> Unit = {
        WeightedList(items = destination.pages, modifier = Modifier)
    }
    val navigator = LocalNavigator.current
    // The second argument is false while preview mode is active.
    ScreenHost(viewModel, !LocalPreviewMode.current, content)
    // Keyed on the view model, so observation restarts only when the instance changes. The
    // navigator read during composition is the one captured when the effect launches.
    LaunchedEffect(viewModel) {
        viewModel.observeNavigation(navigator)
    }
}

@Composable
fun PageRow(
    state: PagerState,
    modifier: Modifier = Modifier,
    pageCount: Int = state.pageCount,
    pageIndexMapping: (Int) -> Int = { it },
    activeColor: Color = LocalThemeColors.current.indicatorActive,
    inactiveColor: Color = LocalThemeColors.current.indicatorInactive,
    indicatorWidth: Dp = 6.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    indicatorShape: Shape = CircleShape,
) {
    // Converted to whole pixels because the offset lambda below returns an IntOffset.
    val indicatorWidthPx = LocalDensity.current.run { indicatorWidth.roundToPx() }
    val spacingPx = LocalDensity.current.run { spacing.roundToPx() }

    // Inactive dots in a row, with the active dot drawn on top and shifted to the current page.
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val indicatorModifier = Modifier
                .size(width = indicatorWidth, height = indicatorHeight)
                .background(color = inactiveColor, shape = indicatorShape)
            // Draws one inactive dot per page; pageCount can be overridden separately from the
            // pager's own count.
            repeat(pageCount) {
                Box(indicatorModifier)
            }
        }
        Box(
            Modifier
                .offset {
                    // Clamps the mapped index into 0..pageCount-1, and to 0 when there are no
                    // pages. Example: width 6dp and spacing 6dp at density 2 give a step of 24px.
                    // On page 2 with offset fraction 0.5, x = 24 × 2.5 = 60px, halfway between the
                    // third and fourth dots.
                    val position = pageIndexMapping(state.currentPage)
                        .coerceIn(0, (pageCount - 1).coerceAtLeast(0))
                    IntOffset(
                        x = ((spacingPx + indicatorWidthPx) * (position + state.currentPageOffsetFraction)).roundToInt(),
                        y = 0,
                    )
                }
                .size(width = indicatorWidth, height = indicatorHeight)
                .background(color = activeColor, shape = indicatorShape)
        )
    }
}

/**
 * Title and description are looked up as string resources by id. The image has no content
 * description, so accessibility services treat it as decorative. It fills the width and is scaled
 * to fill the height it is given.
 */
@Composable
fun PageSummary(state: OnboardingPage, modifier: Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(state.title),
            style = LocalThemeTypography.current.title,
            color = LocalThemeColors.current.textPrimary,
            textAlign = TextAlign.Center,
        )
        VerticalSpacer(12.dp)
        Text(
            text = stringResource(state.description),
            style = LocalThemeTypography.current.body,
            color = LocalThemeColors.current.textSecondary,
            textAlign = TextAlign.Center,
        )
        VerticalSpacer(32.dp)
        Image(
            painter = drawableResource(state.imageRes),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillHeight,
        )
    }
}
