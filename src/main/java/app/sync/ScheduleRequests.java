/*
 * Builds a Flow for schedule requests against a CompositeHolder. fetchSchedule picks a
 * continuation by the kind stored at construction, wraps it in an ActionDispatcher, and passes it
 * to c_2.y with h0_2.b; fetchGroups forwards to it unchanged.
 */
package app.sync;

import app.core.CompositeHolder;

import app.dispatch.ActionDispatcher;

import com.bumptech.glide.c_2;

import eq.h0_2;

import kotlinx.coroutines.flow.Flow;

public final class ScheduleRequests {
	public final int kind;
	public final CompositeHolder source;

	public ScheduleRequests(CompositeHolder source, int kind) {
		this.kind = kind;
		if ( kind != 1 ) {
			if ( kind != 2 ) {
				this.source = source;
				return;
			} else {
				this.source = source;
				return;
			}
		} else {
			this.source = source;
			return;
		}
	}

	public final Flow fetchSchedule(String str, String str2, String str3) {
		// Only kind 1 builds a SyncCentreContinuation. Kind 2 and any other value build a
		// ScheduleFallbackContinuation.
		switch ( kind ) {
			case 1:
				return c_2.y(
					new ActionDispatcher(
						new SyncCentreContinuation( this, str, str2, str3, null ) ),
					h0_2.b );
			default:
				return c_2.y(
					new ActionDispatcher(
						new ScheduleFallbackContinuation( this, str, str2, str3, null ) ),
					h0_2.b );
		}
	}

	// The name the library screen calls fetchSchedule by.
	public final Flow fetchGroups(String str, String str2, String str3) {
		return fetchSchedule( str, str2, str3 );
	}
}
