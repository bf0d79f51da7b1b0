package app.model;

import app.common.FieldSelector;

import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel;

import java.util.List;

import kotlin.text.r_2;
import kotlin.text.t_2;

import s70.d0_2;

public abstract class InvestmentNetworkFilters {
    public static final ItemComparator comparator;

    static {
        // Built once at class load and shared by every caller of comparator.
        FieldSelector selector = new FieldSelector(4);
        comparator = new ItemComparator(0, selector);
    }

    // True when the fifth '|'-separated part of the comment parses to 1.
    public static final boolean isFlagged(InvestmentNetworkModel investmentNetwork) {
        String comment = investmentNetwork.comment;
        // A null comment, a missing part or a part that isn't an integer all give false.
        if (comment == null) {
            return false;
        }
        List comments = t_2.M(comment, new char[]{'|'});
        String str = comments == null ? null : (String) d0_2.H(4, comments);
        if (str == null) {
            return false;
        }
        Integer intOrNull = r_2.i(str);
        // Only the exact value 1 counts; "2" or "01 " style variants that don't parse to 1 give
        // false.
        return intOrNull != null && intOrNull.intValue() == 1;
    }
}
