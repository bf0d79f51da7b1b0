/*
 * Turns an open-positions snapshot into a widget state, and maps free-form platform and account
 * strings to enum values. Each method tests its cases in a fixed order, and the first one that
 * matches decides the result.
 */
package app.util3;

import app.account5.AccountType;
import app.account5.PlatformType;
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot;
import openpositions.WidgetState;
import positions.OpenPositionsFactory;
import app.state6.ViewState;

import java.util.Collection;

public abstract class OpenPositionsStateKt {
    /**
     * Checks run in priority order: logged out, then any positions, then the update timestamp and
     * status.
     */
    public static final WidgetState toViewState(OpenPositionsSnapshot openPositionsSnapshot, boolean isLoading) {
        if (openPositionsSnapshot.status == ViewState.LoggedOut) {
            return WidgetState.LoggedOut;
        }
        if (!((Collection) OpenPositionsFactory.positionsOf(openPositionsSnapshot)).isEmpty()) {
            return WidgetState.Content;
        }
        long updatedAt = openPositionsSnapshot.updatedAtEpochMs;
        // A non-positive timestamp is treated as never updated, and shows Loading only while a
        // load is in progress.
        if (updatedAt <= 0 && isLoading) {
            return WidgetState.Loading;
        }
        // For example, a timestamp of 0 with no load running gives NoConnection, a positive
        // timestamp with Error status gives NoConnection, and a positive timestamp with any other
        // status gives Empty.
        return (updatedAt <= 0 || openPositionsSnapshot.status == ViewState.Error) ? WidgetState.NoConnection : WidgetState.Empty;
    }

    /**
     * Tries "mt4", then "mt5", then "ct", and returns null when none matches.
     */
    public static final PlatformType parseMetaTraderPlatform(String str) {
        if (kotlin.text.t_2.o(false, str, "mt4")) {
            return PlatformType.MetaTrader4;
        }
        if (kotlin.text.t_2.o(false, str, "mt5")) {
            return PlatformType.MetaTrader5;
        }
        if (kotlin.text.t_2.o(false, str, "ct")) {
            return PlatformType.CTrader;
        }
        return null;
    }

    /**
     * Three patterns lead to Classic: "classic", "live" and "cls". Unmatched input gives Unknown,
     * so the result is never null.
     */
    public static final AccountType parseAccountType(String str) {
        if (kotlin.text.t_2.o(false, str, "ecn")) {
            return AccountType.Ecn;
        }
        if (kotlin.text.t_2.o(false, str, "cent")) {
            return AccountType.Cent;
        }
        if (kotlin.text.t_2.o(false, str, "classic")) {
            return AccountType.Classic;
        }
        if (kotlin.text.t_2.o(false, str, "best")) {
            return AccountType.Best;
        }
        if (kotlin.text.t_2.o(false, str, "live")) {
            return AccountType.Classic;
        }
        if (kotlin.text.t_2.o(false, str, "cls")) {
            return AccountType.Classic;
        }
        return AccountType.Unknown;
    }
}
