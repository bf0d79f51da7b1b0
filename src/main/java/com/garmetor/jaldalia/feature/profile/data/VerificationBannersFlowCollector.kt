/*
 * Splits the BANNERS_KEY value of each preferences snapshot on commas and maps each id through
 * VerificationBanner.Type.fromId, dropping ids it maps to null. When the key is absent it emits an
 * empty list, so downstream still gets one list per snapshot.
 */
package com.garmetor.jaldalia.feature.profile.data

import com.garmetor.common.feature.profile.data.BANNERS_KEY

import androidx.datastore.preferences.core.Preferences

import com.garmetor.common.feature.profile.domain.entity.VerificationBanner

import kotlinx.coroutines.flow.FlowCollector

internal class VerificationBannersFlowCollector(
    private val downstream: FlowCollector<List<VerificationBanner.Type>>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val banners =
            value[BANNERS_KEY]?.split(",")?.mapNotNull { VerificationBanner.Type.fromId(it) }
                ?: emptyList()
        downstream.emit(banners)
    }
}
