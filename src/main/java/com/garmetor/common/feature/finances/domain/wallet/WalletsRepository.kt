/*
 * Declares the contract behind wallets: a stream of the current wallets plus suspend calls to
 * refresh or remove wallets, read and submit the add-wallet form keyed by a method string, and get
 * upload info for or upload a card document.
 */
package com.garmetor.common.feature.finances.domain.wallet

import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.finances.domain.wallet.entity.AddWalletResult
import com.garmetor.common.feature.finances.domain.wallet.entity.UploadDocumentInfo
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.core.domain.entity.CacheStrategy
import kotlinx.coroutines.flow.Flow
import java.io.FileNotFoundException

interface WalletsRepository {
    val wallets: Flow<List<Wallet>>
    suspend fun fetchWallets(cacheStrategy: CacheStrategy)
    suspend fun removeWallet(id: Wallet.Id)

    suspend fun readAddWalletForm(method: String): Form
    suspend fun submitAddWalletForm(method: String, form: Form): AddWalletResult

    suspend fun getUploadFileInfo(type: UploadType.Card): UploadDocumentInfo

    @Throws(FileNotFoundException::class)
    suspend fun uploadFile(type: UploadType.Card, file: File, extension: String)
}
