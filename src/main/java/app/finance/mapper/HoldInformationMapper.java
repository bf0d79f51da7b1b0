/*
 * Converts a hold-information response into a HoldInformation holding one content block per item,
 * in item order. Items of type "list" keep all their values as a TextList, while "text" and
 * "title" items use only their first value. Any other type throws IllegalStateException and stops
 * the whole conversion, so no partial result is returned.
 */
package app.finance.mapper;

import com.garmetor.common.feature.finances.data.entity.GetAffiliateHoldInformationResponse;

import java.util.ArrayList;
import java.util.List;

import app.finance.HoldInformation;
import app.finance.Text;
import app.finance.TextList;
import app.finance.Title;

import app.collections.CollectionHelpers;
import app.collections.CollectionUtils;

public abstract class HoldInformationMapper {
    public static final HoldInformation toContentBlocks(GetAffiliateHoldInformationResponse response) {
        Iterable<GetAffiliateHoldInformationResponse.Item> items = response.items;
        ArrayList blocks = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(items, 10));
        for (GetAffiliateHoldInformationResponse.Item it : items) {
            String type = it.type;
            List<String> values = it.values;
            // Hash codes are checked first and equals confirms the match, so a different string
            // with a colliding hash still falls through to the exception.
            int hashCode = type.hashCode();
            if (hashCode == 3322014) {
                if (type.equals("list")) {
                    blocks.add(new TextList(values));
                    continue;
                }
            } else if (hashCode != 3556653) {
                if (hashCode == 110371416 && type.equals("title")) {
                    blocks.add(new Title((String) CollectionUtils.first(values)));
                    continue;
                }
            } else if (type.equals("text")) {
                blocks.add(new Text((String) CollectionUtils.first(values)));
                continue;
            }
            // Reached for an unknown type, or for a hash match whose equals check failed.
            throw new IllegalStateException(("Unknown field type " + it.type).toString());
        }
        return new HoldInformation(blocks);
    }
}
