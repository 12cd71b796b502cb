/*
 * Builds Flows for centre requests against an ApiConfig. Each fetch method creates a continuation
 * that holds this object and its arguments, wraps it in an ActionDispatcher, and passes that to
 * c_2.y with h0_2.b. The kind given at construction chooses which continuation fetchCentreToken
 * builds. Every branch of the constructor stores the same source.
 */
package app.sync;

import config.ApiConfig;
import app.dispatch.ActionDispatcher;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.ub1;

import eq.h0_2;

import kotlinx.coroutines.flow.Flow;

public final class AccountRequests {
	public final int kind;
	public final ApiConfig source;

	public AccountRequests(ApiConfig source, int kind) {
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
			default:
				this.source = source;
				return;
		}
	}

	public final Flow fetchCentreToken(
		String str, String str2, String str3, String str4
	) {
		// Only kind 1 builds a LoadTimeSheetsFlow. Kinds 2 to 6 and any other value build a
		// CentreTokenContinuation, with the same four arguments in the same order.
		switch ( kind ) {
			case 1:
				LoadTimeSheetsFlow timeSheets = new LoadTimeSheetsFlow( this, str, str2,
					str3, str4, null );
				return c_2.y( new ActionDispatcher( timeSheets ), h0_2.b );
			default:
				CentreTokenContinuation centreToken = new CentreTokenContinuation( this,
					str, str2, str3, str4, null );
				return c_2.y( new ActionDispatcher( centreToken ), h0_2.b );
		}
	}

	public final Flow fetchCentreUser(String centreId, String uid, String token) {
		ub1.o( "centreId", centreId );
		ub1.o( "uid", uid );
		ub1.o( "token", token );
		CentreUserContinuation centreUser = new CentreUserContinuation( this, centreId, uid,
			token, null );
		return c_2.y( new ActionDispatcher( centreUser ), h0_2.b );
	}
}
