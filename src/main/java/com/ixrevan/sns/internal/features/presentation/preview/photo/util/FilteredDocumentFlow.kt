/*
 * Wraps a DocumentState flow and passes on only accepted states, dropping the rest in order
 * without buffering.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.util

import com.ixrevan.sns.internal.features.presentation.preview.photo.SNSPreviewPhotoDocumentViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredDocumentFlow(private val upstream: Flow<SNSPreviewPhotoDocumentViewModel.DocumentState>): Flow<SNSPreviewPhotoDocumentViewModel.DocumentState> {
    override suspend fun collect(collector: FlowCollector<SNSPreviewPhotoDocumentViewModel.DocumentState>) {
        upstream.collect { value ->
            if (value.isAccepted) {
                collector.emit(value)
            }
        }
    }
}
