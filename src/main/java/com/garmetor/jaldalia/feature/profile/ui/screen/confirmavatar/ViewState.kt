/*
 * Screen state: the preview image's uri, null until one arrives.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.confirmavatar

import android.net.Uri
import androidx.compose.runtime.Immutable

@Immutable
public data class ViewState(
    val imageUri: Uri? = null
)
