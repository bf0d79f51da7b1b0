/*
 * Builds, once at class load, the list of default setting items. The list holds one SettingToggle
 * per entry in CountryCodeFormatter.toggles, followed by one Selector per entry in
 * BaseOption.selectors. Each selector gets a DelegatedFunction bound to its own BaseOption for
 * computing its default.
 */
package app.accounttypes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.feedback.SwitchSuspendLambda;

import resource2.StrRes;
import resource2.UiText;

import app.collections.CollectionHelpers;
import app.collections.CollectionUtils;
import app.collections.DefinitionList;

public abstract class SettingsDefaults {
    public static final ArrayList settingsItems;

    static {
        DefinitionList definitionList = CountryCodeFormatter.toggles;
        // Sizes the list from the source when its size is known; otherwise it starts at capacity
        // 10.
        ArrayList arrayList = new ArrayList(CollectionHelpers.collectionSizeOrDefault(definitionList, 10));
        Iterator it = definitionList.iterator();
        while (true) {
            // z stays false for every toggle, so each SettingToggle is built with the same false
            // flag.
            boolean z = false;
            if (!it.hasNext()) {
                break;
            }
            CountryCodeFormatter definition = (CountryCodeFormatter) it.next();
            String str = definition.key;
            UiText uiText = definition.name;
            UiText uiText2 = definition.description;
            RalvoVoSection ralvoVoSection = definition.section;
            // Every toggle gets its own SwitchSuspendLambda instance.
            SwitchSuspendLambda continuation = new SwitchSuspendLambda(1, null, 1);
            arrayList.add(new SettingToggle(str, uiText, uiText2, ralvoVoSection, z, continuation));
        }
        DefinitionList definitionList2 = BaseOption.selectors;
        ArrayList arrayList2 = new ArrayList(CollectionHelpers.collectionSizeOrDefault(definitionList2, 10));
        Iterator it2 = definitionList2.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            BaseOption selectorSettings = (BaseOption) it2.next();
            String str2 = selectorSettings.key;
            StrRes uiText3 = selectorSettings.name;
            List list = selectorSettings.options;
            RalvoVoSection ralvoVoSection2 = selectorSettings.section;
            // Variant 0 makes invoking this run DelegatedFunction's ordinal mapping on this
            // selector.
            DelegatedFunction getDefaultValue = new DelegatedFunction(1, selectorSettings, AccountTypeTexts.class, "getDefaultValue", "getDefaultValue(Lcom/garmetor/common/feature/settings/domain/entity/SelectorSettings;)Lcom/garmetor/common/feature/settings/domain/entity/Selector$Entry;", 5, 0);
            arrayList2.add(new Selector(str2, uiText3, ralvoVoSection2, null, list, getDefaultValue));
        }
        // Toggles come before selectors in the merged result.
        settingsItems = CollectionUtils.merge(arrayList, arrayList2);
    }
}
