/*
 * INSTANCE is registered under the name hideDatePicker, while get reads the FilterIntents field
 * called hideDialog.
 */
package app.filter2;

public final class HideDatePickerProperty extends f80.a0_2 {
    public static final HideDatePickerProperty INSTANCE = new HideDatePickerProperty(FilterIntents.class, "hideDatePicker", "getHideDatePicker()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // Returns hideDialog, the same factory that FilterRenderer passes to the filter screen.
        return ((FilterIntents) obj).hideDialog;
    }

    public HideDatePickerProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
