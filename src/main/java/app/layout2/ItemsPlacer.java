/*
 * When invoked with a w0_2 value, passes every item of the three lists to w0_2.e in order: top,
 * then middle, then bottom, each with x 0. Top items get y 0, middle items get middleY, and bottom
 * items get middleY minus half the divider height.
 */
package app.layout2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.layout.core.w0_2;
import app.layout.core.x0_2;

public final class ItemsPlacer implements Function1 {
    public final ArrayList topItems;
    public final ArrayList middleItems;
    public final ArrayList bottomItems;
    public final int middleY;
    public final int dividerHeight;

    public ItemsPlacer(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, int i, int i2) {
        this.topItems = arrayList;
        this.middleItems = arrayList2;
        this.bottomItems = arrayList3;
        this.middleY = i;
        this.dividerHeight = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        w0_2 layout = (w0_2) obj;
        ArrayList items = this.topItems;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            w0_2.e(layout, (x0_2) items.get(i), 0, 0);
        }
        ArrayList items2 = this.middleItems;
        int size2 = items2.size();
        int i2 = 0;
        while (true) {
            int i3 = this.middleY;
            if (i2 < size2) {
                w0_2.e(layout, (x0_2) items2.get(i2), 0, i3);
                i2++;
            } else {
                ArrayList items3 = this.bottomItems;
                int size3 = items3.size();
                for (int i4 = 0; i4 < size3; i4++) {
                    // Half the divider height uses integer division: middleY 100 and dividerHeight
                    // 9 give 100 - 4 = 96, so an odd height rounds the offset down.
                    w0_2.e(layout, (x0_2) items3.get(i4), 0, i3 - (this.dividerHeight / 2));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
