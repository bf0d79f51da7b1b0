/*
 * Narrows the file picker's shared result stream to the entries tagged with pickImageId, the id
 * that avatar capture passes.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import com.github.michaelbull.result.Result
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.FilePickerError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

private val ProfileViewModel.pickImageResults: Flow<Pair<String, Result<File, FilePickerError>>>
  get() {
    // Each emission pairs a picker id with a Result, and entries from any other picker id are
    // dropped.
    return filePicker.results.filter { (pickerId, _) ->
      pickerId == pickImageId
    }
  }
