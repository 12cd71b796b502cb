/*
 * Coroutine body that copies one CalendarModel into the device calendar through the calendar
 * ContentProvider. It keeps the event only if its start date falls in the requested month. It then
 * queries for an event with the same start, end, title and description, and inserts a new row only
 * when none is found. Any exception inside the query-and-insert block is swallowed, and the body
 * still returns Unit.
 */
package app.sync;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import app.api.ApiContext;
import app.core.CalendarHelper;

import au.com.dortelio.domain.model.CalendarModel;

import com.google.android.gms.internal.ads.ub1;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InsertCalendarEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public final CalendarModel model;
	public final int month;
	public final ApiContext provider;

	/**
	 * month is compared with Calendar.MONTH, so it is zero-based, with January as 0.
	 */
	public InsertCalendarEventJob(CalendarModel calendarModel, int month, ApiContext context, Continuation continuation) {
		super(2, continuation);
		this.model = calendarModel;
		this.month = month;
		this.provider = context;
	}

	/**
	 * Builds a fresh job with the same model, month and context for each launch. The scope object
	 * passed in is not kept.
	 */
	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		int month = this.month;
		ApiContext context = this.provider;
		return new InsertCalendarEventJob(this.model, month, context, continuation);
	}

	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		return ( (InsertCalendarEventJob) create((CoroutineScope) coroutineScope, (Continuation) continuation) ).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(result);
		Calendar calendar = Calendar.getInstance();
		ub1.n("getInstance(...)", calendar);
		CalendarModel calendarModel = this.model;
		Date date = calendarModel.startDate;
		// A null startDate becomes epoch millis 0. In the default zone that is January 1970 east
		// of UTC or December 1969 west of it, so such a model matches month 0 or 11 depending on
		// the zone.
		calendar.setTimeInMillis(date != null ? date.getTime() : 0L);
		int month = this.month;
		// A month of -1 accepts events from any month
		if (calendar.get(2) == month || month == -1) {
			ApiContext context = this.provider;
			CalendarHelper calendarHelper = (CalendarHelper) context.holder;
			calendarHelper.getClass();
			if (calendarModel != null) {
				String str = calendarModel.description;
				String str2 = calendarModel.title;
				try {
					ContentResolver contentResolver = (ContentResolver) calendarHelper.resolver;
					Uri parse = Uri.parse("content://com.android.calendar/events");
					String[] projection = {"dtstart", "dtend", "title", "description"};
					Date date2 = calendarModel.startDate;
					// A null date is concatenated into the selection as the text null. A set date
					// appears as its millis, e.g. (dtstart = 1700000000000).
					Long valueOf = date2 != null ? Long.valueOf(date2.getTime()) : null;
					Date date3 = calendarModel.endDate;
					// Title and description are bound as arguments so quotes in them cannot change the query
					Cursor query = contentResolver.query(parse, projection, "((dtstart = " + valueOf + ") AND (dtend = " + (date3 != null ? Long.valueOf(date3.getTime()) : null) + ") AND (title = ?) AND (description = ?))", new String[]{String.valueOf(str2), String.valueOf(str)}, null);
					// moveToFirst returns false on an empty cursor, so any returned row means an
					// identical event exists. The null check covers a provider that returns no
					// cursor.
					boolean exists = (query != null && query.moveToFirst()) != false;
					if (exists) {
						query.close();
					} else {
						if (query != null) {
							query.close();
						}
						ContentValues contentValues = new ContentValues();
						Date date4 = calendarModel.startDate;
						contentValues.put("dtstart", date4 != null ? Long.valueOf(date4.getTime()) : null);
						Date date5 = calendarModel.endDate;
						contentValues.put("dtend", date5 != null ? Long.valueOf(date5.getTime()) : null);
						contentValues.put("title", str2);
						contentValues.put("description", str);
						// Stores the device's default time zone ID with the event, the same zone
						// Calendar.getInstance used for the month check above.
						contentValues.put("eventTimezone", TimeZone.getDefault().getID());
						// Every inserted event goes to the calendar with _id 1, and no lookup of
						// available calendars is made.
						contentValues.put("calendar_id", Integer.valueOf(1));
						ContentResolver contentResolver2 = (ContentResolver) calendarHelper.resolver;
						contentResolver2.insert(CalendarContract.Events.CONTENT_URI, contentValues);
					}
				} catch (Exception unused) {
				}
			}
		}
		// Returns Unit whether the event was inserted, found, filtered out or failed, so callers
		// cannot tell these cases apart.
		return Unit.INSTANCE;
	}
}
