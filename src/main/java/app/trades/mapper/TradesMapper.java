/*
 * Converts trader statistics from the network model into UI models. toCategoryBreakdown turns the
 * share-per-category map into an InstrumentsDistribution. toPopularityList turns popularity
 * entries into TradingInstrument rows with icons, looking up each symbol in the trading init model
 * to pick the icon category. Both are stateless static functions.
 */
package app.trades.mapper;

import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel;
import com.garmetor.jaldalia.feature.traders.data.entity.Trades;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import app.ralvovo.model.InstrumentDeals;
import app.ralvovo.model.InstrumentType;
import app.ralvovo.model.InstrumentsDistribution;
import app.ralvovo.model.TradingInstrument;

import app.icons.InstrumentIconCreator;

import app.util.collections.CollectionHelpers;

public abstract class TradesMapper {
    public final static InstrumentsDistribution toCategoryBreakdown(
            Trades trades
    ) {
        // Returns null when type or shares are missing or shares is empty, so callers must handle
        // an absent breakdown.
        if(trades.type != null && trades.type.shares != null && trades.type.shares.isEmpty() == false) {
            Trades.Type type = trades.type;
            int total = type.total;
            Map shares = type.shares;
            // The list is presized to the map, gets one entry per map entry and follows the map's
            // iteration order.
            ArrayList list = new ArrayList<>(shares.size());
            for (Map.Entry entry : (Set<Map.Entry>) shares.entrySet()) {
                String key = (String) entry.getKey();
                // Any Number value is narrowed to float, so 12 becomes 12.0 and 12.5 stays 12.5.
                float share = ((Number) entry.getValue()).floatValue();
                InstrumentType instrumentType;
                // Keys match exactly and case-sensitively. An unrecognised key such as "stocks"
                // becomes Unknown rather than being dropped, so several entries can share Unknown.
                switch (key) {
                    case "cfd-eu":
                        instrumentType = InstrumentType.CfdEu;
                        break;
                    case "crypto":
                        instrumentType = InstrumentType.Crypto;
                        break;
                    case "metals":
                        instrumentType = InstrumentType.Metals;
                        break;
                    case "cfd-hkex":
                        instrumentType = InstrumentType.CfdHkex;
                        break;
                    case "cfd-nyse":
                        instrumentType = InstrumentType.CfdNyse;
                        break;
                    case "cfd":
                        instrumentType = InstrumentType.Cfd;
                        break;
                    case "oil":
                        instrumentType = InstrumentType.Oil;
                        break;
                    case "index":
                        instrumentType = InstrumentType.Index;
                        break;
                    case "currency":
                        instrumentType = InstrumentType.Currency;
                        break;
                    case "cfd-nasdaq":
                        instrumentType = InstrumentType.CfdNasdaq;
                        break;
                    case "commodities":
                        instrumentType = InstrumentType.Commodities;
                        break;
                    default:
                        instrumentType = InstrumentType.Unknown;
                        break;
                }
                list.add(new InstrumentDeals(instrumentType, share));
            }
            // total is copied from the network type as is; it is not recomputed from the shares.
            return new InstrumentsDistribution(
                    list,
                    total
            );
        } else
            return null;

    }

    public final static ArrayList toPopularityList(
            Trades popularTrades,
            TradingInitNetworkModel initModel,
            InstrumentIconCreator iconCreator
    ) {
        Iterable items = (Iterable) popularTrades.popularity;
        // The capacity only presizes the list; 10 is the fallback argument given to sizeOrDefault.
        ArrayList list = new ArrayList<>(CollectionHelpers.sizeOrDefault(items, 10));
        for (Trades.Popularity poularity : (Iterable<Trades.Popularity>) items) {
            InstrumentNetworkModel instrument;
            list.add(new TradingInstrument(
                    poularity.name,
                    poularity.symbol,
                    Integer.parseInt(
                            poularity.count
                    ),
                    poularity.rate,
                    poularity.change,
                    iconCreator.create(
                            poularity.name,
                            poularity.symbol,
                            (instrument = initModel.findInstrument(
                                    poularity.symbol
                            )) != null ? instrument.category : null
                    )
            ));
        }
        return list;
    }
}
