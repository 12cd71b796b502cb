package app.eventdetail;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.domain.model.CalendarModel;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.ui.eventdetail.EventDetailActivity;
import au.com.dortelio.ui.eventdetail.EventDetailViewModel;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import app.convert.AppPreferences;
import app.binding.ActivityEventDetailsBinding;
import datetime.DateFormatter;
import app.ui.helper.UiHelper;
import app.ui.common.StateObserver;
import res.DrawableRes;
import res.LayoutRes;
import res.StringRes;
import text.StringHelper;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Observer for the event detail screen: kind 0 receives the loaded event,
 * any other kind receives the result of an RSVP response.
 */
public final class EventDetailObserver extends StateObserver {
    public final EventDetailActivity activity;
    public final int kind;

    /**
     * kind chooses the branch in onGenericError: 0 expects a CalendarModel, any other value
     * expects a Boolean.
     */
    public EventDetailObserver(EventDetailActivity eventDetailActivity, int kind) {
        super(eventDetailActivity);
        this.activity = eventDetailActivity;
        this.kind = kind;
    }

    @Override
    public final void onGenericError(Object value) {
        int kind = this.kind;
        EventDetailActivity eventDetailActivity = this.activity;
        switch (kind) {
            default: {
                // For non-zero kinds value must be a Boolean or null; any other type throws
                // ClassCastException here.
                super.onGenericError((Boolean) value);
                if (ub1.b(value, true)) {
                    eventDetailActivity.showErrorRes(StringRes.msg_event_responded);
                    EventDetailViewModel viewModel = eventDetailActivity.getViewModel();
                    CalendarModel calendarModel = eventDetailActivity.event;
                    // A successful response refetches by the stored event's id. If no event was
                    // ever stored, ub1.c0 runs and a NullPointerException follows, so a kind 0
                    // load must come first.
                    if (calendarModel == null) {
                        ub1.c0("event");
                        throw null;
                    }
                    viewModel.fetchEvent(calendarModel.id);
                    return;
                }
                // Only the failure path hides loading here; the success path leaves it showing
                // while the refetch runs.
                eventDetailActivity.hideLoading();
                eventDetailActivity.showErrorRes(StringRes.err_event_cant_response);
                return;
            }
            case 0: {
                CalendarModel calendarModel = (CalendarModel) value;
                super.onGenericError(calendarModel);
                // A null event closes the screen instead of rendering empty fields.
                if (calendarModel == null) {
                    eventDetailActivity.finish();
                    return;
                }
                // The event is stored before setupToolbarButtons is called and before any field
                // below reads it back.
                eventDetailActivity.event = calendarModel;
                eventDetailActivity.setupToolbarButtons();
                CalendarModel event = eventDetailActivity.event;
                if (event == null) {
                    ub1.c0("event");
                    throw null;
                }
                ((ActivityEventDetailsBinding) eventDetailActivity.getBinding()).tvTitle.setText(event.title);
                event = eventDetailActivity.event;
                if (event == null) {
                    ub1.c0("event");
                    throw null;
                }
                ((ActivityEventDetailsBinding) eventDetailActivity.getBinding()).tvDescription.setText(event.description);
                // Locale.US fixes the formatting locale for the date lines and for the going count
                // below.
                Locale locale = Locale.US;
                Object[] toArgs = new Object[1];
                event = eventDetailActivity.event;
                if (event == null) {
                    ub1.c0("event");
                    throw null;
                }
                Date endDate = event.endDate;
                // A missing end date passes null as the argument rather than skipping the line.
                toArgs[0] = endDate != null ? DateFormatter.format(endDate, "MMM dd, yyyy HH:mm") : null;
                String toText = StringHelper.format(toArgs, 1, locale, "To: %s", "format(locale, format, *args)");
                ((ActivityEventDetailsBinding) eventDetailActivity.getBinding()).tvEndDate.setText(toText);
                Object[] fromArgs = new Object[1];
                event = eventDetailActivity.event;
                if (event == null) {
                    ub1.c0("event");
                    throw null;
                }
                Date startDate = event.startDate;
                fromArgs[0] = startDate != null ? DateFormatter.format(startDate, "MMM dd, yyyy HH:mm") : null;
                String fromText = StringHelper.format(fromArgs, 1, locale, "From: %s", "format(locale, format, *args)");
                ((ActivityEventDetailsBinding) eventDetailActivity.getBinding()).tvStartDate.setText(fromText);
                event = eventDetailActivity.event;
                if (event == null) {
                    ub1.c0("event");
                    throw null;
                }
                // 8 and 0 are View.GONE and View.VISIBLE.
                if (event.rooms.isEmpty()) {
                    ((ActivityEventDetailsBinding) eventDetailActivity.getBinding()).layoutRooms.setVisibility(8);
                } else {
                    ((ActivityEventDetailsBinding) eventDetailActivity.getBinding()).layoutRooms.setVisibility(0);
                    ((ActivityEventDetailsBinding) eventDetailActivity.getBinding()).layoutRooms.removeAllViews();
                    // Tags were cleared just above, so a repeated load replaces them instead of
                    // appending a second set.
                    event = eventDetailActivity.event;
                    if (event == null) {
                        ub1.c0("event");
                        throw null;
                    }
                    for (RoomModel roomModel : (List<RoomModel>) event.rooms) {
                        // Inflated without a parent; the root must be a CustomTextView or the cast
                        // below fails.
                        View view = eventDetailActivity.getLayoutInflater().inflate(LayoutRes.item_room_tag, null, false);
                        if (view == null) {
                            throw new NullPointerException("rootView");
                        }
                        TextView roomTag = (CustomTextView) view;
                        roomTag.setText(roomModel.name);
                        ((ActivityEventDetailsBinding) eventDetailActivity.getBinding()).layoutRooms.addView(roomTag);
                    }
                }
                // RSVP is available on the Premium packages or when enabled in the config
                boolean rsvpAvailable;
                // Premium and Premium Plus always allow RSVP. Other packages depend on
                // PREF_CONFIG_EVENTS_RSVP, which is false when unset or when preferences are null.
                SharedPreferences preferences = AppPreferences.preferences;
                String appPackage = preferences != null ? preferences.getString("PREF_CONFIG_APP_PACKAGE", "") : null;
                if (!ub1.b(appPackage == null ? "" : appPackage, "Premium")) {
                    preferences = AppPreferences.preferences;
                    appPackage = preferences != null ? preferences.getString("PREF_CONFIG_APP_PACKAGE", "") : null;
                    if (!ub1.b(appPackage == null ? "" : appPackage, "Premium Plus")) {
                        preferences = AppPreferences.preferences;
                        rsvpAvailable = preferences != null && preferences.getBoolean("PREF_CONFIG_EVENTS_RSVP", false);
                    } else {
                        rsvpAvailable = true;
                    }
                } else {
                    rsvpAvailable = true;
                }
                if (rsvpAvailable) {
                    event = eventDetailActivity.event;
                    if (event == null) {
                        ub1.c0("event");
                        throw null;
                    }
                    // Both the package rule and the event's own rsvpEnabled must hold. Otherwise
                    // layoutRsvp visibility is not changed here.
                    if (event.rsvpEnabled) {
                        int goingCount = 0;
                        // Every "Going" response is counted. For example, 3 of 5 gives "3 Going".
                        // Only responses passing the check against oi_2.Y() set the buttons. The
                        // last such response wins, and with none the buttons stay as they were.
                        for (CalendarModel response : (List<CalendarModel>) event.responses) {
                            if (ub1.b(response.status, "Going")) {
                                ++goingCount;
                            }
                            if (!ub1.b(oi_2.Y(), response.userId)) continue;
                            String status = response.status;
                            ((ActivityEventDetailsBinding) eventDetailActivity.getBinding()).btnGoing.setSelected(ub1.b(status, "Going"));
                            ((ActivityEventDetailsBinding) eventDetailActivity.getBinding()).btnMaybe.setSelected(ub1.b(status, "Maybe"));
                            ((ActivityEventDetailsBinding) eventDetailActivity.getBinding()).btnNotAttending.setSelected(ub1.b(status, "Not Attending"));
                        }
                        String goingText = StringHelper.format(new Object[]{goingCount}, 1, Locale.US, "%d Going", "format(locale, format, *args)");
                        ((ActivityEventDetailsBinding) eventDetailActivity.getBinding()).tvGoingCount.setText(goingText);
                        ((ActivityEventDetailsBinding) eventDetailActivity.getBinding()).layoutRsvp.setVisibility(0);
                    }
                }
                event = eventDetailActivity.event;
                if (event == null) {
                    ub1.c0("event");
                    throw null;
                }
                // imageUrl must be non-null. When it is empty, the logo falls back to
                // PREF_CONFIG_FEATURE_LOGO, and to "-" when that key is unset or preferences are
                // null.
                String logo = event.imageUrl;
                if (logo.length() == 0) {
                    SharedPreferences logoPreferences = AppPreferences.preferences;
                    logo = logoPreferences != null ? logoPreferences.getString("PREF_CONFIG_FEATURE_LOGO", "-") : null;
                    if (logo == null) {
                        logo = "-";
                    }
                }
                // The drawable is used only when the stored preference is an empty string; "-"
                // still goes to loadImage.
                if (logo.length() == 0) {
                    ((ActivityEventDetailsBinding) eventDetailActivity.getBinding()).imvLogo.setImageResource(DrawableRes.imv_login_logo);
                } else {
                    UiHelper.loadImage(eventDetailActivity, ((ActivityEventDetailsBinding) eventDetailActivity.getBinding()).imvLogo, logo, null, null);
                }
            }
        }
    }
}
