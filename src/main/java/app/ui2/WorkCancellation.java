/*
 * Cancels a work item together with every work that depends on it, directly or through other
 * dependents. cancelWorkChain walks dependencies from the root id and marks each item that has
 * neither succeeded nor failed as cancelled in the work database. Under the processor's lock it
 * then records the root id and detaches its worker, stops that worker, and has every scheduler
 * cancel the root id. joinLines joins list elements with newlines.
 */
package app.ui2;

import androidx.work.impl.WorkDatabase;

import app.collections.CollectionIndexKt;
import app.collections.MutableListOps;
import app.common.Dispatcher;
import app.common.WorkSpecStore;
import app.sqlite.SqlStatement;
import app.work.WidgetUpdater;
import app.work.WorkProcessor;
import app.work.WorkScheduler;
import app.work.WorkerWrapper;
import app.workcore.Logger2;
import app.workcore.PreparedStatementHolder;
import app.workcore.WorkState;
import java.util.Objects;

import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class WorkCancellation {
  public static final void cancelWorkChain(WidgetUpdater cancelWorkRunnable, String uuid) {
    WorkDatabase workDatabase = cancelWorkRunnable.workDatabase;
    WorkSpecStore workSpecDao = workDatabase.t();
    Dispatcher dependencyDao = workDatabase.f();
    ArrayList stringsList = CollectionIndexKt.mutableListOf(new String[]{uuid});

    // Pending ids form a worklist seeded with the root; each popped id has its dependents
    // appended, so an id reachable along two paths is processed once per path.
    while (stringsList.isEmpty() == false) {
        String str = (String) MutableListOps.pop(stringsList);
        WorkState workInfation = workSpecDao.getState(str);
        // Work already SUCCEEDED or FAILED keeps its state; only other states are overwritten
        // through markCancelledStatement.
        if (workInfation != WorkState.SUCCEEDED) {
            if (workInfation != WorkState.FAILED) {
                WorkDatabase database = workSpecDao.database;
                database.b();
                PreparedStatementHolder statementHolder = workSpecDao.markCancelledStatement;
                SqlStatement statement = statementHolder.acquire();
                // The id binds to the statement's first parameter. The inner finally always runs
                // database.j(), and the outer one always hands the statement back to its holder,
                // even when the update throws.
                statement.bindString(1, str);
                try {
                    database.c();
                    try {
                        statement.executeUpdateDelete();
                        database.o();
                    } finally {
                        database.j();
                    }
                } finally {
                    statementHolder.release(statement);
                }
            }
        }

        List ids = dependencyDao.getDependentWorkIds(str);
        stringsList.addAll(ids);
    }

    WorkProcessor processor = cancelWorkRunnable.processor;
    WorkerWrapper wrapper;
    // The id is added to cancelledIds and the worker taken out under the lock; stopWorker then
    // runs outside it with the returned wrapper.
    synchronized (processor.lock) {
        Logger2.get().debug(WorkProcessor.TAG, "Processor cancelling " + uuid);
        processor.cancelledIds.add(uuid);
        wrapper = processor.cleanUpWorker(uuid);
    }
    WorkProcessor.stopWorker(uuid, wrapper, 1);

    // Only the root id reaches the processor and the schedulers; dependents are cancelled only in
    // the database.
    Iterator iterator = ((List) cancelWorkRunnable.schedulers).iterator();
while (iterator.hasNext()) {
        Object object = iterator.next();
        WorkScheduler listener = (WorkScheduler)object;

        listener.cancel(uuid);
    }
}

/**
 * Joins elements with "\n", using toString for anything not a CharSequence: ["a", 2] gives "a\n2"
 * and an empty list gives "", while a null element throws NullPointerException.
 */
public static String joinLines(AbstractList strings) {

        List strings2 = strings;
        
        Iterator iterator = strings2.iterator();
        StringBuilder sb = new StringBuilder();
        try {
            if (iterator.hasNext()) {
                Object obj = iterator.next();
                Objects.requireNonNull(obj);
                CharSequence text = obj instanceof CharSequence ? (CharSequence) obj : obj.toString();
                ((Appendable) sb).append(text);
                while (iterator.hasNext()) {
                    ((Appendable) sb).append((CharSequence) "\n");
                    obj = iterator.next();
                    Objects.requireNonNull(obj);
                    CharSequence nextText = obj instanceof CharSequence ? (CharSequence) obj : obj.toString();
                    ((Appendable) sb).append(nextText);
                }
            }
        } catch (IOException e) {
            // StringBuilder's append never throws IOException, so this branch only satisfies the
            // Appendable signature.
            throw new AssertionError(e);
        }
        return sb.toString();
    }

}
