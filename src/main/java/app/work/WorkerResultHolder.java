/*
 * Holds one WorkerEntry, fixed at construction, in a public final field.
 */
package app.work;

import app.workruntime.WorkerEntry;

public final class WorkerResultHolder {
    public final WorkerEntry workerResult;

    public WorkerResultHolder(WorkerEntry workerResult) {
        this.workerResult = workerResult;
    }
}
