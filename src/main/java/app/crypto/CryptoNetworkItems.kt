/*
 * Turns withdrawal and deposit entries into uniform network rows, finds entries by network method
 * key, and keeps the view state's methods and selection consistent whenever a new list arrives.
 * ItemRow hosts the payment-methods sheet: it obtains a view model from the registry for the
 * current screen, renders the sheet content with it, and runs that view model's navigation
 * handling in a coroutine tied to the composition. The two shimmer values are ready-made
 * placeholder composables.
 */
package app.crypto

import app.withdrawal.WithdrawalMethods
import app.withdrawal.Withdrawal
import withdrawal.WithdrawalVerificationStatus
import app.network.model.DepositMethods
import app.network.model.Deposit
import deposit.PaymentVerificationStatus
import debug.tokens.PaymentMethodsSheet
import debug.tokens.formatWithdrawalSubtitle
import debug.tokens.withdrawalIcon
import debug.tokens.formatDepositSubtitle
import debug.tokens.depositIcon
import viewmodels.LocalViewModelRegistry
import navigation.LocalNavigator
import navigation.LocalScreen
import navigation.screenKey
import theme.LocalDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

val shimmerStyle: @Composable () -> Unit = { NetworkListShimmer() }

val shimmerStyleAlt: @Composable () -> Unit = { NetworkItemShimmer() }

// Keeps the current selection while it is still present and enabled, otherwise picks the first enabled item.
fun <T> updateSelection(
    state: PaymentMethodsViewState,
    list: List<T>,
    updateCode: (List<T>) -> Unit,
    normalizeKey: (T) -> CryptoNetworkItem,
): PaymentMethodsViewState =
    list
        .takeIf { it.isNotEmpty() }
        ?.also { updateCode(it) }
        ?.let { items ->
            val mappedItems = items.map(normalizeKey)
            // Example: selectedMethod "btc" with new rows [btc disabled, eth enabled] gives "eth";
            // if no row is enabled the selection becomes null.
            val selectionKey =
                state.selectedMethod
                    .takeIf { current ->
                        current != null && mappedItems.any { it.method == current && it.enabled }
                    }
                    ?: mappedItems.firstOrNull { it.enabled }?.method

            // Reached only for a non-empty list; an empty list skips updateCode and returns the
            // state untouched, so the old methods and selection stay.
            state.copy(
                methods = mappedItems,
                selectedMethod = selectionKey,
            )
        }
        ?: state

// Searches favourites first, then every option of every type, for an entry owning a network with the given method.
fun findAccountByName(
    methods: WithdrawalMethods,
    key: String,
): Withdrawal? =
    (
        methods.favourite.asSequence() +
            methods.allTypes
                .asSequence()
                .flatMap { it.options.asSequence() }
    ).firstOrNull { account ->
        account.networks.any { it.method == key }
    }

/**
 * Same search as findAccountByName but over deposit entries: favourites come first, so a favourite
 * wins over a duplicate in the type lists, and null means no network has that method.
 */
fun findCardByName(
    methods: DepositMethods,
    key: String,
): Deposit? =
    (
        methods.favourite.asSequence() +
            methods.allTypes
                .asSequence()
                .flatMap { it.options.asSequence() }
    ).firstOrNull { wallet ->
        wallet.networks.any { it.method == key }
    }

@Composable
fun ItemRow(
    option: MetaTraderOption,
    viewModel: PaymentMethodsViewModel =
        run {
            // The option is forwarded to the registry as the view model's creation argument.
            val params = arrayOf<Any>(option)
            val registry = LocalViewModelRegistry.current
            val key = screenKey(LocalScreen.current)
            // Remembering per registry reuses the same view model across recompositions instead of
            // asking the registry on every pass.
            remember(registry) {
                registry.obtain(key, PaymentMethodsViewModel::class, false, *params) as PaymentMethodsViewModel
            }
        },
) {
    val navigator = LocalNavigator.current
    // The sheet receives the negated dark-theme flag, so it gets true in light theme.
    PaymentMethodsSheet(viewModel, !LocalDarkTheme.current) {
        PaymentMethodsContent(option, viewModel)
    }
    // Keyed on the view model, navigation handling restarts only when a different view model is
    // passed and is cancelled when the row leaves the composition.
    LaunchedEffect(viewModel) {
        viewModel.handleNavigation(navigator)
    }
}

fun Withdrawal.toCryptoNetworkItem(): CryptoNetworkItem {
    // The shown name prefers networkName and falls back to the entry name when it is null.
    val key = networkName ?: name
    // cardStatus is null when methodType is null; otherwise each of the four withdrawal statuses
    // maps to the like-named VerificationStatus.
    return CryptoNetworkItem(
        method = method,
        walletId = walletId,
        name = key,
        commission = commission,
        minAmount = minAmount,
        subtitle = formatWithdrawalSubtitle(this),
        icon = withdrawalIcon(this),
        cardStatus =
            methodType?.let { status ->
                when (status) {
                    WithdrawalVerificationStatus.NotVerified -> VerificationStatus.NotVerified
                    WithdrawalVerificationStatus.InProcess -> VerificationStatus.InProcess
                    WithdrawalVerificationStatus.Rejected -> VerificationStatus.Rejected
                    WithdrawalVerificationStatus.Verified -> VerificationStatus.Verified
                }
            },
        enabled = enable,
    )
}

fun Deposit.toCryptoNetworkItemFromCard(): CryptoNetworkItem {
    val key = networkName ?: name
    // Null when either walletInfo or its cardStatus is missing; otherwise the four deposit
    // statuses map one-to-one.
    val status =
        walletInfo?.cardStatus?.let { status ->
            when (status) {
                PaymentVerificationStatus.NotVerified -> VerificationStatus.NotVerified
                PaymentVerificationStatus.InProcess -> VerificationStatus.InProcess
                PaymentVerificationStatus.Rejected -> VerificationStatus.Rejected
                PaymentVerificationStatus.Verified -> VerificationStatus.Verified
            }
        }
    return CryptoNetworkItem(
        method = method,
        walletId = walletId,
        name = key,
        commission = commission,
        minAmount = minAmount,
        subtitle = formatDepositSubtitle(this),
        icon = depositIcon(this),
        cardStatus = status,
        enabled = enable,
    )
}
