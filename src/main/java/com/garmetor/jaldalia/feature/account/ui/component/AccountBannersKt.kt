/*
 * Builds the account screen's promotional and warning banners and two scrollable information pages
 * that explain demo mode and copy mode. Each banner composable is a thin wrapper over the uikit
 * Banner: it fixes the title, description, style, icon and button labels from string resources,
 * and leaves the click callbacks to the caller. The two pages are ViewEvent.Content objects that
 * an MVI event host presents. They slide in and out horizontally and close themselves by calling
 * dismissEventPresentation on the host scope, from either the toolbar back arrow or the system
 * back press. The page titles and subtitles reuse the banners' own strings, so a banner and its
 * detail page stay worded alike.
 */
package com.garmetor.jaldalia.feature.account.ui.component

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.ui.entity.restrictions.rememberRegionalCompanyName
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.uikit.component.Banner
import com.garmetor.uikit.component.BannerStyle
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope

/**
 * Accent banner with a primary "more details" button and a secondary close action. Both taps go
 * straight to the caller's lambdas, so dismissing the banner or remembering that it was dismissed
 * is the caller's job.
 */
@Composable
fun ActivateTradingBanner(
    onPrimaryClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Banner(
        title = stringResource(R.string.activate_trader_banner_title),
        description = stringResource(R.string.traders_becomeTrader_banner_description),
        style = BannerStyle.Accent,
        onClick = onPrimaryClick,
        modifier = modifier,
        iconRes = com.garmetor.uikit.R.drawable.ic_users_bulk_24,
        buttonText = stringResource(R.string.moreDetails),
        secondaryText = stringResource(R.string.close),
        onSecondaryClick = onCloseClick,
    )
}

/**
 * Same two-button accent layout as ActivateTradingBanner, except the title and description take
 * the regional company name as a format argument.
 */
@Composable
fun CTraderBanner(
    onPrimaryClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The name comes from rememberRegionalCompanyName rather than the fixed company_name resource,
    // so this banner's text can vary by region. The same value fills both format strings, keeping
    // title and description consistent.
    val companyName = rememberRegionalCompanyName()
    Banner(
        title = stringResource(R.string.liteFinanceCTrader_banner_title, companyName),
        description = stringResource(R.string.liteFinanceCTrader_banner_description, companyName),
        style = BannerStyle.Accent,
        onClick = onPrimaryClick,
        modifier = modifier,
        iconRes = com.garmetor.uikit.R.drawable.ic_ctrader_bulk_24,
        buttonText = stringResource(R.string.download_button),
        secondaryText = stringResource(R.string.close),
        onSecondaryClick = onCloseClick,
    )
}

/**
 * Warning-styled counterpart of CopyModeBanner with no icon. Its title and description strings are
 * the same ones that open demoModeDescription, so the banner teaser and the detail page read
 * alike.
 */
@Composable
fun DemoModeBanner(
    onPrimaryClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Banner(
        title = stringResource(R.string.account_primaryAccount_demo_mode_banner_title),
        description = stringResource(R.string.account_primaryAccount_demo_mode_banner_description),
        style = BannerStyle.Warning,
        buttonText = stringResource(R.string.moreDetails),
        onClick = onPrimaryClick,
        modifier = modifier,
        secondaryText = stringResource(R.string.close),
        onSecondaryClick = onCloseClick,
    )
}

/**
 * Positive-styled banner whose strings match the header of copyModeDescription. Like
 * DemoModeBanner it sets no icon, and the caller wires onPrimaryClick to show the detail page and
 * onCloseClick to hide the banner.
 */
@Composable
fun CopyModeBanner(
    onPrimaryClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Banner(
        title = stringResource(R.string.account_primaryAccount_copy_mode_banner_title),
        description = stringResource(R.string.account_primaryAccount_copy_mode_banner_description),
        style = BannerStyle.Positive,
        buttonText = stringResource(R.string.moreDetails),
        onClick = onPrimaryClick,
        modifier = modifier,
        secondaryText = stringResource(R.string.close),
        onSecondaryClick = onCloseClick,
    )
}

/**
 * Unlike the other banners here, this one takes a single onClick and passes no buttonText,
 * secondaryText or onSecondaryClick, so it offers no close action from this code. The negative
 * style and information icon mark it as an alert about the card.
 */
@Composable
fun UnverifiedCardBanner(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Banner(
        title = stringResource(R.string.account_unverifiedCard_banner_title),
        description = stringResource(R.string.account_unverifiedCard_banner_subtitle),
        style = BannerStyle.Negative,
        modifier = modifier,
        iconRes = com.garmetor.uikit.R.drawable.ic_information_bulk_24,
        onClick = onClick,
    )
}

/**
 * A single top-level instance, shared by every place that presents the demo-mode page. It keeps no
 * state of its own, and the scroll position is remembered inside Content per composition.
 */
val demoModeDescription: ViewEvent.Content = object : ViewEvent.Content {
    // The page enters with slideInHorizontally and leaves with slideOutHorizontally, both with
    // default parameters. The event host is expected to apply these transitions when it shows and
    // removes the content.
    override val enter: EnterTransition = slideInHorizontally()
    override val exit: ExitTransition = slideOutHorizontally()

    // Wrapping the body in with(hostScope) brings dismissEventPresentation into scope for both the
    // back handler and the toolbar arrow. Both call it, so either route closes the page the same
    // way.
    @Composable
    override fun Content(hostScope: ViewEventHostScope) = with(hostScope) {
        // The modifier order matters. fillMaxSize sizes the viewport, background paints that whole
        // area behind the content, and verticalScroll comes last so that only the content moves.
        // Placing verticalScroll before fillMaxSize would hand the content unbounded height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surfaceBackground)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This runs on every composition of the page with the argument false. It keeps the
            // host's bottom bar state in line with whatever this full-screen page needs.
            BottomBarStateRestoreEffect(false)
            // System back is routed to the same dismissal as the toolbar arrow, so the back press
            // closes this presentation rather than passing to the screen underneath.
            OnBackPressedHandler(onBack = { dismissEventPresentation() })

            TopAppBar(
                navigationIcon = {
                    TopAppBar.BackAction(
                        onClick = { dismissEventPresentation() },
                    )
                },
            )

            VSpacer(16.dp)

            // The headline repeats DemoModeBanner's title string. Every text block on the page
            // uses the same 16.dp horizontal padding and full width, so the left edges line up.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.account_primaryAccount_demo_mode_banner_title),
                style = AppTheme.typography.headline5,
                color = AppTheme.colors.contentPrimary,
            )
            VSpacer(8.dp)
            // The subtitle uses contentTertiary, while each section below uses contentPrimary,
            // which sets the banner recap apart from the body text. Spacing follows one rhythm:
            // 8.dp between a heading and its text, and 24.dp between sections.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.account_primaryAccount_demo_mode_banner_description),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentTertiary,
            )
            VSpacer(24.dp)

            // The company name here comes from the static company_name resource, resolved inside
            // the outer format call. This differs from CTraderBanner, which uses the regional
            // name.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(
                    R.string.accountModeInfo_demo_section1_description,
                    stringResource(R.string.company_name),
                ),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentPrimary,
            )
            VSpacer(24.dp)

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(
                    R.string.accountModeInfo_demo_section2_title,
                ),
                style = AppTheme.typography.subhead1,
                color = AppTheme.colors.contentPrimary,
            )
            VSpacer(8.dp)
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(
                    R.string.accountModeInfo_demo_section2_description,
                ),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentPrimary,
            )
            VSpacer(24.dp)

            // The two numeric arguments go through formatPercent before being placed in the
            // string. The percent sign and locale formatting therefore come from the shared
            // formatter, not from the translation.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(
                    R.string.accountModeInfo_demo_section3_description,
                    0.formatPercent(),
                    100.formatPercent(),
                ),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentPrimary,
            )
            VSpacer(24.dp)

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.accountModeInfo_demo_section4_description),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentPrimary,
            )
            VSpacer(24.dp)

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(
                    R.string.accountModeInfo_demo_section5_title,
                ),
                style = AppTheme.typography.subhead1,
                color = AppTheme.colors.contentPrimary,
            )
            VSpacer(8.dp)
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(
                    R.string.accountModeInfo_demo_section5_description,
                ),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentPrimary,
            )
            // The trailing 24.dp spacer leaves room beneath the last section when the page is
            // scrolled to its end.
            VSpacer(24.dp)
        }
    }
}

/**
 * Mirrors demoModeDescription in structure, transitions, back handling and modifier order. The
 * content is the copy-mode strings, and no format argument on this page passes through a
 * formatter.
 */
val copyModeDescription: ViewEvent.Content = object : ViewEvent.Content {
    override val enter: EnterTransition = slideInHorizontally()
    override val exit: ExitTransition = slideOutHorizontally()

    @Composable
    override fun Content(hostScope: ViewEventHostScope) = with(hostScope) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surfaceBackground)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BottomBarStateRestoreEffect(false)
            OnBackPressedHandler(onBack = { dismissEventPresentation() })

            TopAppBar(
                navigationIcon = {
                    TopAppBar.BackAction(
                        onClick = { dismissEventPresentation() },
                    )
                },
            )

            VSpacer(16.dp)

            // The headline and the tertiary subtitle reuse CopyModeBanner's title and description
            // strings, so the page opens by restating the banner.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.account_primaryAccount_copy_mode_banner_title),
                style = AppTheme.typography.headline5,
                color = AppTheme.colors.contentPrimary,
            )
            VSpacer(8.dp)
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.account_primaryAccount_copy_mode_banner_description),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentTertiary,
            )
            VSpacer(24.dp)

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.accountModeInfo_ralvoVo_section1_description),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentPrimary,
            )
            VSpacer(24.dp)

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.accountModeInfo_ralvoVo_section2_title),
                style = AppTheme.typography.subhead1,
                color = AppTheme.colors.contentPrimary,
            )
            VSpacer(8.dp)
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.accountModeInfo_ralvoVo_section2_description),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentPrimary,
            )
            VSpacer(24.dp)

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.accountModeInfo_ralvoVo_section3_description),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentPrimary,
            )
            VSpacer(24.dp)

            // The format argument is a fixed string literal placed into the translation as is,
            // with no formatPercent call. The translated text alone decides how it appears.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.accountModeInfo_ralvoVo_section4_description, "65"),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentPrimary,
            )
            VSpacer(24.dp)

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.accountModeInfo_ralvoVo_section5_description),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentPrimary,
            )
            // A closing spacer matching the demo page keeps the same bottom margin after the final
            // section.
            VSpacer(24.dp)
        }
    }
}
