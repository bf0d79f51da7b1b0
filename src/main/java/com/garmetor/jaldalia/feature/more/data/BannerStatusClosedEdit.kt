/*
 * Edit for the stored preferences that appends TERMS and a comma to the banner list string.
 */
package com.garmetor.jaldalia.feature.more.data

import androidx.datastore.preferences.core.MutablePreferences

internal val bannerStatusClosedEdit: suspend (MutablePreferences) -> Unit = {
    it[BANNERS_KEY] = (it[BANNERS_KEY] ?: "") + TERMS + ","
}
