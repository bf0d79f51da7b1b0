/*
 * Exposes a flow of Form values as a flow of notification category lists by routing every
 * collection through NotificationCategoriesCollector, which converts each emitted form.
 */
package com.garmetor.common.feature.profile.data

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationCategoriesFlow(
    private val upstream: Flow<Form>
) : Flow<List<NotificationCategory>> {

    override suspend fun collect(collector: FlowCollector<List<NotificationCategory>>) {
        // Each collect call starts its own collection of the upstream flow.
        upstream.collect(NotificationCategoriesCollector(collector))
    }
}
