/*
 * Returns a copy of ViewState whose banners list is replaced by the given transfer banners, with
 * other fields kept.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.domain.entity.TransferBanner

private fun ViewState.withTransferBanners(
    banners: List<TransferBanner>,
) = copy(
    banners = banners,
)
