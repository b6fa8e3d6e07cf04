/*
 * Shows a commission summary for one plan, read from static GlobalVariables fields once, when the
 * screen is created. Each value goes into its own TextView with two leading spaces, and money
 * values also get an "Rs." prefix. Values are not refreshed while the screen stays open. OK
 * finishes with RESULT_OK and an empty intent.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class Commissiondis extends Activity  {
	public TextView _plantxt;
	public TextView _annualPremtxt;
	public TextView _1styrpremtxt;
	public TextView _bonuscomm1txt;
	public TextView _2nd3dyrcomm1txt;
	public TextView _renewalcomm1txt;
	public TextView _totalcommisintxt;
	public TextView _singlePremtxt;
	public TextView _singlecommtxt;
	public TextView _ppttxt;
	private TextView _plnnametxt;
	public CommCalc objCommCalc;
	private Button _btnOK;
	
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Removing the title has to happen before setContentView; Android rejects window feature
	// requests once content is set.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.commissiondis);	
	

	objCommCalc=new CommCalc(this);
	
	 _plantxt=(TextView)findViewById(R.id.txtpln1);
	 _annualPremtxt=(TextView)findViewById(R.id.txtannualprem1);
	 _1styrpremtxt=(TextView)findViewById(R.id.txt1styrprem1);
	 _bonuscomm1txt=(TextView)findViewById(R.id.txtBonuscomm1);
	 _2nd3dyrcomm1txt=(TextView)findViewById(R.id.txt2nd3dyrcomm1);
	 _renewalcomm1txt=(TextView)findViewById(R.id.txtrenewalcomm1);
	 _singlePremtxt=(TextView)findViewById(R.id.txtSinglePrem1);
	 _singlecommtxt=(TextView)findViewById(R.id.txtSinglecomm1);
	 _totalcommisintxt=(TextView)findViewById(R.id.txttotalcommisin1);
	 _plnnametxt=(TextView)findViewById(R.id.txtplnname1);
	 _btnOK=(Button)findViewById(R.id.btnOK);
	 
	 _btnOK.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent();
			 setResult(RESULT_OK, intent);
			 finish();

			
		}
	});

	 
	 _plnnametxt.setText("  "+GlobalVariables.plan_Name);
	 // Joins plno, mterm and cspterm with hyphens, so 814, 21 and 21 show as "  814-21-21".
	 _plantxt.setText("  " +GlobalVariables.plno+"-"+GlobalVariables.mterm+"-"+GlobalVariables.cspterm );
	 _annualPremtxt.setText("  Rs."+GlobalVariables.annualprem);
	 _1styrpremtxt.setText("  Rs."+GlobalVariables.fstYrcomm);
	 _bonuscomm1txt.setText("  Rs."+GlobalVariables.boncom);
	 _2nd3dyrcomm1txt.setText("  Rs."+GlobalVariables.sntYrcom);
	 _renewalcomm1txt.setText("  Rs."+GlobalVariables.renewalcomm);
	 _totalcommisintxt.setText("  Rs."+GlobalVariables.totcomm);
	 
	 // The single-premium pair is filled the same way as the regular amounts above.
	 _singlePremtxt.setText("  Rs."+GlobalVariables.singPrem);
	 _singlecommtxt.setText("  Rs."+GlobalVariables.singComm);
	 
	 } 
	
	

}
