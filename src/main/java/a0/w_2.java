/*
 * Wraps a session configuration in one of two implementations picked by platform API level, t_2 on
 * 28 and above and u_2 below. Equality and hashing delegate to that wrapped object.
 */
package a0;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import y.b1_2;

public final class w_2 {
    public final v_2 a;

    public w_2(int sessionType, ArrayList outputConfigs, Executor executor, b1_2 listener) {
        // The implementation depends on the platform API level
        if (Build.VERSION.SDK_INT >= 28) {
            this.a = new t_2(sessionType, outputConfigs, executor, listener);
        } else {
            this.a = new u_2(sessionType, outputConfigs, executor, listener);
        }
    }

    /**
     * Builds a presized list by taking c() from each j_2's field a and casting it to
     * OutputConfiguration. An element of any other type throws ClassCastException.
     */
    public static ArrayList a(List configs) {
        ArrayList outputConfigs = new ArrayList<>(configs.size());
        for (j_2 outputConfig : (List<j_2>) configs) {
            outputConfigs.add((OutputConfiguration) outputConfig.a.c());
        }
        return outputConfigs;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof w_2)) {
            return false;
        }
        v_2 otherConfig = ((w_2) object).a;
        return this.a.equals(otherConfig);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }
}
