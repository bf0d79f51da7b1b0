/*
 * Keeps photo-quality check results per document side in a map held by a PropertyDelegate over
 * saved state, under the key "analyticsPayload". Results are looked up by the side's string value.
 * putResult builds a new map, replaces one entry and writes the whole map back, and it never
 * changes the stored map in place. getResultCopy converts one side's result into a fresh mutable
 * map.
 */
package com.ixrevan.sns.internal.features.domain;

import androidx.lifecycle.a1_2;

import com.ixrevan.sns.internal.core.presentation.screen.base.PropertyDelegate;
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide;
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentLogger;
import com.ixrevan.sns.internal.ml.badphotos.models.BadPhotoResult;

import f80.j0_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BadPhotoResultStore implements BadPhotoResultRepository {
    /**
     * Describes the checkPhotoQualityResultMap property; both map accessors pass entry 0 to the
     * delegate.
     */
    public static final m80.v_2[] $$delegatedProperties = {j0_2.a.e(new f80.v_2(BadPhotoResultStore.class, "checkPhotoQualityResultMap", "getCheckPhotoQualityResultMap()Ljava/util/Map;", 0))};
    public final PropertyDelegate delegate;

    public BadPhotoResultStore(a1_2 savedState) {
        // The initial map is an immutable singleton holding a front-side result, with mask 511
        // leaving all nine BadPhotoResult fields at their defaults; this is why putResult copies
        // the map before writing.
        this.delegate = new PropertyDelegate(savedState, "analyticsPayload", Collections.singletonMap(IdentitySide.Front.getValue(), new BadPhotoResult(null, null, null, null, null, null, null, null, null, 511, null)));
    }

    public final Map getResultMap() {
        return (Map) this.delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setResultMap(Map map) {
        this.delegate.setValue(this, $$delegatedProperties[0], map);
    }

    @Override
    public BadPhotoResult getResult(IdentitySide identitySide) {
        // Returns null when the map has no entry for the side's value.
        return (BadPhotoResult) getResultMap().get(identitySide.getValue());
    }

    @Override
    public Map getResultCopy(IdentitySide identitySide) {
        BadPhotoResult result = getResult(identitySide);
        if (result != null) {
            Map map = BadPhotoResultMapper.toMap(result);
            if (map != null) {
                // Copying into a LinkedHashMap gives callers a map they can change without
                // touching the mapper's output; null means there is no result or the mapper
                // returned none.
                return new LinkedHashMap(map);
            }
        }
        return null;
    }

    public Map getResults() {
        return getResultMap();
    }

    @Override
    public void putResult(String side, BadPhotoResult badPhotoResult) {
        if (side == null) {
            side = IdentitySide.Front.getValue();
        }
        BadPhotoResult resultToStore;
        // A null result never removes an entry. An existing entry is re-stored with its ninth
        // field set to false (mask 255 keeps the first eight), and a side with no entry is left
        // untouched.
        if (badPhotoResult == null) {
            BadPhotoResult storedResult = (BadPhotoResult) getResults().get(side);
            BadPhotoResult copy = storedResult != null ? BadPhotoResult.copy$default(storedResult, null, null, null, null, null, null, null, null, Boolean.FALSE, 255, null) : null;
            if (copy == null) {
                return;
            } else {
                resultToStore = copy;
            }
        } else {
            resultToStore = badPhotoResult;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(getResults());
        // The log shows the incoming argument, which can be null, not the copy that is actually
        // stored.
        DocumentLogger.log$default(DocumentLogger.INSTANCE, "DocCapture", "updateCheckPhotoQualityResults side=" + side + ", " + badPhotoResult, null, 4, null);
        linkedHashMap.put(side, resultToStore);
        setResultMap(linkedHashMap);
    }
}
