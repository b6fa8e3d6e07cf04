/*
 * Receives push messages through the GCM library's base intent service. On registration it stores
 * the id in GlobalVariables.Reg_ID. For each message it reads the "message" extra and posts a
 * notification that opens the app's store page when tapped. The other callbacks do nothing or
 * defer to the base class.
 */
package com.fenvovan.LifeCell1;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gcm.GCMBaseIntentService;

public class GCMIntentService extends GCMBaseIntentService{
	
    public GCMIntentService() {
    	// The base class uses this sender id when it registers.
    	super("YOUR_GCM_SENDER_ID");
    }
    @Override
    protected void onRegistered(Context context, String registrationId) {
    	// Kept in a static field for other code to read; it is lost if the process ends.
    	GlobalVariables.Reg_ID = registrationId;
    }
    @Override
    protected void onUnregistered(Context context, String regId) {
    }
	
    @Override
    protected void onMessage(Context context, Intent intent) {
    	// getExtras() returns null when the intent has no extras.
    	String message = intent.getExtras().getString("message");
   	 	generateNotification(context, message);
    }
    
    @Override
    protected void onDeletedMessages(Context context, int total) {
    }
	
    @Override
    public void onError(Context context, String errorId) {
    }
	
    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
    	return super.onRecoverableError(context, errorId);
    }
    
    private static void generateNotification(Context context, String message) {
        int icon = R.drawable.policystatuslogo;
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(icon, message, when);

        // Only these two package names set UpdateLink; any other package keeps its previous value,
        // which starts out empty.
        if (context.getPackageName().equals("com.fenvovan.lifecellpolicystatus"))
        {
        	GlobalVariables.UpdateLink = "https://play.google.com/store/apps/details?id=com.fenvovan.lifecellpolicystatus&hl=en";
        }
        else if (context.getPackageName().equals("com.fenvovan.lifecellpolicystatus1"))
        {
        	GlobalVariables.UpdateLink = "https://play.google.com/store/apps/details?id=com.fenvovan.lifecellpolicystatus1&hl=en";	
        }

        // tapping the notification opens the store page of the app
        final Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(GlobalVariables.UpdateLink));

        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("message", message);
        
        // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one
        // PendingIntent, and its extras are replaced by the latest message.
        final PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

		notification.contentIntent = intent;
		notification.extras.putCharSequence(Notification.EXTRA_TITLE, GlobalVariables.AppName + " Information");
		notification.extras.putCharSequence(Notification.EXTRA_TEXT, message);
        // Auto-cancel removes the notification once it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // Using the current time as the id gives each notification its own entry, so a new message
        // doesn't replace the earlier ones; the cast to int keeps only the low bits, which is
        // enough for the ids to differ.
        notificationManager.notify((int) System.currentTimeMillis(), notification);
    
    }

}
