package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mydata.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.traders.ui.component.ProfileInfoCard

/**
 * Card header; its text follows the locale through the shared translations module.
 */
@Composable
fun aboutSelfTitle() {
    ProfileInfoCard.Title(
        title = stringResource(id = R.string.aboutSelf)
    )
}
