/*
 * Callable whose behavior is chosen by kind, with the three object fields holding different types
 * per kind. Kind 0 reads two lookups from a Processor's WorkDatabase for one work spec id,
 * appending the first lookup's items to a caller-supplied ArrayList and returning the second; any
 * other kind submits a task built from a Callable and a ResultCompleter to an ExecutorHolder's
 * executor and returns what submit returns.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import app.callbacks.ResultCompleter;
import app.executors.ExecutorHolder;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DatabaseCallable implements Callable {
    public final int kind;
    public final Object processor;
    public final Object results;
    public final Object workSpecId;

    public DatabaseCallable(int kind, Object processor, Object results, Object workSpecId) {
        this.kind = kind;
        this.processor = processor;
        this.results = results;
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                {
                    Processor processor = (Processor) this.processor;
                    ArrayList results = (ArrayList) this.results;
                    String workSpecId = (String) this.workSpecId;
                    WorkDatabase workDatabase = processor.workDatabase;
                    // The list passed in is mutated, so the caller gets one lookup through the
                    // list and the other as the return value.
                    results.addAll(workDatabase.u().x(workSpecId));
                    return workDatabase.t().j(workSpecId);
                }
            default:
                {
                    ExecutorHolder holder = (ExecutorHolder) this.processor;
                    Callable callable = (Callable) this.results;
                    ResultCompleter completer = (ResultCompleter) this.workSpecId;
                    return holder.executor.submit(new androidx.camera.core.impl.utils.a_2(16, callable, completer));
                }
        }
    }
}
