/*
 * Holds four slider values in one list, all starting at 0; SliderUpdater writes slots 1 and 2,
 * SliderResetCoroutine slots 0 and 3.
 */
package app.profile.settings;

import java.util.Collection;

public final class SliderState {
    public final m2.q_2 sliders;

    public SliderState() {
        float dp2Value = 0;
        k4.f_2[] values = {new k4.f_2(dp2Value), new k4.f_2(dp2Value), new k4.f_2(dp2Value), new k4.f_2(dp2Value)};
        m2.q_2 stateList = new m2.q_2();
        stateList.addAll((Collection) s70.s_2.B(values));
        this.sliders = stateList;
    }
}
