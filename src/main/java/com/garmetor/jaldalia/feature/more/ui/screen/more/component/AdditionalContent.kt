/*
 * Draws the More screen's secondary menu as one rounded card of tappable rows separated by thin
 * inset dividers. Each row passes its tap straight to one of the caller's callbacks. Two inputs
 * decide which rows appear: the showReset argument and the EU flag read from the LocalUserMode
 * composition local. The composable holds no state of its own.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.more.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.core.translations.R as CoreTR
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.more.ui.R
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.theme.AppTheme

/**
 * The caller's modifier is applied only to the outer column, never to the card inside it.
 */
@Composable
internal fun AdditionalContent(
    showReset: Boolean,
    onAppsAndPartnersClick: () -> Unit,
    onWeInSocialClick: () -> Unit,
    onRateAppClick: () -> Unit,
    onResetClick: () -> Unit,
    onAboutAppClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The card has its own fresh Modifier, so padding from the caller surrounds the card.
        // surfaceLayer1 with 16dp rounded corners gives the card its background and shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each row's click handler is passed in through the modifier argument as a clickable,
            // so ForwardButton itself never receives a callback.
            ForwardButton(
                iconRes = R.drawable.img_deal_24,
                titleRes = CoreTR.string.appsAndPartners,
                modifier = Modifier.clickable(onClick = onAppsAndPartnersClick)
            )

            // Every divider starts 16dp in from the left edge and is 0.5dp thick.
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5.dp
            )

            // The social links entry is hidden for EU users
            if (!LocalUserMode.current.isEu) {
                ForwardButton(
                    iconRes = R.drawable.img_litefinance_24,
                    titleRes = CoreTR.string.weInSocial,
                    modifier = Modifier.clickable(onClick = onWeInSocialClick)
                )
            }

            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5.dp
            )

            ForwardButton(
                iconRes = R.drawable.img_star_review_bulk_24,
                titleRes = CoreTR.string.more_cell_rateApp,
                modifier = Modifier.clickable(onClick = onRateAppClick)
            )

            // This divider sits inside the same branch as the reset row, so when showReset is
            // false neither of them is drawn.
            if (showReset) {
                HorizontalDivider(
                    modifier = Modifier.padding(start = 16.dp),
                    thickness = 0.5.dp
                )

                // This row uses the same star icon as the rate-app row, so only its label tells
                // them apart.
                ForwardButton(
                    iconRes = R.drawable.img_star_review_bulk_24,
                    titleRes = CoreTR.string.reset,
                    modifier = Modifier.clickable {
                        // The lambda form behaves the same as onClick = onResetClick: each tap
                        // calls the callback once.
                        onResetClick()
                    },
                )
            }

            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5.dp
            )

            // The about row is always present and comes last, with no divider after it.
            ForwardButton(
                iconRes = R.drawable.img_information_24,
                titleRes = CoreTR.string.more_cell_aboutApp,
                modifier = Modifier.clickable(onClick = onAboutAppClick)
            )
        }
    }
}
