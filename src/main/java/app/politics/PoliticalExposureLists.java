/*
 * Two constant attribute lists: one holds only political exposure, and the other holds country,
 * birth place and nationality.
 */
package app.politics;

import app.form3.Attribute;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class PoliticalExposureLists {
    public static final List exposureOnly = Collections.singletonList(Attribute.PoliticalExposure);
    public static final List exposureRelated = Arrays.asList(new Attribute[]{Attribute.Country, Attribute.BirthPlace, Attribute.Nationality});
}
