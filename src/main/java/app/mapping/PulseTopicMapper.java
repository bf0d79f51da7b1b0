/*
 * Converts a PulseTopicsResponse into PulseTopics. PaginationParser handles the pagination, and
 * each topic model becomes a Post: its image strings become UrlPath values, its mentioned symbols
 * become Symbol values, and its hashtags are pulled from the topic text with hashtagPattern.
 * withAtPrefix separately makes a string begin with one leading at sign.
 */
package app.mapping;

import com.garmetor.jaldalia.feature.trade.data.entity.PulseTopicModel;
import com.garmetor.jaldalia.feature.trade.data.entity.PulseTopicsResponse;

import app.chart.model.Post;
import app.chart.model.PulseTopics;
import app.keys.KeySelector;
import app.matching.MatchMapper;
import app.pagination.PaginationInfo;
import app.util3.PaginationParser;

import cache.model.Symbol;
import cache.model.UrlPath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.t_2;

import s70.w_2;

import za0.r_2;

public abstract class PulseTopicMapper {

    public static final PulseTopics mapTopics(PulseTopicsResponse response) {
        PaginationInfo pagination = PaginationParser.parse(response.pagination);
        // The output list keeps the response order, with one Post per topic model.
        ArrayList arrayList = new ArrayList(w_2.m(response.topics, 10));
        for (PulseTopicModel m : response.topics) {
            Iterable<String> iterable = m.postImages;
            ArrayList arrayList2 = new ArrayList(w_2.m(iterable, 10));
            for (String str : iterable) {
                arrayList2.add(new UrlPath(str));
            }
            Iterable<String> iterable2 = m.mentionedInstrumentsSymbols;
            ArrayList<Symbol> arrayList3 = new ArrayList<>(w_2.m(iterable2, 10));
            for (String value : iterable2) {
                arrayList3.add(new Symbol(value));
            }
            String str2 = m.topic;
            // Example: the topic text "Buy #EURUSD, not a#b or #1x" yields only "#EURUSD" before
            // mapping, because the hash must come at the start or after a non-word character and
            // must be followed by a letter.
            za0.b_2 matches = Regex.b(hashtagPattern, str2);
            MatchMapper matchMapper = new MatchMapper(23);
            r_2 sequence = new r_2(matches, matchMapper);
            KeySelector keySelector = new KeySelector(22);
            // Distinct mapped hashtags, materialized into a list
            s70.b_2 it = new c80.e_2(sequence.iterator(), keySelector);
            List hashtags;
            // The result is chosen by size: no hashtags gives s70.f0_2.a, one gives an immutable
            // singleton list, and more give an ArrayList in iteration order.
            if (!it.hasNext()) {
                hashtags = s70.f0_2.a;
            } else {
                Object next = it.next();
                if (!it.hasNext()) {
                    hashtags = Collections.singletonList(next);
                } else {
                    ArrayList arrayList5 = new ArrayList();
                    arrayList5.add(next);
                    while (it.hasNext()) {
                        arrayList5.add(it.next());
                    }
                    hashtags = arrayList5;
                }
            }
            arrayList.add(new Post(m.id, m.author.avatarUrl != null ? m.author.avatarUrl : null, m.author.avatarName, m.author.authorId, m.author.username, m.date, str2, arrayList2, arrayList3, hashtags, m.likesCount, m.isLiked, m.commentsCount, m.isFavorite));
        }
        return new PulseTopics(arrayList, pagination);
    }

    public static final String withAtPrefix(String string) {
        // A null input, and any input for which t_2.y returns true, both give an empty string.
        if (string == null || t_2.y(string)) {
            return "";
        } else if (string.startsWith("@")) {
            return string;
        } else {
            return "@".concat(string);
        }
    }

    public static final Regex hashtagPattern = new Regex("(?<!\\w)#[A-Za-z]\\w*");

}
