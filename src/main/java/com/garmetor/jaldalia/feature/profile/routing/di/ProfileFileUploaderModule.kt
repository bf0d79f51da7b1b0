/*
 * Adapts ProfileRepository to the FileUploadDataSource interface inside ProfileScope, so code that
 * needs a file uploader gets one that delegates to the profile repository.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.filepicker.FileUploadDataSource
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.profile.domain.ProfileRepository
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(ProfileScope::class)
interface ProfileFileUploaderModule {

    /**
     * Because it is single in ProfileScope, every request within one profile scope gets the same
     * adapter, which wraps the repository it was first created with.
     */
    @SingleIn(ProfileScope::class)
    @Provides
    fun bindFileUploadDataSource(
        repository: ProfileRepository,
    ): FileUploadDataSource {
        return object : FileUploadDataSource {
            override suspend fun uploadFile(
                type: UploadType,
                attachedFile: File,
                url: String,
            ) {
                // Forwards all three arguments unchanged. Any failure from the repository
                // propagates to the caller.
                repository.uploadFile(type, attachedFile, url)
            }
        }
    }
}
