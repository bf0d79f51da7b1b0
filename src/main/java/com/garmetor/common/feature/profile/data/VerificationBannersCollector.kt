/*
 * Reads the comma-separated banner id string from each preferences snapshot and emits the matching
 * banner types downstream.
 */
package com.garmetor.common.feature.profile.data

import androidx.datastore.preferences.core.Preferences

import com.garmetor.common.feature.profile.domain.entity.VerificationBanner

import kotlinx.coroutines.flow.FlowCollector

class VerificationBannersCollector(
    private val downstream: FlowCollector<List<VerificationBanner.Type>>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key gives an empty list, and pieces for which fromId returns null are dropped,
        // so a stored "x,y" where only y is known emits just y's type.
        downstream.emit(value[BANNERS_KEY]?.split(",")?.mapNotNull(VerificationBanner.Type.Companion::fromId).orEmpty())
    }
}
