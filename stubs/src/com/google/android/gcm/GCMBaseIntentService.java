// Stand-in for the GCM client library's GCMBaseIntentService: an IntentService that hands
// the registration and message intents it receives to the callbacks below.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService-" + (senderIds.length > 0 ? senderIds[0] : ""));
	}

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);

	protected void onDeletedMessages(Context context, int total) {
	}

	protected boolean onRecoverableError(Context context, String errorId) {
		return true;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
			if (intent.hasExtra("error")) {
				onError(this, intent.getStringExtra("error"));
			} else if (intent.hasExtra("unregistered")) {
				onUnregistered(this, intent.getStringExtra("unregistered"));
			} else {
				onRegistered(this, intent.getStringExtra("registration_id"));
			}
		} else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
			if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
				onDeletedMessages(this, totalDeleted(intent));
			} else {
				onMessage(this, intent);
			}
		}
	}

	// The count may arrive as an int or as its decimal text.
	private static int totalDeleted(Intent intent) {
		Object total = intent.getExtras().get("total_deleted");
		if (total instanceof Number) {
			return ((Number) total).intValue();
		}
		try {
			return Integer.parseInt(String.valueOf(total));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
