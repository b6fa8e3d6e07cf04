/*
 * Decimal arithmetic is done on strings by scaling both operands to whole longs, and Round builds
 * half-up rounding on top of it. Alongside it sit two character-shift transforms, a lookup of
 * tab-separated records in raw Android resources, splitting of byte arrays into strings, and
 * dd-mm-yyyy date arithmetic and comparison. cldcMain relies on RemoveCharLast, RemoveDot, AddDot
 * and AddDotDiv to move the decimal point, and Round calls cldcMain for its subtraction and
 * addition. SearchABC needs the Context given to the constructor and runs both columns of each
 * record through New_Decr. DateAdd formats its result through ConvertDate, while BetweenDate and
 * CompDate compare millisecond values built by getDate.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Date;

/**
 * Extends Activity, but resources are read through the Context stored at construction, not through
 * this object.
 */
public class cldc11
    // ===============================================
    // String based arithmetic, date and lookup helpers.
    // ===============================================
   extends Activity {
    /**
     * Stays null unless the constructor is given a Context; SearchABC's catch turns the resulting
     * exception into an empty result.
     */
    private Context ctx = null;

    public cldc11(Context cont) {
        // ===================================
        // Keeps the Context used to open raw resources.
        // ===================================
        ctx = cont;
    }

    /**
     * Worked example "1.5" + "2.25": decimal counts (dot included) are 2 and 3, so "1.5" is padded
     * to "150" and "2.25" becomes "225", the sum 375 gets its dot from AddDot at 3-3=0, giving
     * "3.75". A non-numeric operand makes Long.parseLong throw, and nothing here catches it.
     */
    public String cldcMain(String snum1, String cOp, String snum2) {
        // ================================================
        // No float in cldc -
        // This routine does decimal arithmetic on strings.
        // New approach is to identify decimal point.
        // Align both strings by appending zeroes.
        // Remove decimal point and appennd zeroes -
        // - as much as equal to number of decimal places.
        // Perform required op.
        // ================================================
        String rslt;
        // Initialize right away.
        rslt = (snum1).trim();
        cOp = (cOp).trim();
        snum2 = (snum2).trim();
        // If Add / Sub and snum2 is 0,0.0,0.00,0.000 - simply send snum1 as is.
        if (cOp.equals("+") || cOp.equals("-")) {
            // Only these four spellings skip the arithmetic, and the result keeps snum1's own
            // form, so "2.50" + "0" returns "2.50" rather than "2.5".
            if (snum2.equals("0") || snum2.equals("0.0") || snum2.equals("0.00") || snum2.equals("0.000")) {
                return rslt; }}
        // =========================================================
        // Now strip zeroes if any from right of snum1 / snum2.
        // But do this only if they contain a decimal point.
        // =========================================================
        if (rslt.indexOf('.') != -1) {
            // RemoveCharLast stops at the dot and keeps it, so "2.50" becomes "2.5" and "2.00"
            // becomes "2.", which then counts as having no fraction digits.
            rslt = RemoveCharLast(rslt, '0', '.'); }
        if (snum2.indexOf('.') != -1) {
            snum2 = RemoveCharLast(snum2, '0', '.'); }
        // =========================================================
        // Step (1) Put snum1/snum2 on same lines
        //    Determine the number with max number of dec places.
        //    Scale up the other number to be treated the same.
        // ==================================================
        if (rslt.indexOf('.') == -1) { 
            // Appended only when no dot is present, so every operand has exactly the layout the
            // counts below expect.
            rslt = rslt + ".0"; }
        if (snum2.indexOf('.') == -1) { 
            snum2 = snum2 + ".0"; }
        int nTotalLen_snum1 = rslt.length();
        int nDecimalPos_snum1 = rslt.indexOf('.');
        // Counts the dot as well, so this is fraction digits plus one; "12.345" has length 6 and
        // dot at 2, giving 4.
        int nDecPlaces_snum1 = nTotalLen_snum1 - nDecimalPos_snum1;
        int nTotalLen_snum2 = snum2.length();
        int nDecimalPos_snum2 = snum2.indexOf('.');
        int nDecPlaces_snum2 = nTotalLen_snum2 - nDecimalPos_snum2;
        int nDiff, nNewDecPlaces;
        if (nDecPlaces_snum1 > nDecPlaces_snum2) {
            // =================================
            // All Op except Multiply -
            // pad the number with fewer decimal places by nDiff zeroes.
            // =================================
            if (cOp.equals("*")) {
                nDiff = 0;
            } else {
                nDiff = nDecPlaces_snum1 - nDecPlaces_snum2; }
                rslt = RemoveDot(rslt, '.', 0);
                snum2 = RemoveDot(snum2, '.', nDiff);
        } else {
            // =================================
            // All Op except Multiply -
            // pad the number with fewer decimal places by nDiff zeroes.
            // =================================
            if (cOp.equals("*")) {
                nDiff = 0;
            } else {
                nDiff = nDecPlaces_snum2 - nDecPlaces_snum1; }
                rslt = RemoveDot(rslt, '.', nDiff);
                snum2 = RemoveDot(snum2, '.', 0); }
        // ============================================
        // Now perform required operation.
        // ============================================
        long num1 = Long.parseLong(rslt);
        long num2 = Long.parseLong(snum2);
        if (cOp.equals("+")) { 
            long num3 = num1 + num2;
            rslt = String.valueOf(num3);
            if (nDecPlaces_snum1 > nDecPlaces_snum2) {
                // The dot goes where the larger scale says; for a total of 375 with 3 as the
                // larger count, AddDot gets 0 and puts one digit before the dot.
                rslt = AddDot(rslt, '.', rslt.length() - nDecPlaces_snum1); }
            else                                      {
                rslt = AddDot(rslt, '.', rslt.length() - nDecPlaces_snum2); }
        }
        if (cOp.equals("-")) { 
            long num3 = num1 - num2;
            rslt = String.valueOf(num3);
            if (nDecPlaces_snum1 > nDecPlaces_snum2) {
                rslt = AddDot(rslt, '.', rslt.length() - nDecPlaces_snum1); }
            else                                      {
                rslt = AddDot(rslt, '.', rslt.length() - nDecPlaces_snum2); }
        }
        if (cOp.equals("*")) { 
            long num3 = num1 * num2;
            rslt = String.valueOf(num3);
            // The sum of both counts minus one equals total fraction digits plus one, so "15" *
            // "225" = 3375 gets 4-4=0 and becomes "3.375".
            rslt = AddDot(rslt, '.', rslt.length() - (nDecPlaces_snum1 + nDecPlaces_snum2 - 1)); }
        if (cOp.equals("/")) {
            // Scale up so the quotient keeps four decimal places.
            num1 = num1 * 10000;
            // Long division truncates, so any digits past the fourth decimal are dropped, not
            // rounded.
            long num3 = num1 / num2;
            rslt = String.valueOf(num3);
            // Passing length minus 5 leaves four digits after the dot; "1"/"40" gives 250, printed
            // as ".0250" by the leading-zero padding in AddDotDiv.
            rslt = AddDotDiv(rslt, '.', rslt.length() - 5); }
        return rslt;
    }

    /**
     * Removes every occurrence of chSearch, not only the first, then multiplies by ten per
     * appended zero; RemoveDot("2.5", '.', 1) returns "250".
     */
    public String RemoveDot(String str, char chSearch, int nZeroes) {
        String sRetString = "";
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) != chSearch) {
                sRetString = sRetString + str.charAt(i); }
        }
        for (int i = 0; i < nZeroes; i++) {
            sRetString = sRetString + "0"; }
        return sRetString;
    }

    /**
     * A "." is placed before index nDecimalPos+1 of the unsigned digits, and when that index is
     * zero or negative the digits are left-padded with zeros; a position at or past the end adds
     * no dot.
     */
    public String AddDot(String str, char chSearch, int nDecimalPos) {
        String sRetString = "";
        int i;
        nDecimalPos = nDecimalPos + 1;
        // ================================
        // Strip a leading minus sign, restored at the end.
        // ================================
        String strHandleSign = str.substring(0,1);
        boolean bNegative = false;
        if (strHandleSign.equals("-")) {
            strHandleSign = str.substring(1);
            str = strHandleSign;
            bNegative = true;
            // The sign was counted in the length the caller passed, so the position moves one left
            // to match the digits that remain.
            nDecimalPos--; }
        if (nDecimalPos > 0) {
            for (int j = 0; j < str.length(); j++) {
                if (j == nDecimalPos) {
                    sRetString = sRetString + "."; }
                sRetString = sRetString + str.charAt(j); }
        } else {
            // Builds right to left, passing into negative indexes to emit zeros; "6" with position
            // -2 gives "6", then "06", then ".06".
            for (i = str.length() - 1; (i > nDecimalPos - 1); i--) {
                if (i >= 0) {
                   sRetString = str.charAt(i) + sRetString;
                } else {
                   sRetString = "0" + sRetString; }
                if (i == nDecimalPos) {
                   sRetString = "." + sRetString; }
            }
        }
        // ================================
        // Restore the minus sign.
        // ================================
        if (bNegative == true) {
            sRetString = "-" +sRetString; }
        return sRetString;
    }

    /**
     * Unlike AddDot it handles no minus sign; a negative position starts j below zero so zeros are
     * written first, e.g. "250" with -2 yields ".0250".
     */
    public String AddDotDiv(String str, char chSearch, int nDecimalPos) {
        String sRetString = "";
        int j;
        int i;
        nDecimalPos = nDecimalPos + 1;
        if (nDecimalPos > 0) {
            i = 0; 
        } else {
            i = nDecimalPos; }
        for (j = i; j < str.length(); j++) {
            if (j == nDecimalPos) {
                sRetString = sRetString + "."; }
            if (j < 0) {
                sRetString = sRetString + "0";
            } else {
                sRetString = sRetString + str.charAt(j); }
        }
        return sRetString;
    }

    /**
     * Scans from the right and stops at chStop or at the first other character; index 0 is never
     * removed, so "000" becomes "0" and "2.00" becomes "2.".
     */
    public String RemoveCharLast(String str, char chSearch, char chStop) {
        int i = 0;
        String sRetString = "";
        // ==============================================================
        // Removing trailing chSearch characters, stopping at chStop.
        // ==============================================================
        for (i = str.length() - 1; i > 0; i--) {
            if (str.charAt(i) == chStop) {
                break; }
            if (str.charAt(i) == chSearch) {
                // keep scanning left
            } else {
                break; }
        }
        sRetString = str.substring(0, i + 1); 
        return sRetString;
    }

    /**
     * Each character is raised by seed3 plus the current seed1, and the seeds change after every
     * character; any exception replaces the whole result with "".
     */
    public String New_Encr(String x) {
        String wildin = x;
        int wcnt = wildin.length();
        int wcur = 0;
        char wincodea, wincodeb;
        int seed1, seed2, seed3;
        String sRetString;
        sRetString = "";
        seed1 = 3;
        seed2 = 7;
        seed3 = 94;
        try {
            while (wcur <= wcnt) {
                wincodea = wildin.charAt(wcur);
                wincodeb = (char)((int)wincodea + seed1 + seed3);
                sRetString = sRetString + String.valueOf(wincodeb);
                if (seed1 + seed2 >= 20) {
                   seed1 = 1; }
                else                    {
                   seed1 = seed1 +1; }
                if (seed2 >= 10)        {
                   seed1 = 1; }
                else                    {
                   seed2 = seed2 +1; }
                wcur = wcur + 1; }
        } catch (Exception e) {
            sRetString = ""; }
        return sRetString;
    }

    /**
     * Each character is lowered by seed3 plus seed1, and seed1 is updated before seed2, so seed1
     * uses the old seed2. The shifts run 97, 104, 112, 95, 105 for the first five characters.
     */
    public String New_Decr(String x) {
        String wildin = x;
        int wcnt = wildin.length();
        int wcur = 0;
        char wincodea, wincodeb;
        int seed1, seed2, seed3;
        String sRetString;
        sRetString = "";
        seed1 = 3;
        seed2 = 7;
        seed3 = 94;
        try {
            while (wcur < wcnt) {
                wincodea = wildin.charAt(wcur);
                wincodeb = (char)((int)wincodea - seed3 - seed1);
                sRetString = sRetString + String.valueOf(wincodeb);
                // Once the two seeds sum to 20 or more, seed1 restarts at 1; seed2 climbs to 10
                // and then wraps to 1.
                if (seed1 + seed2 >= 20) {
                   seed1 = 1; }
                else                    {
                   seed1 = seed1 + seed2; }
                if (seed2 >= 10)        {
                   seed2 = 1; }
                else                    {
                   seed2 = seed2 + 1; }
                wcur = wcur + 1; }
        } catch (Exception e) {
            sRetString = ""; }
        return sRetString;
    }

    /**
     * Worked example "12.75": the fraction ".75" becomes "75", is scaled to 750, which is at least
     * 500, so "12" + "1" gives "13.0", trimmed to "13".
     */
    String Round(String TotAmt, int Decplaces) {
        // Rounds half up to a whole number using the first three decimals.
        String RetTotAmt;
        RetTotAmt = TotAmt;
        // A value with no dot is already whole and is returned unchanged.
        if (RetTotAmt.indexOf(".") == -1) {
        } else {
            // Get the whole part and subtract it to leave the fraction.
            int tmp1 = TotAmt.indexOf(".");
            TotAmt = TotAmt.substring(0, tmp1);
            // Subtracting the whole part through cldcMain keeps the fraction's leading zeros,
            // which the length tests below rely on.
            String RetTotAmtTmp = cldcMain(RetTotAmt, "-", TotAmt);
            // Convert .500 to 500 which is long.
            RetTotAmt = RemoveDot(RetTotAmtTmp, '.', 0);
            long nAmount = 0;
            // Pads or cuts to exactly three digits, so ".05" gives 50 and stays down, and ".4999"
            // gives 499 and also stays down.
            if (RetTotAmt.length() >= 3) { nAmount = Long.parseLong(RetTotAmt.substring(0,3)); } else
            if (RetTotAmt.length() == 2) { nAmount = Long.parseLong(RetTotAmt) * 10; } else
            if (RetTotAmt.length() == 1) { nAmount = Long.parseLong(RetTotAmt) * 100; } else
                                         { nAmount = Long.parseLong(RetTotAmt); }
            if (nAmount >= 500)            {
               // Add 1 to the whole part.
               TotAmt = cldcMain(TotAmt, "+", "1"); }
            // The value is now the whole part, possibly with ".0" from cldcMain, which the next
            // step removes.
            RetTotAmt = TotAmt; }
        // Remove any decimal place round off.
        if (RetTotAmt.indexOf(".") != -1) {
           RetTotAmt = RetTotAmt.substring(0,RetTotAmt.indexOf(".")); }
        return RetTotAmt;
    }

    /**
     * sNum 0 to 3 picks one of four raw resources; any other value leaves the stream null, the
     * read throws, and the catch returns "".
     */
    public String SearchABC(String strSearch, int sNum) {
        strSearch = (strSearch).trim();
        String uStrTemp;
        int ch;
        InputStream inputStream = null;
        // Indexes above 6 are never reached, because a tab only advances the field while it is
        // below 6.
        String[] sConvStrArray = new String[50];
        int wcnt_field = 0;
        sConvStrArray[wcnt_field] = "";
        try {
            Resources resources = ctx.getResources();
            if (sNum == 1) {
                inputStream = resources.openRawResource(R.raw.efg);
            } else {
                if (sNum == 2) {
                    inputStream = resources.openRawResource(R.raw.hij);
                } else {
                    if (sNum == 0) {
                       inputStream = resources.openRawResource(R.raw.abc);
                    } else {
                        if (sNum == 3) {
                            inputStream = resources.openRawResource(R.raw.klm); }}}}
            // Each byte becomes one char, so records are read as single-byte text.
            ch = inputStream.read();
            while (ch != -1) {
               if (ch != -1)
               {
                  if (wcnt_field < 6)
                  {
                        // Tab starts the next field and clears it, which is why the reset below
                        // only has to clear field 0.
                        if (ch == 9) {
                            wcnt_field = wcnt_field + 1;
                            sConvStrArray[wcnt_field] = ""; } 
                        else {
                            uStrTemp = sConvStrArray[wcnt_field] + (char)ch;
                            sConvStrArray[wcnt_field] = uStrTemp; }
                        // The newline has already been added to the current field, and trim
                        // removes it. A last line without a newline is never compared.
                        if (ch == 10) {
                            uStrTemp = (sConvStrArray[0]).trim();
                            uStrTemp = New_Decr(uStrTemp);
                            uStrTemp = uStrTemp.trim();
                            // The key is trimmed after New_Decr and compared with the trimmed
                            // search text, but the returned value is not trimmed after New_Decr.
                            String uStrValue = New_Decr((sConvStrArray[1]).trim());
                            if (strSearch.equals(uStrTemp)) {
                                return uStrValue; }
                            // =======================
                            // Reset before new reading
                            // =======================
                            sConvStrArray[0] = "";
                            wcnt_field = 0;
                        }
                  }
               }
               ch = inputStream.read(); }
            inputStream.close();
        } catch(Exception e) {
        }
        return "";
    }

    /**
     * Copies bytes from nStPos inclusive to nEndPos exclusive and returns "" when nStPos is not
     * below nEndPos; a negative byte becomes a char near the top of the char range.
     */
    public String ConvByteArrayToStr(byte[] vcByte, int nStPos, int nEndPos) {
        // =========================================
        // Initialize to empty before appending.
        // =========================================
        String cString = "";
        for (int i = nStPos; i < nEndPos; i++) {
            String cStrTemp = cString + (char)vcByte[i];
            cString = cStrTemp; 
        }
        return cString;
    }

    /**
     * Each byte is compared alone, so splitting happens only for a one-character delimiter. "a|b"
     * split on "|" into 3 slots gives "a", "b", null. More delimiters than slots minus one
     * overruns the array.
     */
    public String[] ConvByteArrayToStrArray(byte[] vcByte, int wcnt_total_field, String curfieldvar) {
        String uStrTemp;
        // =========================================
        // Split on the delimiter; a leading delimiter gives an empty first field.
        // =========================================
        String curfield = "";
        int wcnt_field = 0;
        String[] sConvStrArray = new String[wcnt_total_field];
        sConvStrArray[wcnt_field] = "";
        for (int i = 0; i < vcByte.length; i++) {
            curfield = curfield + (char)vcByte[i];
            if (curfieldvar.equals(curfield)) {
                wcnt_field = wcnt_field + 1;
                sConvStrArray[wcnt_field] = "";
            } else {
                uStrTemp = sConvStrArray[wcnt_field] + curfield;
                sConvStrArray[wcnt_field] = uStrTemp; }
            curfield = "";
        }
        return sConvStrArray;
    }

    private Date getDate(String cDate) {
        // Expects day at 0-1, month at 3-4 and year from 6 on, whatever the separators; hour,
        // minute, second and millisecond keep the time of the call.
        int nDay   = Integer.parseInt(cDate.substring(0, 2));
        // Calendar months count from 0, so "06" becomes 5.
        int nMonth = Integer.parseInt(cDate.substring(3, 5)) - 1;
        int nYear  = Integer.parseInt(cDate.substring(6));
        Calendar myCalendar = Calendar.getInstance();
        myCalendar.set(Calendar.YEAR,  nYear);
        myCalendar.set(Calendar.MONTH, nMonth);
        myCalendar.set(Calendar.DATE, nDay);
        Date dStartDate = myCalendar.getTime();
        return dStartDate;
    }

    /**
     * Steps run in order years, months, days; strings not exactly 10 characters are returned
     * unchanged.
     */
    public String DateAdd(String cDate, int nDays, int nMonths, int nYears) {
        // ================================
        // If this is a dd-mm-yyyy date - add years, months and days.
        // Else return same.
        // ================================
        Date   dStartDate;
        String cDate2;
        int    nDay;
        int    nMonth;
        int    nYear;
        int    nDay_new;
        int    nYear_new;
        int    nMonth_new;
        int    nMonthDays = 0;
        if (cDate.length() == 10) {
            nDay   = Integer.parseInt(cDate.substring(0, 2));
            nMonth = Integer.parseInt(cDate.substring(3, 5));
            nYear  = Integer.parseInt(cDate.substring(6));
            Calendar myCalendar = Calendar.getInstance();
            myCalendar.set(Calendar.YEAR,  nYear);
            myCalendar.set(Calendar.MONTH, nMonth - 1);
            myCalendar.set(Calendar.DATE, nDay);
            // ============
            // Handle years
            // ============
            if (nYears != 0) {
                // nYear is updated as well, so the month steps and leap-year checks below use the
                // shifted year.
                nYear = myCalendar.get(Calendar.YEAR) + nYears;
                myCalendar.set(Calendar.YEAR,  nYear); }
            // ============
            // Handle months
            // ============
            if (nMonths != 0) {
                // ================
                // This could be -
                // ================
                for (int nMonthVal = 1; nMonthVal <= Math.abs(nMonths); nMonthVal++)
                {
                    // ============================
                    // To move back needs decrements
                    // ============================
                    if (nMonths < 0) {
                        // nMonth and nYear are tracked one month at a time, which keeps the wrap
                        // between 1 and 12 explicit; -2 months from "15-01-2024" reaches 11 in
                        // 2023.
                        nMonth--;
                        // ================================================
                        // Wrap to the previous year
                        // ================================================
                        if (nMonth < 1) { 
                            nYear--;
                            nMonth = nMonth + 12;
                            myCalendar.set(Calendar.YEAR, nYear); }
                    } else {
                        nMonth++;
                        if (nMonth > 12) { 
                            nYear++;
                            nMonth = nMonth - 12;
                            myCalendar.set(Calendar.YEAR, nYear); }
                    }   
                    myCalendar.set(Calendar.MONTH, nMonth - 1);
                    // A day past the 28th is clamped in the month it lands in, and only when no
                    // days are added.
                    if (nDay > 28 && nDays==0 && nMonthVal == Math.abs(nMonths)) {
                        // ==============================
                        // Clamp the day to the last day of shorter months.
                        // Month here is 1 to 12; Feb gets 28, or 29 in a leap year.
                        // ==============================
                        switch (nMonth) {
                           // Example "31-01-2024" plus one month lands in February of a leap year,
                           // so the day is clamped to 29.
                           case 2: myCalendar.set(Calendar.DAY_OF_MONTH, Math.min(nDay, new GregorianCalendar().isLeapYear(nYear) ? 29 : 28)); break;
                           case 4: 
                           case 6: 
                           case 9: 
                           case 11: 
                                   myCalendar.set(Calendar.DAY_OF_MONTH, Math.min(nDay, 30)); break;
                           default: break; }
                   }
                }
            }
            // ============================================
            // Handle days (remainder after HANDLING MONTHS)
            // ============================================
            if (nDays != 0) {
                // Negative results are left to the Calendar's lenient resolution; "02-03-2024"
                // minus 5 sets day -3 in March, which resolves to 26 February.
                nDay_new = nDay + nDays;
                switch (nMonth) {
                   case 1:
                   case 3: 
                   case 5: 
                   case 7: 
                   case 8: 
                   case 10: 
                   case 12: nMonthDays = 31; break;                    
                   // February has 28 days, or 29 in a leap year. Setting DATE to 29 here can roll
                   // the calendar into March, but MONTH and DAY_OF_MONTH are set again below.
                   case 2:  nMonthDays = new GregorianCalendar().isLeapYear(nYear) ? 29 : 28; myCalendar.set(Calendar.DATE, 29); break;
                   case 4:  
                   case 6:  
                   case 9: 
                   case 11: nMonthDays = 30; break; }
                // ===============
                // Handle overflow past the end of the month
                // ===============
                if (nDay_new > nMonthDays) {
                   nDay_new = nDay_new - nMonthDays;
                   // ====================
                   // Change nMonth by -ve / +ve days move
                   // ====================
                   if (nDays < 0) {
                      // ==============
                      // Handle -ve days
                      // ==============
                      if (nMonth == 1) { 
                          nMonth = 12;
                          nYear--;
                          myCalendar.set(Calendar.YEAR, nYear); }
                      else             {
                          nMonth--; }
                      myCalendar.set(Calendar.MONTH, nMonth - 1);
                   } else {
                          // ==============
                          // Handle +ve days
                          // ==============
                          if (nMonth == 12) { 
                              nYear++;
                              nMonth = 1;
                              myCalendar.set(Calendar.YEAR, nYear); }
                          else             {
                              nMonth++; }
                          myCalendar.set(Calendar.MONTH, nMonth - 1);
                   }
                }
                myCalendar.set(Calendar.MONTH, nMonth - 1);
                // A day still beyond the new month's end is rolled forward by the lenient
                // Calendar.
                myCalendar.set(Calendar.DAY_OF_MONTH, nDay_new);
            }
            dStartDate = myCalendar.getTime();
            cDate2     = dStartDate.toString();
            // ============================================
            // Date.toString() gives e.g.
            // Mon Jun 18 00:00:00 GMT+05:30 2007.
            // Convert it to dd-mm-yyyy.
            // ============================================
            cDate = ConvertDate(cDate2, "N", "Y"); }
        return cDate;
    }

    public boolean BetweenDate(String curdate, String cdate1, String cdate2) {
        Date   dStartDate;
        Date   dEndDate;
        Date   dCurDate;
        long   nTimeStart;  
        long   nTimeEnd;  
        long   nTimeCur;
        boolean bBetDate;
        bBetDate = false;  
        // Any string shorter than 10 characters gives false.
        if (curdate.length() < 10 || cdate1.length() < 10 || cdate2.length() < 10) {
        } else {
            // Equal bounds reduce to an exact string match, with no date parsing.
            if (cdate1.equals(cdate2)) {
                if (curdate.equals(cdate1)) { bBetDate = true; } 
                else { bBetDate = false; }
            } else {
                dCurDate = getDate(curdate); 
                dStartDate = getDate(cdate1);
                dEndDate = getDate(cdate2);
                nTimeCur = dCurDate.getTime();
                // One day earlier so the start date itself is included.
                nTimeStart = dStartDate.getTime() - 86400000;
                nTimeEnd     = dEndDate.getTime();
                // The range is start day through end day inclusive: a current date equal to the
                // start is above start minus one day.
                if (nTimeCur > nTimeStart && nTimeCur <= nTimeEnd) { bBetDate = true; }
                else { bBetDate = false; }
            }
        }
        return bBetDate;
    }

    public boolean CompDate(String cdate1, String cdate2, String cOp) {
        // ==============================
        // Returns true if passed as per cOp
        // ==============================
        Date   dStartDate;
        Date   dEndDate;
        long   nTimeStart;  
        long   nTimeEnd; 
        dStartDate = getDate(cdate1);
        dEndDate = getDate(cdate2);
        nTimeStart   = dStartDate.getTime();
        nTimeEnd     = dEndDate.getTime();   
        // An operator other than these five gives false.
        if (cOp.equals("=")) { return (nTimeStart == nTimeEnd); } else
        if (cOp.equals(">")) { return (nTimeStart > nTimeEnd); }  else
        if (cOp.equals("<")) { return (nTimeStart < nTimeEnd); }  else
        if (cOp.equals(">=")){ return (nTimeStart >= nTimeEnd); } else
        if (cOp.equals("<=")){ return (nTimeStart <= nTimeEnd); } else
        { return false;} 
    }

    /**
     * Only the character set is checked, so an empty string and forms such as "1.2.3" or "--" also
     * return true.
     */
    public boolean NumericValid(String nTotalAmt) {
        int nCount = 0;
        String cTmp;
        for (int ia=0;ia<nTotalAmt.length();ia++) {
            cTmp = nTotalAmt.substring(ia, ia+1);
            if (!(cTmp.equals("0") || cTmp.equals("1") || cTmp.equals("2") ||
                 cTmp.equals("3") || cTmp.equals("4") || cTmp.equals("5") ||
                 cTmp.equals("6") || cTmp.equals("7") || cTmp.equals("8") ||
                 cTmp.equals("9") || cTmp.equals(".") || cTmp.equals("-"))) {
                 nCount++; }
        }
        if (nCount == 0) { return true; } else {
            return false; }  
    }

    public String ConvertDate(String nDate, String MonthType, String SeperatorReq) {
        String cMonth;
        String cDay;
        String cYear;
        String cDate;
        // The offsets assume Date.toString's layout "EEE MMM dd HH:mm:ss zzz yyyy", in which the
        // month abbreviation is at 4-6, the day at 8-9 and the year is the last four characters.
        cMonth = nDate.substring(4,7); cMonth = cMonth.toUpperCase();
        cDay   = nDate.substring(8,10);
        int nLength = nDate.length();
        cYear  = nDate.substring(nLength-4,nLength);
        String nMonth = "";
        // An abbreviation matching none of the twelve leaves the month empty; with another
        // MonthType the uppercase abbreviation is kept.
        if (MonthType.equals("N")) {
            if (cMonth.equals("JAN")) {
                nMonth = "01"; }
            if (cMonth.equals("FEB")) {
                nMonth = "02"; }
            if (cMonth.equals("MAR")) {
                nMonth = "03"; }
            if (cMonth.equals("APR")) {
                nMonth = "04"; }
            if (cMonth.equals("MAY")) {
                nMonth = "05"; }
            if (cMonth.equals("JUN")) {
                nMonth = "06"; }
            if (cMonth.equals("JUL")) {
                nMonth = "07"; }
            if (cMonth.equals("AUG")) {
                nMonth = "08"; }
            if (cMonth.equals("SEP")) {
                nMonth = "09"; }
            if (cMonth.equals("OCT")) {
                nMonth = "10"; }
            if (cMonth.equals("NOV")) {
                nMonth = "11"; }
            if (cMonth.equals("DEC")) {
                nMonth = "12"; }
                cMonth = nMonth;    
        }
        if (SeperatorReq.equals("Y")) {
            // "Mon Jun 18 00:00:00 GMT+05:30 2007" with "N" and "Y" gives "18-06-2007"; without
            // the separator it gives "18062007".
            cDate  = cDay + "-" + cMonth + "-" + cYear;
        } else {
            cDate  = cDay + cMonth + cYear;  }
        return cDate;
    }
}
