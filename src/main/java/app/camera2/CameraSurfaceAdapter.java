/*
 * Serves four separate jobs through two untyped fields, and the constructor used decides which
 * methods work. Built from a Context and an s_2 registry, it fronts the system CameraManager for
 * characteristics, opening and availability callbacks. From a Context, an object and an id set, it
 * answers stream-spec and surface-config queries per camera id. From two strings it converts
 * offsets between them, and from a y90.l it walks map entries and writes them out. Methods cast
 * the fields to their own job's types, so calling one on an instance built for another job throws
 * ClassCastException.
 */
package app.camera2;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.util.Pair;
import android.util.Size;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.utils.MainThreadAsyncHandler;
import androidx.datastore.preferences.protobuf.h1_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.ranges.RangesKt;

import y.m2_2;
import y.r_2;
import y.y_2;

import y90.j0_2;

import z.s_2;

public class CameraSurfaceAdapter implements d4.u_2, CameraDeviceSurfaceManager
{
    /**
     * Holds, depending on the constructor, the CameraManager, a HashMap from camera id to m2_2,
     * the first String, or an entry Iterator.
     */
    public final Object manager;
    /**
     * Holds the s_2 registry, a zg.b_2, the second String, or the current entry. It is not final
     * because writeMapEntries moves it forward.
     */
    public Object config;
    
    public CameraSurfaceAdapter(final Context context, final s_2 value) {
        this.manager = (CameraManager)context.getSystemService("camera");
        this.config = value;
    }
    
    public CameraCharacteristics getCharacteristics(final String s) throws CameraAccessExceptionCompat {
        try {
            return ((CameraManager)this.manager).getCameraCharacteristics(s);
        }
        catch (CameraAccessException ex) {
            throw new CameraAccessExceptionCompat(ex);
        }
    }
    
    public Set getConcurrentCameraIds() throws CameraAccessExceptionCompat {
        return Collections.emptySet();
    }
    
    public void openCamera2(final String s, final Executor executor, final CameraDevice.StateCallback stateCallback) throws CameraAccessExceptionCompat {
        Objects.requireNonNull(executor);
        Objects.requireNonNull(stateCallback);
        final r_2 wrappedCallback = new r_2(executor, stateCallback);
        final s_2 cameraRegistry = (s_2)this.config;
        try {
            ((CameraManager)this.manager).openCamera(s, wrappedCallback, cameraRegistry.b);
        }
        catch (CameraAccessException ex) {
            throw new CameraAccessExceptionCompat(ex);
        }
    }
    
    public void registerAvailability(final Executor executor, final y.u_2 availabilityListener) {
        if (executor != null) {
            final s_2 cameraRegistry = (s_2)this.config;
            z.n_2 availabilityCallback;
            // Lookup and insert share the registry map's lock. Registering one listener twice,
            // even from two threads, therefore reuses one z.n_2, which is then handed to the
            // manager again outside the lock.
            synchronized (cameraRegistry.a) {
                availabilityCallback = (z.n_2)cameraRegistry.a.get(availabilityListener);
                if (availabilityCallback == null) {
                    availabilityCallback = new z.n_2(executor, availabilityListener);
                    cameraRegistry.a.put(availabilityListener, availabilityCallback);
                }
            }
            ((CameraManager)this.manager).registerAvailabilityCallback(availabilityCallback, cameraRegistry.b);
            return;
        }
        throw new IllegalArgumentException("executor was null");
    }
    
    public void unregisterAvailability(final CameraManager.AvailabilityCallback availabilityCallback) {
        z.n_2 cameraAvailabilityCallback;
        if (availabilityCallback != null) {
            final s_2 cameraRegistry = (s_2)this.config;
            synchronized (cameraRegistry.a) {
                cameraAvailabilityCallback = (z.n_2)cameraRegistry.a.remove(availabilityCallback);
            }
        }
        else {
            cameraAvailabilityCallback = null;
        }
        if (cameraAvailabilityCallback != null) {
            // a() runs only for a wrapper found in the map. For a null or unregistered listener
            // the value stays null, and that null still goes to the manager.
            cameraAvailabilityCallback.a();
        }
        ((CameraManager)this.manager).unregisterAvailabilityCallback(cameraAvailabilityCallback);
    }
    
    /**
     * Writes pending entries in iterator order while their key number is below number, and leaves
     * the first entry at or above it in config for the next call. With keys 1, 3 and 5, a call
     * with 4 writes 1 and 3 and stops on 5; a later call with 10 writes 5 and leaves config null.
     */
    public void writeMapEntries(final int number, final a4.e_2 protoWriter) {
        final Iterator iterator = (Iterator)this.manager;
        while (true) {
            final Map.Entry entry = (Map.Entry)this.config;
            if (entry == null) {
                break;
            }
            if (((y90.m_2)entry.getKey()).a >= number) {
                break;
            }
            final y90.m_2 fieldKey = (y90.m_2)((Map.Entry)this.config).getKey();
            final Object value = ((Map.Entry)this.config).getValue();
            final y90.i_2 instance = y90.i_2.c;
            final j0_2 ctor = fieldKey.b;
            final int fieldNumber = fieldKey.a;
            // A set c flag means the value is a List, and each of its elements is written under
            // the same field number.
            if (fieldKey.c) {
                for (final Object next : (List)value) {
                    if (ctor == j0_2.GROUP) {
                        protoWriter.h0(fieldNumber, 3);
                        ((y90.b_2)next).f(protoWriter);
                        protoWriter.h0(fieldNumber, 4);
                    }
                    else {
                        protoWriter.h0(fieldNumber, ctor.b);
                        y90.i_2.k(protoWriter, ctor, next);
                    }
                }
            }
            else if (ctor == j0_2.GROUP) {
                protoWriter.h0(fieldNumber, 3);
                ((y90.b_2)value).f(protoWriter);
                protoWriter.h0(fieldNumber, 4);
            }
            else {
                protoWriter.h0(fieldNumber, ctor.b);
                y90.i_2.k(protoWriter, ctor, value);
            }
            // Advancing only after the write keeps config on the next unwritten entry. Once the
            // iterator is exhausted, config is null and every later call returns at once.
            if (iterator.hasNext()) {
                this.config = (Map.Entry)iterator.next();
            }
            else {
                this.config = null;
            }
        }
    }

    @Override
    public Pair getSuggestedStreamSpecs(final int n, final String s, final List list, final Map map, final boolean b, final boolean b2) {
        ad.ub_2.a("No new use cases to be bound.", !map.isEmpty());
        // An id missing from the constructor's set throws IllegalArgumentException here, while
        // transformSurfaceConfig returns null for the same id.
        final m2_2 supportedCombinations = (m2_2)((HashMap)this.manager).get(s);
        if (supportedCombinations != null) {
            return supportedCombinations.g(n, list, map, b, b2);
        }
        throw new IllegalArgumentException(y_2.e("No such camera id in supported combination list: ", s));
    }
    
    // Offset in the second text back to the first; one extra character follows the first two.
    @Override
    public int k(final int n) {
        // With first text abcd and second abXcd, 5 maps to 4, 3 maps to 2, and 2 stays 2. Negative
        // input clamps to 0.
        final int clamped = RangesKt.coerceIn(n, 0, ((String)this.config).length());
        return RangesKt.coerceIn(clamped > 2 ? clamped - 1 : clamped, 0, ((String)this.manager).length());
    }
    
    // Offset in the first text forward to the second, skipping the extra character.
    @Override
    public int s(int n) {
        // With first abcd and second abXcd, 1 stays 1, 2 becomes 3 and 4 becomes 5. The cap to the
        // second text's length only takes effect when that text is short.
        n = RangesKt.coerceIn(n, 0, ((String)this.manager).length());
        if (n >= 2) {
            n++;
        }
        final int n2 = ((String)this.config).length();
        if (n > n2) {
            return n2;
        }
        return n;
    }
    
    @Override
    public SurfaceConfig transformSurfaceConfig(final int n, final String s, final int n2, final Size size) {
        final m2_2 supportedCombinations = (m2_2)((HashMap)this.manager).get(s);
        if (supportedCombinations != null) {
            return SurfaceConfig.transformSurfaceConfig(n, n2, size, supportedCombinations.i(n2));
        }
        return null;
    }
    
    public CameraSurfaceAdapter(final Context context, final Object o, final Set set) throws CameraUnavailableException {
        this.manager = new HashMap();
        this.config = new zg.b_2(24);
        z.o_2 create;
        // A supplied z.o_2 is reused. Any other value, null included, is replaced by one built
        // from the context and the main-thread handler.
        if (o instanceof z.o_2) {
            create = (z.o_2)o;
        }
        else {
            create = z.o_2.a(context, MainThreadAsyncHandler.getInstance());
        }
        Objects.requireNonNull(context);
        for (final String s : (Set<String>)set) {
            ((HashMap)this.manager).put(s, new m2_2(context, s, create, (zg.b_2)this.config));
        }
    }
    
    public CameraSurfaceAdapter(String string, final String config) {
        this.manager = string;
        this.config = config;
    }
    
    /**
     * With no entries, config stays null and writeMapEntries writes nothing.
     */
    public CameraSurfaceAdapter(final y90.l fieldSet) {
        this.manager = ((h1_2)fieldSet.a.a.entrySet()).iterator();
        if (((Iterator)this.manager).hasNext()) {
            this.config = (Map.Entry)((Iterator)this.manager).next();
        }
    }
}
