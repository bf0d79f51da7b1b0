/*
 * Shows a full-screen image on a black background with pinch zoom up to 3.5x, a close button and
 * an overflow menu offering save, copy link and share. ImageViewer holds only the menu's open flag
 * and passes every user action up through the callbacks it receives; each menu callback closes the
 * menu before calling the caller's action. The image is loaded from its URL by a Coil-backed
 * zoomable image that fills the height left below the top bar. ImageViewerDropdownMenu keeps no
 * state and draws its three items for whatever flag it is given.
 */
package com.garmetor.common.feature.chats.ui.screen.room.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.DpOffset
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.R
import com.garmetor.uikit.component.DropdownMenu
import com.garmetor.uikit.component.DropdownMenuItem
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.screen.NavigationBarColorEffect
import com.garmetor.uikit.screen.StatusBarColorEffect
import com.garmetor.uikit.theme.AppTheme
import me.saket.telephoto.zoomable.ZoomSpec
import me.saket.telephoto.zoomable.rememberZoomableImageState
import me.saket.telephoto.zoomable.rememberZoomableState
import me.saket.telephoto.zoomable.coil.ZoomableAsyncImage

@Composable
fun ImageViewer(
    imageUrl: String,
    onBack: () -> Unit,
    onShare: () -> Unit,
    onSave: () -> Unit,
    onCopyLink: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The system back gesture and the close button both call onBack, so the screen is dismissed
    // the same way either way.
    OnBackPressedHandler(onBack)
    // Light status and navigation bar icons are requested because the screen's background is
    // black.
    StatusBarColorEffect(
        useDarkIcons = false,
    )
    NavigationBarColorEffect(
        useDarkIcons = false,
    )

    Column(
        modifier = modifier
            .background(Color.Black)
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The close and overflow icons use contentOnAccent so they stand out against the black
        // background.
        TopAppBar(
            navigationIcon = {
                TopAppBar.CloseAction(
                    onClick = onBack,
                    modifier = Modifier.padding(start = 6.dp),
                    contentColor = AppTheme.colors.contentOnAccent,
                )
            },
            actions = {
                var isMenuExpanded by remember { mutableStateOf(false) }
                val iconAlpha by animateFloatAsState(
                    targetValue = if (isMenuExpanded) 0.4f else 1f,
                    label = "menu icon alpha animation",
                )
                TopAppBar.IconAction(
                    icon = R.drawable.ic_more_24,
                    contentDescription = "image menu icon",
                    onClick = { isMenuExpanded = true },
                    modifier = Modifier.padding(end = 6.dp),
                    contentColor = AppTheme.colors.contentOnAccent.copy(alpha = iconAlpha),
                )
                ImageViewerDropdownMenu(
                    expanded = isMenuExpanded,
                    onDismissRequest = { isMenuExpanded = false },
                    onShare = { isMenuExpanded = false; onShare() },
                    onSave = { isMenuExpanded = false; onSave() },
                    onCopyLink = { isMenuExpanded = false; onCopyLink() },
                )
            },
        )

        // With a 3.5 zoom factor, an image fitted at 400 px wide can be enlarged to at most 1400
        // px wide.
        val state = rememberZoomableState(
            zoomSpec = ZoomSpec(maxZoomFactor = 3.5f),
        )
        // The image state wraps the zoom state so that zoom limits can follow the loaded image's
        // real size.
        val imageState = rememberZoomableImageState(state)
        // ContentScale.Fit shows the whole image at the start, letterboxed on the black
        // background, and the user zooms in from there.
        ZoomableAsyncImage(
            model = imageUrl,
            contentDescription = null,
            // Takes the remaining height below the top bar
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = imageState,
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Renders the image actions without any state of its own, and only while expanded is true.
 */
@Composable
private fun ImageViewerDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    onShare: () -> Unit,
    onSave: () -> Unit,
    onCopyLink: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The negative x offset moves the menu 32 dp to the left of its default anchored position.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        offset = DpOffset(-32.dp, 0.dp),
    ) {
        // The items appear in the order save, copy link, share, which differs from the parameter
        // order, so a reorder must move these blocks.
        DropdownMenuItem(
            onClick = onSave,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is decorative because the text beside it already names the action for
                // accessibility.
                Icon(painter = painterResource(R.drawable.ic_download_24), contentDescription = null)
                Text(
                    text = stringResource(R.string.save_title),
                    style = AppTheme.typography.menuItemTitleLarge,
                    color = AppTheme.colors.contentPrimary,
                )
            }
        }
        DropdownMenuItem(
            onClick = onCopyLink,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painter = painterResource(R.drawable.ic_copy_link_24), contentDescription = null)
                Text(
                    text = stringResource(R.string.copy_link_title),
                    style = AppTheme.typography.menuItemTitleLarge,
                    color = AppTheme.colors.contentPrimary,
                )
            }
        }
        DropdownMenuItem(
            onClick = onShare,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painter = painterResource(R.drawable.ic_share_24), contentDescription = null)
                Text(
                    text = stringResource(R.string.share_title),
                    style = AppTheme.typography.menuItemTitleLarge,
                    color = AppTheme.colors.contentPrimary,
                )
            }
        }
    }
}
