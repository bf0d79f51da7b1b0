/*
 * Provides the finances scope's FileUploadDataSource, which forwards card uploads to
 * WalletsRepository; @SingleIn keeps one instance per finances component.
 */
package com.garmetor.common.feature.finances.routing.di

import com.garmetor.common.feature.filepicker.FileUploadDataSource
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.wallet.WalletsRepository
import com.garmetor.lib.annotation.SingleIn

import java.io.FileNotFoundException

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(FinancesScope::class)
interface ProfileFileUploaderModule {

  @SingleIn(FinancesScope::class)
  @Provides
  fun bindFileUploadDataSource(repository: WalletsRepository): FileUploadDataSource =
    object : FileUploadDataSource {
      @Throws(FileNotFoundException::class)
      override suspend fun uploadFile(type: UploadType, file: File, extension: String) {
        // Only UploadType.Card reaches the repository. Every other type returns normally without
        // uploading, so the caller sees no error.
        when (type) {
          is UploadType.Card -> repository.uploadFile(type, file, extension)
          else -> {}
        }
      }
    }
}
