package com.garmetor.common.feature.widget.domain

import kotlinx.coroutines.flow.Flow

/** Where a widget's last fetched data is kept: the widget draws each snapshot it emits. */
interface WidgetSnapshotStore<T> {
    val snapshots: Flow<T>

    /** Replaces the kept snapshot. */
    suspend fun save(snapshot: T)
}
