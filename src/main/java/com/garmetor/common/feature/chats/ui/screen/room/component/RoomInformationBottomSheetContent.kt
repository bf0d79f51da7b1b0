/*
 * Lays out the body of a bottom sheet describing a room. A top bar holds a dismiss button, and
 * below it a scrollable, centred column shows the avatar, the display name and a rounded card. The
 * card holds the invite token and, when present, the description. Both functions are extensions on
 * ViewEventHostScope, which lets the button call dismissEventPresentation from that scope without
 * a callback being passed in.
 */
package com.garmetor.common.feature.chats.ui.screen.room.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme

import ru.evlarex.mvi.event.ViewEventHostScope

/**
 * The caller's modifier applies only to the outer column, so it sizes the whole sheet, bar
 * included, while the inner content keeps its own fixed padding.
 */
@Composable
fun ViewEventHostScope.RoomInformationBottomSheetContent(
    photoUri: UrlPath?,
    initials: String?,
    displayName: String,
    inviteToken: String,
    description: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            navigationIcon = { dismissButton() }
        )

        // verticalScroll comes before padding, so the 16dp inset sits inside the scrolling area
        // and scrolls with the content rather than staying fixed at the edges.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Avatar(
                url = photoUri,
                text = initials,
                size = AvatarSize.XXL
            )

            Text(
                text = displayName,
                color = AppTheme.colors.contentPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline5
            )

            // surface is applied before padding, so the rounded background covers the padded area
            // and the padding insets the text inside the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .surface(
                        color = AppTheme.colors.surfaceLayer1,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .padding(
                        start = 16.dp,
                        top = 18.dp,
                        end = 16.dp,
                        bottom = 12.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(22.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = inviteToken,
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.subhead1
                )

                // With a null description no Text is emitted, so spacedBy adds no extra 22dp gap
                // and the card holds only the token.
                if (description != null) {
                    Text(
                        text = description,
                        color = AppTheme.colors.contentPrimary,
                        style = AppTheme.typography.body1
                    )
                }
            }

        }
    }
}

/**
 * Takes ViewEventHostScope as receiver so onClick can reach dismissEventPresentation, which is
 * available only within that scope.
 */
@Composable
private fun ViewEventHostScope.dismissButton() {
    TextButton(
        onClick = {
            dismissEventPresentation()
        },
        modifier = Modifier.padding(start = 16.dp),
        content = { cancelButtonContent() }
    )
}
