/*
 * Builds Flows for week and lesson requests against a CompositeHolder. fetchLessons wraps a
 * UserListLambda and fetchWeek wraps a WeekContinuation, each in an ActionDispatcher passed to
 * c_2.y with h0_2.b. The constructor ignores kind, since both branches store the same source.
 */
package app.sync;

import app.core.CompositeHolder;

import app.dispatch.ActionDispatcher;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.ub1;

import eq.h0_2;

import kotlinx.coroutines.flow.Flow;

public final class WeekRequests {
	public final CompositeHolder source;

	public WeekRequests(CompositeHolder source, int kind) {
		if ( kind != 1 ) {
			this.source = source;
		} else {
			this.source = source;
		}
	}

	public final Flow fetchLessons(String str, String str2, String str3, String str4) {
		return c_2.y(
			new ActionDispatcher(
				new UserListLambda( this, str, str2, str3, str4, null ) ),
			h0_2.b );
	}

	// Bits of mask mark arguments left out by the caller: 32 weekStart, 64 index, 128 count
	public static Flow fetchWeek(
		WeekRequests requests, boolean flag, String str, String str2, String str3,
		String str4, String weekStart, int index, int count, int mask
	) {
		// For example, mask 96 (32 + 64) resets weekStart to the empty string and index to 0 but
		// keeps the caller's count. Bits outside 32, 64 and 128 are ignored.
		if ( ( mask & 32 ) != 0 ) {
			weekStart = "";
		}
		if ( ( mask & 64 ) != 0 ) {
			index = 0;
		}
		if ( ( mask & 128 ) != 0 ) {
			count = 0;
		}
		requests.getClass();
		ub1.o( "weekStart", weekStart );
		return c_2.y(
			new ActionDispatcher(
				new WeekContinuation( index, count, requests, str, str2, str3,
					str4, weekStart, null, flag ) ),
			h0_2.b );
	}
}
