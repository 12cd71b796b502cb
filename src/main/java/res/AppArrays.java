/*
 * Gathers the ids of the array resources the code uses into one class in package res, so callers
 * can name them without the app's R. Every field is a public static final int copied from R.array.
 */
package res;

import au.com.dortelio.R;

/** The R.array names the code uses, under this name; each value is R's, so it is a constant. */
public final class AppArrays {
    /**
     * A value is only an id: the array's items still have to be read from the resources through
     * it.
     */
    public static final int belvelixTime = R.array.belvelixTime;
    public static final int buySwapSellCategories = R.array.buySwapSellCategories;
    public static final int buySwapSellStatus = R.array.buySwapSellStatus;
    public static final int childRelationship = R.array.childRelationship;
    public static final int diaryEventType = R.array.diaryEventType;
    public static final int hazard_priority = R.array.hazard_priority;
    public static final int inviteMemberAccess = R.array.inviteMemberAccess;
    public static final int inviteMemberRelative = R.array.inviteMemberRelative;
    public static final int language = R.array.language;
    public static final int noOfBottles = R.array.noOfBottles;
    public static final int reflectionType = R.array.reflectionType;
    public static final int reportPortion = R.array.reportPortion;
}
