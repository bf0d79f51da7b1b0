/*
 * Turns a flow of forms into a flow of notification categories. Each collect wraps the downstream
 * collector in NotificationCategoryFlowCollector and collects upstream through it, so mapping
 * happens once per emitted form.
 */
package com.garmetor.jaldalia.feature.profile.data

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationCategoryFlow(
    private val upstream: Flow<Form>,
) : Flow<List<NotificationCategory>> {
    override suspend fun collect(collector: FlowCollector<List<NotificationCategory>>) {
        upstream.collect(NotificationCategoryFlowCollector(collector))
    }
}
