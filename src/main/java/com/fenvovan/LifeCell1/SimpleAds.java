/*
 * Pass-through screen that shows ads and routes the caller onward. It loads a banner and an
 * interstitial ad, then reads the required "key" string extra and either opens the matching screen
 * or runs a GeneralCode action. It calls finish in onResume, which runs right after onCreate, so
 * this screen does not stay beneath the one it opens. The interstitial appears only after it loads
 * and only when MyApplication.__IsLicense is false.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SimpleAds extends Activity {
	     private InterstitialAd interstitial;
	     private GeneralCode gcode;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_ads);
	
		// Needed by the SHARERESULT, SENDSMSWITHHISTORY and UPDATESOFTWARE branches below.
		this.gcode = new GeneralCode(this,this);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		
	    // One AdRequest is built here and reused for both the banner and the interstitial.
	    AdView adView = (AdView) this.findViewById(R.id.adView);
		// Create an ad request. Check logcat for the hashed device ID to
		// get test ads on a physical device.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("")
		.build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
			

		
		
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		
		// Set the AdListener.
		interstitial.setAdListener(new AdListener() {

			// Shows the interstitial as soon as its load finishes, through the license check in
			// displayInterstitial.
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
				
		// Open the screen or action requested by the caller's key
		Intent i=getIntent();
		
		// getStringExtra returns null when "key" is absent, and calling equals on null throws
		// NullPointerException, so every caller must supply "key". Branches are tested in order
		// and the first match wins; a key that matches no branch opens nothing.
		if(i.getStringExtra("key").equals("PREMCALC")){
				
				// The Premium Calculator and Plan Information both open Plan_Information, told
				// apart only by the "FormName" extra.
				Intent in=new Intent(SimpleAds.this,Plan_Information.class); 
				in.putExtra("FormName","Premium Calculator");
				startActivity(in);
			   		
				}//premcalc
	           
				else if(i.getStringExtra("key").equals("BMI")){
					
					Intent intent = new Intent(getApplicationContext(),BMI_Calculator.class);
				    startActivity(intent); 
				    
					
				 }
				
				else if(i.getStringExtra("key").equals("MATSET")){
					Intent intent = new Intent(getApplicationContext(),Maturity_Settlement_Calculator.class);
				    startActivity(intent);
				
			    }
				
				else if(i.getStringExtra("key").equals("PLINFO"))
				{
					Intent intent= new Intent(getApplicationContext(),Plan_Information.class);
					intent.putExtra("FormName","Plan Information");
					startActivity(intent);
				
			    }
				
				
				else if(i.getStringExtra("key").equals("BACKDT"))
				{
					
					Intent intent= new Intent(getApplicationContext(),Backdating_Calculator.class);
					startActivity(intent);  	
				
		        }
				
				else if(i.getStringExtra("key").equals("LATEFREE"))
				{
					Intent intent= new Intent(getApplicationContext(),LateFee_Calculator.class);
					startActivity(intent);  	
				}
			
				else if(i.getStringExtra("key").equals("BANKDETAIL")) 
				{
					Intent intent= new Intent(getApplicationContext(),BankDetail.class);
					startActivity(intent); 
				}
				
				
				else if(i.getStringExtra("key").equals("MEDICAL")) 
				{
					Intent intent= new Intent(getApplicationContext(),Medical_Report.class);
					startActivity(intent); 
				}     
		
				else if(i.getStringExtra("key").equals("PAYPREM")) 
				{
					Intent intent= new Intent(getApplicationContext(),PayPremiumOnline.class);
					startActivity(intent); 
				}
				
				
				
				else if(i.getStringExtra("key").equals("COMMISSION")) 
				{
					
					// Utility, settings, registration and commission screens start with request
					// code 0, and this activity defines no result handler.
					Intent mInt = new Intent(getApplicationContext(), Commissiondis.class);
					startActivityForResult(mInt,0);
				}
				
				
		      else if(i.getStringExtra("key").equals("SHARERESULT"))
				{
					
					//This Code For Shareing With People
					this.gcode.SharingWithPeople(i.getStringExtra("smsREPORT").toString());
					
				}	
				
		      else if(i.getStringExtra("key").equals("SENDSMSWITHHISTORY"))
	              {
				// This code for to send message to client
							
				this.gcode.Sendmessagetoclient(i.getStringExtra("smsREPORT").toString());
							
				}
				
				
				
			
			else if(i.getStringExtra("key").equals("UTILITY")){
				Intent intent = new Intent(getApplicationContext(),Utility.class);
				startActivityForResult(intent,0);
			   }
				
			else if(i.getStringExtra("key").equals("SMSANDOTHERSETTINGS")){
					Intent intent = new Intent(getApplicationContext(),SMS_OtherSettings.class);
					startActivityForResult(intent,0);
				   }
				
		     	else if(i.getStringExtra("key").equals("REGISTRATIONKEY")){
						Intent intent = new Intent(getApplicationContext(),RegistrationKey.class);
						startActivityForResult(intent,0);
					   }
			
		     	else if(i.getStringExtra("key").equals("REGISTRATIONKEY")){
						Intent intent = new Intent(getApplicationContext(),RegistrationKey.class);
						startActivityForResult(intent,0);
					   }

				else if(i.getStringExtra("key").equals("UPDATESOFTWARE")){
					// The update is left to GeneralCode; no screen is opened from here.
					this.gcode.UpdateFromPlayStore();
				   }
				
		    else if(i.getStringExtra("key").equals("EXIT")){
			   }
				
	       
	} 	
			/**
			 * Shows the interstitial only when it has loaded and MyApplication.__IsLicense is
			 * false.
			 */
			public void displayInterstitial() {
				// If Ads are loaded, show Interstitial else show nothing.
				if (interstitial.isLoaded() && MyApplication.__IsLicense == false) 
				{
					interstitial.show();
				}
			}
	@Override
	protected void onResume() {
		// Runs on the first resume, straight after onCreate, so the activity closes once it has
		// started its target.
		finish();
		super.onResume();
	}

}
