/*
 * Draws the empty state for the socials screen: a column that centres a 56 image and two texts
 * from the shared translations resources, one above the other. The caller's modifier sets the
 * column's size and placement.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.socials.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmetor.jaldalia.feature.more.ui.R

@Composable
internal fun NoData(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services treat the image as decorative and
        // skip it.
        Image(
            painter = painterResource(R.drawable.img_image_56),
            contentDescription = null
        )
        // Both texts fill the width and use a fresh Modifier, so the caller's modifier applies
        // only to the Column.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(com.garmetor.core.translations.R.string.empty),
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(com.garmetor.core.translations.R.string.weInSocial_placeholder),
        )
    }
}
