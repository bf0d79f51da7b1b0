/*
 * Holds one static list built by chaining CollectionUtils.plus over a wallet default, a withdrawal
 * mode and a transfer mode.
 */
package featureflags;

import java.util.ArrayList;

import app.collections.CollectionUtils;

public abstract class FeatureFlags {
    public static final ArrayList flags = CollectionUtils.plus(CollectionUtils.plus(WalletsAdding.defaultWallet, WithdrawalMode.FIAT), TransferMode.INSTANT);
}
