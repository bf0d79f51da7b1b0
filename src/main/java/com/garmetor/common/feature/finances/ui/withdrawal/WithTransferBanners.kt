/*
 * Returns a ViewState copy with banners replaced by the list, null included.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.finances.domain.entity.TransferBanner

internal fun ViewState.withTransferBanners(banners: List<TransferBanner>?) =
    copy(banners = banners)
