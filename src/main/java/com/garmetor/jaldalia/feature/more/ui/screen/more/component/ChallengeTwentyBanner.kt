/*
 * Draws a static anniversary banner with no state or callbacks; it uses only the caller's
 * modifier. The top is a row of three images: a left cube, a middle image and a right cube. Under
 * it are a wide image and then a centred title and subtitle. The two cubes switch between light
 * and dark assets by the system theme, while the other images have one asset each. Every image has
 * a null contentDescription, so accessibility services skip them and only the two texts carry
 * meaning.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.more.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.jaldalia.feature.more.ui.R
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun ChallengeTwentyBanner(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row aligns its children to the top, so the vertical offset of each image comes only
        // from its own padding.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Reads the system theme during composition and picks the dark or light left cube; the
            // right cube makes the same choice below.
            Image(
                painter = painterResource(
                    if (isSystemInDarkTheme()) R.drawable.img_cube_leftside_dark_120
                    else R.drawable.img_cube_leftside_light_120
                ),
                contentDescription = null,
                modifier = Modifier
            )
            WSpacer()
            // Top padding of 12dp moves the middle image down, because the row aligns its children
            // to the top edge.
            Image(
                painter = painterResource(com.garmetor.jaldalia.feature.more.ui.R.drawable.img_twenty_years_60),
                contentDescription = null,
                modifier = Modifier.padding(top = 12.dp)
            )
            WSpacer()
            Image(
                painter = painterResource(
                    if (isSystemInDarkTheme()) R.drawable.img_cube_rightside_dark_120
                    else R.drawable.img_cube_rightside_light_120
                ),
                contentDescription = null
            )
        }
        VSpacer(8.dp)
        // fillMaxWidth comes before padding, so the image is inset 48dp on each side; in a
        // 360dp-wide banner the image gets 264dp.
        Image(
            painter = painterResource(com.garmetor.jaldalia.feature.more.ui.R.drawable.img_million_dollars_248_48),
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 48.dp)
        )
        // The company name is resolved first and passed as the format argument of the title
        // string.
        Text(
            text =
                stringResource(
                    com.garmetor.core.translations.R.string.contests_anniversaryChallenge_banner_title,
                    stringResource(com.garmetor.core.translations.R.string.company_name)
                ),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.contentPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.subhead1
        )
        VSpacer(8.dp)
        // The subtitle uses the tertiary colour and a smaller caption style, which sets it below
        // the title in emphasis.
        Text(
            text =
                stringResource(
                    com.garmetor.core.translations.R.string.contests_anniversaryChallenge_banner_subtitle
                ),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption1
        )
        // The trailing 12dp spacer stays inside the banner's bounds, so the caller's modifier also
        // covers this gap.
        VSpacer(12.dp)
    }
}
