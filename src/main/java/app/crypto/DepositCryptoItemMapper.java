/*
 * Function object that turns a Deposit into a CryptoNetworkItem by delegating to
 * CryptoNetworkItemsKt.toCryptoNetworkItem. FilterWalletsLambda variant 1 passes INSTANCE to
 * updateSelection as the item mapper for deposit lists.
 */
package app.crypto;

import app.network.model.Deposit;

import kotlin.jvm.functions.Function1;

public final class DepositCryptoItemMapper extends f80.o_2 implements Function1 {
    public static final DepositCryptoItemMapper INSTANCE = new DepositCryptoItemMapper(1, CryptoNetworkItemsKt.class, "toCryptoNetworkItem",
            "toCryptoNetworkItem(Lcom/examplefx/common/feature/finances/domain/deposit/entity/Deposit;)Lcom/examplefx/common/feature/finances/ui/cryptonetwork/CryptoNetworkItem;",
            1);

    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException for anything but a Deposit.
        return CryptoNetworkItemsKt.toCryptoNetworkItem((Deposit) o);
    }

    public DepositCryptoItemMapper(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
