/*
 * Builds one value per invoke, chosen by the integer type fixed at construction, so an instance
 * can be handed anywhere a Function0 is expected. Most branches return kotlinx.serialization
 * serializers for the list, nested-list, map or sealed-class properties of data models. Other
 * branches return Unit, an enum lookup map or values from other factories, and two branches throw.
 * Nothing is cached here, so branches that construct with new give a fresh object on every call,
 * and a type outside 0 to 28 falls to the last branch.
 */
package app.serializers;

import com.garmetor.common.data.entity.Card;
import com.garmetor.common.data.entity.SubUserModel;
import com.garmetor.common.data.entity.UserModel;
import com.garmetor.common.data.entity.UserModelCompanion;
import com.garmetor.common.data.entity.VerificationModel;
import com.garmetor.common.data.entity.VerificationModelCompanion;
import com.garmetor.common.feature.form.data.entity.FormField;
import com.garmetor.common.feature.myfriends.data.entity.BringFriend;
import com.garmetor.common.feature.myfriends.data.entity.CompetitionTableModel;
import com.garmetor.common.feature.myfriends.data.entity.CompetitionTableModelSerializer;
import com.garmetor.common.feature.myfriends.data.entity.ConditionModel$ListContent;
import com.garmetor.common.feature.myfriends.data.entity.ConditionModel$Table;
import com.garmetor.common.feature.myfriends.data.entity.ConditionModel$Title;
import com.garmetor.common.feature.myfriends.data.entity.ConditionModelListContentSerializer;
import com.garmetor.common.feature.myfriends.data.entity.FriendsEntityBase;
import com.garmetor.common.feature.myfriends.data.entity.ReferralResult;
import com.garmetor.common.feature.myfriends.data.entity.ReferralResultSerializer;
import com.garmetor.common.feature.myfriends.data.entity.TypeDiscriminatorAnnotation;
import com.garmetor.common.feature.registration.data.entity.RegistrationFormResponse;
import com.garmetor.common.feature.registration.data.entity.RegistrationFormResponseCompanion;
import com.garmetor.jaldalia.feature.trade.data.serializer.ClosedTradeSerializer;
import com.garmetor.jaldalia.feature.traders.data.entity.AboutModel;
import com.garmetor.jaldalia.feature.traders.data.entity.AboutModelCompanion;
import com.garmetor.jaldalia.feature.traders.data.entity.Bar;
import com.garmetor.jaldalia.feature.traders.data.entity.CopierHistoryModel;
import com.garmetor.jaldalia.feature.traders.data.entity.CopierNowModel;
import com.garmetor.jaldalia.feature.traders.data.entity.CopiersHistoryResponse;
import com.garmetor.jaldalia.feature.traders.data.entity.CopiersHistoryResponseCompanion;
import com.garmetor.jaldalia.feature.traders.data.entity.CopiersNowResponse;
import com.garmetor.jaldalia.feature.traders.data.entity.CopiersNowResponseCompanion;
import com.garmetor.jaldalia.feature.traders.data.entity.CopiersPartnersResultModel;
import com.garmetor.jaldalia.feature.traders.data.entity.CurrentCopiersModel;
import com.garmetor.jaldalia.feature.traders.data.entity.CurrentCopiersModelCompanion;
import com.garmetor.jaldalia.feature.traders.data.entity.Filter$Select;
import com.garmetor.jaldalia.feature.traders.data.entity.GetTraderPortfolioResponse;
import com.garmetor.jaldalia.feature.traders.data.entity.GetTradersCountResponse;
import com.garmetor.jaldalia.feature.traders.data.entity.GetTradersCountResponseCompanion;
import com.garmetor.jaldalia.feature.traders.data.entity.HistoryCopiersModel;
import com.garmetor.jaldalia.feature.traders.data.entity.HistoryResponse;
import com.garmetor.jaldalia.feature.traders.data.entity.PartnerCopiersModel;
import com.garmetor.jaldalia.feature.traders.data.entity.PartnerModel;
import com.garmetor.jaldalia.feature.traders.data.entity.ReferralModel;
import com.garmetor.jaldalia.feature.traders.data.entity.TraderEditResponse;
import com.garmetor.jaldalia.feature.traders.data.entity.TraderEditResponseSerializerHolder;
import com.garmetor.jaldalia.feature.traders.data.entity.CopiersPartnersResultModelSerializerHolder;
import com.garmetor.jaldalia.feature.traders.data.entity.FilterSelectSerializerHolder;
import com.garmetor.jaldalia.feature.traders.data.entity.GetTraderPortfolioResponseSerializerHolder;
import com.garmetor.jaldalia.feature.traders.data.entity.HistoryCopiersModelSerializerHolder;
import com.garmetor.jaldalia.feature.traders.data.entity.HistoryResponseSerializerHolder;
import com.garmetor.jaldalia.feature.traders.data.entity.PartnerCopiersModelSerializerHolder;
import com.garmetor.jaldalia.feature.traders.data.entity.PartnerModelSerializerHolder;
import com.garmetor.jaldalia.feature.traders.data.serializer.FilterSerializer;
import com.garmetor.jaldalia.feature.traders.data.serializer.TraderPortfolioItemSerializer;

import f80.j0_2;
import f80.k0_2;

import java.lang.annotation.Annotation;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import app.talradex.DormantOption;

import ng.b_2;

import og.g_2;

import s70.c_2;
import s70.n0;
import s70.w_2;

/** Supplies lazily created values, chosen by type. */
public final class SerializerFactory implements Function0 {
    /**
     * Selects the branch in invoke; it is set once in the constructor and never changes, so one
     * instance always produces the same kind of value.
     */
    public final int type;

    public SerializerFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        // Every branch returns or throws directly, so no case falls through into the next one.
        switch (this.type) {
            case 0: {
                UserModelCompanion companion = UserModel.Companion;
                // Element serializers are the generated $serializer singletons, so all list
                // serializers for one model class share the same element serializer.
                return new ArrayListSerializer(SubUserModel.$serializer.INSTANCE);
            }
            case 1: {
                VerificationModelCompanion companion = VerificationModel.Companion;
                return new ArrayListSerializer(Card.$serializer.INSTANCE);
            }
            case 2:
                // Type 2 yields Unit, a Function0 result that carries no data.
                return Unit.INSTANCE;
            case 3:
                // Types 3 and 15 never return a value: every invoke throws IllegalStateException
                // with a message naming the component that was not supplied.
                throw new IllegalStateException("No ViewEventsHostMediator provided");
            case 4:
                // Map of the enum entries keyed by their value
                c_2 entries = kotlin.text.a_2.g;
                // The initial capacity comes from the entry collection through helper calls and is
                // then raised to at least 16; for example, a computed value of 5 gives a map that
                // starts at capacity 16, while a larger value is used as is.
                int capacity = n0.a(w_2.m(entries, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                // LinkedHashMap keeps keys in the order the entries are iterated.
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Each entry is stored under its a field; if two entries share a key, the
                    // later entry replaces the earlier value while the key keeps its first
                    // position, and an empty collection yields an empty map.
                    linkedHashMap.put(((kotlin.text.a_2) next).a, next);
                }
                return linkedHashMap;
            case 5: {
                CompetitionTableModelSerializer companion = CompetitionTableModel.Companion;
                // Serializer for a plain list of String values.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 6: {
                CompetitionTableModelSerializer companion = CompetitionTableModel.Companion;
                // Nested list serializer: the outer list holds lists, and the inner
                // ArrayListSerializer encodes each of them as a list of strings.
                return new ArrayListSerializer(new ArrayListSerializer(StringSerializer.INSTANCE));
            }
            case 7: {
                k0_2 factory = j0_2.a;
                // Sealed-class serializer built from the serial name, the base class, the subclass
                // KClass array and the subclass serializer array. The two arrays are matched by
                // position, so ListContent, Table and Title must stay in the same order in both,
                // and adding a subclass means adding it to both arrays. The
                // TypeDiscriminatorAnnotation goes in as a class annotation of the sealed
                // serializer.
                return new SealedClassSerializer("com.garmetor.common.feature.myfriends.data.entity.ConditionModel", factory.b(FriendsEntityBase.class), new KClass[]{factory.b(ConditionModel$ListContent.class), factory.b(ConditionModel$Table.class), factory.b(ConditionModel$Title.class)}, new KSerializer[]{ConditionModel$ListContent.$serializer.INSTANCE, ConditionModel$Table.$serializer.INSTANCE, ConditionModel$Title.$serializer.INSTANCE}, new Annotation[]{new TypeDiscriminatorAnnotation()});
            }
            case 8: {
                ConditionModelListContentSerializer companion = ConditionModel$ListContent.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 9: {
                ReferralResultSerializer companion = ReferralResult.Companion;
                return new ArrayListSerializer(BringFriend.$serializer.INSTANCE);
            }
            case 10: {
                ReferralResultSerializer companion = ReferralResult.Companion;
                // Elements use the serializer returned by the FriendsEntityBase companion rather
                // than a generated $serializer singleton.
                return new ArrayListSerializer(FriendsEntityBase.Companion.serializer());
            }
            case 11: {
                RegistrationFormResponseCompanion companion = RegistrationFormResponse.Companion;
                return new ArrayListSerializer(FormField.$serializer.INSTANCE);
            }
            case 12:
                return ((ng.e_2) xe.f_2.c().b(ng.e_2.class)).a();
            case 13: {
                m1.a_2 builder = new m1.a_2();
                int[] values = g_2.j;
                // The builder's a field is assigned before the builder is handed to the b_2
                // constructor.
                builder.a = 3600L;
                return new b_2(builder);
            }
            case 14:
                return new xg.a_2(12);
            case 15:
                throw new IllegalStateException("no SystemBarsController provided");
            case 16:
                // Returns whatever DormantOption.DEFAULT.create() produces on each call; no
                // instance is kept here.
                return DormantOption.DEFAULT.create();
            case 17: {
                AboutModelCompanion companion = AboutModel.Companion;
                return new ArrayListSerializer(Bar.$serializer.INSTANCE);
            }
            case 18: {
                CopiersHistoryResponseCompanion companion = CopiersHistoryResponse.Companion;
                return new ArrayListSerializer(CopierHistoryModel.$serializer.INSTANCE);
            }
            case 19: {
                CopiersNowResponseCompanion companion = CopiersNowResponse.Companion;
                // Types 19 and 21 build serializers of the same shape for CopierNowModel lists, as
                // 18 and 25 do for CopierHistoryModel and 20 and 27 do for PartnerModel; each call
                // still returns a separate instance.
                return new ArrayListSerializer(CopierNowModel.$serializer.INSTANCE);
            }
            case 20: {
                CopiersPartnersResultModelSerializerHolder companion = CopiersPartnersResultModel.Companion;
                return new ArrayListSerializer(PartnerModel.$serializer.INSTANCE);
            }
            case 21: {
                CurrentCopiersModelCompanion companion = CurrentCopiersModel.Companion;
                return new ArrayListSerializer(CopierNowModel.$serializer.INSTANCE);
            }
            case 22: {
                FilterSelectSerializerHolder companion = Filter$Select.Companion;
                // String-to-String map serializer; LinkedHashMapSerializer decodes into a
                // LinkedHashMap, so keys keep the order they had in the input.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            }
            case 23: {
                GetTraderPortfolioResponseSerializerHolder companion = GetTraderPortfolioResponse.Companion;
                // The element serializer is a hand-written serializer object rather than a
                // generated one, as for types 24 and 26.
                return new ArrayListSerializer(TraderPortfolioItemSerializer.INSTANCE);
            }
            case 24: {
                GetTradersCountResponseCompanion companion = GetTradersCountResponse.Companion;
                return new ArrayListSerializer(FilterSerializer.INSTANCE);
            }
            case 25: {
                HistoryCopiersModelSerializerHolder companion = HistoryCopiersModel.Companion;
                return new ArrayListSerializer(CopierHistoryModel.$serializer.INSTANCE);
            }
            case 26: {
                HistoryResponseSerializerHolder companion = HistoryResponse.Companion;
                return new ArrayListSerializer(ClosedTradeSerializer.INSTANCE);
            }
            case 27: {
                PartnerCopiersModelSerializerHolder companion = PartnerCopiersModel.Companion;
                return new ArrayListSerializer(PartnerModel.$serializer.INSTANCE);
            }
            case 28: {
                PartnerModelSerializerHolder companion = PartnerModel.Companion;
                return new ArrayListSerializer(ReferralModel.$serializer.INSTANCE);
            }
            // Reached for 29 and for every value not matched above, including negatives; it
            // returns a FormField list serializer, the same shape as type 11.
            default: {
                TraderEditResponseSerializerHolder companion = TraderEditResponse.Companion;
                return new ArrayListSerializer(FormField.$serializer.INSTANCE);
            }
        }
    }
}
