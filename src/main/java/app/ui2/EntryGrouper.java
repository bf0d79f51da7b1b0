/*
 * Splits a transaction list into TransactionGroup objects, one for each distinct month-year label
 * of the transaction's dateTime. Groups appear in the order their label is first seen, and each
 * group keeps its transactions in input order.
 */
package app.ui2;

import app.finance.Transaction;
import app.util3.UiFormatUtils;
import grouping.TransactionGroup;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class EntryGrouper {
    public static final ArrayList groupByFormattedDate(List<Transaction> list) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (Transaction transaction : list) {
            // Example: a January date, then a February date, then another January date give two
            // groups, January [first, third] then February [second]. An empty list returns an
            // empty list, and a null dateTime throws here.
            String format = transaction.dateTime.format(UiFormatUtils.monthYearFormatter());
            Object group = map.get(format);
            if (group == null) {
                group = new ArrayList();
                map.put(format, group);
            }
            ((List) group).add(transaction);
        }
        ArrayList<TransactionGroup> arrayList = new ArrayList(map.size());
        for (Map.Entry entry : map.entrySet()) {
            arrayList.add(new TransactionGroup((String) entry.getKey(), (List) entry.getValue()));
        }
        return arrayList;
    }
}
