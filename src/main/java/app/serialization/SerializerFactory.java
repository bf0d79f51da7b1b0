/*
 * Supplies one of many no-argument results from a single Function0 class, chosen by the lambdaId
 * fixed at construction. Most branches build kotlinx.serialization serializers for response types:
 * list serializers that wrap an element serializer, one sealed-class serializer for the
 * ConditionModel hierarchy, and enum serializers. Other branches create named coroutine scopes on
 * the background dispatcher, return Unit, produce a random UUID or an animated StyleHolder, or
 * throw IllegalStateException. Callers use the Object from invoke() and cast it to the type their
 * id implies.
 */
package app.serialization;

import animation2.AnimationDriver;
import animation2.AnimationSpec;
import animation2.DrawModifierNode;

import app.coroutine.state.Dispatchers;
import app.interop.Utils;
import app.state6.ViewState;
import app.ui.compose2.StyleHolder;

import com.garmetor.common.feature.finances.data.entity.AccountKind;
import com.garmetor.common.feature.finances.data.entity.GetAccountsGetListAccountsResponseSerializerProvider;
import com.garmetor.common.feature.finances.data.entity.GetAccountsGetListResponse;
import com.garmetor.common.feature.finances.data.entity.GetAccountsGetListResponseSerializerProvider;
import com.garmetor.common.feature.finances.data.entity.GetAffiliateHoldInformationResponse;
import com.garmetor.common.feature.finances.data.entity.GetAffiliateHoldInformationResponseSerializerProvider;
import com.garmetor.common.feature.finances.data.entity.VerificationStatus;
import com.garmetor.jaldalia.feature.more.data.entity.BringFriend;
import com.garmetor.jaldalia.feature.more.data.entity.CompletedChallengeMyRating;
import com.garmetor.jaldalia.feature.more.data.entity.CompletedChallengeResponse;
import com.garmetor.jaldalia.feature.more.data.entity.CompletedChallengeResponseSerializer;
import com.garmetor.jaldalia.feature.more.data.entity.ConditionModel$ListContent;
import com.garmetor.jaldalia.feature.more.data.entity.ConditionModel$Table;
import com.garmetor.jaldalia.feature.more.data.entity.ConditionModel$Title;
import com.garmetor.jaldalia.feature.more.data.entity.ConditionModelListContentSerializer;
import com.garmetor.jaldalia.feature.more.data.entity.ContestInfoModel;
import com.garmetor.jaldalia.feature.more.data.entity.ContestInfoModelSerializer;
import com.garmetor.jaldalia.feature.more.data.entity.ContestModel;
import com.garmetor.jaldalia.feature.more.data.entity.ContestResult;
import com.garmetor.jaldalia.feature.more.data.entity.ContestResultSerializer;
import com.garmetor.jaldalia.feature.more.data.entity.ContestsResponse;
import com.garmetor.jaldalia.feature.more.data.entity.ContestsResponseSerializer;
import com.garmetor.jaldalia.feature.more.data.entity.JsonClassDiscriminatorImpl;
import com.garmetor.jaldalia.feature.more.data.entity.NewYearContestResponse;
import com.garmetor.jaldalia.feature.more.data.entity.NewYearContestResponseSerializer;
import com.garmetor.jaldalia.feature.more.data.entity.ParticipantModel;
import com.garmetor.jaldalia.feature.more.data.entity.PolymorphicBase;
import com.garmetor.jaldalia.feature.more.data.entity.ReferralResult;
import com.garmetor.jaldalia.feature.more.data.entity.ReferralResultSerializer;
import com.garmetor.jaldalia.feature.more.data.entity.SocialNetwork;
import com.garmetor.jaldalia.feature.more.data.entity.SocialsResponse;
import com.garmetor.jaldalia.feature.more.data.entity.SocialsResponseSerializer;
import com.garmetor.jaldalia.feature.widget.data.economiccalendar.entity.CalendarEventResponse;
import com.garmetor.jaldalia.feature.widget.data.economiccalendar.entity.GetCalendarResponse;
import com.garmetor.jaldalia.feature.widget.data.economiccalendar.entity.GetCalendarResponseSerializer;
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuoteItem;
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshotSerializer;

import reflect.KClassProvider;
import kotlin.jvm.internal.Reflection;

import java.lang.annotation.Annotation;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.l;

public final class SerializerFactory implements Function0 {
   // Selects which of the merged lambda bodies invoke() runs.
   public final int lambdaId;

   /**
    * The branch is chosen once here. Because lambdaId is final, an instance keeps returning the
    * same kind of result on every invoke() call.
    */
   public SerializerFactory(int lambdaId) {
      this.lambdaId = lambdaId;
   }

   @Override
   public final Object invoke() {
      // Ids 0 to 28 each have their own case. Any other value, including a negative id, falls
      // through to the default branch and gets the affiliate hold item list serializer rather than
      // an error.
      switch(this.lambdaId) {
      case 0: {
         // Reading the Companion static field makes the JVM initialize CompletedChallengeResponse,
         // if that has not happened yet, before the element serializer is used.
         CompletedChallengeResponseSerializer challengeCompanion = CompletedChallengeResponse.Companion;
         CompletedChallengeMyRating.$serializer ratingSerializer = CompletedChallengeMyRating.$serializer.INSTANCE;
         // Wrapping the rating element serializer in ArrayListSerializer lets a JSON array of
         // ratings decode into a list. An empty array decodes to an empty list.
         return new ArrayListSerializer(ratingSerializer);
      }
      case 1: {
         KClassProvider reflection = Reflection.factory;
         // PolymorphicBase is the base class of the sealed hierarchy. The three subclasses below
         // are the only concrete types this serializer can encode or decode.
         KClass baseClass = reflection.getOrCreateKotlinClass(PolymorphicBase.class);
         KClass[] subclasses = new KClass[]{reflection.getOrCreateKotlinClass(ConditionModel$ListContent.class), reflection.getOrCreateKotlinClass(ConditionModel$Table.class), reflection.getOrCreateKotlinClass(ConditionModel$Title.class)};
         // This array must stay index-aligned with subclasses: entry i serializes subclasses[i],
         // so ListContent, Table and Title appear in the same order in both arrays, and the two
         // lengths must match.
         KSerializer[] subclassSerializers = new KSerializer[]{ConditionModel$ListContent.$serializer.INSTANCE, ConditionModel$Table.$serializer.INSTANCE, ConditionModel$Title.$serializer.INSTANCE};
         // An annotation instance implementing kotlinx's JsonClassDiscriminator. kotlinx JSON
         // reads it to find the name of the property that holds the subtype tag.
         Annotation[] annotations = new Annotation[]{new JsonClassDiscriminatorImpl()};
         // The serial name is a fixed string that names the hierarchy in the descriptor, so it
         // does not follow package or class renames.
         return new SealedClassSerializer("com.garmetor.jaldalia.feature.more.data.entity.ConditionModel", baseClass, subclasses, subclassSerializers, annotations);
      }
      case 2: {
         ConditionModelListContentSerializer listContentCompanion = ConditionModel$ListContent.Companion;
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         // ListContent holds a list of plain strings, so the element serializer is the shared
         // StringSerializer instance.
         return new ArrayListSerializer(stringSerializer);
      }
      case 3: {
         ContestInfoModelSerializer contestInfoCompanion = ContestInfoModel.Companion;
         // Elements go through the polymorphic condition serializer from
         // PolymorphicBase.Companion, so each item in the list is decoded by its subtype tag. Case
         // 9 builds the same kind of list for referral results.
         KSerializer conditionSerializer = PolymorphicBase.Companion.serializer();
         return new ArrayListSerializer(conditionSerializer);
      }
      case 4: {
         ContestResultSerializer contestResultCompanion = ContestResult.Companion;
         ParticipantModel.$serializer participantSerializer = ParticipantModel.$serializer.INSTANCE;
         // Contest results hold a list of participants, and each element is serialized by
         // ParticipantModel's generated serializer.
         return new ArrayListSerializer(participantSerializer);
      }
      case 5: {
         ContestsResponseSerializer contestsCompanion = ContestsResponse.Companion;
         ContestModel.$serializer contestSerializer = ContestModel.$serializer.INSTANCE;
         return new ArrayListSerializer(contestSerializer);
      }
      case 6: {
         NewYearContestResponseSerializer newYearCompanion = NewYearContestResponse.Companion;
         NewYearContestResponse.Number.$serializer numberSerializer = NewYearContestResponse.Number.$serializer.INSTANCE;
         // Cases 6 and 7 both belong to NewYearContestResponse and differ only in the element
         // type: Number here, Win in case 7.
         return new ArrayListSerializer(numberSerializer);
      }
      case 7: {
         NewYearContestResponseSerializer newYearCompanion = NewYearContestResponse.Companion;
         NewYearContestResponse.Win.$serializer winSerializer = NewYearContestResponse.Win.$serializer.INSTANCE;
         return new ArrayListSerializer(winSerializer);
      }
      case 8: {
         ReferralResultSerializer referralCompanion = ReferralResult.Companion;
         BringFriend.$serializer friendSerializer = BringFriend.$serializer.INSTANCE;
         return new ArrayListSerializer(friendSerializer);
      }
      case 9: {
         ReferralResultSerializer referralCompanion = ReferralResult.Companion;
         KSerializer conditionSerializer = PolymorphicBase.Companion.serializer();
         return new ArrayListSerializer(conditionSerializer);
      }
      case 10: {
         SocialsResponseSerializer socialsCompanion = SocialsResponse.Companion;
         SocialNetwork.$serializer socialSerializer = SocialNetwork.$serializer.INSTANCE;
         return new ArrayListSerializer(socialSerializer);
      }
      case 11:
         // Each call asks Utils for a scope bound to Dispatchers.background. Ids 11 and 12 differ
         // only in the name they pass.
         return Utils.createNamedScope("ChangeLocaleScope", Dispatchers.background);
      case 12:
         return Utils.createNamedScope("GoogleAuthenticatorScope", Dispatchers.background);
      case 13:
         // Ids 13 to 16 and id 19 return Unit, so invoking them produces no value and has no other
         // effect.
         return Unit.INSTANCE;
      case 14:
         return Unit.INSTANCE;
      case 15:
         return Unit.INSTANCE;
      case 16:
         return Unit.INSTANCE;
      case 17:
         // A new random UUID is generated on every invoke(), so two calls on the same instance
         // return different values.
         return UUID.randomUUID();
      case 18: {
         Float initialValue = 0.0F;
         AnimationSpec spec = DrawModifierNode.floatSpec;
         // The driver starts at 0.0F and uses the shared DrawModifierNode.floatSpec. The remaining
         // two arguments are passed as null and 12.
         AnimationDriver driver = new AnimationDriver(initialValue, spec, null, 12);
         return new StyleHolder(driver);
      }
      case 19:
         return Unit.INSTANCE;
      case 20:
         // Ids 20 and 21 throw instead of returning. Reaching either one means the value named in
         // the message was never supplied.
         throw new IllegalStateException("No BottomBarController provided");
      case 21:
         throw new IllegalStateException("No LocalFlowEventSink provided");
      case 22: {
         GetCalendarResponseSerializer calendarCompanion = GetCalendarResponse.Companion;
         CalendarEventResponse.$serializer eventSerializer = CalendarEventResponse.$serializer.INSTANCE;
         return new ArrayListSerializer(eventSerializer);
      }
      case 23: {
         QuotesSnapshotSerializer quotesCompanion = QuotesSnapshot.Companion;
         ViewState[] statuses = ViewState.values();
         // The serial name is WidgetLifecycleStatus, but the entries come from ViewState.values().
         // EnumSerializer matches JSON strings against the ViewState constant names.
         return new EnumSerializer("com.garmetor.common.feature.widget.domain.entity.WidgetLifecycleStatus", statuses);
      }
      case 24: {
         QuotesSnapshotSerializer quotesCompanion = QuotesSnapshot.Companion;
         QuoteItem.$serializer quoteSerializer = QuoteItem.$serializer.INSTANCE;
         return new ArrayListSerializer(quoteSerializer);
      }
      case 25: {
         VerificationStatus[] statuses = VerificationStatus.values();
         String[] serialNames = new String[]{"no", "process", "rejected", "verified", "unknown"};
         // The CardStatus serial name is passed with VerificationStatus.values(), a five-entry
         // array of serial names, and a five-entry array of null annotations.
         return l.e("com.garmetor.common.feature.finances.data.entity.CardStatus", statuses, serialNames, new Annotation[][]{null, null, null, null, null});
      }
      case 26: {
         GetAccountsGetListResponseSerializerProvider responseCompanion = GetAccountsGetListResponse.Companion;
         GetAccountsGetListResponse.AccountsResponse.$serializer accountsSerializer = GetAccountsGetListResponse.AccountsResponse.$serializer.INSTANCE;
         return new ArrayListSerializer(accountsSerializer);
      }
      case 27: {
         GetAccountsGetListAccountsResponseSerializerProvider accountsCompanion = GetAccountsGetListResponse.AccountsResponse.Companion;
         // The account kind field uses the serializer from AccountKind.Companion. Case 28 builds a
         // serializer under the AccountKind serial name.
         return AccountKind.Companion.serializer();
      }
      case 28: {
         AccountKind[] kinds = AccountKind.values();
         String[] serialNames = new String[]{"Trade", "Copyright", "Contest", "Social", "CQF", "Dormant"};
         // Passes AccountKind.values() together with six serial names and six null annotation
         // slots. Both arrays have six entries.
         return l.e("com.garmetor.common.feature.finances.data.entity.GetAccountsGetListResponse.AccountsResponse.AccountKind", kinds, serialNames, new Annotation[][]{null, null, null, null, null, null});
      }
      default: {
         // This branch serves id 29 and every id without its own case, building a list serializer
         // over the hold information items.
         GetAffiliateHoldInformationResponseSerializerProvider holdCompanion = GetAffiliateHoldInformationResponse.Companion;
         GetAffiliateHoldInformationResponse.Item.$serializer itemSerializer = GetAffiliateHoldInformationResponse.Item.$serializer.INSTANCE;
         return new ArrayListSerializer(itemSerializer);
      }
      }
   }

   public SerializerFactory(int lambdaId, Object unused) {
      this.lambdaId = lambdaId;
   }
}
