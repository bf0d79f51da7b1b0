/*
 * Immutable state for the islamic account screen: load progress, terms confirmation, locale,
 * application status and terms URL. Defaults are NotStarted, unconfirmed and null.
 */
package com.garmetor.common.feature.profile.ui.screen.islamicaccount

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.ui.content.ContentLoadState
import java.util.Locale

@Immutable
data class ViewState(
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val conditionsConfirmed: Boolean = false,
    val locale: Locale? = null,
    val islamicAccountStatus: Information? = null,
    val termsUrl: UrlPath? = null
) {
    @Immutable
    data class Information(
        val sentDate: String?,
        val status: Status
    ) {
        /**
         * With Unknown, the forms show neither a decision text nor an icon.
         */
        enum class Status { Yes, No, Unknown }
    }
}
