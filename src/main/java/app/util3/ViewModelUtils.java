/*
 * Resolves a shared view model for a fragment and builds qualified names. viewModelFor picks an
 * owner and looks up the SharedViewModel under the standard default key in that owner's store.
 * When none is there, it creates one through the owner's factory and stores it, so fragments that
 * resolve through the same owner get the same instance.
 */
package app.util3;

import app.closeable.NoOpHandler;
import app.jvm.KClassReference;
import kotlin.jvm.internal.Reflection;
import app.lifecycle.extras.CreationExtras;
import app.lifecycle.extras.MutableCreationExtras;
import app.names.JvmNames;
import app.names.QualifiedName;
import app.shared.SharedViewModel;

import kotlin.reflect.KClass;

public abstract class ViewModelUtils {

    /**
     * Appends str as an identifier child of parent.
     */
    public static final QualifiedName withChildKey(String str, QualifiedName parent) {
        return parent.child(JvmNames.identifier(str));
    }

    public static SharedViewModel viewModelFor(androidx.fragment.app.j0_2 fragment, boolean useActivity) {
        androidx.lifecycle.l owner = null;
        androidx.lifecycle.q1_2 storeOwner = null;
        // The activity is tried only when useActivity is set; if it is absent or not requested,
        // the parent fragment is used, and with neither owner an IllegalStateException is thrown.
        if (useActivity) {
            androidx.fragment.app.o0_2 activity = fragment.getActivity();
            owner = activity;
            storeOwner = activity;
        }
        if (owner == null) {
            androidx.fragment.app.j0_2 parentFragment = fragment.getParentFragment();
            owner = parentFragment;
            storeOwner = parentFragment;
        }
        if (owner == null) {
            throw new IllegalStateException("view model not found");
        }
        androidx.lifecycle.p1_2 store = storeOwner.getViewModelStore();
        androidx.lifecycle.n1_2 factory = owner.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = owner.getDefaultViewModelCreationExtras();
        KClass<SharedViewModel> modelClass = Reflection.factory.getOrCreateKotlinClass(SharedViewModel.class);
        String canonicalName = modelClass.getQualifiedName();
        if (canonicalName == null)
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        // The key is the default-key prefix, a colon and the qualified class name, so every lookup
        // for SharedViewModel in the same store uses the same key.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey".concat(":");
        key = key + canonicalName;
        androidx.lifecycle.l1_2 viewModel = store.b(key);
        boolean isInstance = modelClass.isInstance(viewModel);
        // An existing instance of the right type is returned as it is; the factory is notified
        // only when it is an o1_2.
        if (isInstance) {
            if (factory instanceof androidx.lifecycle.o1_2) {
                ((androidx.lifecycle.o1_2) factory).onRequery(viewModel);
            }
        } else {
            MutableCreationExtras mutableCreationExtras = new MutableCreationExtras(creationExtras);
            // The key is added to the creation extras so the factory receives it.
            mutableCreationExtras.set(NoOpHandler.instance, key);
            boolean success = false;
            // Factory overloads are tried in turn: KClass with extras, then Class with extras,
            // then Class alone. Only an AbstractMethodError moves on to the next attempt, and any
            // other exception propagates.
            try {
                viewModel = factory.create(modelClass, mutableCreationExtras);
                success = true;
            } catch (AbstractMethodError e) {
                // Factory predates the KClass overload; fall back to the Class-based one.
            }
            if (!success) {
                try {
                    viewModel = factory.create(((KClassReference) modelClass).getJavaClass(), mutableCreationExtras);
                    success = true;
                } catch (AbstractMethodError e) {
                    // Factory predates creation extras; fall back to the plain overload.
                }
            }
            if (!success) {
                viewModel = factory.create(((KClassReference) modelClass).getJavaClass());
            }
            // Storing replaces any previous value under the key, and the replaced value is
            // cleared.
            androidx.lifecycle.l1_2 previous = (androidx.lifecycle.l1_2) store.a.put(key, viewModel);
            if (previous != null) {
                previous.clear$lifecycle_viewmodel_release();
            }
        }
        return (SharedViewModel) viewModel;
    }
}
