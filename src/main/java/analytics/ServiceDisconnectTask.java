/*
 * Runnable that clears the measurement client's bound service reference, taking one of two paths
 * by the flags value fixed at construction.
 */
package analytics;

import android.content.ComponentName;

/**
 * Clears the measurement service connection. Mode 0 handles a disconnect from the
 * device MeasurementService; any other mode drops the service and runs the follow-up step.
 */
public final class ServiceDisconnectTask implements Runnable {
    public final ServiceConnectionHandler connection;
    public final int flags;

    public ServiceDisconnectTask(ServiceConnectionHandler target, int flags) {
        this.flags = flags;
        this.connection = target;
    }

    @Override
    public final void run() {
        switch (this.flags) {
            case 0:
                MeasurementServiceClient service = this.connection.client;
                ComponentName component = new ComponentName(((MeasurementRuntime) service.runtime).context, "com.google.android.gms.measurement.AppMeasurementService");
                // The null check means a second disconnect neither logs again nor repeats
                // afterDisconnect; the ComponentName above serves only as the logged value.
                service.checkOnWorkerThread();
                if (service.boundService != null) {
                    service.boundService = null;
                    service.getLogger().verbose.logValue(component, "Disconnected from device MeasurementService");
                    service.checkOnWorkerThread();
                    service.afterDisconnect();
                }
                break;
            default:
                MeasurementServiceClient client = this.connection.client;
                // Unlike mode 0, this path clears the reference and calls afterServiceCleared even
                // when nothing was bound.
                client.boundService = null;
                client.afterServiceCleared();
                break;
        }
    }
}
