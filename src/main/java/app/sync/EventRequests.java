/*
 * Turns three strings into a Flow. fetchEvents builds an EventsContinuation that holds this object
 * and the strings, wraps it in an ActionDispatcher, and passes it to c_2.y with h0_2.b.
 */
package app.sync;

import app.core.CompositeHolder;

import app.dispatch.ActionDispatcher;

import com.bumptech.glide.c_2;

import eq.h0_2;

import kotlinx.coroutines.flow.Flow;

public final class EventRequests {
	public final CompositeHolder source;

	/**
	 * kind is not stored, and each branch assigns the same source, so kind has no effect on later
	 * calls.
	 */
	public EventRequests(CompositeHolder source, int kind) {
		if ( kind != 1 ) {
			if ( kind != 2 ) {
				if ( kind != 3 ) {
					if ( kind != 4 ) {
						this.source = source;
						return;
					}
					this.source = source;
					return;
				}
				this.source = source;
				return;
			}
			this.source = source;
			return;
		}
		this.source = source;
	}

	public final Flow fetchEvents(String str, String str2, String str3) {
		return c_2.y(
			new ActionDispatcher(
				new EventsContinuation( this, str, str2, str3, null ) ),
			h0_2.b );
	}
}
