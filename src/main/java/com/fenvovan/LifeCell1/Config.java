/*
 * Groups shared constants: the push registration server URL copied from GlobalVariables.GCMURL, a
 * SOAP namespace, the push sender id, a log tag, and the broadcast action and extra names for
 * passing messages. Interface fields are implicitly public, static and final.
 */
package com.fenvovan.LifeCell1;

public interface Config
{

    // CONSTANTS
	static final String YOUR_SERVER_URL =   GlobalVariables.GCMURL;
	
	
	 static final String NAMESPACE = "http://tempuri.org/";
    
    // Google project id
    static final String GOOGLE_SENDER_ID = "YOUR_GOOGLE_SENDER_ID"; 
    static final String TAG = "GCM Android Example";

   static  final String DISPLAY_REGISTRATION_MESSAGE_ACTION="com.androidexample.gcm.DISPLAY_REGISTRATION_MESSAGE";
   static final String DISPLAY_MESSAGE_ACTION="com.androidexample.gcm.DISPLAY_MESSAGE";
   static final String EXTRA_MESSAGE="message";

    static final boolean SECOND_SIMULATOR = false;
}
