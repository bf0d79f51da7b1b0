/*
 * Used as a callback to bind a string key and a long value to a statement writer. Kind 0 first
 * binds TRUE at index 0 and puts the key and value at 1 and 2. Any other kind binds the key and
 * value at 0 and 1.
 */
package trading;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sql.StatementWriter;

public final class StatementBinder implements Function1 {
    public final int kind;
    public final String key;
    public final long value;

    public StatementBinder(int i, long j, String str) {
        this.kind = i;
        this.key = str;
        this.value = j;
    }

    @Override
    public final Object invoke(Object obj) {
        StatementWriter execute = (StatementWriter) obj;
        switch (this.kind) {
            case 0:
                execute.bindBoolean(0, Boolean.TRUE);
                execute.bindString(1, this.key);
                execute.bindLong(2, this.value);
                return Unit.INSTANCE;
            default:
                execute.bindString(0, this.key);
                execute.bindLong(1, this.value);
                return Unit.INSTANCE;
        }
    }
}
