/*
 * Turns a preferences flow into a flow of verification banner types by collecting it through
 * VerificationBannersFlowCollector, which parses the stored banner list on every preferences
 * emission.
 */
package com.garmetor.jaldalia.feature.profile.data

import androidx.datastore.preferences.core.Preferences

import com.garmetor.jaldalia.feature.profile.domain.entity.VerificationBanner

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VerificationBannersFlow(
    private val upstream: Flow<Preferences>,
) : Flow<List<VerificationBanner.Type>> {
    override suspend fun collect(collector: FlowCollector<List<VerificationBanner.Type>>) {
        upstream.collect(VerificationBannersFlowCollector(collector))
    }
}
