/*
 * Supplies the chats feature's file-upload data source by wrapping ChatsRepository in an anonymous
 * FileUploadDataSource. File-picker code that calls uploadFile therefore reaches the repository's
 * upload call without depending on ChatsRepository directly.
 */
package com.garmetor.common.feature.chats.routing.di

import com.garmetor.common.feature.chats.domain.ChatsRepository
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.common.feature.filepicker.FileUploadDataSource
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo
import java.io.FileNotFoundException

@ContributesTo(ChatsScope::class)
interface ChatFileUploaderModule {

  /**
   * Scoped to ChatsScope, so a single component of that scope reuses one wrapper around one
   * repository.
   */
  @SingleIn(ChatsScope::class)
  @Provides
  fun bindFileUploaderDataSource(repository: ChatsRepository): FileUploadDataSource {
    return object : FileUploadDataSource {
      /**
       * Declares FileNotFoundException for Java callers; the body adds no checks of its own beyond
       * what uploadImage may throw.
       */
      @Throws(FileNotFoundException::class)
      override suspend fun uploadFile(
          type: UploadType,
          file: File,
          extension: String,
      ) {
        // Every upload type goes to uploadImage, with type and extension passed through unchanged.
        repository.uploadImage(type, file, extension)
      }
    }
  }
}
