/*
 * Sealed set of upload-document screen contents; RiskAcceptance supplies the title, the hint and
 * button texts, and the form's download UrlPath.
 */
package com.garmetor.common.feature.profile.domain.entity

import androidx.compose.runtime.Immutable

import com.garmetor.core.domain.entity.UrlPath

@Immutable
sealed interface UploadDocumentInfo {
    @Immutable
    data class RiskAcceptance(
        val title: String,
        val downloadFormHint: String,
        val downloadFormButtonText: String,
        val downloadFormUrl: UrlPath,
    ) : UploadDocumentInfo
}
