/*
 * Checks which medical reports a proposal needs from an age and a sum figure (SUC), and shows a
 * fixed, expandable list of sum-assured rules. The age can be typed or derived from a birth date
 * picked in a dialog. The birth-date button's text, in dd-MM-yyyy form, is both what the user sees
 * and the stored date that the dialog code parses back. On calculate, Functions.SpMediRepo returns
 * the required reports. A non-empty result is passed by intent extras to Medical_Report_Display,
 * and an empty one is shown as "not required". The list data is built once by loadData and handed
 * by reference to the inner adapter.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Medical_Report extends Activity 
{
		/**
		 * Dialog id used with showDialog, and also the value of _dateId that selects which display
		 * updateDisplay refreshes.
		 */
		private static final int BIRTH_DATE_DIALOG = 1;
		private Button _btnBack;
		private Button _btnCalculate;
		private ImageView _imgLogo;
	    private EditText _editAge,_editSUC;
		private TextView _txtCompnyName;
		
		/**
		 * Stays 0 until the birth-date button is first pressed, so the first updateDisplay call
		 * takes the default branch.
		 */
		private int _dateId;

		public GeneralCode gcode;
		private SharedPreferences sp;
		private ArrayList<String> groups;
		/**
		 * One list per group, one list per child, and the child's first string is the text shown.
		 */
		private ArrayList<ArrayList<ArrayList<String>>> childs ;
		private String _suc, _age;
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			Utils.onActivityCreateSetTheme(this);
			setContentView(R.layout.medical_report);
			
			sp = getSharedPreferences("Setting", MODE_PRIVATE);
			
			gcode= new GeneralCode(this, Medical_Report.this);		
			gcode.GoogleAd();	
			gcode.SetHeader();
			gcode.SetVer();
	        
	        final Functions objFunctions = new Functions(Medical_Report.this);
	        
	        _editAge=(EditText) findViewById(R.id.editAge);
	        _editSUC=(EditText) findViewById(R.id.editSUC);
	    	_btnCalculate=(Button) findViewById(R.id.btnCalculate);
	    	_btnBirthDate=(Button) findViewById(R.id.btnBirthDate);
			_btnBack=(Button) findViewById(R.id.btnBack);
	        
	        _txtCompnyName=(TextView) findViewById(R.id.MarqueeText);
		    _txtCompnyName.setSelected(true);
		    _txtCompnyName.setText(MyApplication.MarqueeText);	    
		    _txtCompnyName.setOnClickListener(new OnClickListener() 
		    {		 
		    	@Override
				public void onClick(View view) 
		    	{
		    		objFunctions.CompanyInfo();
				}
		 	});
		    
		    _imgLogo=(ImageView) findViewById(R.id.imgLogo);
		    _imgLogo.setOnClickListener(new OnClickListener() 
		    {
		        @Override
				public void onClick(View v) 
		        {
		        	gcode.WebsiteOpen();
		        }
		    });
		    
		    ExpandableListView expandableList = (ExpandableListView) findViewById(R.id.ExpandableList);
		        
		    // Must run before the adapter is built, because the adapter keeps references to groups
		    // and childs and does not copy them.
		    loadData();
					    
			myExpandableAdapter adapter = new myExpandableAdapter(this, groups, childs);
			
			expandableList.setAdapter(adapter);
			
			// Opens the only group; this relies on loadData having added at least one group.
			expandableList.expandGroup(0);
			
			// Resets _calendar to its own current year, month and day, so the first updateDisplay
			// puts today's date on the button. The age field then gets "0", because today's date
			// compared with itself gives a year difference of 0 and the birthday counts as
			// reached.
			_calendar.set(_calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH), _calendar.get(Calendar.DAY_OF_MONTH));
	        // update the widgets
	        updateDisplay(_dateId);
	        _btnBirthDate.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					// Set before showDialog so that onDateSet refreshes the birth-date display.
					_dateId=BIRTH_DATE_DIALOG;
		        	showDialog(BIRTH_DATE_DIALOG);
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

	        		_age = _editAge.getText().toString();
	        		_suc = _editSUC.getText().toString();
	        		// Only emptiness is checked for age; the number is parsed later, inside the
	        		// try block.
	        		if (_age.length() <= 0)
	        		{
	    	        	objFunctions.showMessage("Alert", "Enter Valid Age");
	        		}else if  (!(_suc.length() > 0 && Long.parseLong(_suc) > 0)) {
	    	        	objFunctions.showMessage("Alert", "Enter Valid SUC");
	        		}else{
	        			try
	        			{             								
	        				// The age comes from the edit field, so a value typed by hand
	        				// overrides the one derived from the birth date.
	        				String medical = objFunctions.SpMediRepo(0,Integer.parseInt(_age),Long.parseLong(_suc));
	        				// An empty string from SpMediRepo means no reports are needed.
	        				// Otherwise the SUC, age and result travel as string extras under
	        				// "SUC", "Age" and "Medical".
	        				if(!medical.equals("")){
	        					Intent obj = new Intent(getApplicationContext(),Medical_Report_Display.class);
	        					obj.putExtra("SUC",_suc);
	        					obj.putExtra("Age",_age);
	        					obj.putExtra("Medical",medical);
	        					startActivity(obj);

	        				}else{
	        					objFunctions.showMessage("Information", "Medical Not Required");
	        				}
	        			}
	          	        catch (Exception e)
	        			{
	          	        	objFunctions.showMessage("Error",e.getMessage());
	        			}	
	        			
	        		}
					
					
	        	}
	        });
		}//end of onCreate
		
//----------------------------------Date Picker ---------------------
		 private Calendar _calendar = Calendar.getInstance();
		 /**
		  * Captured when the activity is constructed and used as "today" in every age calculation.
		  */
		 private Calendar _calendar1 = Calendar.getInstance();
		 /**
		  * The substring offsets used in the dialog and age code depend on this exact dd-MM-yyyy
		  * layout: day at 0-2, month at 3-5, year from 6.
		  */
		 private SimpleDateFormat _dateFormate = new SimpleDateFormat("dd-MM-yyyy");
		 private Button _btnBirthDate;
		     
		 /**
		  * Parses the button text back into _calendar, subtracting 1 from the month because
		  * Calendar months start at 0, so the picker opens on the date already shown.
		  */
		 @Override
		    public Dialog onCreateDialog(int id) 
		    {
		        switch (id) 
		        {		 
		            case BIRTH_DATE_DIALOG:
		            _calendar.set(Integer.parseInt(_btnBirthDate.getText().toString().substring(6)),Integer.parseInt(_btnBirthDate.getText().toString().substring(3, 5))-1,Integer.parseInt(_btnBirthDate.getText().toString().substring(0, 2)));
		                // show date picker
		                return  new DatePickerDialog(this,mDateSetListener, _calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH), _calendar.get(Calendar.DAY_OF_MONTH)) ;
		        }
		        return null;
		    }
		    
		    /**
		     * showDialog reuses the dialog built the first time, so the picker is moved here to
		     * the button's current date on each later showing.
		     */
		    @Override
		    public void onPrepareDialog(int id, Dialog dialog) 
		    {
		    	switch (id) 
		    	{
			        case BIRTH_DATE_DIALOG:
			        	_calendar.set(Integer.parseInt(_btnBirthDate.getText().toString().substring(6)),Integer.parseInt(_btnBirthDate.getText().toString().substring(3, 5))-1,Integer.parseInt(_btnBirthDate.getText().toString().substring(0, 2)));
			            ((DatePickerDialog) dialog).updateDate(_calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH),_calendar.get(Calendar.DAY_OF_MONTH));
			        break;
		    	}
		    }
		 
		    public DatePickerDialog.OnDateSetListener mDateSetListener =new DatePickerDialog.OnDateSetListener() 
		    {
		        public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth)
		        {
		            // Stores the picked date and then refreshes the button and the age field from
		            // it.
		            _calendar.set(year, monthOfYear, dayOfMonth);
		            // update the dateLabel		         
		            updateDisplay(_dateId);
		           
		        }
		    };
		    
		     /**
		      * Both switch branches write _calendar to the button. The age is then rebuilt from
		      * the button text against _calendar1. It is the year difference, less one if this
		      * year's birthday has not come yet. For example, birth 15-08-1990 and today
		      * 10-03-2024 give 2024-1990 = 34; month 8 is after month 3, so the age is 33.
		      */
		     public void updateDisplay(int _d) 
		     {
		    	 switch (_d) 
			     {
			        case BIRTH_DATE_DIALOG:
			        	_btnBirthDate.setText(String.valueOf(_dateFormate.format(_calendar.getTime())));
			            break;
			        default :
			        	_btnBirthDate.setText(String.valueOf(_dateFormate.format(_calendar.getTime())));
			        break;
			     }
				   
			    String birthDate,CurrentDate,birthYear,currentYear,currentDay,birthDay;
			    
			    long age;
			    long yearDiff;
			    int curday,birday,curmonth,birmonth;
				    
			    birthDate = _btnBirthDate.getText().toString();
				CurrentDate = _dateFormate.format(_calendar1.getTime());
					    
				birthYear = birthDate.substring(6);
				currentYear = CurrentDate.substring(6);
				currentDay = CurrentDate.substring(0,2);	
				curday = Integer.valueOf(currentDay);
				birthDay = birthDate.substring(0,2);
				birday = Integer.valueOf(birthDay);
				curmonth = Integer.valueOf(CurrentDate.substring(3,5));
				birmonth = Integer.valueOf(birthDate.substring(3,5));
				yearDiff = Long.parseLong(currentYear)-Long.parseLong(birthYear);
				age = yearDiff;
						    	
		        // A birth year later than the current year clears the age field instead of showing
		        // a negative number.
		        if(age<0)
		        {
		        	_editAge.setText(""); 
		        }
			    else
			    {
			    	 // birthday already reached this year
			    	 if(birmonth<curmonth || (birmonth==curmonth && birday<=curday))				 
					 {
						 _editAge.setText(String.valueOf(age));
					 }
					else
					 {
						 // The birthday month and day are still ahead in the current year, so one
						 // full year has not passed yet.
						 age = age-1;
						 _editAge.setText(String.valueOf(age));
					 }			    
			    }
		     }
		 
	// END OF DATE PICKER	     
		     
	public class myExpandableAdapter extends BaseExpandableListAdapter
	{
			private Context context ;
			private ArrayList<String> groups;
			private ArrayList<ArrayList<ArrayList<String>>> children;
			
	        /**
	         * The lists are shared with the activity and not copied, so changes made to them later
	         * show up here.
	         */
	        public myExpandableAdapter(Context context, ArrayList<String> groups, ArrayList<ArrayList<ArrayList<String>>> children)
	        {
	            this.context = context;
	            this.groups = groups;
	            this.children = children;
			}

			/**
			 * Returns false for any caller of this method.
			 */
			public boolean areAllItemEnabled()
			{
	            return false;
			}

			@Override
			public ArrayList<String> getChild(int groupPosition, int childPosition) 
			{
				// Returns the whole child list; the view methods show only its first element.
				return children.get(groupPosition).get(childPosition);
			}

			@Override
			public long getChildId(int groupPosition, int childPosition) 
			{
				return childPosition;
			}

			@Override
			public View getChildView(int groupPosition, int childPosition,boolean isLastChild, View convertView, ViewGroup parent) 
			{
				// Only index 0 of each child list is displayed.
				String child = getChild(groupPosition, childPosition).get(0);
					
				// Inflates a row only when no recycled view is given, and rebinds the text in both
				// cases.
				if(convertView==null)
				{
					LayoutInflater inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					convertView = inflator.inflate(R.layout.expandablelistview_child,null);
				}
				
				TextView childText = (TextView)convertView.findViewById(R.id.txtChild1);
				childText.setText(child);
				
				return convertView;
			}

			@Override
			public int getChildrenCount(int groupPosition) 
			{
				return children.get(groupPosition).size();
			}

			@Override
			public String getGroup(int groupPosition) 
			{
				return groups.get(groupPosition);
			}

			@Override
			public int getGroupCount() 
			{
				return groups.size();
			}

			@Override
			public long getGroupId(int groupPosition) 
			{
				return groupPosition;
			}

			@Override
			public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) 
			{
				String group = getGroup(groupPosition);
					
				if(convertView==null)
				{
					LayoutInflater inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					convertView = inflator.inflate(R.layout.expandablelistview_group, null);
				}
				
				TextView childText = (TextView)convertView.findViewById(R.id.txtGroup1);
				childText.setText(group);
				
				return convertView;
			}

			/**
			 * Positions are used as ids. This holds because loadData fills the lists once and
			 * nothing later changes them.
			 */
			@Override
			public boolean hasStableIds() 
			{
				return true;
			}

			@Override
			public boolean isChildSelectable(int arg0, int arg1) 
			{
				return true;
			}
	}
	 /**
	  * Builds one group, "Actual Sum Assured Information", with six children. Each child is added
	  * as an empty list before its text, so the get(n) calls line up with the order of adding.
	  */
	 private void loadData()
		{	        
	        groups = new ArrayList<String>();
	        childs = new ArrayList<ArrayList<ArrayList<String>>>();
	        groups.add("Actual Sum Assured Information");
	        childs.add(new ArrayList<ArrayList<String>>());
	        childs.get(0).add(new ArrayList<String>());			
	        childs.get(0).get(0).add("Basic S.A. for Plan 43, 52, 58, 94, 106 to 108, 137. Term Rider & Critical illness S.A. if opted for");
	        childs.get(0).add(new ArrayList<String>());
	        childs.get(0).get(1).add("1.5 times the basic Sum Assurred for Plan 103, 110, 121, 160, 168"); 
	        childs.get(0).add(new ArrayList<String>());
	        childs.get(0).get(2).add("2 times the basic S.A. for Plan 88, 104.");
	        childs.get(0).add(new ArrayList<String>());
	        childs.get(0).get(3).add("3 times the basic S.A. for Plan 105, 133.");
	        childs.get(0).add(new ArrayList<String>());
	        childs.get(0).get(4).add("if PPT is 5 Years or less including Single Premium, basic S.A. less premium paid (1.5 times under Table 186 with Single prem. Mode.)");
	        childs.get(0).add(new ArrayList<String>());
	        childs.get(0).get(5).add("For other plans, Basic S.A. only.");
	    }
	    
	}
