/*
 * Implements the wallet repository over WalletsApi, keeping the wallet list in a state flow that
 * fetchWallets fills and removeWallet refreshes after each delete. Form reads and submits are
 * mapped between network and domain models, and uploads turn a content Uri into a size-capped
 * image part before posting it.
 */
package com.garmetor.common.feature.finances.data

import android.content.Context
import com.garmetor.common.data.mappers.transcodeImage
import com.garmetor.common.feature.filepicker.MAXIMUM_FILE_SIZE_MB
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.PickFileException
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.finances.data.mappers.toDomainModel
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.wallet.WalletsRepository
import com.garmetor.common.feature.finances.domain.wallet.entity.AddWalletResult
import com.garmetor.common.feature.finances.domain.wallet.entity.UploadDocumentInfo
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.form.data.mapper.toDomainFormModel
import com.garmetor.common.feature.form.data.mapper.toNetworkModel
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.scope.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import me.tatarka.inject.annotations.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

@ContributesBinding(FinancesScope::class)
class WalletsDataRepository @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val api: WalletsApi
) : WalletsRepository {

    private val _wallets = MutableStateFlow(listOf<Wallet>())
    override val wallets = _wallets

    override suspend fun fetchWallets(cacheStrategy: CacheStrategy) {
        // The network is skipped only when the caller allows the cache and a non-empty list is
        // already held; if the server returns no wallets, every later call fetches again.
        if (cacheStrategy == CacheStrategy.SkipCache || wallets.value.isEmpty()) {
            _wallets.value = api.getWallets().toDomainModel()
        }
    }

    override suspend fun getUploadFileInfo(type: UploadType.Card): UploadDocumentInfo =
        api.getUploadDocumentInfo(type.value).toDomainModel(type)

    override suspend fun readAddWalletForm(method: String): Form =
        api.getAddWalletForm(method).toDomainFormModel()

    override suspend fun removeWallet(id: Wallet.Id) {
        api.removeWallet(id.value)
        // Fetches past the cache so the flow drops the deleted wallet.
        fetchWallets(CacheStrategy.SkipCache)
    }

    override suspend fun submitAddWalletForm(method: String, form: Form): AddWalletResult {
        api.postAddWallet(method, form.toNetworkModel())
        // AddWalletResult is a single object, so success just means the post returned; any
        // exception it throws propagates instead.
        return AddWalletResult
    }

    override suspend fun uploadFile(type: UploadType.Card, file: File, extension: String) {
        val part = createMultipartBodyPart(file, extension)
        api.uploadDocument(type.value, type.id, part)
    }

    private fun createMultipartBodyPart(file: File, extension: String): MultipartBody.Part {
        // openInputStream returns null when the provider gives no stream, and that becomes an
        // IllegalStateException.
        val inputStream = context.contentResolver.openInputStream(file.uri)
            ?: throw IllegalStateException("input stream by uri ${file.uri} is null")

        // For a Uri whose last segment is 42 and the extension jpg, the name is 42.jpg; with no
        // segment it is file.jpg.
        val name = "${file.uri.lastPathSegment ?: "file"}.$extension"
        val maxFileSize = MAXIMUM_FILE_SIZE_MB * 1024 * 1024L // 15 Mb
        val byteData = transcodeImage(inputStream, maxOutputSizeBytes = maxFileSize)
        // transcodeImage is given the limit, but its output is checked again and an oversized
        // result is rejected rather than sent.
        if (byteData.size > maxFileSize) throw PickFileException.FileTooLargeException
        val requestFile = byteData.toRequestBody("image/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("file", name, requestFile)
    }
}
