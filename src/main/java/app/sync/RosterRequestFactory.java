/*
 * Builds Flows for rosters, time sheets and attendance over an ApiConfig, and turns roster entries
 * into home popup models. The constructor keeps its int in type and copies the config's
 * dataSource; fetchRosterSheet and fetchTimeSheets switch on type to choose the continuation
 * wrapped in an ActionDispatcher and passed with IoDispatcher.IO to c_2.y. The static helpers use
 * no instance state apart from the factory passed into submitRosterEntry.
 */
package app.sync;

import au.com.dortelio.domain.model.HomePopupModel;
import au.com.dortelio.domain.model.RosterModel;
import au.com.dortelio.domain.model.TimeSheetModel;
import au.com.dortelio.domain.model.UserModel;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.ub1;
import coroutines.IoDispatcher;
import res.StringRes;
import kotlinx.coroutines.flow.Flow;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import app.compose.runtime.ComparatorFactory;
import app.dispatch.ActionDispatcher;
import config.ApiConfig;

public final class RosterRequestFactory {
    // Selects which request variant each method builds.
    public final int type;
    public final ApiConfig api;
    // The config's data source, which the message board posts through.
    public final app.media2.MediaWrapper dataSource;

    public RosterRequestFactory(ApiConfig apiConfig, int i) {
        type = i;
        // Read before the switch, so a null config throws NullPointerException, and the reference
        // is fixed at construction: later reassigning the config's field does not reach it.
        dataSource = apiConfig.dataSource;
        switch (i) {
            case 1:
                this.api = apiConfig;
                return;
            case 2:
                this.api = apiConfig;
                return;
            case 3:
                this.api = apiConfig;
                return;
            case 4:
                this.api = apiConfig;
                return;
            case 5:
                this.api = apiConfig;
                return;
            case 6:
                this.api = apiConfig;
                return;
            case 7:
                this.api = apiConfig;
                return;
            case 8:
                this.api = apiConfig;
                return;
            default:
                this.api = apiConfig;
                return;
        }
    }

    /**
     * Bit 128 of i replaces str6 with "-" and bit 256 sets z3 to false, whatever was passed; i =
     * 384 sets both, i = 128 only the dash. The continuation receives the three flags in reverse
     * order: z3, z2, z.
     */
    public static Flow submitRosterEntry(RosterRequestFactory rosterRequestFactory, String str, String str2, String str3, boolean z, boolean z2, String str4, String str5, String str6, boolean z3, int i) {
        if ((i & 128) != 0) {
            str6 = "-";
        }
        if ((i & 256) != 0) {
            z3 = false;
        }
        // getClass throws NullPointerException on a null factory before the date check.
        rosterRequestFactory.getClass();
        ub1.o("date", str4);
        return c_2.y(new ActionDispatcher(new LoadAttendanceReportJob(rosterRequestFactory, str, str2, str3, str4, str5, str6, z3, z2, z, null)), IoDispatcher.IO);
    }

    /**
     * Each call returns a new instance, so a caller can change it without affecting other rows.
     */
    public static UserModel createLeaveUser() {
        UserModel userModel = new UserModel();
        userModel.nameRes = StringRes.leave_staffs;
        userModel.leaveUser = true;
        // The roster's rows read the placeholder flag: the header shows its label, not a person.
        userModel.isPlaceholder = true;
        userModel.isSelectable = true;
        return userModel;
    }

    /**
     * Returns null for a null list, otherwise a new list with one HomePopupModel per roster entry,
     * each entry's start and end times set on the day of date; a null date ends in an exception.
     */
    public static ArrayList buildHomePopups(List list, Date date) {
        if (list == null) {
            return null;
        }
        ArrayList<HomePopupModel> arrayList = new ArrayList<>();
        for (RosterModel rosterModel : (List<RosterModel>) list) {
            Date date2;
            Date date3;
            try {
                ub1.l(date);
                // The day is formatted as yyyy-MM-dd and joined by one space to the entry's time,
                // so a time such as "09:30" fits the yyyy-MM-dd HH:mm pattern and parses in the
                // default time zone.
                String format = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
                StringBuilder sb = new StringBuilder();
                sb.append(format);
                sb.append(' ');
                String startTime = rosterModel.startTime;
                sb.append(startTime);
                String sb2 = sb.toString();
                sb = new StringBuilder();
                sb.append(format);
                sb.append(' ');
                String endTime = rosterModel.endTime;
                sb.append(endTime);
                String sb3 = sb.toString();
                // Locale.US keeps the digits and pattern independent of the device locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
                Date parse = simpleDateFormat.parse(sb2);
                ub1.l(parse);
                long time = parse.getTime();
                parse = simpleDateFormat.parse(sb3);
                ub1.l(parse);
                long time2 = parse.getTime();
                date2 = new Date(time);
                date3 = new Date(time2);
            } catch (ParseException e) {
                // Unparseable times fall back to the given date for both start and end.
                Date date4 = date;
                ub1.l(date4);
                long time3 = date4.getTime();
                date2 = new Date(time3);
                time3 = date4.getTime();
                date3 = new Date(time3);
            }
            // Fields are copied across unchanged, with the parsed start and end dates placed after
            // linkTitle.
            String userId = rosterModel.userId;
            String userName = rosterModel.userName;
            String centreId = rosterModel.centreId;
            String centreName = rosterModel.centreName;
            String centreAlias = rosterModel.centreAlias;
            String title = rosterModel.title;
            String startTime2 = rosterModel.startTime;
            String endTime2 = rosterModel.endTime;
            String description = rosterModel.description;
            String imageUrl = rosterModel.imageUrl;
            String linkUrl = rosterModel.linkUrl;
            String linkTitle = rosterModel.linkTitle;
            arrayList.add(HomePopupModel.copy$default(new HomePopupModel(), rosterModel.id, userId, userName, centreId, centreName, centreAlias, null, null, title, startTime2, endTime2, description, imageUrl, linkUrl, linkTitle, date2, date3, 192));
        }
        // Lists of zero or one item skip the sort.
        if (arrayList.size() > 1) {
            CollectionsKt.sortWith(arrayList, new ComparatorFactory(5));
        }
        return arrayList;
    }

    /**
     * Type 5 builds a DiaryLoader and any other type a RosterSheetLoader, both with the same three
     * strings.
     */
    public final Flow fetchRosterSheet(String str, String str2, String str3) {
        switch (type) {
            case 5:
                return c_2.y(new ActionDispatcher(new DiaryLoader(this, str, str2, str3, null)), IoDispatcher.IO);
            default:
                return c_2.y(new ActionDispatcher(new RosterSheetLoader(this, str, str2, str3, null)), IoDispatcher.IO);
        }
    }

    /**
     * Type 2 builds a NappyChangeFlow and any other type a LoadMediaList, with the four strings
     * passed in order.
     */
    public final Flow fetchTimeSheets(String mediaUrl, String token, String staffId, String str) {
        switch (type) {
            case 2:
                return c_2.y(new ActionDispatcher(new NappyChangeFlow(this, mediaUrl, token, staffId, str, null)), IoDispatcher.IO);
            default:
                return c_2.y(new ActionDispatcher(new LoadMediaList(this, mediaUrl, token, staffId, str, null)), IoDispatcher.IO);
        }
    }

        /**
         * Unlike the fetches, this ignores type; only the TimeSheetModel goes to ub1.o.
         */
        public final Flow saveTimeSheet(String mediaUrl, String token, String str, String str5, TimeSheetModel timeSheet) {
        ub1.o("timeSheet", timeSheet);
        return c_2.y(new ActionDispatcher(new SaveTimeSheetCall(this, mediaUrl, token, str, str5, timeSheet, null)), IoDispatcher.IO);
    }
}
