package res;

import au.com.dortelio.R;

/** The R.menu names the code uses, under this name; each value is R's, so it is a constant. */
public final class AppLayoutRes {
    public static final int checklist_type_filter = R.menu.checklist_type_filter;
    public static final int notification_filter = R.menu.notification_filter;
    public static final int push_for = R.menu.push_for;
    public static final int timesheet_options = R.menu.timesheet_options;
    public static final int view_message_options = R.menu.view_message_options;
}
