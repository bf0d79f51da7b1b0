package app.model;

import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel;
import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModelKt;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class InvestmentNetworkFilters {
    // The order TradingInitNetworkModel sorts an account's instruments in before distinctBy:
    // tradable ones first, then those whose symbol is their original symbol (its compiled lambdas
    // are SortComparator kind 0 over ItemComparator kind 4). Built once at class load.
    public static final Comparator<InstrumentNetworkModel> filter = TradingInitNetworkModelKt.getInstrumentsComparator();

    // True when the fifth '|'-separated part of the comment parses to 1.
    public static final boolean isFlagged(InvestmentNetworkModel investmentNetwork) {
        String comment = investmentNetwork.getComment();
        // A null comment, a missing part or a part that isn't an integer all give false.
        if (comment == null) {
            return false;
        }
        List parts = StringsKt.split(comment, new char[]{'|'}, false, 0);
        String fifthPart = parts == null ? null : (String) CollectionsKt.getOrNull(parts, 4);
        if (fifthPart == null) {
            return false;
        }
        Integer flag = StringsKt.toIntOrNull(fifthPart);
        // Only the exact value 1 counts; "2" or "01 " style variants that don't parse to 1 give
        // false.
        return flag != null && flag.intValue() == 1;
    }
}
