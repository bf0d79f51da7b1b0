/*
 * Shows the deposit method picker on two levels. The top level lists saved methods, favourites and
 * method types. The second level lists the methods of one chosen type, preceded by saved wallets
 * when that type is card. The view model comes from the shared store, MviScreen renders its state
 * with its intents, and screen events go to the flow engine as back navigation or results. Which
 * level is drawn depends only on whether selectedMethodType is null. Hardware back, both toolbar
 * arrows and pull to refresh all go through the view intents.
 */
package com.garmetor.common.feature.finances.ui.deposit.method

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.finances.ui.component.deposit.DepositMethodsList
import com.garmetor.common.feature.finances.ui.component.deposit.depositMethodsItems
import com.garmetor.common.feature.finances.ui.component.method.EmptyMethodsState
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.content.combine
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.PullToRefreshBox
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun DepositMethodSelectionScreen(
    model: DepositMethodSelectionViewModel = run {
        // view model is kept in the store under the current flow's key
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // remember is keyed on the store only, so a new flow key with the same store keeps
        // returning the model fetched first.
        remember(store) {
            store.get(flowKey, DepositMethodSelectionViewModel::class, false) as DepositMethodSelectionViewModel
        }
    },
) {
    val flowEngine = LocalFlowEngine.current
    MviScreen(model) { viewState, viewIntents ->
        screenContent(viewState, viewIntents)
    }

    // Keyed on model, so collection restarts only when a different view model instance is passed
    // in.
    LaunchedEffect(model) {
        // A new event cancels handling of the previous one.
        model.screenEvents
            .collectLatest { result ->
                when (result) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(result)
                }
            }
    }
}

/**
 * Gives the ids that the wallet filter below compares against. Unknown maps to null, which can
 * never equal the card id the filter requires.
 */
private fun Deposit.Type.toMethodTypeString(): String? {
    return when (this) {
        Deposit.Type.Bank -> "bank"
        Deposit.Type.Crypto -> "crypto"
        Deposit.Type.Electronic -> "electronic"
        Deposit.Type.Local -> "local_Deposit"
        Deposit.Type.Card -> "card"
        Deposit.Type.Cash -> "cash"
        Deposit.Type.Unknown -> null
    }
}

@Composable
private fun screenContent(
    state: ViewState,
    intents: ViewIntents
) {
    // Hardware back sends the same navigateBack intent as both toolbar arrows.
    OnBackPressedHandler(intents.navigateBack)
    BottomBarStateRestoreEffect(false)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.surfaceBackground)
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The methods and wallets load states are merged into one state. selectionContent is
        // passed only as the ready content.
        LceContent(
            state = state.methodsContentLoadState.combine(state.walletsContentLoadState),
            ready = { selectionContent(state, intents) }
        )
    }
}

@Composable
private fun selectionContent(
    state: ViewState,
    intents: ViewIntents,
) {
    // Nothing is drawn while methods is null, even when the merged load state is ready.
    state.methods?.let {
        // This list state is remembered at this level but only used by the top-level list.
        val listState = rememberLazyListState()

        if (state.selectedMethodType == null) {
            TopAppBar(
                title = stringResource(id = R.string.accountReplenishment),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = { toolbarBackAction(intents) },
            )

            PullToRefreshBox(
                isRefreshing = state.refreshing,
                onRefresh = intents.refresh,
                content = { methodsContent(state, listState, intents, this) }
            )
        } else {
            // On the type level the title is the chosen type's name. Back still sends
            // navigateBack.
            TopAppBar(
                title = state.selectedMethodType.name,
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = { typeBackAction(intents) },
            )

            // Saved wallets are listed only for the card method type
            val walletList = remember(state.selectedMethodType, state.wallets) {
                // The list is recomputed when the type or the wallets change. It holds every
                // wallet whose type id matches, but only when the chosen id is "card". Choosing a
                // crypto type, for example, yields an empty list even if crypto wallets exist.
                state.wallets.filter { wallet ->
                    state.selectedMethodType.id == Deposit.Type.Card.toMethodTypeString() &&
                        wallet.methodType?.toMethodTypeString() == state.selectedMethodType.id
                }
            }

            PullToRefreshBox(
                isRefreshing = state.refreshing,
                onRefresh = intents.refresh,
                content = { methodsListContent(walletList, state, intents, this) }
            )
        }
    }
}

@Composable
private fun toolbarBackAction(intents: ViewIntents) {
    TopAppBar.BackAction(intents.navigateBack)
}

@Composable
private fun methodsContent(
    state: ViewState,
    listState: LazyListState,
    intents: ViewIntents,
    scope: BoxScope
) {
    // The empty state appears only when saved methods, favourites and all types are all empty. The
    // caller has already checked that methods is non-null.
    if (state.savedMethods.isEmpty() && state.methods!!.favourite.isEmpty() && state.methods!!.allTypes.isEmpty()) {
        EmptyMethodsState()
    } else {
        DepositMethodsList(
            list = state.savedMethods,
            methods = state.methods!!,
            state = listState,
            onDepositClick = intents.selectMethod,
            onTypeClick = intents.selectMethodType
        )
    }
}

@Composable
private fun typeBackAction(intents: ViewIntents) {
    TopAppBar.BackAction(intents.navigateBack)
}

@Composable
private fun methodsListContent(
    walletList: List<Deposit>,
    state: ViewState,
    intents: ViewIntents,
    scope: BoxScope
) {
    // selectedMethodType is non-null here because this is only reached from the branch where it is
    // set. The empty state needs both the wallets and the type's methods to be empty.
    if (walletList.isEmpty() && state.selectedMethodType!!.methods.isEmpty()) {
        EmptyMethodsState()
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(16.dp)
        ) {
            populateMethodItems(walletList, intents, state, this)
        }
    }
}

/**
 * With wallets, the list is a "my wallets" header, the wallets, a spacer, and a new payment header
 * when the type has methods. The type's own methods always follow. With no wallets, only the
 * methods appear, with no header.
 */
private fun populateMethodItems(
    walletList: List<Deposit>,
    intents: ViewIntents,
    state: ViewState,
    scope: LazyListScope
) {
    if (walletList.isNotEmpty()) {
        scope.item { walletsHeaderItem() }
        scope.depositMethodsItems(walletList, intents.selectMethod)
        scope.item { emptyItem() }

        // The new payment header is skipped when the type has no methods, so the wallets are never
        // followed by an empty titled section.
        if (state.selectedMethodType!!.methods.isNotEmpty()) {
            scope.item { newPaymentHeaderItem() }
        }
    }

    scope.depositMethodsItems(state.selectedMethodType!!.methods, intents.selectMethod)
}

/**
 * Header above the saved wallets. It uses the same padding, style and colour as the new payment
 * method header.
 */
@Composable
private fun LazyItemScope.walletsHeaderItem() {
    Text(
        text = stringResource(R.string.myWallets),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        style = AppTheme.typography.subhead2,
        color = AppTheme.colors.contentSecondary
    )
}

/**
 * 24 dp gap separating the wallets block from the methods below it.
 */
@Composable
private fun LazyItemScope.emptyItem() {
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun LazyItemScope.newPaymentHeaderItem() {
    Text(
        text = stringResource(R.string.selectFinancialMethod_group_new_payment_method),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        style = AppTheme.typography.subhead2,
        color = AppTheme.colors.contentSecondary
    )
}
