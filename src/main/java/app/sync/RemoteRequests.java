/*
 * Builds Flows for remote requests made through an ApiContext. fetchPair, fetchQuad and fetchFive
 * each pick a continuation by the kind given at construction, hand it this object and the string
 * arguments, wrap it in an ActionDispatcher, and pass that to c_2.y with h0_2.b. saveConfig and
 * loadStatus build their continuations directly, and the remaining methods forward to fetchPair,
 * fetchFive or saveConfig. The constructor stores the same source for every kind, so kind matters
 * only inside those switches.
 */
package app.sync;

import app.api.ApiContext;
import app.dispatch.ActionDispatcher;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.ub1;

import eq.h0_2;

import kotlinx.coroutines.flow.Flow;

public final class RemoteRequests {
	public final int kind;
	public final ApiContext source;

	public RemoteRequests(ApiContext source, int kind) {
		this.kind = kind;
		switch ( kind ) {
			case 1:
				this.source = source;
				return;
			case 2:
				this.source = source;
				return;
			case 3:
				this.source = source;
				return;
			case 4:
				this.source = source;
				return;
			case 5:
				this.source = source;
				return;
			case 6:
				this.source = source;
				return;
			case 7:
				this.source = source;
				return;
			case 8:
				this.source = source;
				return;
			case 9:
				this.source = source;
				return;
			case 10:
				this.source = source;
				return;
			case 11:
				this.source = source;
				return;
			case 12:
				this.source = source;
				return;
			case 13:
				this.source = source;
				return;
			default:
				this.source = source;
				return;
		}
	}

	public final Flow fetchPair(String str, String str2, String str3) {
		// Kinds other than 7 and 8 all fall to UserJsonLoadContinuation. For example, an object
		// built with kind 1 loads user JSON here, so the object must be built with the kind for
		// the request wanted.
		switch ( kind ) {
			case 7:
				return c_2.y(
					new ActionDispatcher(
						new PairSevenContinuation( this, str, str2, str3, null ) ),
					h0_2.b );
			case 8:
				return c_2.y(
					new ActionDispatcher(
						new PairEightContinuation( this, str, str2, str3, null ) ),
					h0_2.b );
			default:
				return c_2.y(
					new ActionDispatcher(
						new UserJsonLoadContinuation( this, str, str2, str3, null ) ),
					h0_2.b );
		}
	}

	public final Flow fetchQuad(String str, String str2, String str3, String str4) {
		// Only kind 2 builds a DeleteCardContinuation. Every other kind builds a QuadContinuation
		// with the same four arguments.
		switch ( kind ) {
			case 2:
				return c_2.y(
					new ActionDispatcher(
						new DeleteCardContinuation( this, str, str2, str3, str4,
							null ) ),
					h0_2.b );
			default:
				return c_2.y(
					new ActionDispatcher(
						new QuadContinuation( this, str, str2, str3, str4, null ) ),
					h0_2.b );
		}
	}

	public final Flow fetchFive(String str, String str2, String str3, String token, String childId) {
		// Kind 0 makes its two ub1.o calls before building a FiveContinuation, while any other
		// kind builds a FetchChildDetailCoroutine without them. The constructor switch has no case
		// 0, so a kind-0 object is set up through its default branch.
		switch ( kind ) {
			case 0:
				ub1.o( "token", token );
				ub1.o( "childId", childId );
				return c_2.y(
					new ActionDispatcher(
						new FiveContinuation( this, str, str2, str3, token, childId,
							null ) ),
					h0_2.b );
			default:
				return c_2.y(
					new ActionDispatcher(
						new FetchChildDetailCoroutine( this, str, str2, str3, token,
							childId,
							null ) ),
					h0_2.b );
		}
	}

	// A child's details for one day under the name the daily page calls it by (child id before date).
	public final Flow fetchUsers(String centreId, String userId, String token, String childId, String date) {
		// Arguments reach fetchFive as (centreId, userId, token, date, childId). The date fills
		// the fourth slot, named token there, and childId stays fifth.
		return fetchFive( centreId, userId, token, date, childId );
	}

	/**
	 * Static, so it takes the object as its first argument. The true passed to ConfigSaver is
	 * fixed here, so every caller, including loadListing, gets that setting.
	 */
	public static Flow saveConfig(RemoteRequests requests, String str) {
		// getClass throws NullPointerException when requests is null, before any saver is built.
		requests.getClass();
		ConfigSaver saver = new ConfigSaver( requests, str, true, null );
		return c_2.y( new ActionDispatcher( saver ), h0_2.b );
	}

	// The names the screens call fetchPair and saveConfig by.
	public final Flow getHazardLogs(String str, String str2, String str3) {
		return fetchPair( str, str2, str3 );
	}

	public final Flow load(String str, String str2, String str3) {
		return fetchPair( str, str2, str3 );
	}

	// The centre's details (responsible person and UV), for the kiosk's status line.
	public final Flow loadStatus(String str, String str2, String str3) {
		return c_2.y( new ActionDispatcher( new CentreInfoContinuation( this, str, str2, str3, null ) ), h0_2.b );
	}

	public static Flow loadListing(RemoteRequests requests, String str) {
		return saveConfig( requests, str );
	}
}
