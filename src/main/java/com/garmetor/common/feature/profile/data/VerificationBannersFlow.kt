/*
 * Adapts a flow of preferences snapshots into a flow of stored verification banner types, decoding
 * each snapshot with VerificationBannersCollector.
 */
package com.garmetor.common.feature.profile.data

import androidx.datastore.preferences.core.Preferences

import com.garmetor.common.feature.profile.domain.entity.VerificationBanner

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VerificationBannersFlow(
    private val upstream: Flow<Preferences>
) : Flow<List<VerificationBanner.Type>> {

    override suspend fun collect(collector: FlowCollector<List<VerificationBanner.Type>>) {
        // Every snapshot yields a list, even an unchanged one, since no deduplication happens
        // here.
        upstream.collect(VerificationBannersCollector(collector))
    }
}
