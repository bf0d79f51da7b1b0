/*
 * Supplies values on demand as a Function0: each instance stores an index at construction, and
 * invoke switches on it, so one class acts as the factory for many unrelated values. Indices 0 to
 * 11 and 19 to 22 build kotlinx.serialization serializers for form and profile entities, mostly
 * list serializers wrapping an element serializer, plus the two enum serializers that HintType and
 * RuleType hold lazily. Indices 12 to 17 return tab entries, Unit or a tab count. Indices 24 and
 * up return named scopes or newly constructed objects, and 18 and 23 throw.
 */
package app.form2;

import com.garmetor.common.feature.form.data.entity.FormField;
import com.garmetor.common.feature.form.data.entity.FormFieldRule;
import com.garmetor.common.feature.form.data.entity.FormGroupModel;
import com.garmetor.common.feature.form.data.entity.FormHint;
import com.garmetor.common.feature.form.data.entity.FormRelation;
import com.garmetor.common.feature.form.data.entity.FormResponse;
import com.garmetor.common.feature.form.data.entity.PasswordGeneratorResponse;
import com.garmetor.common.feature.profile.data.entity.EditCredentialRequirements;
import com.garmetor.common.feature.profile.data.entity.NotificationsResponse;
import com.garmetor.common.feature.profile.data.entity.UserSessionModel;
import com.garmetor.common.feature.profile.data.entity.UserSessionsRequestResult;
import com.garmetor.common.feature.form.data.entity.FormFieldSerializer;
import com.garmetor.common.feature.form.data.entity.FormFieldRuleSerializer;
import com.garmetor.common.feature.form.data.entity.FormGroupModelSerializer;
import com.garmetor.common.feature.form.data.entity.FormHintSerializer;
import com.garmetor.common.feature.form.data.entity.FormRelationSerializer;
import com.garmetor.common.feature.form.data.entity.FormResponseSerializer;
import com.garmetor.common.feature.form.data.entity.PasswordGeneratorResponseSerializer;
import com.garmetor.common.feature.profile.data.entity.EditCredentialRequirementsSerializer;
import com.garmetor.common.feature.profile.data.entity.NotificationsResponseSerializer;
import com.garmetor.common.feature.profile.data.entity.UserSessionsRequestResultSerializer;
import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer;

import app.interop.Utils;

import app.flow.coroutines.TraderTabs;

import app.navigation5.NavigateBackIntentModule;

import app.tabs.InstrumentsTab;
import app.tabs.PagerTab;
import app.tabs.SectionTab;

import chat.groups.CreateChatViewModel;

import visible.NavigationSource;

import app.coroutine.state.q0_2;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.l;

public final class SerializerProvider implements Function0 {
    /**
     * Branch selector for invoke; it is final, so an instance always yields the same kind of
     * value, and any index outside 0 to 28 falls to the default branch.
     */
    public final int index;

    public SerializerProvider(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Where a branch calls a constructor, each call builds a new result; the enum
        // serializerHolder fields wrap a provider in a Lazy to keep a single result.
        switch (this.index) {
            case 0:
                FormFieldSerializer formFieldSerializer = FormField.Companion;
                return new ArrayListSerializer(FormRelation.$serializer.INSTANCE);
            case 1:
                FormFieldSerializer formFieldSerializer2 = FormField.Companion;
                // Two nested list levels: each element is itself a list whose items use
                // PolymorphicValueSerializer.
                return new ArrayListSerializer(new ArrayListSerializer(PolymorphicValueSerializer.INSTANCE));
            case 2:
                FormFieldRuleSerializer formFieldRuleSerializer = FormFieldRule.Companion;
                // Delegates to RuleType's companion, which reads the Lazy built from case 11, so
                // the first use here also runs case 11.
                return RuleType.Companion.serializer();
            case 3:
                FormFieldRuleSerializer formFieldRuleSerializer2 = FormFieldRule.Companion;
                return new ArrayListSerializer(PolymorphicValueSerializer.INSTANCE);
            case 4:
                FormFieldRuleSerializer formFieldRuleSerializer3 = FormFieldRule.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 5:
                FormGroupModelSerializer formGroupModelSerializer = FormGroupModel.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 6:
                FormHintSerializer formHintSerializer = FormHint.Companion;
                // Same pattern for HintType: the companion's Lazy is filled by case 7.
                return HintType.Companion.serializer();
            case 7:
                // The arguments are the serial name, the constants in declaration order, their
                // wire names in the same order, and one null annotation slot per constant. Text
                // pairs with "text" and List with "list", so adding a HintType constant needs a
                // matching entry in both arrays.
                return l.e("com.garmetor.common.feature.form.data.entity.FormHintType", HintType.values(), new String[]{"text", "message", "title", "list"}, new Annotation[][]{null, null, null, null});
            case 8:
                FormRelationSerializer formRelationSerializer = FormRelation.Companion;
                return new ArrayListSerializer(PolymorphicValueSerializer.INSTANCE);
            case 9:
                FormResponseSerializer formResponseSerializer = FormResponse.Companion;
                return new ArrayListSerializer(FormField.$serializer.INSTANCE);
            case 10:
                PasswordGeneratorResponseSerializer passwordGeneratorResponseSerializer = PasswordGeneratorResponse.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 11:
                // Same layout for RuleType: six constants, six lowercase names and six null slots,
                // e.g. Numeric pairs with "numeric".
                return l.e("com.garmetor.common.feature.form.data.entity.RuleType", RuleType.values(), new String[]{"required", "in", "string", "numeric", "regular", "file"}, new Annotation[][]{null, null, null, null, null, null});
            case 12:
                return PagerTab.entries.c();
            case 13:
                return InstrumentsTab.entries.c();
            case 14:
                return Unit.INSTANCE;
            case 15:
                return SectionTab.entries.c();
            case 16:
                // The size is autoboxed to an Integer because invoke returns Object; it is read at
                // each call, not fixed at construction.
                return TraderTabs.tabs.size();
            case 17:
                return Unit.INSTANCE;
            case 18:
                // Always throws, so no value is produced for index 18; index 23 behaves the same
                // way.
                throw new IllegalStateException("No TutorialEngine provided");
            case 19:
                EditCredentialRequirementsSerializer editCredentialRequirementsSerializer = EditCredentialRequirements.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 20:
                NotificationsResponseSerializer notificationsResponseSerializer = NotificationsResponse.Companion;
                return new ArrayListSerializer(FormGroupModel.$serializer.INSTANCE);
            case 21:
                NotificationsResponseSerializer notificationsResponseSerializer2 = NotificationsResponse.Companion;
                return new ArrayListSerializer(FormField.$serializer.INSTANCE);
            case 22:
                UserSessionsRequestResultSerializer userSessionsRequestResultSerializer = UserSessionsRequestResult.Companion;
                return new ArrayListSerializer(UserSessionModel.$serializer.INSTANCE);
            case 23:
                throw new IllegalStateException("no AppLauncher provided");
            case 24:
                // Indices 24, 26 and the default call the same helper and differ only in the scope
                // name passed.
                return Utils.createNamedScope("AccountsScope", q0_2.a);
            case 25:
                return new CreateChatViewModel();
            case 26:
                return Utils.createNamedScope("DashboardScope", q0_2.a);
            case 27:
                return new NavigateBackIntentModule();
            case 28:
                return new NavigationSource();
            // Reached alike for 29 and above and for negative indices.
            default:
                return Utils.createNamedScope("FinancesScope", q0_2.a);
        }
    }

    /**
     * The second argument is not stored, so this builds the same provider as the one-argument
     * constructor.
     */
    public SerializerProvider(int i, Object obj) {
        this.index = i;
    }
}
