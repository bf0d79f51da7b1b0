/*
 * Renders the profile screen's security tab as a vertically scrolling stack of rounded cards, one
 * per setting, plus one card that groups two rows. Each tap is forwarded to a callback supplied by
 * the caller. The only state held here is the remembered scroll position. The private AuthGroup
 * builds the shared card for the password and authentication rows.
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
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.profile.ui.screen.profile.component.ProfileListItem
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R as UiR
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.theme.AppTheme

/**
 * The caller's modifier comes first, so the fill, scroll and padding added below are chained after
 * it.
 */
@Composable
fun SecurityTabContent(
    onPinCodeAndBiometryClick: () -> Unit,
    onChangePasswordClick: () -> Unit,
    onAuthenticationClick: () -> Unit,
    onDevicesClick: () -> Unit,
    onDeleteAccountClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The padding comes after verticalScroll, so the 16dp bottom gap scrolls with the content
    // instead of staying fixed. spacedBy puts 24dp between cards but none after the last one.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A standalone row gets its own surface with onClick, so the whole rounded card is the tap
        // target.
        ProfileListItem(
            textRes = R.string.pinCodeAndBiometry,
            iconRes = UiR.drawable.ic_key_24_bulk,
            modifier = Modifier.surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
                onClick = onPinCodeAndBiometryClick
            )
        )
        // Two rows share one card here, and each row handles its own click.
        AuthGroup(
            onChangePasswordClick = onChangePasswordClick,
            onAuthenticationClick = onAuthenticationClick
        )
        ProfileListItem(
            textRes = R.string.devices,
            iconRes = UiR.drawable.ic_devices_24_bulk,
            modifier = Modifier.surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
                onClick = onDevicesClick
            )
        )
        // This row differs from the others in two ways: it overrides the icon tint with the
        // negative content colour, and it passes null for the end icon.
        ProfileListItem(
            textRes = R.string.security_deleteAccount,
            iconRes = UiR.drawable.ic_trash_24_bulk,
            iconColor = AppTheme.colors.contentNegative,
            endIconRes = null,
            modifier = Modifier.surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
                onClick = onDeleteAccountClick
            )
        )
    }
}

@Composable
private fun AuthGroup(
    onChangePasswordClick: () -> Unit,
    onAuthenticationClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This surface has no onClick, because the whole card must not answer taps. Clicks are
    // attached per row with clickable, so each row calls its own callback.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProfileListItem(
            textRes = R.string.changePassword,
            iconRes = UiR.drawable.ic_lock_24_bulk,
            modifier = Modifier.clickable(onClick = onChangePasswordClick)
        )
        // The divider is 0.5dp thick and inset 16dp from the start, which separates the two rows
        // inside the shared card.
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = .5.dp
        )
        ProfileListItem(
            textRes = R.string.authentication,
            iconRes = UiR.drawable.ic_shield_check_24_bulk,
            modifier = Modifier.clickable(onClick = onAuthenticationClick)
        )
    }
}
