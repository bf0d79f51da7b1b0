/*
 * Queries on the TrailingStop table through driver r8.g_2. deleteByOrders builds a DELETE with one
 * placeholder per order, runs it through driver.b with a binder over the collection, then calls X0
 * with a constant and an ActionHandler.
 */
package trading;

import app.lambda.ActionHandler;

import java.util.Collection;

public final class TrailingStopQueries extends fd.q1_2 {

    public TrailingStopQueries(r8.g_2 driver) {
        super(driver);
    }

    public final q8.c_2 deleteByOrders(Collection collection) {
        String join;
        int size = collection.size();
        // An empty collection yields "()", so the statement reads WHERE tradeOrder IN ().
        if (size == 0) {
            join = "()";
        } else {
            // Example: size 3 gives "(?,?,?)" from the opening "(?", two ",?" and ")"; the
            // capacity 2*3+1 = 7 fits it exactly.
            StringBuilder sb = new StringBuilder((size * 2) + 1);
            sb.append("(?");
            int i = size - 1;
            for (int i2 = 0; i2 < i; i2++) {
                sb.append(",?");
            }
            sb.append(')');
            join = sb.toString();
        }
        r8.g_2 driver = (r8.g_2) this.a;
        String trimIndent = kotlin.text.l.c("\n        |DELETE FROM TrailingStop\n        |WHERE tradeOrder IN " + join + "\n        ");
        collection.size();
        Integer fixedLengthAPI = null;
        f80.q0_2 action = new f80.q0_2(3, collection);

        q8.c_2 query = driver.b(fixedLengthAPI, trimIndent, action);

        ActionHandler exp = new ActionHandler(5);

        X0(1952057099, exp);

        return query;
    }
}
