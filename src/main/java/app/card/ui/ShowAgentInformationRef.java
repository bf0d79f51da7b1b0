package app.card.ui;

import reflect.PropertyReference;

/**
 * Property reference to TransferIntents.showAgentInformation. The getter signature string must
 * keep naming UiIntentFactory0 to match the field.
 */
public final class ShowAgentInformationRef extends PropertyReference {
    public static final ShowAgentInformationRef showAgentInformationRef;

    static {
        ShowAgentInformationRef showAgentInformationRef2 = new ShowAgentInformationRef(TransferIntents.class, "showAgentInformation", "getShowAgentInformation()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        showAgentInformationRef = showAgentInformationRef2;
    }

    @Override
    public final Object get(Object obj) {
        return ((TransferIntents) obj).showAgentInformation;
    }

    public ShowAgentInformationRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
