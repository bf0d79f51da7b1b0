/*
 * Query for TrailingStop rows with one tradeOrder value. a and d register and unregister a table
 * listener on the driver in database.a, and b runs the SQL through driver.e with a constant first
 * argument, a binder from this query and function1 wrapped in SafeCallbackInvoker.
 */
package trading;

import app.ui.compose2.SafeCallbackInvoker;
import app.steps.DeferredAction;

import kotlin.jvm.functions.Function1;

public final class SelectByOrderQuery extends o8.b_2 {

    public final TrailingStopQueries database;
    public final long tradeOrder;

    public SelectByOrderQuery(TrailingStopQueries trailingStopQueries,
            long j, f80.q0_2 mapper) {
        super(mapper);
        this.database = trailingStopQueries;
        this.tradeOrder = j;
    }

    @Override
    public final void a(p8.a_2 listener) {
        ((r8.g_2) this.database.a).a(new String[]{"TrailingStop"}, listener);
    }

    @Override
    public final q8.c_2 b(Function1 function1) {
        r8.g_2 driver = (r8.g_2) this.database.a;
        // Constant first argument to driver.e; it differs from the one in
        // SelectByAccountServerQuery.
        Integer num = 852650487;
        f80.q0_2 _queryAction = new f80.q0_2(6, this);
        Object executeQuery = driver.e(num, new DeferredAction("SELECT tradeOrder, accountServer, login, points, extreme, activated\n"
                + "FROM TrailingStop\n"
                + "WHERE tradeOrder = ?", driver, 1, 2), _queryAction,
                new SafeCallbackInvoker(10, function1));
        return new q8.c_2(executeQuery);
    }

    @Override
    public final void d(p8.a_2 listener) {
        ((r8.g_2) this.database.a).r(new String[]{"TrailingStop"}, listener);
    }

    @Override
    public final String toString() {
        return "TrailingStop.sq:selectByOrder";
    }
}
