/*
 * Keeps the chosen theme in a static field. changeToTheme stores a new value and restarts from
 * StartPage, and every activity that calls onActivityCreateSetTheme in onCreate then applies that
 * theme and mirrors it in MyApplication's two flags.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.content.Intent;

public class Utils {

	 public final static int THEME_BLUE = 0;
	 public final static int THEME_PURPLE = 1;
	 
	 /**
	  * Starts at 0, which is THEME_BLUE, and lives only as long as the process, since it is not
	  * saved anywhere.
	  */
	 private static int sTheme;
	 
	 public static void changeToTheme(Activity activity, int theme){
	        sTheme = theme;
	        // The current activity is finished and StartPage started, so activities created
	        // afterwards pick up the new value.
	        activity.finish();
	        activity.startActivity(new Intent(activity, StartPage.class));
	    }
	 
	  public static void onActivityCreateSetTheme(Activity activity)
	    {
	         // Any value other than THEME_PURPLE falls through to the blue branch.
	         switch (sTheme)
	         {
	         case THEME_BLUE:
	         default: 
	        	 activity.setTheme(R.style.CustomButtonBlue);
	        	 activity.setTheme(R.color.WOOD);
	        	 MyApplication.Theme_blue=true; 
	        	 MyApplication.Theme_purple=false; 
	             break;
	         case THEME_PURPLE:
	        	 activity.setTheme(R.style.CustomButtonPurple);
	        	 activity.setTheme(R.color.WOOD);
	        	 MyApplication.Theme_purple=true; 
	        	 MyApplication.Theme_blue=false; 
	             break;
	         }
	    }
	  
	 
	
}
