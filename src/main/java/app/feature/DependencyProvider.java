/*
 * Puts thirty zero-argument factories into one Function0: the index fixed at construction picks
 * which branch invoke runs, and each call returns a newly built value or throws. Twenty branches
 * build kotlinx.serialization serializers for lists and maps used by entity companions. The rest
 * return Unit, flow defaults, a named scope, a main-thread Handler, the current YearMonth, a
 * typography object or the result of fx.a_2.i.c(), and two of them throw. No state besides the
 * index is kept, so repeated calls on one instance yield values of the same kind.
 */
package app.feature;

import android.os.Handler;
import android.os.Looper;

import app.di3.MyFriendsComponent;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.NoOpFlowObserver;
import app.history.UnknownClosedTrade;
import app.interop.Utils;
import app.ui.theme.ThemeTypography;

import com.garmetor.common.data.entity.AboutModel;
import com.garmetor.common.data.entity.AboutModelCompanion;
import com.garmetor.common.data.entity.Bar;
import com.garmetor.common.data.entity.Trades;
import com.garmetor.common.data.entity.TradesCompanion;
import com.garmetor.common.data.entity.TradesTypeCompanion;
import com.garmetor.core.data.network.serialization.BigDecimalSerializer;
import com.garmetor.jaldalia.feature.market.data.entity.AnalyticsModel;
import com.garmetor.jaldalia.feature.market.data.entity.AnalyticsResponse;
import com.garmetor.jaldalia.feature.market.data.entity.AnalyticsResponseSerializer;
import com.garmetor.jaldalia.feature.portfolio.data.entity.UserHistoryResponseSerializerHolder;
import com.garmetor.jaldalia.feature.trade.data.entity.AnalyticsNetworkModel;
import com.garmetor.jaldalia.feature.trade.data.entity.InstrumentAnalyticsNetworkModel;
import com.garmetor.jaldalia.feature.trade.data.entity.InstrumentAnalyticsNetworkModelSerializerHolder;
import com.garmetor.jaldalia.feature.trade.data.entity.PulseCommentModel;
import com.garmetor.jaldalia.feature.trade.data.entity.PulsePostDetailsResponse;
import com.garmetor.jaldalia.feature.trade.data.entity.PulsePostDetailsResponseSerializerHolder;
import com.garmetor.jaldalia.feature.trade.data.entity.PulseTopicModel;
import com.garmetor.jaldalia.feature.trade.data.entity.PulseTopicModelSerializerHolder;
import com.garmetor.jaldalia.feature.trade.data.entity.PulseTopicsResponse;
import com.garmetor.jaldalia.feature.trade.data.entity.PulseTopicsResponseSerializerHolder;
import com.garmetor.jaldalia.feature.trade.data.entity.SignalNetworkModel;
import com.garmetor.jaldalia.feature.trade.data.entity.SignalNetworkModelSerializerHolder;
import com.garmetor.jaldalia.feature.trade.data.entity.TradeUserHistoryResponseSerializerHolder;
import com.garmetor.jaldalia.feature.trade.data.entity.UserHistoryResponse;
import com.garmetor.jaldalia.feature.trade.data.serializer.ClosedTradeSerializer;
import com.garmetor.jaldalia.feature.widget.data.profitloss.entity.ProfitLossHistoryData;
import com.garmetor.jaldalia.feature.widget.data.profitloss.entity.ProfitLossHistoryDataSerializer;
import com.garmetor.jaldalia.feature.widget.data.profitloss.entity.ProfitLossHistoryResponse;
import com.garmetor.jaldalia.feature.widget.data.profitloss.entity.ProfitLossHistoryResponseSerializer;

import java.time.YearMonth;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final /* synthetic */ class DependencyProvider implements Function0 {
    /**
     * Branch selector, set once in the constructor; values 0 to 28 pick their own case and any
     * other value falls to the default branch.
     */
    public final /* synthetic */ int index;

    public /* synthetic */ DependencyProvider(MyFriendsComponent myFriendsComponent) {
        // Delegates to index 4 whatever component is passed, so this provider always yields the
        // "MyFriendsScope" named scope.
        this(4);
    }

    public /* synthetic */ DependencyProvider(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // No branch caches its result, so two invocations of a serializer branch return distinct
        // but equivalent serializer objects.
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                c2.z_2 compositionLocal = FlowCache.compositionLocal;
                // The default value for this branch is the no-op observer singleton.
                return NoOpFlowObserver.INSTANCE;
            case 2:
                return FlowAnimations.noAnimation;
            case 3:
                // Throws on every call, so whatever invokes this provider receives
                // IllegalStateException with this message instead of a value.
                throw new IllegalStateException("no FlowEngineStore provided");
            case 4:
                return Utils.createNamedScope("MyFriendsScope", gb0.q0_2.a);
            case 5:
                // Serializer for the UnknownClosedTrade singleton, with no annotations; the fully
                // qualified ClosedTradeResponse.Unknown string is the serial name written when
                // encoding and matched when decoding.
                return new ObjectSerializer("com.garmetor.jaldalia.feature.trade.data.entity.ClosedTradeResponse.Unknown", UnknownClosedTrade.INSTANCE, new Annotation[0]);
            case 6:
                InstrumentAnalyticsNetworkModelSerializerHolder instrumentAnalyticsNetworkModelSerializerHolder = InstrumentAnalyticsNetworkModel.Companion;
                // Cases 6 and 7 differ only in element type, SignalNetworkModel here and
                // AnalyticsNetworkModel in the next branch.
                return new ArrayListSerializer(SignalNetworkModel.$serializer.INSTANCE);
            case 7:
                InstrumentAnalyticsNetworkModelSerializerHolder instrumentAnalyticsNetworkModelSerializerHolder2 = InstrumentAnalyticsNetworkModel.Companion;
                return new ArrayListSerializer(AnalyticsNetworkModel.$serializer.INSTANCE);
            case 8:
                PulsePostDetailsResponseSerializerHolder pulsePostDetailsResponseSerializerHolder = PulsePostDetailsResponse.Companion;
                // Cases 8 and 9 produce equal List<String> serializers, as do 11 and 12, so
                // changing one branch of a pair leaves its twin as it was.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 9:
                PulsePostDetailsResponseSerializerHolder pulsePostDetailsResponseSerializerHolder2 = PulsePostDetailsResponse.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 10:
                PulsePostDetailsResponseSerializerHolder pulsePostDetailsResponseSerializerHolder3 = PulsePostDetailsResponse.Companion;
                return new ArrayListSerializer(PulseCommentModel.$serializer.INSTANCE);
            case 11:
                PulseTopicModelSerializerHolder pulseTopicModelSerializerHolder = PulseTopicModel.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 12:
                PulseTopicModelSerializerHolder pulseTopicModelSerializerHolder2 = PulseTopicModel.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 13:
                PulseTopicsResponseSerializerHolder pulseTopicsResponseSerializerHolder = PulseTopicsResponse.Companion;
                return new ArrayListSerializer(PulseTopicModel.$serializer.INSTANCE);
            case 14:
                SignalNetworkModelSerializerHolder signalNetworkModelSerializerHolder = SignalNetworkModel.Companion;
                // String keys and Int values; decoding fills a LinkedHashMap, so keys keep the
                // order they had in the input.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
            case 15:
                TradeUserHistoryResponseSerializerHolder tradeUserHistoryResponseSerializerHolder = UserHistoryResponse.Companion;
                // Cases 15 and 24 both build lists of ClosedTradeSerializer elements, under the
                // trade-package and the portfolio-package UserHistoryResponse companions
                // respectively.
                return new ArrayListSerializer(ClosedTradeSerializer.INSTANCE);
            case 16:
                ProfitLossHistoryDataSerializer profitLossHistoryDataSerializer = ProfitLossHistoryData.Companion;
                // Cases 16 and 18 pass BigDecimalSerializer through sb0.a_2.a before wrapping it
                // in a list serializer; cases 17 and 19 use Long elements instead.
                return new ArrayListSerializer(sb0.a_2.a(BigDecimalSerializer.INSTANCE));
            case 17:
                ProfitLossHistoryDataSerializer profitLossHistoryDataSerializer2 = ProfitLossHistoryData.Companion;
                return new ArrayListSerializer(LongSerializer.INSTANCE);
            case 18:
                ProfitLossHistoryResponseSerializer profitLossHistoryResponseSerializer = ProfitLossHistoryResponse.Companion;
                return new ArrayListSerializer(sb0.a_2.a(BigDecimalSerializer.INSTANCE));
            case 19:
                ProfitLossHistoryResponseSerializer profitLossHistoryResponseSerializer2 = ProfitLossHistoryResponse.Companion;
                return new ArrayListSerializer(LongSerializer.INSTANCE);
            case 20:
                // A new Handler bound to the main looper on each call, so anything posted to it
                // runs on the main thread.
                return new Handler(Looper.getMainLooper());
            case 21:
                // Read at invoke time from the system clock and default time zone, so calls made
                // just before and just after a month boundary return consecutive months.
                return YearMonth.now();
            case 22:
                return fx.a_2.i.c();
            case 23:
                AnalyticsResponseSerializer analyticsResponseSerializer = AnalyticsResponse.Companion;
                return new ArrayListSerializer(AnalyticsModel.$serializer.INSTANCE);
            case 24:
                UserHistoryResponseSerializerHolder userHistoryResponseSerializerHolder = com.garmetor.jaldalia.feature.portfolio.data.entity.UserHistoryResponse.Companion;
                return new ArrayListSerializer(ClosedTradeSerializer.INSTANCE);
            case 25:
                // Same pattern as case 3: every call throws IllegalStateException with this text.
                throw new IllegalStateException("No AppColors provided");
            case 26:
                return new ThemeTypography();
            case 27:
                AboutModelCompanion aboutModelCompanion = AboutModel.Companion;
                // Element type is Bar's generated serializer; case 28 likewise uses the serializer
                // of the nested Trades.Popularity type.
                return new ArrayListSerializer(Bar.$serializer.INSTANCE);
            case 28:
                TradesCompanion tradesCompanion = Trades.Companion;
                return new ArrayListSerializer(Trades.Popularity.$serializer.INSTANCE);
            default:
                TradesTypeCompanion tradesTypeCompanion = Trades.Type.Companion;
                // Serves index 29 and every unlisted value, including negatives; for example index
                // 42 also returns this String-to-Float map serializer.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, FloatSerializer.INSTANCE);
        }
    }
}
