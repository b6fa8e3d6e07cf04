// Stand-in for the GCM client library's GCMBaseIntentService; the push service is not rebuilt.
// It holds the callbacks GCMIntentService overrides and hands each intent it receives to onMessage.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService");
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
		// Every intent goes to onMessage, unlike the GCM library, which routes registration
		// replies to onRegistered or onError.
		onMessage(this, intent);
	}
}
