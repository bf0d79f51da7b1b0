package com.garmetor.jaldalia.feature.profile.ui.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

// Inline arrow icon content; the String parameter is the inline content id.
internal val changeInfoArrowIcon: @Composable (String) -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_right_20),
        contentDescription = null,
        tint = AppTheme.colors.contentSecondary
    )
}
