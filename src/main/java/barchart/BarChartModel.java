/*
 * Plain value holder for one bar, with equality, hashing and a text form built from all five
 * fields.
 */
package barchart;

import com.google.android.gms.internal.ads.ub1;

import json.JsonRequestFactory;

import text.StringHelper;

public final class BarChartModel {

    public int barValue = 0;

    public final int barColor = 0;

    public String barTextValue = "";

    public String barTextTitle = "";

    public String barTag = "";

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BarChartModel)) return false;
        BarChartModel that = (BarChartModel) other;
        if (barValue != that.barValue) return false;
        if (barColor != that.barColor) return false;
        if (!ub1.b(barTextValue, that.barTextValue)) return false;
        if (!ub1.b(barTextTitle, that.barTextTitle)) return false;
        return ub1.b(barTag, that.barTag);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the two ints, multiplying by 31 at each step; for barValue 2 and
        // barColor 0 this gives (2*31+0)*31 = 1922 before the text fields are folded in.
        int result = (barValue * 31 + barColor) * 31;
        result = JsonRequestFactory.combineHash(barTextValue, result, 31);
        result = JsonRequestFactory.combineHash(barTextTitle, result, 31);
        // barTag is added last without a further multiply, and calling hashCode on it needs it to
        // be non-null.
        return barTag.hashCode() + result;
    }

    @Override
    public final String toString() {
        int i = barValue;
        String str = barTextValue;
        String str2 = barTextTitle;
        String str3 = barTag;
        // Fields are appended in declaration order, giving the form BarChartModel(barValue=...,
        // barColor=..., barTextValue=..., barTextTitle=..., barTag=...).
        StringBuilder v = StringHelper.builder(
                "BarChartModel(barValue=", i, ", barColor=");
        v.append(barColor);
        v.append(", barTextValue=");
        v.append(str);
        v.append(", barTextTitle=");
        v.append(str2);
        v.append(", barTag=");
        v.append(str3);
        v.append(")");
        return v.toString();
    }
}
