/*
 * Function object that turns a Withdrawal into a CryptoNetworkItem by delegating to
 * CryptoNetworkItemsKt.toCryptoNetworkItem. FilterWalletsLambda variant 0 passes INSTANCE to
 * updateSelection as the mapper for withdrawal lists.
 */
package app.crypto;

import app.withdrawal.Withdrawal;

import kotlin.jvm.functions.Function1;

public final class WithdrawalCryptoItemMapper extends f80.o_2 implements Function1 {
    public static final WithdrawalCryptoItemMapper INSTANCE = new WithdrawalCryptoItemMapper(1, CryptoNetworkItemsKt.class, "toCryptoNetworkItem",
            "toCryptoNetworkItem(Lcom/examplefx/common/feature/finances/domain/withdrawal/entity/Withdrawal;)Lcom/examplefx/common/feature/finances/ui/cryptonetwork/CryptoNetworkItem;",
            1);

    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException for anything but a Withdrawal.
        return CryptoNetworkItemsKt.toCryptoNetworkItem((Withdrawal) o);
    }

    public WithdrawalCryptoItemMapper(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
