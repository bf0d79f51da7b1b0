/*
 * Builds the parts of a rounded profile card in Compose: a card container that stacks a title slot
 * above a content slot, a row that puts a title slot beside trailing content, and three
 * single-line title variants. The variants sit in an object named like the card function, so a
 * call reads ProfileInfoCard.Title when passed into the card's title slot. All colors and text
 * styles come from AppTheme, so they follow the active theme.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

internal object ProfileInfoCard {

    @Composable
    fun Title(
        text: String,
        modifier: Modifier = Modifier,
    ) {
        // The padding comes after the caller's modifier, so the 16dp by 10dp inset lies inside any
        // size or background the caller set.
        Text(
            text = text,
            style = AppTheme.typography.subhead1,
            color = AppTheme.colors.contentPrimary,
            modifier = modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    @Composable
    fun TitleWithAllButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Unlike the other two variants, this row adds no padding, so any inset has to come from
        // the caller's modifier.
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the text whatever width the button leaves, so a long title is cut
            // with an ellipsis instead of pushing the button out, and the 12dp end padding keeps a
            // gap before it.
            Text(
                text = text,
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(end = 12.dp),
                style = AppTheme.typography.subhead1,
                color = AppTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            TextButton(
                onClick = onClick,
                size = ButtonSize.Medium,
            ) {
                Text(text = "All")
            }
        }
    }

    @Composable
    fun TitleWithCount(
        text: String,
        count: Int,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                style = AppTheme.typography.subhead1,
                color = AppTheme.colors.contentPrimary,
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(end = 12.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // The badge is a fixed 24dp circle with the number centered, and the Int is shown
            // exactly as given, including a minus sign.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .surface(
                        color = AppTheme.colors.surfaceLayerTranslucent,
                        shape = CircleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "$count",
                    style = AppTheme.typography.subhead2,
                    color = AppTheme.colors.contentSecondary,
                )
            }
        }
    }
}

@Composable
fun ProfileInfoCard(
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // The surface comes after the caller's modifier, so any padding the caller sets lies outside
    // the rounded background.
    Column(
        modifier = modifier
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the title gets the 8dp gap above it, and the content is placed directly below the
        // title with no spacing.
        VSpacer(8.dp)
        title()
        content()
    }
}

@Composable
fun ProfileTabBlockItem(
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The weighted title box is measured after the spacers and the content, so it gets the
        // leftover width. On a 360dp row with 80dp of content, the box is 360 − 16 − 16 − 80 =
        // 248dp wide, and 12dp of that is end padding.
        HSpacer(16.dp)
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            title()
        }
        content()
        HSpacer(16.dp)
    }
}
