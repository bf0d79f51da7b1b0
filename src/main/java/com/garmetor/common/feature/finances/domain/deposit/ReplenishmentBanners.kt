/*
 * Exposes the state's replenishment banners through an extension property.
 */
package com.garmetor.common.feature.finances.domain.deposit

import com.garmetor.common.feature.finances.domain.entity.TransferBanner

internal val DepositModel.State.replenishmentBanners: List<TransferBanner>?
    get() = banners
