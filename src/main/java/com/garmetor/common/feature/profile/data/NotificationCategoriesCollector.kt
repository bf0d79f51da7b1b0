/*
 * Turns each Form emitted upstream into a list of notification categories through
 * mapNotificationCategories, then passes that list to the downstream collector, one emission per
 * form.
 */
package com.garmetor.common.feature.profile.data

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.profile.data.mapper.mapNotificationCategories
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory

import kotlinx.coroutines.flow.FlowCollector

class NotificationCategoriesCollector(
    private val downstream: FlowCollector<List<NotificationCategory>>
) : FlowCollector<Form> {

    override suspend fun emit(value: Form) {
        // Mapping runs in the emitting coroutine, so a throw from the mapper ends the upstream
        // collection.
        downstream.emit(value.mapNotificationCategories())
    }
}
