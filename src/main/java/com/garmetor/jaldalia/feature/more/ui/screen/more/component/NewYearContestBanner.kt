/*
 * Draws a rounded, clickable promo banner in which a cropped background image fills the box and a
 * top-left column of title, caption and arrow badge is drawn over it. The outer Box alone takes
 * clicks and carries the accessibility label, while the image and icon inside pass null
 * descriptions, so screen readers announce the banner as one element. Colours and text styles come
 * from AppTheme, and strings from the core translations resources.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.more.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R as CoreR
import com.garmetor.uikit.R
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
fun NewYearContestBanner(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .semantics { contentDescription = "new year contest banner" }
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize does not take part in measuring the Box, so the banner's height is set
        // by the text column and the image is cropped to fit it rather than stretching the banner.
        Image(
            painter = painterResource(R.drawable.img_new_year_contest_banner),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(CoreR.string.contests_newYearChallenge_banner_title),
                color = AppTheme.colors.contentContrast,
                style = AppTheme.typography.subhead1
            )

            VSpacer(4.dp)

            Text(
                text = stringResource(CoreR.string.contests_newYearChallenge_toPromoPage),
                color = AppTheme.colors.contentContrast,
                style = AppTheme.typography.caption1
            )

            VSpacer(12.dp)

            // The 36dp badge behind the arrow uses the overlay colour at half alpha (0.5f), so the
            // background image still shows through it.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppTheme.colors.surfaceLayerOverlay.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right_20),
                    contentDescription = null,
                    tint = AppTheme.colors.contentContrast
                )
            }
        }
    }
}
