/*
 * Draws the onboarding screen: a support action in the top bar, a swipeable pager of title,
 * description and image pages, a dot indicator that follows the swipe, and sign-up and log-in
 * buttons. The pages are chosen by the OnboardingPages variant and the light or dark theme. Button
 * taps reach OnboardingViewModel as intents. The screen collects the model's screenEvents and
 * turns NavigateBack into back navigation and ScreenResult into a result handed to the flow engine
 * from LocalFlowEngine. The function itself always returns null.
 */
package com.garmetor.common.feature.onboarding.ui.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.onboarding.domain.entity.OnboardingPages
import com.garmetor.common.feature.onboarding.ui.R
import com.garmetor.common.feature.onboarding.ui.onboarding.entity.OnboardingPage
import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import ru.evlarex.resources.resRef
import kotlin.math.abs
import kotlin.math.sign

/**
 * Accent-coloured log-in label in subhead1 style. It has a ButtonScope receiver, so it can only be
 * called where a ButtonScope is the receiver.
 */
@Composable
internal fun ButtonScope.LogInTitle() {
    Text(
        text = stringResource(R.string.onboarding_control_logIn_title),
        color = AppTheme.colors.contentAccent,
        style = AppTheme.typography.subhead1
    )
}

/**
 * Support label with the same accent colour and subhead1 style as LogInTitle.
 */
@Composable
internal fun ButtonScope.SupportServiceTitle() {
    Text(
        text = stringResource(R.string.supportService),
        color = AppTheme.colors.contentAccent,
        style = AppTheme.typography.subhead1
    )
}

/**
 * Uses contentOnAccent instead of contentAccent, the theme colour meant for content drawn on the
 * accent colour.
 */
@Composable
internal fun ButtonScope.SingUpTitle() {
    Text(
        text = stringResource(R.string.onboarding_control_signUp_title),
        color = AppTheme.colors.contentOnAccent,
        style = AppTheme.typography.subhead1
    )
}


/**
 * pages selects which onboarding set to show. The user's choice leaves through the model's
 * screenEvents and the flow engine, never through the return value.
 */
@Composable
fun OnboardingScreen(
    pages: OnboardingPages,
    model: OnboardingViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // The remember is keyed on the store only, so the lookup runs again when the store changes
        // but not when flowKey alone changes. The cast assumes the store returns an
        // OnboardingViewModel for this class.
        remember(store) {
            store.get(flowKey, OnboardingViewModel::class, false) as OnboardingViewModel
        }
    }
): OnboardingResult? {
    // The engine is read here, in composition, because a CompositionLocal cannot be read inside
    // the LaunchedEffect coroutine below.
    val engine = LocalFlowEngine.current
    // The view state is ignored, because the layout only needs the intents to wire up the buttons
    // and the back handler.
    MviScreen(model) { _: ViewState, ui: ViewIntents ->
        OnBackPressedHandler(ui.navigateBack)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarPaddings(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The empty title leaves only the support action in the bar, and tapping it sends
            // navigateToSupportService.
            TopAppBar(title = "") {
                TextButton(
                    ui.navigateToSupportService,
                    Modifier.padding(end = 16.dp)
                ) { Text(text = stringResource(TranslationsR.string.common_support)) }
            }
            VSpacer(8.dp)
            // weight(1f) gives the pager all the height left over after the bar, spacers and
            // buttons, so the buttons stay at the bottom.
            OnboardingPages(
                pages = pages.rememberOnboardingPages(),
                modifier = Modifier.weight(1f)
            )
            VSpacer(24.dp)
            // One padding modifier is reused for both buttons so they share the same 16dp side
            // inset.
            val horizontalPadding = Modifier.padding(horizontal = 16.dp)
            PrimaryButton(
                ui.navigateToRegistration,
                horizontalPadding.fillMaxWidth()
            ) { Text(text = stringResource(TranslationsR.string.onboarding_sign_up_action)) }
            VSpacer(12.dp)
            SecondaryButton(
                ui.navigateToAuthorization,
                horizontalPadding.fillMaxWidth()
            ) { Text(text = stringResource(TranslationsR.string.onboarding_log_in_action)) }
            VSpacer(12.dp)
        }
    }
    // Keyed on model, so collection restarts when the model instance changes. collectLatest cancels
    // handling of an earlier event when a newer one arrives.
    LaunchedEffect(model) {
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
    // Always null, because results reach the flow through engine.accept in the effect above.
    return null
}

@Composable
private fun OnboardingPages(
    pages: List<OnboardingPage>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // pageCount is a lambda, so the pager reads pages.size when it needs it and keeps up with
        // a list of a different length.
        val pagerState = rememberPagerState(pageCount = { pages.size })
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f)
        ) { pageIndex ->
            val page = pages[pageIndex]
            Page(
                page = page,
                modifier = Modifier.fillMaxSize()
            )
        }
        VSpacer(4.dp)
        // The indicator shares pagerState with the pager, so its dot count and active-dot position
        // come from the same state.
        HorizontalPagerIndicator(state = pagerState)
    }
}

@Composable
private fun Page(
    page: OnboardingPage,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = resolveRef(page.title),
            style = AppTheme.typography.headline5,
            color = AppTheme.colors.contentPrimary,
            textAlign = TextAlign.Center
        )
        VSpacer(12.dp)
        Text(
            text = resolveRef(page.description),
            style = AppTheme.typography.body2,
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center
        )
        VSpacer(32.dp)
        // contentDescription is null, so accessibility services skip the illustration; the title
        // and description above carry the content.
        Image(
            painter = painterResource(page.imageRes),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Draws one inactive dot per page, then overlays a single active dot that is shifted horizontally
 * by the pager's scroll. Both layers start at CenterStart, so an offset of 0 lines up with the
 * first dot.
 */
@Composable
private fun HorizontalPagerIndicator(
    state: PagerState,
    modifier: Modifier = Modifier,
    count: Int = state.pageCount,
    pageIndexKey: (Int) -> Int = { it },
    activeColor: Color = AppTheme.colors.contentAccent,
    inactiveColor: Color = AppTheme.colors.contentQuaternary,
    dotWidth: Dp = 6.dp,
    dotHeight: Dp = dotWidth,
    dotSpacing: Dp = dotWidth,
    shape: Shape = CircleShape
) {
    // Pixel sizes are needed because offset takes an IntOffset. The step between dots is
    // dotWidthPx + spacingPx; for example, the 6dp defaults at density 2 give 12 + 12 = 24 px.
    val dotWidthPx = LocalDensity.current.run { dotWidth.roundToPx() }
    val spacingPx = LocalDensity.current.run { dotSpacing.roundToPx() }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dotSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val dotModifier = Modifier
                .size(width = dotWidth, height = dotHeight)
                .background(inactiveColor, shape)
            // count defaults to state.pageCount, which gives one inactive dot per page.
            repeat(count) {
                Box(dotModifier)
            }
        }
        Box(
            Modifier
                .offset {
                    // Active dot moves between positions following the pager scroll
                    val position = pageIndexKey(state.currentPage)
                    val offsetFraction = state.currentPageOffsetFraction
                    // The sign of the fraction picks the neighbour being scrolled toward: positive
                    // gives the next page, negative the previous one, and zero the current page
                    // itself.
                    val next = pageIndexKey(state.currentPage + offsetFraction.sign.toInt())
                    // Blends linearly between the two slots. For example, currentPage 1 with
                    // fraction 0.4 gives next 2 and (2 - 1) * 0.4 + 1 = 1.4, while currentPage 2
                    // with fraction -0.25 gives (1 - 2) * 0.25 + 2 = 1.75. The clamp keeps the dot
                    // between the first and last slot, and coerceAtLeast(0) stops an empty pager
                    // from making the upper bound -1, which coerceIn would reject.
                    val scrollPosition = ((next - position) * abs(offsetFraction) + position)
                        .coerceIn(0f, (count - 1).coerceAtLeast(0).toFloat())
                    // With 24 px per step, a position of 1.4 gives x = 33.6, which is truncated to
                    // 33.
                    IntOffset(x = ((spacingPx + dotWidthPx) * scrollPosition).toInt(), y = 0)
                }
                .size(width = dotWidth, height = dotHeight)
                .background(activeColor, shape)
        )
    }
}

/**
 * Builds the three pages for the chosen variant on every call. Titles and descriptions are
 * resource references, and each image is picked by AppTheme.colors.isLight at composition time, so
 * the drawables follow the current theme.
 */
@Composable
private fun OnboardingPages.rememberOnboardingPages(): List<OnboardingPage> {
    return when (this) {
        OnboardingPages.Cabinet -> {
            listOf(
                OnboardingPage(
                    title = resRef(TranslationsR.string.onboarding_client_first_title),
                    description = resRef(TranslationsR.string.onboarding_client_first_subtitle),
                    imageRes = when {
                        AppTheme.colors.isLight -> R.drawable.img_onboarding_cabinet_1_light_300
                        else -> R.drawable.img_onboarding_cabinet_1_dark_300
                    }
                ),
                OnboardingPage(
                    title = resRef(TranslationsR.string.onboarding_client_second_title),
                    description = resRef(TranslationsR.string.onboarding_client_second_subtitle),
                    imageRes = when {
                        AppTheme.colors.isLight -> R.drawable.img_onboarding_cabinet_2_light_300
                        else -> R.drawable.img_onboarding_cabinet_2_dark_300
                    }
                ),
                OnboardingPage(
                    title = resRef(TranslationsR.string.onboarding_client_third_title),
                    description = resRef(TranslationsR.string.onboarding_client_third_subtitle),
                    imageRes = when {
                        AppTheme.colors.isLight -> R.drawable.img_onboarding_cabinet_3_light_300
                        else -> R.drawable.img_onboarding_cabinet_3_dark_300
                    }
                )
            )
        }

        // Same three-page structure as Cabinet, with partner texts and a separate drawable set.
        OnboardingPages.Affiliate -> {
            listOf(
                OnboardingPage(
                    title = resRef(TranslationsR.string.onboarding_partner_first_title),
                    description = resRef(TranslationsR.string.onboarding_partner_first_subtitle),
                    imageRes = when {
                        AppTheme.colors.isLight -> R.drawable.img_onboarding_partners_1_light_375
                        else -> R.drawable.img_onboarding_partners_1_dark_375
                    }
                ),
                OnboardingPage(
                    title = resRef(TranslationsR.string.onboarding_partner_second_title),
                    description = resRef(TranslationsR.string.onboarding_partner_second_subtitle),
                    imageRes = when {
                        AppTheme.colors.isLight -> R.drawable.img_onboarding_partners_2_light_375
                        else -> R.drawable.img_onboarding_partners_2_dark_375
                    }
                ),
                OnboardingPage(
                    title = resRef(TranslationsR.string.onboarding_partner_third_title),
                    description = resRef(TranslationsR.string.onboarding_partner_third_subtitle),
                    imageRes = when {
                        AppTheme.colors.isLight -> R.drawable.img_onboarding_partners_3_light_375
                        else -> R.drawable.img_onboarding_partners_3_dark_375
                    }
                )
            )
        }
    }
}
