/*
 * Supplies kotlinx.serialization serializers on demand as a Function0. The int passed to the
 * constructor selects one of thirty branches in invoke. Kind 0 returns Unit instead of a
 * serializer. The other kinds return a list, map or enum serializer, or a companion's own
 * serializer, and each branch names the model companion whose field it serves. Branches that
 * construct with new build a fresh serializer object on every call.
 */
package app.ui.content;

import com.garmetor.jaldalia.feature.more.data.entity.AnniversaryChallengeCurrentResponse;
import com.garmetor.jaldalia.feature.more.data.entity.AnniversaryChallengeResponse;
import com.garmetor.jaldalia.feature.more.data.entity.ChallengePreviousRankingResponse;
import com.garmetor.jaldalia.feature.more.data.entity.ChallengeUser;
import com.garmetor.jaldalia.feature.more.data.entity.CompetitionTableModel;
import com.garmetor.jaldalia.feature.more.data.entity.CompletedChallengeResponse;
import com.garmetor.jaldalia.feature.more.data.entity.CompletedChallengeWinner;
import com.garmetor.jaldalia.feature.widget.data.selrelin.entity.SelreLinAccountModel;
import com.garmetor.jaldalia.feature.widget.data.selrelin.entity.SelreLinAccountsResponse;
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossConfig;
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossPoint;
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSeries;
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot;

import app.profitloss.AccountKey;
import app.profitloss.LoadStatus;

import app.state6.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SerializerProvider implements Function0 {
    /**
     * 0 to 28 pick their own case; any other value, negative ones included, falls to default and
     * yields a list serializer of CompletedChallengeWinner.
     */
    public final int kind;

    public SerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0: {
                // Kind 0 yields Unit.INSTANCE rather than a serializer, so a caller expecting a
                // KSerializer must not use this kind.
                result = Unit.INSTANCE;
                return result;
            }
            case 1: {
                SelreLinAccountsResponse.Companion companion = SelreLinAccountsResponse.Companion;
                // Wraps the element serializer in ArrayListSerializer, so the field is encoded as
                // a list of SelreLinAccountModel.
                result = (new ArrayListSerializer(SelreLinAccountModel.$serializer.INSTANCE));
                return result;
            }
            case 2: {
                ProfitLossConfig.Companion companion = ProfitLossConfig.Companion;
                // Returns the serializer from AccountKey's companion directly, rather than
                // building a new one; kind 6 returns the same thing.
                result = (AccountKey.Companion.serializer());
                return result;
            }
            case 3: {
                ProfitLossConfig.Companion companion = ProfitLossConfig.Companion;
                // Keys are encoded as Int and values with AccountKey's serializer; decoding builds
                // a LinkedHashMap, so entries keep the order in which they were read.
                result = (new LinkedHashMapSerializer(IntSerializer.INSTANCE, AccountKey.Companion.serializer()));
                return result;
            }
            case 4: {
                // EnumSerializer pairs the given serial name with the constants of LoadStatus, so
                // the names stored in the data must match those constants.
                result = (new EnumSerializer("com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossFailure", LoadStatus.values()));
                return result;
            }
            case 5: {
                // The same mechanism as kind 4, but with the constants of AccountKey under a
                // different serial name.
                result = (new EnumSerializer("com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossPeriod", AccountKey.values()));
                return result;
            }
            case 6: {
                ProfitLossSeries.Companion companion = ProfitLossSeries.Companion;
                result = (AccountKey.Companion.serializer());
                return result;
            }
            case 7: {
                ProfitLossSeries.Companion companion = ProfitLossSeries.Companion;
                // Kinds 7 and 10 build the same enum serializer over ViewState constants, one for
                // each of two model companions.
                result = (new EnumSerializer("com.garmetor.common.feature.widget.domain.entity.WidgetLifecycleStatus", ViewState.values()));
                return result;
            }
            case 8: {
                ProfitLossSeries.Companion companion = ProfitLossSeries.Companion;
                // A list whose elements use ProfitLossPoint's generated serializer.
                result = (new ArrayListSerializer(ProfitLossPoint.$serializer.INSTANCE));
                return result;
            }
            case 9: {
                ProfitLossSeries.Companion companion = ProfitLossSeries.Companion;
                // Here LoadStatus supplies its companion serializer, whereas kind 4 builds an
                // EnumSerializer over the same constants.
                result = (LoadStatus.Companion.serializer());
                return result;
            }
            case 10: {
                ProfitLossSnapshot.Companion companion = ProfitLossSnapshot.Companion;
                result = (new EnumSerializer("com.garmetor.common.feature.widget.domain.entity.WidgetLifecycleStatus", ViewState.values()));
                return result;
            }
            case 11: {
                ProfitLossSnapshot.Companion companion = ProfitLossSnapshot.Companion;
                // Nests one model inside another: a list of ProfitLossSeries, each of which is
                // encoded by its own generated serializer.
                result = (new ArrayListSerializer(ProfitLossSeries.$serializer.INSTANCE));
                return result;
            }
            case 12: {
                AnniversaryChallengeCurrentResponse.Current.Companion companion = AnniversaryChallengeCurrentResponse.Current.Companion;
                // Kinds 12 to 14 return equal list serializers of ChallengeUser, each created anew
                // per call.
                result = (new ArrayListSerializer(ChallengeUser.$serializer.INSTANCE));
                return result;
            }
            case 13: {
                AnniversaryChallengeCurrentResponse.Current.Companion companion = AnniversaryChallengeCurrentResponse.Current.Companion;
                result = (new ArrayListSerializer(ChallengeUser.$serializer.INSTANCE));
                return result;
            }
            case 14: {
                AnniversaryChallengeCurrentResponse.Current.Companion companion = AnniversaryChallengeCurrentResponse.Current.Companion;
                result = (new ArrayListSerializer(ChallengeUser.$serializer.INSTANCE));
                return result;
            }
            case 15: {
                AnniversaryChallengeCurrentResponse.PrizeList.Companion companion = AnniversaryChallengeCurrentResponse.PrizeList.Companion;
                // Kinds 15 to 17 each produce a plain list of strings.
                result = (new ArrayListSerializer(StringSerializer.INSTANCE));
                return result;
            }
            case 16: {
                AnniversaryChallengeCurrentResponse.PrizeList.Companion companion = AnniversaryChallengeCurrentResponse.PrizeList.Companion;
                result = (new ArrayListSerializer(StringSerializer.INSTANCE));
                return result;
            }
            case 17: {
                AnniversaryChallengeCurrentResponse.PrizeList.Companion companion = AnniversaryChallengeCurrentResponse.PrizeList.Companion;
                result = (new ArrayListSerializer(StringSerializer.INSTANCE));
                return result;
            }
            case 18: {
                AnniversaryChallengeCurrentResponse.RatingsAll.Companion companion = AnniversaryChallengeCurrentResponse.RatingsAll.Companion;
                // Kinds 18 to 20 repeat the ChallengeUser list serializer for the RatingsAll
                // companion.
                result = (new ArrayListSerializer(ChallengeUser.$serializer.INSTANCE));
                return result;
            }
            case 19: {
                AnniversaryChallengeCurrentResponse.RatingsAll.Companion companion = AnniversaryChallengeCurrentResponse.RatingsAll.Companion;
                result = (new ArrayListSerializer(ChallengeUser.$serializer.INSTANCE));
                return result;
            }
            case 20: {
                AnniversaryChallengeCurrentResponse.RatingsAll.Companion companion = AnniversaryChallengeCurrentResponse.RatingsAll.Companion;
                result = (new ArrayListSerializer(ChallengeUser.$serializer.INSTANCE));
                return result;
            }
            case 21: {
                AnniversaryChallengeResponse.Companion companion = AnniversaryChallengeResponse.Companion;
                // A list of Task entries encoded with Task's generated serializer.
                result = (new ArrayListSerializer(AnniversaryChallengeResponse.Task.$serializer.INSTANCE));
                return result;
            }
            case 22: {
                AnniversaryChallengeResponse.TasksEvent.Companion companion = AnniversaryChallengeResponse.TasksEvent.Companion;
                // String keys map to Event values; as with kind 3, the decoded map keeps the order
                // in which entries were read.
                result = (new LinkedHashMapSerializer(StringSerializer.INSTANCE, AnniversaryChallengeResponse.TasksEvent.Event.$serializer.INSTANCE));
                return result;
            }
            case 23: {
                ChallengePreviousRankingResponse.Result.Companion companion = ChallengePreviousRankingResponse.Result.Companion;
                // Kinds 23 and 24 each return a list of strings.
                result = (new ArrayListSerializer(StringSerializer.INSTANCE));
                return result;
            }
            case 24: {
                ChallengePreviousRankingResponse.Result.Companion companion = ChallengePreviousRankingResponse.Result.Companion;
                result = (new ArrayListSerializer(StringSerializer.INSTANCE));
                return result;
            }
            case 25: {
                ChallengePreviousRankingResponse.Result.Data.Companion companion = ChallengePreviousRankingResponse.Result.Data.Companion;
                // Kinds 25 and 26 each return a list of ChallengeUser.
                result = (new ArrayListSerializer(ChallengeUser.$serializer.INSTANCE));
                return result;
            }
            case 26: {
                ChallengePreviousRankingResponse.Result.Data.Companion companion = ChallengePreviousRankingResponse.Result.Data.Companion;
                result = (new ArrayListSerializer(ChallengeUser.$serializer.INSTANCE));
                return result;
            }
            case 27: {
                CompetitionTableModel.Companion companion = CompetitionTableModel.Companion;
                result = (new ArrayListSerializer(StringSerializer.INSTANCE));
                return result;
            }
            case 28: {
                CompetitionTableModel.Companion companion = CompetitionTableModel.Companion;
                // Nested list serializer for a list of lists of strings, for example
                // [["a","b"],["c"]], where each inner list is encoded by its own
                // ArrayListSerializer.
                result = (new ArrayListSerializer(new ArrayListSerializer(StringSerializer.INSTANCE)));
                return result;
            }
            default: {
                CompletedChallengeResponse.Companion companion = CompletedChallengeResponse.Companion;
                // Reached by kind 29 and by every value outside 0 to 28.
                result = (new ArrayListSerializer(CompletedChallengeWinner.$serializer.INSTANCE));
                return result;
            }
        }
    }
}
