// Stands in for Compose text's savers (obfuscated in the build): how each text style value is
// restored from what was saved. Most restore through ConverterLambda's cases; a colour is saved as
// its packed long, a font weight as its int, a baseline shift as its float, a locale list as its
// language tags and an annotated string as its text.
package app.convert2;

import java.util.ArrayList;
import java.util.List;

import q1.f_2;

public final class h_2 {
    public static final f_2 a = new f_2(value -> new b_2((String)value));
    public static final f_2 h = new f_2(ConverterLambda.CONVERTER_5);
    public static final f_2 i = new f_2(ConverterLambda.CONVERTER_6);
    public static final f_2 j = new f_2(ConverterLambda.CONVERTER_7);
    public static final f_2 k = new f_2(value -> new o2.i_2((Integer)value));
    public static final f_2 l = new f_2(value -> new t2.a_2((Float)value));
    public static final f_2 m = new f_2(ConverterLambda.CONVERTER_8);
    public static final f_2 n = new f_2(ConverterLambda.CONVERTER_3);
    public static final f_2 o = new f_2(value -> new x1.h_2((Long)value));
    public static final f_2 p = new f_2(ConverterLambda.CONVERTER_9);
    public static final f_2 q = new f_2(ConverterLambda.CONVERTER_1);
    public static final f_2 r = new f_2(value -> {
        List<q2.c_2> locales = new ArrayList<>();
        for (Object tag : (List)value) {
            locales.add((q2.c_2)ConverterLambda.CONVERTER_0.invoke(tag));
        }
        return new q2.d_2(locales);
    });
}
