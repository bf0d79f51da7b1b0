/*
 * Builds one of three clients from a configuration key, chosen by the kind given at construction.
 * Kind 0 makes a ConfiguredClient from an UploadConfig, 1 makes a ReportingClient from
 * ReportingOptions, and any other value makes a FilterClient from FilterOptions. Every branch
 * takes the application context and the InternalInitializer from the AppContainer singleton.
 */
package app.ui2;

import android.content.Context;

import analytics.BaseComponent;
import app.compat.AppContainer;
import app.compat.AppServices;
import app.compat.InternalInitializer;
import app.destination.DefaultDestination;
import app.reporting.ReportingClient;
import app.reporting.ReportingOptions;
import app.runtime.EventRuntime;
import app.transport.PayloadEncoding;
import app.util3.FilterClient;
import app.util3.FilterHelper;
import app.util3.FilterOptions;

import java.util.ArrayList;

public final class ServiceFactory extends BaseComponent {
    public final int kind;

    /**
     * kind is fixed for the instance; BaseComponent receives 7 whatever the kind.
     */
    public ServiceFactory(int kind) {
        super(7);
        this.kind = kind;
    }

    @Override
    public final Object createValue(Object key) {
        // The key is cast to the branch's options type, so a key of another type throws
        // ClassCastException.
        switch (kind) {
        case 0: {
            UploadConfig uploaderConfig = (UploadConfig) key;
            Object key1 = ConfiguredClient.LOCK;
            AppContainer locator = AppContainer.getInstance();
            
            Context applicationContext = AppContainer.getInstance().getContext();
            
            // The helper is built from the UploadConfig, and the config's name goes to the client
            // as its last argument.
            ConfigHelper helper = new ConfigHelper(applicationContext, uploaderConfig);
            String workDatabaseName = uploaderConfig.name;
            
            Context applicationContext1 = locator.getContext();
            
            InternalInitializer internalInitializer = (InternalInitializer) locator.get(InternalInitializer.class);
                
            return new ConfiguredClient(applicationContext1, internalInitializer, helper, workDatabaseName);
        }
        case 1: {
            ReportingOptions uploadConfig = (ReportingOptions) key;

            Object instance = ReportingClient.LOCK;

            AppContainer locator = AppContainer.getInstance();

        Context applicationContext = AppContainer.getInstance().getContext();

        ArrayList steps = new ArrayList();

        // Throws NullPointerException if the options are null.
        uploadConfig.getClass();

        AppServices encoderStep = new AppServices(25);

        DefaultDestination initFunction = DefaultDestination.INSTANCE;

        // EventRuntime is initialized with the application context before the ReportingClient is
        // created; the client itself receives only the context and the InternalInitializer.
        EventRuntime.initialize(applicationContext);

        EventRuntime.getInstance().newFactory(initFunction);

        DefaultDestination.SUPPORTED_ENCODINGS.contains(new PayloadEncoding("json"));

        steps.add(encoderStep);

        Context applicationContext1 = locator.getContext();

        InternalInitializer internalInitializer = (InternalInitializer) locator.get(InternalInitializer.class);
            
        return new ReportingClient(applicationContext1, internalInitializer);

        }
        // Reached for every kind other than 0 and 1, so an unexpected kind builds a FilterClient.
        default: {
         FilterOptions filter = (FilterOptions) key;
            Object classKey = FilterClient.LOCK;
            AppContainer factory = AppContainer.getInstance();
            
            Context applicationContext = AppContainer.getInstance().getContext();
            
            FilterHelper helper = new FilterHelper(applicationContext, filter);
            Context applicationContext1 = factory.getContext();
            
            InternalInitializer internalInitializer = (InternalInitializer) factory.get(InternalInitializer.class);
            return new FilterClient(applicationContext1, internalInitializer, helper);
            
        }
        }
    }
}
