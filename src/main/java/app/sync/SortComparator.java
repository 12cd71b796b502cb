/*
 * Adapts a Kotlin Function2 into a java.util.Comparator. compare reads the stored $arrangeId: case
 * 3 hands the function and both objects to UploadTagEntity.compareOutcomes, and every other case
 * invokes the function and returns its Number result as an int, with case 1 and the default first
 * passing the function to ub1.o. A function that returns a non-Number throws ClassCastException.
 */
package app.sync;

import au.com.dortelio.entity.UploadTagEntity;
import com.google.android.gms.internal.ads.ub1;
import kotlin.jvm.functions.Function2;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int $arrangeId;
    public final Function2 comparison;

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.$arrangeId;
        Function2 function2 = this.comparison;
        switch (i) {
            case 0:
                return ((Number) function2.invoke(obj, obj2)).intValue();
            case 1:
                ub1.o("$tmp0", function2);
                return ((Number) function2.invoke(obj, obj2)).intValue();
            case 2:
                return ((Number) function2.invoke(obj, obj2)).intValue();
            case 3:
                return UploadTagEntity.compareOutcomes(function2, obj, obj2);
            default:
                ub1.o("$tmp0", function2);
                return ((Number) function2.invoke(obj, obj2)).intValue();
        }
    }

    public SortComparator(Function2 function2, int i) {
        this.$arrangeId = i;
        this.comparison = function2;
    }
}
