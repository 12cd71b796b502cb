// Stands in for OneSignal's FCMBroadcastReceiver (not served by the registry). A registration
// intent carrying a push token subscribes the device (see w3_2). Any other intent is a push:
// its OneSignal notification id ("i" in the "custom" JSON extra, else the message id) marks
// a push seen before as a duplicate, and the result goes to the callback.
package com.onesignal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class FCMBroadcastReceiver extends BroadcastReceiver {
    private static final Set<String> seen = new HashSet<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The SDK's own callback: a duplicate stops the broadcast, anything else succeeds.
        processOrderBroadcast(intent, result -> {
            if (isOrderedBroadcast()) {
                if (result != null && (result.b || result.d)) {
                    abortBroadcast();
                }
                setResultCode(Activity.RESULT_OK);
            }
        });
    }

    public static void processOrderBroadcast(Intent intent, q0_2 callback) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            callback.d(null);
            return;
        }
        String token = extras.getString("registration_id");
        if (token != null) {
            w3_2.subscribed(token);
            callback.d(null);
            return;
        }
        String id = extras.getString("google.message_id");
        try {
            id = new JSONObject(extras.getString("custom", "{}")).optString("i", id);
        } catch (JSONException e) {
            // Not a OneSignal payload: the message id stands.
        }
        boolean duplicate;
        synchronized (seen) {
            duplicate = id != null && !seen.add(id);
        }
        callback.d(new r0_2(duplicate, false));
    }
}
