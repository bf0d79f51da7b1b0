/*
 * Wraps one WalletsRepository to give the finances feature its wallet operations and state. The
 * fetch, remove and upload-info calls are handed to the inherited task builder as Task1 values.
 * The add-wallet form is built from the repository's read and submit calls. The repository's
 * wallets stream feeds both the public wallets flow and the derived ids of cards awaiting
 * verification.
 */
package com.garmetor.common.feature.finances.domain.wallet

import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.wallet.entity.AddWalletResult
import com.garmetor.common.feature.finances.domain.wallet.entity.UploadDocumentInfo
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.formGenerator
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import me.tatarka.inject.annotations.Inject
import ru.evlarex.remo.Task1

@SingleIn(FinancesScope::class)
class WalletsModel @Inject constructor(
    private val repository: WalletsRepository,
    @FlowCoroutineScope(FinancesScope::class) coroutineScope: CoroutineScope
) : ReactiveModel(coroutineScope) {

    val fetchWallets: Task1<CacheStrategy, Unit> = task<CacheStrategy, Unit>(repository::fetchWallets)
    val removeWallet: Task1<Wallet.Id, Unit> = task<Wallet.Id, Unit>(repository::removeWallet)
    /**
     * The form generator is keyed by a method string: that string goes to readAddWalletForm to
     * load the form, then to submitAddWalletForm with the filled-in form.
     */
    val addWalletFormGenerator: FormGenerator<String, AddWalletResult> = formGenerator(
        repository::readAddWalletForm,
        { method, form -> repository.submitAddWalletForm(method, form) }
    )

    /**
     * distinctUntilChanged compares lists with equals, so a re-emission of an identical wallet
     * list reaches neither collectors nor unverifiedWallets.
     */
    val wallets: Flow<List<Wallet>> = repository.wallets.distinctUntilChanged()

    // Card wallets that are not verified yet or were rejected
    val unverifiedWallets: Flow<List<Wallet.Id>> = wallets.mapDistinctChanges { list ->
        list.filter {
            // Copying method into a local val lets the is-check smart-cast it to Card for the
            // status reads; wallets with any other method type are dropped.
            val method = it.method
            method is Wallet.Method.Card &&
                (method.status == Wallet.Method.Card.Status.NotVerified || method.status == Wallet.Method.Card.Status.Rejected)
        }
            .map { it.id }
    }

    val getWalletUploadInfo: Task1<UploadType.Card, UploadDocumentInfo> =
        task<UploadType.Card, UploadDocumentInfo>(repository::getUploadFileInfo)
}
