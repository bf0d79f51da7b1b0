package app.credentials;

import java.util.Comparator;

import account.UserSession;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders UserSession objects by lastActivityAt, newest first, by comparing the second argument
 * against the first.
 */
public final class DescendingComparator implements Comparator {

    @Override
    public final int compare(Object t, Object t1) {
        UserSession item = (UserSession) t1;
        UserSession item2 = (UserSession) t;

        Long descendingKey = item.lastActivityAt;
        Long descendingKey2 = item2.lastActivityAt;

        // compareValues ranks null below any value, so sessions with no activity time sort last.
        return ComparisonsKt.compareValues(descendingKey, descendingKey2);
    }

}
