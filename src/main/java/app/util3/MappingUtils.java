/*
 * Turns API and deposit model values into display values: a status style, a numeric level, a
 * subtitle string and an icon resource. Each mapping first converts the enum to a case number
 * through a switch-map table, with null becoming -1, and then picks the result. mapStatus and
 * mapLevel fall back to a default for null or unlisted values, while the two deposit mappings
 * throw NoWhenBranchMatchedException for a case number they do not list.
 */
package app.util3;

import app.api.ApiLevel;
import app.api.ApiStatus;
import app.chat.switchmap.ChatTypeSwitchMap;
import app.collections.CollectionUtils;
import app.mapping.WhenMappings;
import app.network.model.ChatKind;
import app.network.model.Deposit;
import app.network.model.WalletInfo;
import app.resource.LocalIcon;
import resource.Res;
import app.status.StatusStyle;
import app.status.presets.StatusStyles;

import com.litefinance.cabinet.R;

import kotlin.NoWhenBranchMatchedException;

public abstract class MappingUtils {
    /**
     * Table values 1 to 6 select a style; a null status and any unlisted value fall through to
     * DEFAULT, the same style that case 2 returns.
     */
    public static final StatusStyle mapStatus(ApiStatus status) {
        switch (status == null ? -1 : WhenMappings.$SwitchMap$app$api$ApiStatus[status.ordinal()]) {
            case 1:
                return StatusStyles.NEUTRAL;
            case 2:
                return StatusStyles.DEFAULT;
            case 3:
                return StatusStyles.ACCENT;
            case 4:
                return StatusStyles.POSITIVE;
            case 5:
                return StatusStyles.WARNING;
            case 6:
                return StatusStyles.NEGATIVE;
            default:
                return StatusStyles.DEFAULT;
        }
    }

    /**
     * Returns null when the method type is null, for cases 5 to 7, and when the field the case
     * needs is missing; case 1 reads the wallet description, while cases 3 and 4 read its purse.
     */
    public static final String formatSubtitle(Deposit deposit) {
        ChatKind methodType = deposit.methodType;
        WalletInfo walletInfo = deposit.walletInfo;
        switch (methodType == null ? -1 : ChatTypeSwitchMap.$SwitchMap$app$network$model$ChatKind[methodType.ordinal()]) {
            case -1:
            case 5:
            case 6:
            case 7:
                return null;
            case 1:
                if (walletInfo != null) {
                    return walletInfo.description;
                }
                return null;
            case 2:
                String number = deposit.number;
                if (number != null) {
                    // Splits the number into groups of four separated by spaces.
                    return CollectionUtils.joinToString(kotlin.text.v_2.Y(4, number), " ", null, null, null, 62);
                }
                return null;
            case 3:
            case 4:
                if (walletInfo != null) {
                    return walletInfo.purse;
                }
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Values 1 to 4 pass through unchanged, and null or any other case number maps to 1, so the
     * result always lies between 1 and 4.
     */
    public static final int mapLevel(ApiLevel level) {
        int result = level == null ? -1 : WhenMappings.$SwitchMap$app$api$ApiLevel[level.ordinal()];
        return result == 1 ? 1 : result == 2 ? 2 : result == 3 ? 3 : result == 4 ? 4 : 1;
    }

    /**
     * Starts from the card icon, which cases -1, 2 and 6 keep; the chosen drawable is paired with
     * the deposit's iconUrl.
     */
    public static final Res iconFor(Deposit deposit) {
        String iconUrl = deposit.iconUrl;

        ChatKind methodType = deposit.methodType;

        int result = methodType == null ? -1 : ChatTypeSwitchMap.$SwitchMap$app$network$model$ChatKind[methodType.ordinal()];

        int icon = R.drawable.ic_card_bulk_24;
        switch (result) {
            case -1:
            case 2:
            case 6:
                break;
            case 1:
                icon = R.drawable.ic_bank_bulk_24;
                break;
            case 3:
                icon = R.drawable.ic_crypto_btc_bulk_24;
                break;
            case 4:
                icon = R.drawable.ic_wallet_bulk_24;
                break;
            case 5:
                icon = R.drawable.ic_money_in_bulk_24;
                break;
            case 7:
                icon = R.drawable.ic_money_24;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return new Res(iconUrl, new LocalIcon(icon));
    }
}
