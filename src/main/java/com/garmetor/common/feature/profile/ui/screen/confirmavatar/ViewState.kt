/*
 * Holds the URI of the staged avatar image, which is null until one arrives.
 */
package com.garmetor.common.feature.profile.ui.screen.confirmavatar

import android.net.Uri

import androidx.compose.runtime.Immutable

@Immutable
data class ViewState(
    val imageUri: Uri? = null,
)
