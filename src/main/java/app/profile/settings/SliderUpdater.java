/*
 * Layout callback that stores a measured size in a SliderState, converted through the setting
 * passed as density: index 0 writes slot 1, any other index slot 2.
 */
package app.profile.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderUpdater implements Function1 {
    public final k4.c_2 setting;
    public final SliderState sliderState;
    public final int index;

    public SliderUpdater(k4.c_2 density, SliderState sliderState, int i) {
        this.index = i;
        this.setting = density;
        this.sliderState = sliderState;
    }

    @Override
    public final Object invoke(Object obj) {
        int sliderIndex = this.index;
        l3.u_2 coordinates = (l3.u_2) obj;
        switch (sliderIndex) {
            case 0: {
                // Keeps the low 32 bits of the packed long from m(), e.g. 0x0000006400000032 gives
                // 50; both branches do the same before choosing a slot.
                int width = (int) (coordinates.m() & 0xffffffffL);
                float f = setting.H(width);
                sliderState.sliders.set(1, new k4.f_2(f));
                return Unit.INSTANCE;
            }
            default: {
                int width = (int) (coordinates.m() & 0xffffffffL);
                float f = setting.H(width);
                sliderState.sliders.set(2, new k4.f_2(f));
                return Unit.INSTANCE;
            }
        }
    }
}
