/*
 * Builds the settings tab of the profile screen as one vertically scrollable column of rounded
 * cards. An onboarding banner is always placed first. Registered users also get a card with
 * trading and time-zone rows, plus a separate notifications card. The appearance card with the
 * language and theme rows is shown in every user mode. Each click lambda is handed unchanged to
 * its row, so the caller decides what a tap does; only the theme label is resolved to text here,
 * and the language label arrives ready to show.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmetor.uikit.component.dividerTop
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.feature.profile.ui.screen.profile.component.ProfileListItem
import com.garmetor.common.ui.entity.restrictions.OnboardingUserModeBanner
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.resources.TextRef
import com.garmetor.uikit.R as UiKitRes

@Composable
fun SettingsTabContent(
    languageValue: String?,
    themeRef: TextRef?,
    onNotificationsClick: () -> Unit,
    onLanguageClick: () -> Unit,
    onThemeClick: () -> Unit,
    onCopyingTradeClick: () -> Unit,
    onTimeZoneClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered so the offset survives recomposition, and the 24 dp spacing
    // separates the banner and each card from the next.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        OnboardingUserModeBanner(
            modifier = Modifier.padding(vertical = 16.dp),
        )
        // The user mode is read from the composition local. For any mode other than Registered,
        // the trading, time-zone and notifications rows are skipped, which leaves only the banner
        // and the appearance card.
        if (LocalUserMode.current is UserMode.Registered) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .surface(
                        color = AppTheme.colors.surfaceLayer1,
                        shape = RoundedCornerShape(16.dp),
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ProfileListItem(
                    textRes = if (LocalUserMode.current.isEu) {
                        R.string.trading
                    } else {
                        R.string.tradingAndCopying
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onCopyingTradeClick),
                    iconRes = UiKitRes.drawable.ic_chart_bar_bulk_24,
                )
                ProfileListItem(
                    textRes = R.string.profile_timeZoneSettings_title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .themedRowModifier(true)
                        .clickable(onClick = onTimeZoneClick),
                    iconRes = UiKitRes.drawable.ic_clock_circle_bulk_24,
                )
            }
            // Notifications sits in a card of its own. Here the tap goes through the surface
            // modifier's onClick, while the other rows use clickable.
            ProfileListItem(
                textRes = R.string.notifications,
                modifier = Modifier
                    .surface(
                        color = AppTheme.colors.surfaceLayer1,
                        shape = RoundedCornerShape(16.dp),
                        onClick = onNotificationsClick,
                    ),
                iconRes = UiKitRes.drawable.ic_bell_24_bulk,
            )
        }
        AppearanceGroup(
            languageValue = languageValue,
            themeRef = themeRef,
            onLanguageClick = onLanguageClick,
            onThemeClick = onThemeClick,
        )
    }
}

@Composable
private fun AppearanceGroup(
    languageValue: String?,
    themeRef: TextRef?,
    onLanguageClick: () -> Unit,
    onThemeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The theme label is resolved to a string during composition. A null themeRef leaves
    // themeValue null, and the theme row's subtitle then falls back through orEmpty, as the
    // language subtitle does.
    val themeValue = themeRef?.resolveRef()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProfileListItem(
            title = stringResource(R.string.language),
            subtitle = languageValue.orEmpty(),
            modifier = Modifier
                .clickable(onClick = onLanguageClick),
            iconRes = UiKitRes.drawable.ic_globe_24_bulk,
        )
        // Unlike the time-zone row, this card uses a standalone hairline divider, inset 16 dp from
        // the start edge, between its two rows.
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp,
        )
        ProfileListItem(
            title = stringResource(R.string.theme),
            subtitle = themeValue.orEmpty(),
            modifier = Modifier
                .clickable(onClick = onThemeClick),
            iconRes = UiKitRes.drawable.ic_theme_24_bulk,
        )
    }
}

/**
 * A row below another in the same card: the divider above it is drawn when [hasDivider] is set.
 */
@Composable
private fun Modifier.themedRowModifier(hasDivider: Boolean): Modifier =
    dividerTop(color = AppTheme.colors.borderRegular, enabled = hasDivider)
