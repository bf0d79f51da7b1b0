/*
 * Builds one FieldValue for each form field definition, in list order, and takes each value from a
 * map keyed by the field's name. mapFields only delegates to mapFieldValues, and no state is kept
 * between calls.
 */
package com.ixrevan.sns.internal.features.domain.geo;

import com.ixrevan.sns.internal.features.data.model.common.FieldName;
import com.ixrevan.sns.internal.features.data.model.common.FieldValue;
import com.ixrevan.sns.internal.features.data.model.common.FormDefinition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import s70.w_2;

public abstract class DynamicFieldMapper {
    public static final List mapFields(List list, Map map) {
        return mapFieldValues(list, map);
    }

    public static final List mapFieldValues(List list, Map map) {
        ArrayList arrayList = new ArrayList(w_2.m(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            FormDefinition.FieldDefinition fieldDefinition = (FormDefinition.FieldDefinition) it.next();
            FieldName fieldName = fieldDefinition.h();
            // A definition with no FieldName is looked up under a null key.
            Object obj = map.get(fieldName != null ? fieldName.a() : null);
            // A value that is missing or is not a String falls back to "", so the output has
            // exactly as many entries as the input list. For example, a value of 42 yields "".
            if (!(obj instanceof String)) {
                obj = null;
            }
            String str = (String) obj;
            if (str == null) {
                str = "";
            }
            arrayList.add(new FieldValue(fieldDefinition, str));
        }
        return arrayList;
    }
}
