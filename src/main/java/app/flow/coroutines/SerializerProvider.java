/*
 * A zero-argument function whose result is chosen by the int given at construction. Many selectors
 * return kotlinx.serialization serializers, built on each call, for list, enum and object fields
 * of account, search, widget and chart models. Others return Unit, null or the trader tab count,
 * and two throw IllegalStateException with a not-provided message. Any selector outside 0 to 28
 * falls to the default branch.
 */
package app.flow.coroutines;

import com.garmetor.jaldalia.feature.account.data.entity.AccountAction;
import com.garmetor.jaldalia.feature.account.data.entity.AccountAvailabilityNetworkModel;
import com.garmetor.jaldalia.feature.account.data.entity.AccountKind;
import com.garmetor.jaldalia.feature.account.data.entity.AccountsResponse;
import com.garmetor.jaldalia.feature.account.data.entity.Platform;
import com.garmetor.jaldalia.feature.globalsearch.data.entity.InstrumentResponse;
import com.garmetor.jaldalia.feature.globalsearch.data.entity.SearchResult;
import com.garmetor.jaldalia.feature.globalsearch.data.entity.TraderResponse;
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote;
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem;
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import app.chart.model.ChartKind;

import app.search.model.EmptySearchResult;

import app.state6.WidgetLifecycleStatus;

public final class SerializerProvider implements Function0 {
    public final int kind;

    public SerializerProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns the boxed size of TraderTabs.tabs, which is 2 for its Favorite and
                // InvestorsCount entries.
                return Integer.valueOf(TraderTabs.tabs.size());
            case 1:
                // Selectors 1, 2, 6 to 10, 15 and 16 all yield Unit.INSTANCE.
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                // The only selector that returns null.
                return null;
            case 4:
                OnePairQuote.Companion.getClass();
                // Builds a list serializer whose elements are floats.
                return new ArrayListSerializer(FloatSerializer.INSTANCE);
            case 5:
                OnePairSnapshot.Companion.getClass();
                // Selectors 5 and 28 build the same enum serializer over
                // WidgetLifecycleStatus.values(), each under a different widget snapshot
                // companion.
                return new EnumSerializer("com.garmetor.common.feature.widget.domain.entity.WidgetLifecycleStatus", WidgetLifecycleStatus.values());
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                // Selectors 11 and 17 never return a value; invoke with either of them always
                // throws IllegalStateException.
                throw new IllegalStateException("chart model is not provided");
            case 12:
                EmptySearchResult emptySearchResult = EmptySearchResult.INSTANCE;
                // Object serializer for the EmptySearchResult singleton, with no annotations.
                return new ObjectSerializer("com.garmetor.jaldalia.feature.globalsearch.data.entity.SearchResponse.Empty", emptySearchResult, new Annotation[0]);
            case 13:
                SearchResult.Companion.getClass();
                // Selectors 13 and 14 build list serializers for instrument and trader search
                // entries respectively.
                return new ArrayListSerializer(InstrumentResponse.$serializer.INSTANCE);
            case 14:
                SearchResult.Companion.getClass();
                return new ArrayListSerializer(TraderResponse.$serializer.INSTANCE);
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                throw new IllegalStateException("No MoneyFormatter provided");
            case 18:
                AccountAvailabilityNetworkModel.Companion.getClass();
                // Selectors 18 and 19 return identical string-list serializers, as do 20 and 21
                // for lists of account models.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 19:
                AccountAvailabilityNetworkModel.Companion.getClass();
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 20:
                AccountsResponse.Companion.getClass();
                return new ArrayListSerializer(AccountsResponse.AccountModel.$serializer.INSTANCE);
            case 21:
                AccountsResponse.Companion.getClass();
                return new ArrayListSerializer(AccountsResponse.AccountModel.$serializer.INSTANCE);
            case 22:
                AccountsResponse.AccountModel.Companion.getClass();
                // Selectors 22 and 23 delegate to the serializer() of the Platform and AccountKind
                // companions, while 25 and 26 build enum serializers for those same enums
                // directly.
                return Platform.Companion.serializer();
            case 23:
                AccountsResponse.AccountModel.Companion.getClass();
                return AccountKind.Companion.serializer();
            case 24:
                // Selectors 24 to 26 each give l.e a serial name, the enum values, a name array
                // and an all-null annotation array. Both arrays have 7, 6 and 2 entries
                // respectively; keep them matched to values() when constants change.
                return kotlinx.serialization.internal.l.e("com.garmetor.jaldalia.feature.account.data.entity.AccountsResponse.AccountModel.AccountAction", AccountAction.values(), new String[]{"set_primary", "trader_check", "change_leverage", "change_password", "top_up", "withdrawal", "internal_transfer"}, new Annotation[][]{null, null, null, null, null, null, null});
            case 25:
                return kotlinx.serialization.internal.l.e("com.garmetor.jaldalia.feature.account.data.entity.AccountsResponse.AccountModel.AccountKind", AccountKind.values(), new String[]{"Trade", "Copyright", "Contest", "Social", "CQF", "Dormant"}, new Annotation[][]{null, null, null, null, null, null});
            case 26:
                return kotlinx.serialization.internal.l.e("com.garmetor.jaldalia.feature.account.data.entity.AccountsResponse.AccountModel.Platform", Platform.values(), new String[]{"CTrader", "MetaTrader"}, new Annotation[][]{null, null});
            case 27:
                return ChartKind.Companion.serializer();
            case 28:
                OpenPositionsSnapshot.Companion.getClass();
                return new EnumSerializer("com.garmetor.common.feature.widget.domain.entity.WidgetLifecycleStatus", WidgetLifecycleStatus.values());
            // Any unlisted selector, including 29 and negative values, lands here and returns a
            // list serializer for OpenPositionItem.
            default:
                OpenPositionsSnapshot.Companion.getClass();
                return new ArrayListSerializer(OpenPositionItem.$serializer.INSTANCE);
        }
    }
}
