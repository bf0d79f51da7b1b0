/*
 * Abstracts uploading a picked File under an upload type and extension. Implementations may throw
 * FileNotFoundException, which is declared for Java callers.
 */
package com.garmetor.common.feature.filepicker

import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.UploadType

import java.io.FileNotFoundException

interface FileUploadDataSource {

    @Throws(FileNotFoundException::class)
    suspend fun uploadFile(
        type: UploadType,
        file: File,
        extension: String,
    )
}
