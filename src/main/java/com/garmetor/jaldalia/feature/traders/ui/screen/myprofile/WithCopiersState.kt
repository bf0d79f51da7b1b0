/*
 * Returns a ViewState built through copy, passing only copiers, converted from domain Copiers by
 * toUiCopiers.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

import com.garmetor.jaldalia.feature.traders.domain.entity.Copiers
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mapper.toUiCopiers

internal suspend inline fun ViewState.withCopiersState(copiers: Copiers): ViewState = copy(copiers = copiers.toUiCopiers())
