package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import com.github.michaelbull.result.Result
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.FilePickerError

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * Conditionally collects avatar selection result depends on event.
 */
internal class ConfigureAvatarTransitionsFlatMapLatest(private val viewModel: ProfileViewModel) {
    /**
     * Conditionally collects avatar selection result depends on event.
     */
    suspend fun collectFor(
        collector: FlowCollector<Pair<String, Result<File, FilePickerError>>>,
        enabled: Boolean,
    ) = collector.emitAll(
        if (enabled) viewModel.filePicker.filePickResult.filterAvatarPickResult(viewModel)
        else emptyFlow(),
    )
}
