/*
 * Callback that receives an input together with its new BarCompanion constraint state.
 */
package work.constraints;

import app.common.InternalTransferOption;

public interface ConstraintsListener {
    void onConstraintsChanged(InternalTransferOption input, BarCompanion constraint);
}
