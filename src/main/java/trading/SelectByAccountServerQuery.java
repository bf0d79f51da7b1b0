/*
 * Query for TrailingStop rows matching one accountServer and login pair. a and d register and
 * unregister a listener for the TrailingStop table on the driver held in database.a. b runs the
 * SQL through driver.e with a constant first argument, a binder built from this query, and
 * function1 wrapped in SafeCallbackInvoker, then wraps the result in q8.c_2.
 */
package trading;

import app.lambda.ActionHandler;
import app.ui.compose2.SafeCallbackInvoker;
import app.steps.DeferredAction;

import kotlin.jvm.functions.Function1;

public final class SelectByAccountServerQuery extends o8.b_2 {

    public final TrailingStopQueries database;
    public final String accountServer;
    public final String login;

    public SelectByAccountServerQuery(TrailingStopQueries trailingStopQueries,
            String str, String str2, ActionHandler mapper) {
        super(mapper);
        this.database = trailingStopQueries;
        this.accountServer = str;
        this.login = str2;
    }

    @Override
    public final void a(p8.a_2 listener) {
        ((r8.g_2) this.database.a).a(new String[]{"TrailingStop"}, listener);
    }

    @Override
    public final q8.c_2 b(Function1 function1) {
        r8.g_2 driver = (r8.g_2) this.database.a;
        // Constant first argument to driver.e; SelectByOrderQuery passes a different constant.
        Integer num = -1765758869;
        f80.q0_2 _queryAction = new f80.q0_2(5, this);
        Object executeQuery = driver.e(num, new DeferredAction("SELECT tradeOrder, accountServer, login, points, extreme, activated\n"
                + "FROM TrailingStop\n"
                + "WHERE accountServer = ? AND login = ?", driver, 2, 2), _queryAction,
                new SafeCallbackInvoker(10, function1));
        return new q8.c_2(executeQuery);
    }

    @Override
    public final void d(p8.a_2 listener) {
        ((r8.g_2) this.database.a).r(new String[]{"TrailingStop"}, listener);
    }

    @Override
    public final String toString() {
        // Names the source file and statement this query came from.
        return "TrailingStop.sq:selectByAccountServerAndLogin";
    }
}
