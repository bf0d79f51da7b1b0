/*
 * Constants shared by the more-data layer: a date format and the preferences key that stores the
 * comma-separated banner id list.
 */
package com.garmetor.jaldalia.feature.more.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.format.DateTimeFormatter

internal val PERIOD_DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
private const val BANNER_LIST_SEPARATOR = ","
/**
 * The value under this key is read by ReferralBannerFlow and appended to by
 * bannerStatusClosedEdit.
 */
internal val BANNERS_KEY: Preferences.Key<String> = stringPreferencesKey("BANNERS")

const val TERMS = "terms"
