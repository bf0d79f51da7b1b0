/*
 * Maps a withdrawal to display data by the ordinal of its method type: labelText picks a label
 * string and iconFor picks an icon. Ordinals not handled in a switch throw
 * NoWhenBranchMatchedException. observeWith adds a wrapped callback to a collector's target.
 */
package app.util3;

import app.callback.FunctionCallback;
import app.collect.ComponentCollector;
import resource.DepositRequest;
import resource.FormState;
import resource.Res;
import app.navigation3.ProfitLossConfigMapper;
import app.text.CollectionText;
import app.tracking.DependencyTracker;
import app.withdrawal.Withdrawal;
import app.withdrawal.WithdrawalMethodType;

import com.litefinance.cabinet.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;

public abstract class PositionLabelMapper {
    /**
     * Ordinal 0 gives the description, 1 the grouped number, and 3, 4 and 6 the network name.
     * Ordinals 2, 5 and 7 give null.
     */
    public static final String labelText(Withdrawal withdrawal) {
        WithdrawalMethodType withdrawalMethodType = withdrawal.method;
        String networkName = withdrawal.networkName;
        switch (withdrawalMethodType.ordinal()) {
            case 0:
                return withdrawal.description;
            case 1:
                String number = withdrawal.number;
                if (number != null) {
                    // Splits the number into groups of four separated by spaces.
                    return CollectionText.joinToString(kotlin.text.v_2.Y(4, number), " ", null, null, null, 62);
                }
                // A missing number gives null, not an empty label.
                return null;
            case 2:
            case 5:
            case 7:
                return null;
            case 3:
            case 4:
            case 6:
                return networkName;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The Card method returns the card drawable alone, with no URL. Every other handled method
     * returns its icon URL paired with a local drawable.
     */
    public static final FormState iconFor(Withdrawal withdrawal) {
        WithdrawalMethodType withdrawalMethodType = withdrawal.method;
        WithdrawalMethodType cardType = WithdrawalMethodType.Card;
        // i starts as the card drawable, so ordinals 1 and 7 keep it when paired with the URL.
        int i = R.drawable.ic_card_bulk_24;
        if (withdrawalMethodType == cardType) {
            return new Res(R.drawable.ic_card_bulk_24);
        }
        String iconUrl = withdrawal.iconUrl;
        switch (withdrawalMethodType.ordinal()) {
            case 0:
                i = R.drawable.ic_bank_bulk_24;
                break;
            case 1:
            case 7:
                break;
            case 2:
                i = R.drawable.ic_money_24;
                break;
            case 3:
                i = R.drawable.ic_crypto_btc_bulk_24;
                break;
            case 4:
            case 6:
                i = R.drawable.ic_wallet_bulk_24;
                break;
            case 5:
                i = R.drawable.ic_money_in_bulk_24;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return new DepositRequest(iconUrl, new Res(i));
    }

    /**
     * The block is wrapped with a ProfitLossConfigMapper built from i, then added to the
     * collector's target. The target must be a DependencyTracker, or the cast fails.
     */
    public static final void observeWith(ComponentCollector componentCollector, int i, Function2 block) {
        ((DependencyTracker) componentCollector.target).add(new FunctionCallback(new ProfitLossConfigMapper(i, 8), block));
    }
}
