/*
 * Runs a maturity settlement calculator. It reads a maturity amount and an instalment count,
 * checks them, and shows the instalment amount, the total received and the difference in a
 * message. The chosen payment type (advance or not) and mode (yearly or half-yearly) are mapped to
 * short codes. Those codes, with the instalment count, select a factor through
 * Functions.SearchFactor1. All arithmetic goes through Functions.cldcMain and Round on decimal
 * strings. The click handler and its validation() share the _maturityAmount and _installment
 * fields, and the handler fills them before validation reads them.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

public class Maturity_Settlement_Calculator extends Activity 
{
	private Button _btnBack;
	private Button _btnCalculate;
	private ImageView _imgLogo;
    private EditText _editMaturityAmount,_editInstallment;
	private String _maturityAmount,_installment,_result,_mode;
	private TextView _txtCompnyName;

	/**
	 * Formats amounts with Indian grouping, so 1234567 prints as 12,34,567.
	 */
	private NumberFormat _currencyFormate = NumberFormat.getInstance(new Locale("en", "IN"));
	private RadioButton _rbAdvance,_rbYearly;
	public GeneralCode gcode;
	private SharedPreferences sp;
	

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.maturity_settlement_calculator);
		sp = getSharedPreferences("Setting", MODE_PRIVATE);
		
		gcode= new GeneralCode(this, Maturity_Settlement_Calculator.this);		
		gcode.GoogleAd();		
		gcode.SetHeader();
		gcode.SetVer();	
		 
        sp = getSharedPreferences("Setting", MODE_PRIVATE);
        
        final Functions objFunctions = new Functions(Maturity_Settlement_Calculator.this);
        
        _editMaturityAmount=(EditText) findViewById(R.id.editMaturityAmount);
        _editInstallment=(EditText) findViewById(R.id.editInstallment);
    	_btnCalculate=(Button) findViewById(R.id.btnCalculate);
		_btnBack=(Button) findViewById(R.id.btnBack);
	    _rbAdvance = (RadioButton) findViewById(R.id.RBAdvance);
	    _rbYearly = (RadioButton) findViewById(R.id.RBYearly);
        
        _txtCompnyName=(TextView) findViewById(R.id.MarqueeText);
	    _txtCompnyName.setSelected(true);
	    _txtCompnyName.setText(MyApplication.MarqueeText);	    
	    _txtCompnyName.setOnClickListener(new OnClickListener() 
	    {		 
	    	@Override
			public void onClick(View v) {
	    		objFunctions.CompanyInfo();
			}
	 	});
	    
	    _imgLogo=(ImageView) findViewById(R.id.imgLogo);
	    _imgLogo.setOnClickListener(new OnClickListener() 
	    {
	         @Override
			 public void onClick(View v) {
	        	 gcode.WebsiteOpen();
	        }
	    });
        
        _btnBack.setOnClickListener(new OnClickListener() 
        {
        	@Override
			public void onClick(View view) {		
        		Intent in = new Intent();			
			    setResult(RESULT_OK, in);
			    finish();
    		}
		});
        
        _btnCalculate.setOnClickListener(new OnClickListener() 
        {
        	@Override
			public void onClick(View view) {		

        		// A blank field becomes "0" so later parsing has a number, and validation then
        		// rejects it because "0" is shorter than three characters.
        		_maturityAmount = _editMaturityAmount.getText().toString().equals("") ? "0":_editMaturityAmount.getText().toString();
        		_installment = _editInstallment.getText().toString().equals("") ? "0":_editInstallment.getText().toString();
    			String cType;
    			String cMode;
    			String nMode;
    			
    			// cType is passed only to the factor lookup: "D" when the advance option is
    			// checked, otherwise "R".
    			if (_rbAdvance.isChecked())
    	        	cType = "D";
    	        else
    	        	cType = "R";
    			
    			// nMode is the number of payments per year, 1 for yearly and 2 for half-yearly,
    			// and it multiplies the instalment count in the totals.
    			if (_rbYearly.isChecked())
    			{
    	        	_mode= "Yearly";
    	        	cMode= "Y";
    	        	nMode= "1";
    			}
    			else
    			{
    				_mode= "Half-Yearly";
    				cMode= "H";
    				nMode= "2";
    			}
    			
    			// Must run after the fields above are filled, because validation() parses
    			// _maturityAmount and _installment.
    			if (validation())
    			{
    				String InstRate,InstAmt,TotInst,cBenefit;
        			try
        			{                   				
        				InstRate= objFunctions.SearchFactor1("",_installment,"matsett",cMode,cType,6); 
       					// InstAmt is the factor applied per 1000 of maturity amount. For example,
       					// amount 100000, factor 250, 5 yearly instalments: InstAmt =
       					// 100000*250/1000 = 25000, TotInst = 25000*5*1 = 125000, and cBenefit =
       					// 125000-100000 = 25000.
       					InstAmt= objFunctions.Round(objFunctions.cldcMain(objFunctions.cldcMain(_maturityAmount,"*",InstRate),"/","1000"),0); 
       					TotInst= objFunctions.Round(objFunctions.cldcMain(objFunctions.cldcMain(InstAmt,"*",_installment),"*",nMode),0);
       					cBenefit = objFunctions.Round(objFunctions.cldcMain(TotInst,"-",_maturityAmount),0);	

       					_result = "Maturity Amount : " + _currencyFormate.format(Long.parseLong(_maturityAmount));
       					_result += "\nMode\t\t\t\t\t : " + _mode;
       					// The printed instalment count is the entered count times payments per
       					// year, so 5 half-yearly prints 10.
       					_result += "\nTotal Instalment  : "+ objFunctions.Round(objFunctions.cldcMain(_installment,"*",nMode),0);
       					_result += "\n-------------------\n\n";  
       					_result += _mode+ " Instalment Amount : "+_currencyFormate.format(Long.parseLong(InstAmt))+"\n";
       					_result += "\nYou will get Total Amount : "+_currencyFormate.format(Long.parseLong(TotInst))+"\n";
       					_result += "\nYour Benefit will be : "+_currencyFormate.format(Long.parseLong(cBenefit))+"\n"; 	
       					
       					objFunctions.showMessage("SMS", _result);
       					
        			}
          	        catch (Exception e)
        			{
          	        	// A failure in the lookup, the arithmetic or the Long.parseLong formatting
          	        	// shows the exception text instead of a result.
          	        	objFunctions.showMessage("Alert",e.toString() + " - " + e.getMessage());
        			}	   
    			}
        	}

        	// A demo copy without a licence is refused before any input check. The amount must be
        	// at least 100: "99" fails on length, and "0099" passes the length test but fails on
        	// value. The instalment count must lie between 2 and 10 inclusive.
        	private boolean validation()
    		{
        		boolean t=false;
        		if(MyApplication.__IsDemo && !MyApplication.__IsLicense)
        		{
        			objFunctions.showMessage("Alert", "This Feature is not Available in Demo..");
        			return false;
        		}
    			if(_maturityAmount.length()<3 || Long.parseLong(_maturityAmount)<=99)
    			{
    				objFunctions.showMessage("Alert", "Enter Valid Maturity Amount");
    				t=false;
    			}
    			else if(Long.parseLong(_installment)>10 || Long.parseLong(_installment)<2)
    			{
    				objFunctions.showMessage("Alert", "Enter No of Installment between 2 to 10");
    				t=false;
    			}
    			else
    			{
    				t=true;
    			}
    			return t;
    		}
		});
    }//end of onCreate
	/**
	 * Finishes this screen and opens the licensed or unlicensed menu, chosen by
	 * MyApplication.__IsLicense.
	 */
	@Override
	 public void onBackPressed() 
	 {
		Intent in;
		if(MyApplication.__IsLicense)
		  {
			in = new Intent(getApplicationContext(),MenuPage.class);
		  }
		else
		  {
			in = new Intent(getApplicationContext(),MenuPageRegNow.class);
		  }
		finish();
		startActivity(in);
		super.onBackPressed();
	 }
	
}
