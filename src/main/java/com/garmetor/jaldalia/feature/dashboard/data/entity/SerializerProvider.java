/*
 * Picks, by a fixed integer index, one of fourteen serializer branches for the dashboard entities
 * and returns it from invoke, so an instance can serve wherever a Function0 supplier is expected.
 * Most branches wrap an element serializer in a list serializer. Index 8 nests a list of string
 * lists, and the fallback builds a string map. Each call constructs a new serializer object, so
 * callers that want reuse must cache the result themselves.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SerializerProvider implements Function0 {
    /**
     * Set once in the constructor and never reassigned; it alone decides which branch invoke
     * takes, and values below 0 or above 12 reach the default branch.
     */
    public final int index;

    public SerializerProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0: {
                com.garmetor.jaldalia.feature.dashboard.data.entity.BannerCompanion companion = Banner.Companion;
                // Index 0 is the only branch that returns a serializer type from outside kotlinx's
                // internal package, built here with no arguments.
                return new IconSerializer();
            }
            case 1: {
                com.garmetor.jaldalia.feature.dashboard.data.entity.BannersResponseCompanion companion = BannersResponse.Companion;
                return new ArrayListSerializer(Banner.$serializer.INSTANCE);
            }
            case 2: {
                // Indexes 1 and 2 build serializers of the same shape, a list of Banner; editing
                // one branch without the other makes the two indexes diverge.
                com.garmetor.jaldalia.feature.dashboard.data.entity.BannersResponseCompanion companion = BannersResponse.Companion;
                return new ArrayListSerializer(Banner.$serializer.INSTANCE);
            }
            case 3: {
                com.garmetor.jaldalia.feature.dashboard.data.entity.CalendarResponseCompanion companion = CalendarResponse.Companion;
                // Elements go through LastEventResponse's own serializer, so its fields govern
                // each entry in the list.
                return new ArrayListSerializer(LastEventResponse.$serializer.INSTANCE);
            }
            case 4: {
                com.garmetor.jaldalia.feature.dashboard.data.entity.ChartDataResponseCompanion companion = ChartDataResponse.Companion;
                // Index 4 gives a list of strings, while indexes 5, 6 and 7 below each give a list
                // of floats.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 5: {
                com.garmetor.jaldalia.feature.dashboard.data.entity.ChartDataResponseCompanion companion = ChartDataResponse.Companion;
                return new ArrayListSerializer(FloatSerializer.INSTANCE);
            }
            case 6: {
                com.garmetor.jaldalia.feature.dashboard.data.entity.ChartDataResponseCompanion companion = ChartDataResponse.Companion;
                return new ArrayListSerializer(FloatSerializer.INSTANCE);
            }
            case 7: {
                com.garmetor.jaldalia.feature.dashboard.data.entity.ChartDataResponseCompanion companion = ChartDataResponse.Companion;
                return new ArrayListSerializer(FloatSerializer.INSTANCE);
            }
            case 8: {
                com.garmetor.jaldalia.feature.dashboard.data.entity.GetCalendarFilterFormCompanion companion = GetCalendarFilterForm.Companion;
                // Example: index 8 reads a nested array such as [["a","b"],["c"]] as a list of two
                // string lists; an empty outer array gives an empty list.
                return new ArrayListSerializer(new ArrayListSerializer(StringSerializer.INSTANCE));
            }
            case 9: {
                com.garmetor.jaldalia.feature.dashboard.data.entity.GetCalendarResponseCompanion companion = GetCalendarResponse.Companion;
                // Each element is handled by CalendarResponse's own serializer, which ties this
                // list to that class's shape.
                return new ArrayListSerializer(CalendarResponse.$serializer.INSTANCE);
            }
            case 10: {
                com.garmetor.jaldalia.feature.dashboard.data.entity.InstrumentAnalyticsNetworkModelCompanion companion = InstrumentAnalyticsNetworkModel.Companion;
                // Indexes 10 and 11 share one owner but differ in element type: signal entries for
                // 10 and analytics entries for 11.
                return new ArrayListSerializer(SignalNetworkModel.$serializer.INSTANCE);
            }
            case 11: {
                com.garmetor.jaldalia.feature.dashboard.data.entity.InstrumentAnalyticsNetworkModelCompanion companion = InstrumentAnalyticsNetworkModel.Companion;
                return new ArrayListSerializer(AnalyticsNetworkModel.$serializer.INSTANCE);
            }
            case 12: {
                com.garmetor.jaldalia.feature.dashboard.data.entity.InvestmentNetworkModelCompanion companion = InvestmentNetworkModel.Companion;
                // Index 12 serializes a list of trades, each handled by TradeNetworkModel's own
                // serializer.
                return new ArrayListSerializer(TradeNetworkModel.$serializer.INSTANCE);
            }
            // Covers index 13 and every unmatched value. The String-to-String map keeps insertion
            // order.
            default: {
                com.garmetor.jaldalia.feature.dashboard.data.entity.SignalNetworkModelCompanion companion = SignalNetworkModel.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            }
        }
    }
}
