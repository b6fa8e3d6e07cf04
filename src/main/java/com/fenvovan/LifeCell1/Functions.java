/*
 * Helpers for an Android app's plan calculators: exact decimal arithmetic on strings, dd-MM-yyyy
 * date arithmetic and age rules, lookups through DataBaseClass, message dialogs, and download of
 * an APK update. cldcMain does the arithmetic. It aligns the decimal places of both operands with
 * RemoveCharLast and RemoveDot, computes on long integers, and puts the point back with AddDot or
 * AddDotDiv. Round and SpMediRepo are built on top of it. Several lookups share the _cursor and
 * _count fields, and showMessage and the download dialogs use cn, which only the Context
 * constructor sets. The update path runs startDownload, then DownloadFileAsync, which gets the APK
 * address from ReadFileFromServer and saves the file; onDismiss then reports the outcome or opens
 * the installer.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class Functions extends Activity {
	public static double MAX_DAB_LIMIT = 5000000;
	public static int _M_Q = 3;
	public static int _M_M = 12;
	public static int _M_Y = 1;
	public static int _M_H = 6;
	public String _Mode;
	public double DAB_SA;
	public double BasicPrem, PTerm, SA, Premium;
	public Boolean minprem;
	public Boolean TermRider;
	public float PropAge;
	public Date RiskDate;
	public float age, ag_handi;
	public Boolean VRS;
	public Boolean Opt27;
	public Boolean P27;
	public Boolean P95;
	public Date d;
	/**
	 * Overwritten by SearchFactor1, getPlan, getEffeDate and SpMediRepo, so these two fields
	 * reflect only the most recent of those queries.
	 */
	public Cursor _cursor;
	public int _count;
	public Context cn = null;
	/**
	 * This is the same layout that DateAdd, getDate, CompDate1 and findAge parse by fixed
	 * character positions: day at 0-2, month at 3-5, year from 6 on.
	 */
	private SimpleDateFormat _dateFormate = new SimpleDateFormat("dd-MM-yyyy");
	public double critprem, critsa, trprem, trsa, waiverofprem;
	public double pensionamount;
	public float premyr;
	public double yearlyprem;
	public double Min_Pen_Y, Max_Pen_Y, Min_Pen_H, Max_Pen_H, Min_Pen_Q,
			Max_Pen_Q, Min_Pen_M, Max_Pen_M;
	public double tableprem;
	public double Min_Prem_Y, Max_Prem_Y, Min_Prem_H, Max_Prem_H, Min_Prem_Q,
			Max_Prem_Q, Min_Prem_M, Max_Prem_M;
	public double nco;
	public float subseqrate;
	public Boolean gWTRD;
	public Boolean gwcritrider;
	public Boolean gwpwb;
	public double allprem;
	public double mly_prem;
	public double qlypen;
	public double mlypen;
	public double hlypen;
	public double ylypen;
	public String tPenMode;
	public double Pen_M;
	public double Pen_Y;
	public double Pen_Q;
	public double Pen_H;
	public double _prem;
	public double _sa;
	public String pensionmode;
	public double cdb_prem;
	public double cdb_sa;
	public double sa_rebate;
	public double dabprem;
	public double tmpprem;
	public double tdiff;
	public String opt_122;
	public String type_122;
	public double subseqprem;
	public int PLAN = 0;
	public Boolean flg149DAB ;
	public double Mterm = 0;
	public double PremB2Lack = 0;
	public double PremA2Lack = 0;
	public double prem = 0;
	public double premfact = 0;
	public double mode_disc = 0;
	public double sa_disc = 0;
	public double aterm = 0;
	public double YrPrem = 0;
	public Boolean minmsg = true;
	public Boolean FLG_CAL = false;
	/**
	 * Set true by the download task on success and on most failures. onDismiss shows a failure
	 * only when this is true, so an interrupted download, which leaves it unchanged, shows no
	 * error unless it was already true.
	 */
	public Boolean flag = false;
	public String Mode = "Y";
	public String ecs_mode = "no";
	public String life_cover = "No";
	/**
	 * Filled from columns 3 to 6 of the first matching row when SearchFactor1 runs on the plcomm
	 * table; they stay empty strings until then.
	 */
	public String CommRate1 = "";
	public String CommRate2 = "";
	public String CommRate3 = "";
	public String CommRate4 = "";
	/**
	 * Written by the download task's background work and read in onDismiss; only the exact value
	 * "Success" launches the installer.
	 */
	private String downloadResult = "";
	public DataBaseClass objDataBaseClass;

	public Functions() {
	}

	/**
	 * Picks the update text-file URL, the APK base name and the storage folder from
	 * MyApplication.abcId1, and for value 0 also from the package name. If abcId1 is outside 0 to
	 * 3, all three stay null. For 0 with another package name, only fileUrl stays null.
	 */
	public Functions(Context context) {
		cn = context;
		objDataBaseClass = new DataBaseClass(cn);

		if (MyApplication.abcId1 == 0) {
			if(cn.getPackageName().equals("com.fenvovan.LifeCell")){
			fileUrl = "http://alpha.example/lcdownload.txt";
			}
			else if(cn.getPackageName().equals("com.fenvovan.LifeCell1")){
				fileUrl = "http://alpha.example/lcdownload1.txt";
			}
			fileName = "lifecell";
			folderName = "/alpha/";
		} else if (MyApplication.abcId1 == 1) {
			fileUrl = "http://beta.example/mobiguru.txt";
			fileName = "mobiguru";
			folderName = "/beta/";
		} else if (MyApplication.abcId1 == 2) {
			fileUrl = "http://gamma.example/bimamobile/bimadeepmobile.txt";
			fileName = "bimadeepmobile";
			folderName = "/gamma/";
		} else if (MyApplication.abcId1 == 3) {
			fileUrl = "http://delta.example/lifecaremobile.txt";
			fileName = "lifecareanalyser";
			folderName = "/delta/";
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * The title picks the icon and buttons, matched ignoring case. "SMS" is shown as Information
	 * with an extra Send Message button. "Alert" and "Error" close the host screen on OK when its
	 * class is named NotificationDisplay. Any other title, such as "Contact Us", gets the
	 * information icon and a plain OK. The dialog is built on cn, which must be able to show a
	 * window.
	 */
	protected void showMessage(String title, final String message) {
		AlertDialog alert = new AlertDialog.Builder(cn).create();
		alert.setTitle(title);
		alert.setMessage(message);
		if (title.equalsIgnoreCase("SMS")) {
			alert.setTitle("Information");
			alert.setIcon(R.drawable.information_icon);
			alert.setButton("OK", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});

			alert.setButton2("Send Message", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {

					// Drops tabs and shortens common words so the text takes fewer characters,
					// e.g. "Total Premium" becomes "Tot. Prem.".
					String smsMessage = message.replace("\t","").replace("Premium","Prem.").replace("Total","Tot.").replace("Maturity","Mat.").replace("Amount","Amt.").replace("Instalment","Inst.");

					// cn is cast to Activity for startActivityForResult with request code 1, so
					// any other Context fails here with ClassCastException.
					Intent intent = new Intent(cn, SendSMS.class);
					intent.putExtra("SMS", smsMessage);
					((Activity) cn).startActivityForResult(intent, 1);
				}
			});
		} else if (title.equalsIgnoreCase("Information")) {
			alert.setIcon(R.drawable.information_icon);
			alert.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
				}
			});
		} else if (title.equalsIgnoreCase("Alert")) {
			alert.setIcon(R.drawable.alert_icon);
			alert.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					if (cn.getClass().getSimpleName()
							.equals("NotificationDisplay")) {
						((Activity) cn).finish();
					}
				}
			});
		} else if (title.equalsIgnoreCase("Error")) {
			alert.setIcon(R.drawable.error_icon);
			alert.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					if (cn.getClass().getSimpleName()
							.equals("NotificationDisplay")) {
						((Activity) cn).finish();
					}
				}
			});
		} else {
			alert.setIcon(R.drawable.information_icon);
			
			alert.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
				}
			});
		}
		alert.show();

	}

	/**
	 * Returns {years, months, days} as strings for the span from dDate1 to dDate2, counted field
	 * by field rather than from elapsed time. Example: 15-03-2000 to 10-05-2010 gives 10 years and
	 * 2 months; the day borrow then cuts the months to 1 and sets days to 31-|10-15| = 26, giving
	 * {10, 1, 26}.
	 */
	public String[] DateDiff(Date dDate1, Date dDate2) {
		int nDay1, nMonth1, nYear1, nDay2, nMonth2, nYear2, nCnt = 0, j1 = 0;
		int i = 0, j = 0;
		String[] cReturnValue = new String[3];
		Calendar cCal = Calendar.getInstance();
		Calendar bCal = Calendar.getInstance();

		cCal.setTime(dDate2);
		nDay2 = cCal.get(Calendar.DAY_OF_MONTH);
		nMonth2 = cCal.get(Calendar.MONTH) + 1;
		nYear2 = cCal.get(Calendar.YEAR);

		bCal.setTime(dDate1);
		nDay1 = bCal.get(Calendar.DAY_OF_MONTH);
		nMonth1 = bCal.get(Calendar.MONTH) + 1;
		nYear1 = bCal.get(Calendar.YEAR);

		i = nYear2 - nYear1;
		// When the start month comes after the end month, the last year is incomplete, so one year
		// is taken back and the months wrap, e.g. November to February gives 12-|2-11| = 3.
		if (nMonth1 > nMonth2) {
			i--;
			j = 12 - Math.abs(nMonth2 - nMonth1);
		} else {
			j = nMonth2 - nMonth1;
		}

		// An equal month is first written as 12 months of the previous year so that a day borrow
		// below can lower it to 11. Example: 15-03-2000 to 10-03-2010 ends as 9 years 11 months.
		// Without a borrow, the check after the day step turns it back, so 10-03-2000 to
		// 15-03-2010 ends as 10 years 0 months.
		if (j == 0 && i > 0) {
			i--;
			j = 12;
		}

		// When the start day is later in its month than the end day, one month is borrowed. The
		// days are then the length of dDate2's month minus the gap, with February always taken as
		// 28 days.
		if (nDay1 > nDay2) {
			j--;
			switch (nMonth2) {
			case 2:
				nCnt = 28;
				j1 = (nCnt) - Math.abs((nDay2) - (nDay1));
				break;

			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				nCnt = 31;
				j1 = (nCnt) - Math.abs((nDay2) - (nDay1));
				break;

			case 4:
			case 6:
			case 9:
			case 11:
				nCnt = 30;
				j1 = (nCnt) - Math.abs((nDay2) - (nDay1));
				break;
			}

		} else
			j1 = (nDay2) - (nDay1);

		if (j >= 12) {
			i++;
			j = j - 12;
		}

		cReturnValue[0] = String.valueOf(i);
		cReturnValue[1] = String.valueOf(j);
		cReturnValue[2] = String.valueOf(j1);

		return cReturnValue;
	}

	/**
	 * Rounds a decimal string to a whole number, half up. The fraction is found as the number
	 * minus its integer part, and its first three digits are read as a value out of 1000. Example:
	 * "2.5000" gives ".5", read as 500, so 1 is added and the result is "3". For "2.05" the
	 * fraction is "05", read as 50, so the result stays "2". A string without a dot comes back as
	 * is.
	 */
	public String Round(String number, int decimals) {
		String lCur, rtn, num;
		int dot;
		long lead;

		rtn = number;
		lCur = number;

		if (lCur.indexOf(".") != -1) {
			dot = lCur.indexOf(".");
			lCur = lCur.substring(0, dot);

			num = cldcMain(number, "-", lCur);
			num = RemoveDot(num, '.', 0);

			// Pads the fraction to three digits so that "5" stands for .5 (500) and "05" for .05
			// (50).
			if (num.length() >= 3)
				lead = Long.parseLong(num.substring(0, 3));
			else if (num.length() == 2)
				lead = Long.parseLong(num) * 10;
			else if (num.length() == 1)
				lead = Long.parseLong(num) * 100;
			else
				lead = Long.parseLong(num);
			if (lead < 500) {
				rtn = lCur;
			} else {
				rtn = cldcMain(lCur, "+", "1");
			}

			// cldcMain returns forms such as "3.0", so everything from the dot on is cut away.
			if (rtn.indexOf(".") != -1)
				rtn = rtn.substring(0, rtn.indexOf("."));
		}
		return rtn;
	}

	/**
	 * Like the three-argument form, but both operands and the result are first cut by
	 * RemoveDecimalValue, so each keeps at most nCnt-1 digits after the dot.
	 */
	public String cldcMain(String first, String operator, String second,
						   int nCnt) {
		String cStr = RemoveDecimalValue(first, nCnt);
		String cStr2 = RemoveDecimalValue(second, nCnt);

		String rtn = cldcMain(cStr, operator, cStr2);

		return RemoveDecimalValue(rtn, nCnt);
	}

	/**
	 * Keeps the characters up to nCnt places from the dot's index, which means the dot plus nCnt-1
	 * digits, e.g. ("12.3456", 3) gives "12.34". An nCnt of 0 drops the dot and the whole
	 * fraction. Empty strings, strings without a dot and strings already short enough come back
	 * unchanged.
	 */
	private String RemoveDecimalValue(String text, int nCnt) {
		int n;
		if (text.length() != 0) {
			if (text.indexOf('.') > -1) {
				n = text.indexOf('.');
				n = n + nCnt;
				if (text.length() > n)
					text = text.substring(0, n);
			}
		}
		return text;
	}

	/**
	 * Both operands are given exactly one dot and have trailing fractional zeros trimmed. The one
	 * with fewer decimals is padded so both are scaled alike. Then the dots are removed, the two
	 * longs are combined with "+", "-", "*" or "/", and the point is put back.
	 */
	public String cldcMain(String first, String operator, String second) {
		long r1, r2;
		long r3;
		int cnt;
		int cnt2;
		int cnt3;
		String rslt1;
		String r4;
		String rslt;
		String str = first;
		String str2 = second;
		String str3 = operator;

		// Empty operands count as zero.
		if (str.equals(""))
			str = "0";
		if (str2.equals(""))
			str2 = "0";

		Log.e("str", str);
		Log.e("str2", str2);
		Log.e("str3", str3);

		str = str.trim();
		str3 = str3.trim();
		str2 = str2.trim();

		// Adding or subtracting a zero written in one of these forms returns the first operand
		// untouched, skipping the normalisation below; other spellings such as "0.0000" take the
		// full path.
		if (str3.equals("+") || str3.equals("-")) {
			if (str2.equals("0") || str2.equals("0.0") || str2.equals("0.00")
					|| str2.equals("0.000") || str2.equals(".0")
					|| str2.equals(".0000")) {
				return str;
			}
		}
		// Trailing fractional zeros are dropped so the digit count reflects the real decimals,
		// e.g. "1250.000" becomes "1250.".
		if (str.indexOf('.') != -1)
			str = RemoveCharLast(str, '0', '.');
		if (str2.indexOf('.') != -1)
			str2 = RemoveCharLast(str2, '0', '.');

		if (str.indexOf('.') == -1)
			str = str + ".0";
		if (str2.indexOf('.') == -1)
			str2 = str2 + ".0";

		// cnt and cnt2 are the number of fractional digits plus one for the dot, e.g. 3 for "1.25"
		// and 2 for "1000.0".
		cnt = (str.length() - str.indexOf('.'));
		cnt2 = (str2.length() - str2.indexOf('.'));

		// For + and - the operand with fewer decimals gets cnt3 extra zeros so both longs share
		// one scale, e.g. "1.5" + "2.25" becomes 150 and 225. A product needs no padding because
		// the two scales add.
		if (cnt > cnt2) {
			if (str3.equals("*"))
				cnt3 = 0;
			else
				cnt3 = (cnt - cnt2);
			rslt = RemoveDot(str, '.', 0);
			rslt1 = RemoveDot(str2, '.', cnt3);
		} else {
			if (str3.equals("*"))
				cnt3 = 0;
			else
				cnt3 = (cnt2 - cnt);
			rslt = RemoveDot(str, '.', cnt3);
			rslt1 = RemoveDot(str2, '.', 0);
		}
		if ((rslt.equals("")) || (rslt.toLowerCase().equals("null")))
			rslt = "0";
		if ((rslt1.equals("")) || (rslt1.toLowerCase().equals("null")))
			rslt1 = "0";
		// Digits without the dot must fit in a long; a longer value throws NumberFormatException.
		r1 = Long.parseLong(rslt);
		r2 = Long.parseLong(rslt1);

		// The larger of cnt and cnt2 is the shared scale: 150 + 225 = 375 with cnt2 = 3 puts the
		// point after one digit, giving "3.75".
		if (str3.equals("+")) {
			r3 = r1 + r2;
			r4 = String.valueOf(r3);
			if (cnt > cnt2)
				rslt = AddDot(r4, '.', (r4.length() - (cnt)));
			else
				rslt = AddDot(r4, '.', (r4.length() - (cnt2)));
		}
		if (str3.equals("-")) {
			r3 = r1 - r2;
			r4 = String.valueOf(r3);
			if (cnt > cnt2)
				rslt = AddDot(r4, '.', (r4.length() - (cnt)));
			else
				rslt = AddDot(r4, '.', (r4.length() - (cnt2)));
		}
		// Example: "1.25" * "1000" is 125 * 10000 = 1250000 with (3-1)+(2-1) = 3 decimals, giving
		// "1250.000".
		if (str3.equals("*")) {
			r3 = r1 * r2;
			r4 = String.valueOf(r3);
			rslt = AddDot(r4, '.', (r4.length() - ((cnt + cnt2) - 1)));
		}
		// The dividend is multiplied by 10000 before integer division, so the quotient keeps four
		// truncated decimals. Example: "10" / "4" is 100*10000/40 = 25000, shown as "2.5000". A
		// zero divisor throws ArithmeticException, and the scaled dividend must stay within the
		// long range.
		if (str3.equals("/")) {
			r3 = (r1 * 10000) / r2;
			r4 = String.valueOf(r3);
			rslt = AddDotDiv(r4, '.', (r4.length() - (5)));
		}

		return rslt;
	}

	/**
	 * Returns one value from the table named in table. planinfo scans all rows for the plan number
	 * and returns column 1. matsett, disprem and tr904 return column 2 of the first row. p904
	 * returns column 3 for MALE and 4 for FEMALE, and pl89 returns column 1. plcomm fills
	 * CommRate1-4 and returns the first. The string "true" comes back when nothing matches and
	 * after an error dialog, so callers must test for it.
	 */
	public String SearchFactor1(String code, String planNo, String table,
			String term, String gender, int count) {
		DataBaseClass dbHelper = new DataBaseClass(cn);
		// Parsed before the try, so a non-numeric planNo throws NumberFormatException to the
		// caller instead of showing a dialog.
		long planNoValue = Long.parseLong(planNo);
		String[] planInfo;
		try {
			dbHelper.open();
			if (table.equals("planinfo")) {
				_cursor = dbHelper.getplaninfo(table);
				_count = _cursor.getCount();
				if (_count != 0) {
					String[] plno = new String[_count];
					planInfo = new String[_count];
					_cursor.moveToFirst();
					for (int i = 0; i < _count; i++) {
						plno[i] = _cursor.getString(0);
						planInfo[i] = _cursor.getString(1);
						// Compared as numbers, so "043" and "43" match.
						if (planNoValue == Long.parseLong(plno[i])) {
							return planInfo[i];
						}
						_cursor.moveToNext();
					}
				}
			} else if (table.equals("matsett")) {
				_cursor = dbHelper.getmatsett(table, planNo, term,
						gender);
				_count = _cursor.getCount();
				if (_count != 0) {
					_cursor.moveToFirst();
					String[] fct = new String[_cursor.getColumnCount()];
					for (int i = 0; i < fct.length; i++)
						fct[i] = _cursor.getString(i);
					return fct[2];
				}
			} else if (table.equals("disprem")) {
				_cursor = dbHelper.getdisperm(table, planNo, term);
				_count = _cursor.getCount();
				if (_count != 0) {
					_cursor.moveToFirst();
					String[] fct = new String[_cursor.getColumnCount()];
					for (int i = 0; i < fct.length; i++)
						fct[i] = _cursor.getString(i);
					return fct[2];
				}
			} else if (table.equals("plcomm")) {
				_cursor = dbHelper.getComm(table, code, planNoValue);
				_count = _cursor.getCount();
				if (_count != 0) {
					_cursor.moveToFirst();
					CommRate1 = _cursor.getString(3);
					CommRate2 = _cursor.getString(4);
					CommRate3 = _cursor.getString(5);
					CommRate4 = _cursor.getString(6);
					return CommRate1;
				}
			} else if (table.equals("p904")) {
				_cursor = dbHelper.getPlan904(table, planNo, term);
				_count = _cursor.getCount();
				if (_count != 0) {
					_cursor.moveToFirst();
					String[] fct = new String[_cursor.getColumnCount()];
					for (int i = 0; i < fct.length; i++)
						fct[i] = _cursor.getString(i);
					if (gender.equals("MALE"))
						return fct[3];
					else if (gender.equals("FEMALE"))
						return fct[4];
				}
			} else if (table.equals("tr904")) {
				_cursor = dbHelper.getTR904(table, planNo);
				_count = _cursor.getCount();
				if (_count != 0) {
					_cursor.moveToFirst();
					String[] fct = new String[_cursor.getColumnCount()];
					for (int i = 0; i < fct.length; i++)
						fct[i] = _cursor.getString(i);
					return fct[2];
				}
			} else if (table.equals("pl89")) {
				_cursor = dbHelper.getPL386(table, planNo);
				_count = _cursor.getCount();

				if (_count != 0) {
					_cursor.moveToFirst();
					String[] fct = new String[_cursor.getColumnCount()];
					for (int i = 0; i < fct.length; i++)
						fct[i] = _cursor.getString(i);
					return fct[1];
				}
			}
			dbHelper.close();
		} catch (Exception e) {
			showMessage("Error", e.getMessage());
		}
		return "true";
	}

	/**
	 * Collects column 1 of every getplanname row in cursor order. It returns null when there are
	 * no rows, or on error after an Alert dialog. The finally block closes the database on every
	 * path, including the early return.
	 */
	public String[] fillPlanNameSpiner() {
		String[] planname = null;
		try {
			objDataBaseClass.open();
			Cursor cursor = objDataBaseClass.getplanname();
			int count = cursor.getCount();
			if (count != 0) {
				planname = new String[count];
				cursor.moveToFirst();
				for (int i = 0; i < count; i++) {
					planname[i] = cursor.getString(1);
					cursor.moveToNext();
				}
				return planname;
			}
		} catch (Exception e) {
			showMessage("Alert", e.toString() + " - " + e.getMessage());
			planname = null;
		} finally {
			objDataBaseClass.close();
		}
		return planname;
	}

	/**
	 * Same pattern as fillPlanNameSpiner for the getbon rows: column 1 of each row, null when
	 * empty or on error, and the database closed in finally.
	 */
	public String[] fillBonSpiner() {
		String[] bonusYears = null;
		try {
			objDataBaseClass.open();
			Cursor cursor = objDataBaseClass.getbon();
			int count = cursor.getCount();
			if (count != 0) {
				bonusYears = new String[count];
				cursor.moveToFirst();
				for (int i = 0; i < count; i++) {
					bonusYears[i] = cursor.getString(1);
					cursor.moveToNext();
				}
				return bonusYears;
			}
		} catch (Exception e) {
			showMessage("Alert", e.toString() + " - " + e.getMessage());
			bonusYears = null;
		} finally {
			objDataBaseClass.close();
		}
		return bonusYears;
	}

	/**
	 * True when getplan finds at least one row, and also true after an error dialog if the query
	 * throws; false only when the query succeeds with no rows.
	 */
	public boolean getPlan(String planNo) {
		DataBaseClass dbHelper = new DataBaseClass(cn);
		try {
			dbHelper.open();
			_cursor = dbHelper.getplan(planNo);
			_count = _cursor.getCount();
			if (_count != 0) {
				return true;
			}
			_cursor.moveToFirst();

		} catch (Exception e) {
			showMessage("Error", e.getMessage());
			return true;
		} finally {
			dbHelper.close();
		}
		return false;
	}

	/**
	 * Strips trailing ch characters and stops at any other character, at cAvoid, or at index 0, so
	 * the first character is never removed. ("1250.000", '0', '.') gives "1250.", and "0" stays
	 * "0".
	 */
	public String RemoveCharLast(String text, char ch, char cAvoid) {
		String str = "";
		int i = 0;
		int nCnt1 = 0;

		i = text.length();
		i = i - 1;

		while (i > 0) {
			if (text.charAt(i) == cAvoid)
				break;
			if (text.charAt(i) == ch)
				nCnt1 = nCnt1 + 1;
			else
				break;
			i = i - 1;
		}

		str = text.substring(0, (text.length()) - nCnt1);
		return str;
	}

	/**
	 * Removes every ch and appends nCnt zeros, which both drops the decimal point and scales the
	 * value: ("1.5", '.', 1) gives "150".
	 */
	public String RemoveDot(String text, char ch, int nCnt) {
		String str = "";
		int i = 0;

		while (i < text.length()) {
			if (!(text.charAt(i) == ch)) {
				str = str + text.charAt(i);
			}
			i = i + 1;
		}

		i = 0;
		while (i < nCnt) {
			str = str + "0";
			i = i + 1;
		}

		return str;

	}

	// Date Add Function.
	public String DateAdd(String cDate, int nDay, int nMonth, int nYear) {
		// Shifts a dd-MM-yyyy string by whole years first, then by months one at a time, then by
		// days, and returns it in the same format. Any string not exactly 10 characters long comes
		// back unchanged. Example: ("31-01-2021", 0, 1, 0) lands in February; since the day is
		// above 28 and no days are added, it is clamped, giving "28-02-2021".
		int nDay1;
		int nMonth1;
		int nYear1;
		int nDay2 = 0;
		int nDay3;

		if (cDate.length() == 10) {
			nDay1 = Integer.parseInt(cDate.substring(0, 2));
			nMonth1 = Integer.parseInt(cDate.substring(3, 5));
			nYear1 = Integer.parseInt(cDate.substring(6));

			// getInstance starts at the current time of day; only the date part survives the final
			// format.
			Calendar myCalendar = Calendar.getInstance();

			myCalendar.set(Calendar.YEAR, nYear1);
			myCalendar.set(Calendar.MONTH, nMonth1 - 1);
			myCalendar.set(Calendar.DATE, nDay1);

			if (!(nYear == 0)) {
				nYear1 = (myCalendar.get(Calendar.YEAR)) + nYear;
				myCalendar.set(Calendar.YEAR, nYear1);
			}

			if (!(nMonth == 0)) {
				// nMonth1 and nYear1 are tracked alongside the calendar because the day step and
				// the leap-year check below read them.
				for (int i = 1; i <= (Math.abs(nMonth)); i = i + 1) {
					if (nMonth < 0) {
						nMonth1 = nMonth1 - 1;
						if (nMonth1 < 1) {
							nYear1 = nYear1 - 1;
							nMonth1 = nMonth1 + 12;
							myCalendar.set(Calendar.YEAR, nYear1);
						}
					} else {
						nMonth1 = nMonth1 + 1;
						if (nMonth1 > 12) {
							nYear1 = nYear1 + 1;
							nMonth1 = nMonth1 - 12;
							myCalendar.set(Calendar.YEAR, nYear1);
						}
					}
					myCalendar.set(Calendar.MONTH, nMonth1 - 1);
					// a day past the 28th is clamped to the last day of the month it lands in
					if (nDay1 > 28 && nDay == 0 && i == Math.abs(nMonth)) {

						// Only February and the 30-day months need clamping; a 31-day month holds
						// any start day.
						switch (nMonth1) {
						case 2:
							myCalendar.set(Calendar.DATE, Math.min(nDay1, new GregorianCalendar().isLeapYear(nYear1) ? 29 : 28));
							break;
						case 4:
						case 6:
						case 9:
						case 11:
							myCalendar.set(Calendar.DATE, Math.min(nDay1, 30));
							break;
						}

					}
				}
			}

			// Days are added to the start day. When the sum passes the month's length, the excess
			// rolls into the next month once. Example: ("30-04-2021", 3, 0, 0) gives 33-30 = 3 in
			// May, so "03-05-2021".
			if (!(nDay == 0)) {
				nDay3 = nDay1 + nDay;

				// nDay2 holds the number of days in the month
				switch (nMonth1) {
				case 1:
				case 3:
				case 5:
				case 7:
				case 8:
				case 10:
				case 12:
					nDay2 = 31;
					break;

				case 2:
					try {
						myCalendar.set(Calendar.DATE, 29);
						nDay2 = new GregorianCalendar().isLeapYear(nYear1) ? 29 : 28;
					} catch (Exception e) {
						showMessage("Error", e.getMessage());
						nDay2 = 28;
					}
					break;
				case 4:
				case 6:
				case 9:
				case 11:
					nDay2 = 30;
					break;
				}

				if (nDay3 > nDay2) {
					nDay3 = nDay3 - nDay2;
					if (nDay < 0) {
						if (nMonth1 == 1) {
							nYear1 = nYear1 - 1;
							nMonth1 = 12;
							myCalendar.set(Calendar.YEAR, nYear1);
						} else
							nMonth1 = nMonth1 - 1;
						myCalendar.set(Calendar.MONTH, nMonth1 - 1);
					} else {
						if (nMonth1 == 12) {
							nYear1 = nYear1 + 1;
							nMonth1 = 1;
							myCalendar.set(Calendar.YEAR, nYear1);
						} else
							nMonth1 = nMonth1 + 1;
						myCalendar.set(Calendar.MONTH, nMonth1 - 1);
					}

				}

				// A day total of zero or below is left to Calendar, which is lenient by default
				// and counts back into the previous month. Example: ("02-03-2021", -5, 0, 0) sets
				// day -3 of March, giving "25-02-2021".
				myCalendar.set(Calendar.MONTH, nMonth1 - 1);
				myCalendar.set(Calendar.DATE, nDay3);

			}

			String cDate1 = _dateFormate.format(myCalendar.getTime());
			cDate = cDate1;

		}
		return cDate;
	}

	/**
	 * Parses by fixed positions into a Date carrying the current time of day. A short string
	 * throws StringIndexOutOfBoundsException and non-digits throw NumberFormatException.
	 */
	public java.util.Date getDate(String cDate) {
		java.util.Date myDate = null;
		int nDay = 0, nMonth = 0;
		int nYear = 0;
		nDay = Integer.parseInt(cDate.substring(0, 2));
		nMonth = Integer.parseInt(cDate.substring(3, 5));
		nYear = Integer.parseInt(cDate.substring(6));

		Calendar myCalendar = Calendar.getInstance();

		myCalendar.set(Calendar.YEAR, nYear);
		myCalendar.set(Calendar.MONTH, nMonth - 1);
		myCalendar.set(Calendar.DATE, nDay);

		myDate = myCalendar.getTime();

		return myDate;
	}

	/**
	 * Whole days from fromDate to toDate: the millisecond gap divided by 86,400,000, truncated
	 * toward zero. Times of day are kept, so 10:00 one day to 09:00 the next gives 0. A toDate
	 * before fromDate gives a negative count.
	 */
	public int DateDiffInDay(java.util.Date fromDate, java.util.Date toDate) {
		int nRes = 0;

		Date cDate = null;
		Date bDate = null;
		Calendar cCal = Calendar.getInstance();
		Calendar bCal = Calendar.getInstance();

		cDate = new Date(fromDate.getYear(), fromDate.getMonth(),fromDate.getDate());
		bDate = new Date(toDate.getYear(), toDate.getMonth(), toDate.getDate());

		cCal.setTime(toDate);
		bCal.setTime(fromDate);

		cDate.setTime(cCal.getTime().getTime());
		long nCur = cDate.getTime();

		bDate.setTime(bCal.getTime().getTime());
		long nBd = bDate.getTime();

		nRes = (int) ((nCur - nBd) / (1000 * 60 * 60 * 24));

		return nRes;

	}

	/**
	 * Compares two dd-MM-yyyy strings using cOp, which may be "=", ">", "<", ">=" or "<="; any
	 * other operator yields false. Both dates are built at midnight, so only the calendar day
	 * matters.
	 */
	public boolean CompDate1(String cDate1, String cDate2, String cOp) {
		Date dDate1 = null;
		Date dDate2 = null;
		long nTime1, nTime2;
		dDate1 = new Date(Integer.parseInt(cDate1.substring(6)),
				Integer.parseInt(cDate1.substring(3, 5)) - 1,
				Integer.parseInt(cDate1.substring(0, 2)));

		dDate2 = new Date(Integer.parseInt(cDate2.substring(6)),
				Integer.parseInt(cDate2.substring(3, 5)) - 1,
				Integer.parseInt(cDate2.substring(0, 2)));

		// The time is converted into Long & then Compare.

		nTime1 = dDate1.getTime();
		nTime2 = dDate2.getTime();

		if (cOp.equals("=")) {
			if (nTime1 == nTime2)
				return true;
		} else if (cOp.equals(">")) {
			if (nTime1 > nTime2)
				return true;
		} else if (cOp.equals("<")) {
			if (nTime1 < nTime2)
				return true;
		} else if (cOp.equals(">=")) {
			if (nTime1 >= nTime2)
				return true;
		} else if (cOp.equals("<=")) {
			if (nTime1 <= nTime2)
				return true;
		}
		return false;
	}

	/**
	 * Puts a decimal point into a digit string with nCnt+1 digits before it. Callers measure the
	 * length with any minus sign included, so a leading minus is set aside, one is taken off the
	 * count, and the sign is restored at the end. When no digits belong before the point, zeros
	 * are prefixed: ("1250000", 3) gives "1250.000" and ("5", -2) gives ".05".
	 */
	public String AddDot(String text, char ch, int nCnt) {
		String str = "";
		int i, n, m;
		Boolean flg = false;
		m = (nCnt + 1);
		if (text.substring(0, 1).equals("-")) {
			text = text.substring(1);
			m = (m - 1);
			flg = true;
		}

		i = 0;
		if (m > 0) {
			while (i < text.length()) {
				if (i == m)
					str = str + ".";
				str = str + text.charAt(i);
				i = i + 1;
			}
		} else {
			n = text.length() - 1;
			while (n > (m - 1)) {
				if (n >= 0) {
					str = text.charAt(n) + str;
				} else {
					str = "0" + str;
				}

				if (n == m)
					str = "." + str;
				n = n - 1;
			}
		}

		if (flg)
			str = "-" + str;
		return str;

	}

	/**
	 * Places the point for division results with nCnt+1 digits before it. When that count is zero
	 * or less, the loop starts at a negative index and writes a zero for each position ahead of
	 * the digits: ("25000", 0) gives "2.5000" and ("25", -3) gives ".0025".
	 */
	public String AddDotDiv(String text, char ch, int nCnt) {
		String str = "";
		int i, n, m;

		m = (nCnt + 1);

		if (m > 0) {
			n = 0;
		} else {
			n = m;
		}

		i = n;
		while (i < text.length()) {
			if (i == m)
				str = str + ".";
			if (i < 0)
				str = str + "0";
			else
				str = str + text.charAt(i);
			i = i + 1;
		}

		return str;
	}

	/**
	 * Lowers each character by 94 plus a rolling offset n, which starts at 3 with step n1 starting
	 * at 7. After each character, n becomes n+n1, or 1 once that sum reaches 20. n1 grows by one
	 * up to 10 and then restarts at 1, so the first four characters drop by 97, 104, 112 and 95.
	 * Any exception shows an error dialog and returns "".
	 */
	public String New_Decr(String ex) {
		int c, lx, add = 94, n = 3, n1 = 7;
		String xx, dx = "";
		xx = ex;
		lx = ex.length();
		c = 0;
		try {
			while (c < lx) {
				char ch = xx.charAt(c);
				int ech = (ch - add - n);
				char ech1 = (char) ech;
				dx += String.valueOf(ech1);

				if ((n + n1) >= 20)
					n = 1;
				else
					n = n + n1;

				if (n1 >= 10)
					n1 = 1;
				else
					n1 = n1 + 1;

				c = c + 1;
			}
		} catch (Exception e) {
			showMessage("Error", e.getMessage());
			dx = "";
		}
		return dx;
	}

	/**
	 * Inclusive at both ends; a null value throws NullPointerException when unboxed.
	 */
	public Boolean Between(Double value, int low, int high) {
		if ((value >= low) && (value <= high))
			return true;
		else
			return false;
	}

	/**
	 * Returns the effe_from column of the first getPlanData row for planNo, or "" when there is no
	 * row or after an error dialog.
	 */
	public String getEffeDate(String planNo) {
		String effe_dt = "";
		try {

			objDataBaseClass.open();
			_cursor = objDataBaseClass.getPlanData(planNo);

			_count = _cursor.getCount();

			if (_count != 0) {
				_cursor.moveToFirst();
				effe_dt = _cursor.getString(_cursor.getColumnIndex("effe_from"));
			}

		} catch (Exception e) {
			showMessage("Error", e.toString() + " - " + e.getMessage());
		}
		return effe_dt;
	}

	/**
	 * Builds the contact text for the variant in MyApplication.abcId1 and shows it under "Contact
	 * Us", which showMessage handles as its default case. For a value outside 0 to 3 the message
	 * is empty.
	 */
	public void CompanyInfo() {

		String info = "";
		if (MyApplication.abcId1 == 0) {
			info += "Alpha Apps Company\n";
			info += "Sample Complex,\n";
			info += "Ground Level, Block 1,\n";
			info += "Sample Road,\n";
			info += "Sample City-000000.\n\n";
			info += "Website :\n";
			info += "www.alpha.example\n";
			info += "Email :\n";
			info += "support@alpha.example\n";
			info += "Sales Inq. :000 000 0000\n";
			info += "Technical Support :000 0000000 ,00000 00000,00000 00000 ";
		} else if (MyApplication.abcId1 == 1) {
			info += "Beta Advisors Co.\n";
			info += "Unit 1, Sample Lane,\n";
			info += "Sample Street, East Side,\n";
			info += "Sample City - 000000\n\n";
			info += "Help Line :\n(000)  000 00000\n\n";
			info += "Bank : HDFC Bank\nA/c No. : 00000000000000";
		} else if (MyApplication.abcId1 == 2) {
			info += "Gamma Systems Co.\n";
			info += "Unit 2, Sample Estate,\n";
			info += "Near Sample Park, Sample Road,\n";
			info += "North Side,\n";
			info += "Sample City - 000 000\n\n";
			info += "Help Line :\n00000000000, 00000000000\n\n";
			info += "Bank : Axis Bank\nA/c No. : 000000000000000";
		} else if (MyApplication.abcId1 == 3) {
			info += "Delta Studio\n";
			info += "No. 1, Sample Bldg.,\n";
			info += "Sample Road,\n";
			info += "West Side,\n";
			info += "Sample City – 000 000\n\n";
			info += "Website :\n";
			info += "www.delta.example\n";
			info += "Email :\n";
			info += "support@delta.example\n\n";
			info += "Help Line :\n(000) 00000000, 0000000000\n\n";
			info += "Bank : ICICI Bank\n";
			info += "Branch : Sample Branch\nA/c No. : 000000000000";
		}
		showMessage("Contact Us", info);
	}

	/**
	 * c is cast to Activity; the store page opens in whatever app handles the view intent.
	 */
	public void websiteopen(Context c){
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fenvovan.LifeCell&hl=en"));
		((Activity) c).startActivity(browserIntent);
	}
	
	// launch intent to download and install apk.
	private ProgressDialog pd;
	private String fileUrl;
	private String fileName;
	private String folderName;

	/**
	 * doInBackground reads the fileUrl field directly, so that field decides the address.
	 */
	public void startDownload() {
		new DownloadFileAsync().execute(fileUrl);
		
	}

	/**
	 * Downloads the APK whose address is the text of the file at fileUrl and saves it under
	 * external storage. Dismissing pd, which happens in doInBackground's finally and in
	 * onPostExecute, runs onDismiss. That is where downloadResult and flag turn into an error
	 * message or the installer.
	 */
	class DownloadFileAsync extends AsyncTask<String, String, String> implements
			DialogInterface.OnDismissListener {

		URLConnection connection;
		File outputFile, folder = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new ProgressDialog(cn);
			pd.setTitle("Please Wait");
			pd.setMessage("Downloading file..");
			pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// Back and outside touches cannot close the dialog. Cancel is the only user exit, and
			// it closes the host screen unless that screen's class is named Utility.
			pd.setCancelable(false);
			pd.setButton("Cancel", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					pd.dismiss();

					if (!cn.getClass().getSimpleName()
							.equals("Utility"))
						((Activity) cn).finish();

				}
			});
			pd.setOnDismissListener(this);
			pd.show();
		}

		@Override
		protected String doInBackground(String... urls) {

			try {
				// Without mounted external storage nothing is downloaded, and onDismiss shows the
				// memory-card message.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					Calendar cal = Calendar.getInstance();
					SimpleDateFormat sdf = new SimpleDateFormat(
							"dd-MM-yyyy-HH-mm-ss");
					// The timestamp suffix, dd-MM-yyyy-HH-mm-ss, keeps any earlier APK under its
					// own name before the new file takes the plain name.
					String backupName = fileName + sdf.format(cal.getTime());

					String path = Environment.getExternalStorageDirectory()
							+ folderName;
					folder = new File(path);
					folder.mkdirs();
					outputFile = new File(folder, fileName + ".apk");

					if (outputFile.exists()) {
						outputFile
						.renameTo(new File(folder, backupName + ".apk"));
						outputFile = new File(folder, fileName + ".apk");
					}

					// The whole body of the server text file, untrimmed, is used as the APK URL.
					// An empty body from a failed read makes new URL throw into the generic catch.
					String apkUrl = ReadFileFromServer(fileUrl);

					URL url = new URL(apkUrl);
					connection = url.openConnection();
					connection.connect();

					// Progress is total bytes times 100 over this length, e.g. 512 KB of 2048 KB
					// publishes "25".
					int lengthOfFile = connection.getContentLength();
					InputStream input = new BufferedInputStream(url.openStream());
					OutputStream output = new FileOutputStream(outputFile);

					byte data[] = new byte[1024];
					long total = 0;
					int count;
					while ((count = input.read(data)) != -1) {
						// Checked every 1 KB block so that cancel(true), which interrupts the
						// worker thread, stops the copy, and the partial file is deleted.
						if (Thread.interrupted()) {
							throw new InterruptedException();
						}
						total += count;
						publishProgress("" + (int) ((total * 100) / lengthOfFile));
						output.write(data, 0, count);
					}
					output.flush();
					output.close();
					input.close();
					// Set before the finally dismisses pd, so onDismiss sees "Success" and starts
					// the installer.
					downloadResult = "Success";
					flag = true;
					((Activity) cn).finish();
				} else {
					downloadResult = "Memory Card Error";
				}
			} catch (UnknownHostException e) {
				flag = true;
				downloadResult = "Failed to Connect Internet\n\nInternet Connection not Available";
				outputFile.delete();
			} catch (SocketException e) {
				flag = true;
				downloadResult = "Failed to Connect Internet\n\nInternet Connection not Available";
				outputFile.delete();
			} catch (FileNotFoundException e) {
				flag = true;
				downloadResult = "File not Found on Website";
				outputFile.delete();
			} catch (InterruptedException e) {
				downloadResult = "File Interrupted";
				outputFile.delete();
			}

			catch (Exception e) {
				// Any other failure, including a malformed address, reports the exception text and
				// keeps the partial file.
				flag = true;
				downloadResult = e.toString() + " - " + e.getMessage();
			} finally {
				pd.dismiss();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(String... progress) {
			pd.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String unused) {
			pd.dismiss();
			cancel(true);
		}

		/**
		 * Anything but "Success" cancels the task. The memory-card case gets its own message.
		 * Other failures with flag set delete the folder, which File.delete removes only when it
		 * is empty, and show the stored text. Success opens the saved file with the
		 * package-archive MIME type so the system installer handles it.
		 */
		public void onDismiss(DialogInterface dialog) {
			if (!downloadResult.equals("Success"))
				cancel(true);
			if(downloadResult.equals("Memory Card Error"))
			{
				showMessage("Error","Memory Card is not Available\n\nPlease Insert Memory Card");
			}
			else if (!downloadResult.equals("Success") && flag) {
				folder.delete();
				showMessage("Error", downloadResult);
			} else if (downloadResult.equals("Success")) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(outputFile),
						"application/vnd.android.package-archive");
				cn.startActivity(intent);
			}
		}

		@Override
		public void onCancelled() {
			// Runs when the task is cancelled, which onDismiss does for every outcome other than
			// success.
			outputFile.delete();
		}
	}

	/**
	 * Returns the response body decoded with the platform default charset, or "" on any exception.
	 * This is network work, so it must run off the main thread, as it does from doInBackground.
	 */
	public String ReadFileFromServer(String fileUrl) {

		String downloadUrl = "";

		try {
			URL url = new URL(fileUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setDoOutput(true);
			conn.connect();

			InputStream input = new BufferedInputStream(url.openStream());
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = input.read(buffer)) != -1) {
				baos.write(buffer, 0, len);
			}
			downloadUrl = baos.toString();
		}

		catch (Exception e) {

		}

		return downloadUrl;
	}

	/**
	 * Scales sumAssured by a per-plan factor using the string arithmetic and rounds it half up. It
	 * then looks up the medirepo row for ageYears and that amount and returns its first column.
	 * Non-positive amounts and plans 803 and 175 return "" with no lookup. Example: plan 815 with
	 * 1000 gives "1250.000", rounded to 1250.
	 */
	public String SpMediRepo(int planNo, int ageYears, long sumAssured) {
		int saArg;
		String result = "";

		String saStr = String.valueOf(sumAssured);

		if (sumAssured <= 0)
			return result;

		switch (planNo) {
		case 815:
		case 820:
		case 821:
			saStr = cldcMain("1.25", "*", saStr);
			break;
		case 133:
			saStr = cldcMain("3.0", "*", saStr);
			break;
		case 43:
		case 88:
		case 106:
		case 107:
		case 108:
			saStr = cldcMain("2.0", "*", saStr);
			break;
		case 103:
		case 160:
		case 168:
			saStr = cldcMain("1.5", "*", saStr);
			break;

		case 195:
			// Plan 195 divides instead: 300000 / 3 is computed as 3000000*10000/30 = 1000000000,
			// shown as "100000.0000" and rounded to 100000.
			saStr = cldcMain(saStr, "/", "3");
			break;

		case 803:
			return "";

		case 175:
			return "";

		default:
			// Multiplying by "1.0" still yields a decimal string for Round, e.g. "1000" becomes
			// "1000.0".
			saStr = cldcMain("1.0", "*", saStr);
			break;
		}

		saStr = Round(saStr, 0);

		// Outside the try, so a scaled amount beyond the int range throws NumberFormatException to
		// the caller.
		saArg = Integer.parseInt(saStr);

		try {
			objDataBaseClass.open();
			_cursor = objDataBaseClass.getdisperm("medirepo", ageYears, saArg);
			_count = _cursor.getCount();

			if (_count != 0) {
				_cursor.moveToFirst();
				result = _cursor.getString(0);
			}

		} catch (Exception e) {
			showMessage("Error", e.toString() + " - " + e.getMessage());
			result = "";
		} finally {
			objDataBaseClass.close();
		}
		return result;
	}

	/**
	 * Works out today's age from a dd-MM-yyyy birth date with the same year, month and day
	 * borrowing as DateDiff, February again taken as 28 days. It then applies the plan's rules
	 * from p_ageinf. Indexes 33, 34 and 57 feed p_minage, p_maxage and p_matage, index 1 holds the
	 * plan number, and indexes 105 to 107 hold the rule codes.
	 */
	public int findAge(String birthDate, String p_ageinf[]) {
		int age = 0;
		int pl_no, p_age, p_minage, p_maxage, p_matage;
		String p_agec_min, p_agec_max, p_agec_mat;

		Calendar cCal = Calendar.getInstance();
		Calendar bCal = Calendar.getInstance();

		cCal.getTime();
		int nDay1 = cCal.get(Calendar.DAY_OF_MONTH);
		int nMonth1 = cCal.get(Calendar.MONTH) + 1;
		int nYear1 = cCal.get(Calendar.YEAR);

		bCal.set(Integer.parseInt(birthDate.substring(6)), Integer.parseInt(birthDate
				.substring(3, 5)) - 1, Integer
				.parseInt(birthDate.substring(0, 2)));

		int nDay2 = bCal.get(Calendar.DAY_OF_MONTH);
		int nMonth2 = bCal.get(Calendar.MONTH) + 1;
		int nYear2 = bCal.get(Calendar.YEAR);

		age = nYear1 - nYear2;
		int month = 0;
		if (nMonth2 > nMonth1) {
			age--;
			month = 12 - Math.abs(nMonth1 - nMonth2);
		} else {
			month = nMonth1 - nMonth2;
		}

		if (month == 0 && age > 0) {
			age--;
			month = 12;
		}

		int days = 0;
		if (nDay2 > nDay1) {
			month--;
			switch (nMonth1) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				days = 31 - Math.abs(nDay1 - nDay2);
				break;

			case 2:
				days = 28 - Math.abs(nDay1 - nDay2);
				break;

			case 4:
			case 6:
			case 9:
			case 11:
				days = 30 - Math.abs(nDay1 - nDay2);
				break;
			}

		} else {
			days = nDay1 - nDay2;
		}

		if (month >= 12) {
			age++;
			month = month - 12;
		}

		p_minage = Integer.parseInt(p_ageinf[33]);
		p_maxage = Integer.parseInt(p_ageinf[34]);
		p_matage = Integer.parseInt(p_ageinf[57]);
		pl_no = Integer.parseInt(p_ageinf[1]);
		p_age = age;

		// six months or more counts as the next birthday
		if (month >= 6) {
			p_age = p_age + 1;
		}

		p_agec_min = p_ageinf[105].trim();
		p_agec_max = p_ageinf[106].trim();
		p_agec_mat = p_ageinf[107].trim();

		// In the band the rounded age falls in, code "L" restores the age at last birthday.
		// Example: with p_minage 18 and code "L", 17 years 7 months counts as 17, not 18. An age
		// above p_maxage but below p_matage matches no band and keeps the rounded value.
		if (p_age <= p_minage) {
			if (p_agec_min.equals("L"))
				p_age = age;
		} else if (p_age <= p_maxage && p_age > p_minage) {
			if (p_agec_max.equals("L"))
				p_age = age;
		} else if (p_age >= p_matage) {
			if (p_agec_mat.equals("L"))
				p_age = age;
		}

		// Plan 178 always uses the last-birthday age below 18, whatever the band codes say.
		if (pl_no == 178) {
			if (age < 18)
				p_age = age;
		}

		return p_age;
	}

	/**
	 * Returns the first column of the first getbondetails row for bonusYear. An empty result makes
	 * getString throw, so the method returns null, as it does for any other error.
	 */
	public String fillBondetails(String bonusYear) {
		String details = null;
		try {
			objDataBaseClass.open();
			Cursor c = objDataBaseClass.getbondetails(bonusYear);
			c.moveToFirst();
			details = c.getString(0);
			return details;
		} catch (Exception e) {
			e.printStackTrace();
			details = null;
		}
		return details;
	}
}
