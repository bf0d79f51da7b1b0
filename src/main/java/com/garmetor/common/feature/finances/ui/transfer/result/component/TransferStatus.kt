/*
 * Renders a transfer result status as a rounded card: a tinted icon tile beside a title and a
 * description line. TransferStatus reads everything from a ViewState.Status, and private
 * extensions pick the drawable, tile colour, tint and description for each status variant. The
 * colour and description extensions are @Composable because they read AppTheme or resolve text
 * references, so they can only be read during composition. Fail and Cancel map to identical icon
 * and colours.
 */
package com.garmetor.common.feature.finances.ui.transfer.result.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.finances.ui.transfer.result.ViewState
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

@Composable
fun TransferStatus(
    status: ViewState.Status,
    modifier: Modifier = Modifier
) {
    // The first padding sits before surface, so it acts as an outer margin. The later padding
    // insets the content inside the 20dp rounded background, so reordering them changes which area
    // gets painted.
    Row(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 40dp tile minus 8dp padding on each side leaves 24dp for the icon, matching the size
        // of the 24 drawables. The tile fill is the status background at 20% alpha.
        Icon(
            modifier = Modifier
                .size(40.dp)
                .surface(
                    color = status.backgroundColor.copy(alpha = 0.2f),
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(8.dp),
            painter = painterResource(status.toDrawableRes()),
            contentDescription = null,
            tint = status.color
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = resolveRef(status.titleRef),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.subhead1
            )

            // Success yields a null description, so this becomes an empty Text that is still
            // composed and still takes part in the column's 4dp spacing.
            Text(
                text = status.description.orEmpty(),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1
            )
        }
    }
}

/**
 * This is a when over the status subtypes with no else, so adding a subtype will not compile until
 * it is mapped here and in the properties below.
 */
private fun ViewState.Status.toDrawableRes(): Int = when (this) {
    is ViewState.Status.Fail -> R.drawable.ic_remove_circle_bulk_24
    is ViewState.Status.Cancel -> R.drawable.ic_remove_circle_bulk_24
    is ViewState.Status.Process -> R.drawable.ic_clock_circle_bulk_24
    is ViewState.Status.Success -> R.drawable.ic_check_bulk_24
}

private val ViewState.Status.backgroundColor: Color
    @Composable
    get() = when (this) {
        is ViewState.Status.Fail -> AppTheme.colors.surfaceLayerNegativePale
        is ViewState.Status.Cancel -> AppTheme.colors.surfaceLayerNegativePale
        is ViewState.Status.Process -> AppTheme.colors.surfaceLayerWarningPale
        is ViewState.Status.Success -> AppTheme.colors.surfaceLayerPositivePale
    }

private val ViewState.Status.color: Color
    @Composable
    get() = when (this) {
        is ViewState.Status.Fail -> AppTheme.colors.contentNegative
        is ViewState.Status.Cancel -> AppTheme.colors.contentNegative
        is ViewState.Status.Process -> AppTheme.colors.contentWarning
        is ViewState.Status.Success -> AppTheme.colors.contentPositive
    }

/**
 * Only Success has no description; the other three resolve their descriptionRef.
 */
private val ViewState.Status.description: String?
    @Composable
    get() = when (this) {
        is ViewState.Status.Fail -> resolveRef(descriptionRef)
        is ViewState.Status.Cancel -> resolveRef(descriptionRef)
        is ViewState.Status.Process -> resolveRef(descriptionRef)
        is ViewState.Status.Success -> null
    }
