/*
 * Shared finance mapping helpers: recognising one API error code, naming the calling app for
 * requests, and converting banners.
 */
package com.garmetor.common.feature.finances.data.mappers

import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.finances.data.entity.TransferBannerResponse
import com.garmetor.common.feature.finances.domain.entity.BadPayMethodError
import com.garmetor.common.feature.finances.domain.entity.TransferBanner
import com.garmetor.core.domain.entity.ApiError

private const val BAD_PAY_METHOD_ERROR_CODE = "BAD_PAY_METHOD"

/**
 * Exact, case-sensitive match; any other code returns null so callers can try other error
 * handling.
 */
internal fun ApiError.mapBadPayMethodError(): BadPayMethodError? {
    return if (code == BAD_PAY_METHOD_ERROR_CODE) BadPayMethodError else null
}

/**
 * Cabinet sends no value. The when has no else, so a new TargetApp case fails to compile until
 * mapped.
 */
internal fun TargetApp.toAppSourceNetworkModel(): String? {
    return when (this) {
        TargetApp.Cabinet -> null
        TargetApp.Affiliate -> "partner"
    }
}

/**
 * title and content are copied as they are. An empty list gives an empty list.
 */
internal fun List<TransferBannerResponse>.toTransferBanners(): List<TransferBanner> {
    return this.map { TransferBanner(title = it.title, content = it.content) }
}
