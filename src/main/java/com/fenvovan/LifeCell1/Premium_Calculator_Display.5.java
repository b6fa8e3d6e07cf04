package com.fenvovan.LifeCell1;

import android.app.Activity;
import java.sql.Date;
import java.util.Calendar;

public class Premium_Calculator_Display extends Activity {

    public static int PLAN = 0;

    public double PTerm, yearlyprem, Mterm = 0, aterm = 0, trprem = 0, tableprem;
    public Date d;
    public int _count, PropAge, age;
    public long SA, trsa;
    public String Mode = "Y";
    private Functions objFunctions;

    private Calendar c = Calendar.getInstance();

    public Date RiskDate = new Date(year, month, day);

    public boolean flgst = false;

    //-----------------------------------------------------------------------------------

    public double
    caltrPrem() {
        // Any exception in the lookups or number parsing is reported through objFunctions and
        // turned into a premium of 0.0, so callers cannot tell a failure from a zero rate.
        try {
            Double mfactor = 0.0, rtn = 0.0;
            Double wprem = 0.0;

            String dt;
            String sql = "";
            String fldname = "";
            String qq = "";
            String ratedbf = "";

            // RiskDate on or before this cutoff selects the older rate tables; anything later
            // falls to the newer tables in the else branch.
            d = new Date(2003, 10, 31);

            // The keys built below must match the stored columns exactly, so every value is padded
            // by Str to width 6 and then encoded with Encry before it goes into the condition.
            if (RiskDate.compareTo(d) <= 0) { //--cutoff date condition fror each product
                switch (PLAN) {
                    case 3:
                        ratedbf = "tr_rate";
                        fldname = "f3";
                        // When PTerm is 25 or less, sql stays empty and SelectTable gets no
                        // condition.
                        if (PTerm > 25) {
                            sql = "f1= '" + Encry(Str(String.valueOf(age), 6)) + "' and f2= '" + Encry(Str("25", 6)) + "'";
                        }
                        break;

                    case 11:
                    case 122:
                        ratedbf = "tr_rate";
                        fldname = "f3";
                        if (PTerm > 25) {
                            sql = "f1= '" + Encry(Str(String.valueOf(age), 6)) + "' and f2= '" + Encry(Str("25", 6)) + "'";
                        }
                        break;

                    // The tr_151 table is keyed by plan, maturity term, premium term and age, in
                    // columns f1 to f4, with the rate in f5.
                    case 151:
                        ratedbf = "tr_151";
                        sql = "f1='" + Encry(Str("151", 6)) + "' and f2='" + Encry(Str(String.valueOf((long) Mterm), 6)) + "' and f3='" + Encry(Str(String.valueOf((long) PTerm), 6)) + "' and f4='" + Encry(Str(String.valueOf(age), 6)) + "'";
                        fldname = "f5";
                        break;
                    default:
                        ratedbf = "tr_rate";
                        fldname = "f3";
                        sql = "f1= '" + Encry(Str(String.valueOf(age), 6)) + "' and f2= '" + Encry(Str(String.valueOf((long) PTerm), 6)) + "'";
                        break;
                } // switch

                String dt1 = SelectTable(ratedbf, fldname, sql, "", "");
                // A returned value that is not numeric throws here and ends in the catch block
                // with 0.0.
                mfactor = Double.parseDouble(dt1);

            } else {// cutoff date ---avilable rate

                switch (PLAN) {
                    case 14:
                    case 48:
                    case 75:
                    case 90:
                    case 93:
                    case 147:
                    case 148:
                    case 165:
                    case 168:
                    case 169:
                    case 811:
                    case 812:
                    case 818:
                        ratedbf = "TR_NEW";
                        sql = "f1='" + Encry(Str(String.valueOf(age), 6)) + "' and f2='" + Encry(Str(String.valueOf((long) PTerm), 6)) + "' and f3 = '" + Encry(Str(String.valueOf((long) Mterm), 6)) + "'";
                        fldname = "F4";
                        break;

                    case 113:
                    case 159:

                        // Mode is upper-cased in place, so the field keeps the new case after this
                        // call.
                        Mode = Mode.toUpperCase();
                        if (Mode.equals("G")) {
                            // def_yrs is the years left until age 18, for example 18 - 7 = 11;
                            // PropAge must fall inside the row's age1..age2 band.
                            qq = "plan=" + PLAN + " And def_yrs = " + String.valueOf(18 - age) + " and age1<= " + PropAge + " And age2 >= " + PropAge + " and mode='G'";
                        } else {

                            qq = "plan=" + PLAN + " And def_yrs = " + String.valueOf(18 - age) + " and age1<= " + PropAge + " And age2 >= " + PropAge + " and mode=''";
                        }
                        // tr113 holds plain values, so this result is parsed without Decry.
                        wprem = Double.valueOf(GetValue("tr113", "*", qq, "", "", "Prem"));

                        Double rtn1;
                        if (PLAN == 113) {
                            // The rider sum is 20% of SA, capped at 50,000; for example SA 300,000
                            // gives 60,000, capped to 50,000, and with wprem 4 that is 50,000 * 4
                            // / 1000 = 200.
                            rtn1 = ((SA * 0.20) > 50000.0 ? 50000.0 : (SA * 0.20)) * wprem / 1000;
                        } else {
                            rtn1 = trsa * wprem / 1000;

                        }
                        // These plans return the mode-adjusted premium at once and skip the
                        // per-thousand step at the end.
                        trprem = Multiply_Prem_AsPer_Mode(rtn1, flgst);
                        return trprem;

                    case 141:
                    case 158:
                    case 166:
                    case 171:
                        // TR141 is keyed by plain age and term, not encoded ones; Mterm is a
                        // double, so the term text carries a ".0" suffix, such as "10.0".
                        sql = "age ='" + String.valueOf(age) + "' and term = '" + String.valueOf(Mterm) + "'";
                        ratedbf = "TR141";
                        fldname = "Prem";
                        mfactor = Double.valueOf(GetValue(ratedbf, "*", sql, "", "", fldname));
                        break;
                    case 162:
                        ratedbf = "tr162";
                        qq = "AGE='" + String.valueOf(age) + "' and mterm = '" + String.valueOf(Mterm) + "'";
                        // tr162 keeps one rate column for each premium term, so the column name is
                        // built from PTerm, for example "pterm10".
                        fldname = "pterm" + String.valueOf((long) PTerm);
                        mfactor = Double.valueOf(GetValue(ratedbf, "*", qq, "", "", fldname));
                        break;
                    case 178:
                        // Kept at zero so that the shared fallback below reads and decrypts the
                        // chosen table.
                        mfactor = 0.0;
                        if (PTerm == 6) {
                            ratedbf = "TR_178_6";
                            sql = "f1='" + Encry(Str(String.valueOf(age), 6)) + "' and f2='" + Encry(Str(String.valueOf((long) PTerm), 6)) + "' and f3 = '" + Encry(Str(String.valueOf((long) aterm), 6)) + "'";
                            fldname = "f4";
                        } else {
                            ratedbf = "TR_NEW";
                            sql = "f1='" + Encry(Str(String.valueOf(age), 6)) + "' and f2='" + Encry(Str(String.valueOf((long) PTerm), 6)) + "' and f3 = '" + Encry(Str(String.valueOf((long) aterm), 6)) + "'";
                            fldname = "f4";
                        }
                        break;
                    case 814:
                    case 815:
                    case 904:
                        ratedbf = "tr_2014";
                        sql = "age='" + String.valueOf((long) age) + "' AND term='" + String.valueOf((long) Mterm) + "' AND plno='814'";
                        fldname = "prem";
                        // The mode discount is applied to the table rate before it is multiplied
                        // by the rider sum.
                        mfactor = Prem_After_ModeDiscount(Double.valueOf(GetValue(ratedbf, "*", sql, "", "", fldname)));
                        break;
                    case 820:
                    case 821:
                    case 830:
                    case 836:
                        ratedbf = "tr_2014";
                        sql = "age='" + String.valueOf((long) age) + "' AND term='" + String.valueOf((long) Mterm) + "' AND plno='" + String.valueOf((long) PLAN) + "'";
                        fldname = "prem";
                        mfactor = Prem_After_ModeDiscount(Double.valueOf(GetValue(ratedbf, "*", sql, "", "", fldname)));
                        break;
                    case 833:
                        ratedbf = "tr_2014";
                        sql = "age='" + String.valueOf((long) age) + "' AND term='" + String.valueOf((long) Mterm) + "' AND plno='833'";
                        fldname = "prem";
                        mfactor = Prem_After_ModeDiscount(Double.valueOf(GetValue(ratedbf, "*", sql, "", "", fldname)));
                        break;
                    case 841:
                        ratedbf = "pl841tr";
                        sql = "age='" + String.valueOf((long) age) + "' AND term='" + String.valueOf((long) Mterm) + "' AND plno='" + String.valueOf((long) PLAN) + "'";
                        fldname = "prem";
                        mfactor = Prem_After_ModeDiscount(Double.valueOf(GetValue(ratedbf, "*", sql, "", "", fldname)));
                        break;
                    default:
                        break;
                }
                // Only tables whose rate was not read directly reach this point; their stored
                // value is encrypted and must pass through Decry before parsing.
                if (mfactor == 0.0) {
                    dt = GetValue(ratedbf, "*", sql, "", "", fldname);
                    mfactor = Double.valueOf(Decry(dt));
                }
            }
            // Rates are per thousand of rider sum; for example mfactor 2.5 with trsa 100,000 gives
            // 2.5 * 100000 / 1000 = 250. A zero or negative factor leaves the premium at 0.0.
            if (mfactor > 0) {
                rtn = mfactor * trsa / 1000;
            }
            trprem = rtn;
            return trprem;
        } catch (Exception ex) {
            objFunctions.showMessage("Error 10", ex.toString() + " - " + ex.getMessage());
            return 0.0;
        }

    }


    /**
     * 				Premium Factor Search
     *
     **/
    //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // search premuim factor based on criteria

    public double Search_Factor() {


        // Reads the premium rate for the current PLAN, terms and age from the rate tables and also
        // stores it in tableprem.
        String PLAN_E, MTERM_E, Pterm_e, age_e, RATE_DBF = "Rates", strSql = "", strCnd = "", strCnd1 = "", ks;

        PLAN_E = Encry(Str(String.valueOf((long) PLAN), 6));
        MTERM_E = Encry(Str(String.valueOf((long) Mterm), 6));
        Pterm_e = Encry(Str(String.valueOf((long) PTerm), 6));
        age_e = Encry(Str(String.valueOf((long) age), 6));

        strSql = " F1='" + PLAN_E + "' AND F2='" + MTERM_E + "' AND F3='" + Pterm_e + "' AND F4='" + age_e + "'";

        double XSA, rtn;

        // This switch may change age, Mterm, PTerm or the table name, so the keys are built again
        // after it.
        switch (PLAN) {
            case 2:
                MTERM_E = Encry("0".trim());
                Pterm_e = Encry("0".trim());
                break;
            case 3:
            case 11:
            case 18:
            case 58:
            case 94:
            case 104:
            case 105:
            case 122:

                d = new Date(1998, 4, 30);
                if (RiskDate.compareTo(d) > 0)
                    RATE_DBF = "NewRate1";
                break;
            case 5:
                // An age of 0 is left as it is; only ages from 1 to 14 are raised to 15.
                if (age < 15 && age != 0) {
                    age = 15;
                    if (PLAN == 5)
                        Mterm = 65;
                }
                break;
            case 14:
            case 47:
            case 48:
            case 106:
            case 107:
            case 108:
            case 124:
            case 125:
            case 126:
            case 129:
            case 152:
            case 811:
            case 812:
            case 814:
            case 818:

                if (age < 15 && age != 0) {
                    age = 15;
                    if (PLAN == 5)
                        Mterm = 65;
                    if (PLAN == 152)
                        Mterm = 84;
                }
                break;
            case 27:
                MTERM_E = Encry("0".trim());
                Pterm_e = Encry("0".trim());
                RATE_DBF = "NewRate1";
                break;

            case 80:
            case 81:
            case 102:
                // For these plans the tables are keyed by the age at maturity, for example age 30
                // with Mterm 20 gives 50; a single-premium mode pays for one year only.
                if (Mode.equals("G") || Mode.toUpperCase().equals("SINGLE")) {
                    Mterm = Mterm + age;
                    PTerm = 1;
                } else {
                    Mterm = Mterm + age;
                    PTerm = PTerm + age;
                }
                break;

            //---table with sum assured
            case 153:
                RATE_DBF = "TA_RATE";
                // The table for sum assured stops at 1,000,000; String.valueOf of a double gives
                // text such as "1000000.0", which is padded to width 10.
                XSA = SA > 1000000 ? 1000000 : SA;
                strCnd1 = " AND f6 = '" + Encry(Str(String.valueOf(XSA), 10)) + "'";

                break;
            case 164:
            case 177:
            case 190:
                RATE_DBF = "TA_RATE";
                break;
        }

        // Built again from the values as they stand after the adjustments above.
        PLAN_E = Encry(Str(String.valueOf((long) PLAN), 6));

        MTERM_E = Encry(Str(String.valueOf((long) Mterm), 6));

        Pterm_e = Encry(Str(String.valueOf((long) PTerm), 6));

        age_e = Encry(Str(String.valueOf((long) age), 6));


        if (Mode.equals("G") || Mode.equals("Single")) {
            switch (PLAN) {
                case 8:
                case 113:
                case 159:
                    MTERM_E = Encry(Str("0", 6));
                    Pterm_e = MTERM_E;
                    break;
            }

        }

        switch (PLAN) {
            case 2:
                MTERM_E = Encry(Str("0", 6));
                Pterm_e = Encry(Str("0", 6));
                break;
            case 86:
                Mterm = PTerm;
                break;

            case 92:
                // Plan 92 is keyed by terms with the age added, for example Mterm 15 and age 40
                // give 55.
                MTERM_E = Encry(Str(String.valueOf((long) Mterm + age), 6));
                Pterm_e = Encry(Str(String.valueOf((long) PTerm + age), 6));
                break;

        }        //switch

        switch (PLAN) {
            case 3:

                strCnd = " F1='" + PLAN_E + "' AND F2= '" + Pterm_e + "' AND F3= '" + Pterm_e + "' And F4 ='" + age_e + "'";
                break;
            case 18:
                strCnd = " F1='" + PLAN_E + "' AND F2= '" + MTERM_E + "' AND F3= '" + Pterm_e + "'";
                break;
            case 27:
                strCnd = " F1='" + PLAN_E + "' AND F4= '" + age_e + "'";
                break;
            // P809 and P813 store age and plan as plain text, with no padding or encoding.
            case 809:
                strCnd = " Plno='" + PLAN + "' AND Age = '" + age + "'";
                strCnd1 = "";
                RATE_DBF = "P809";
                break;
            case 813:
                strCnd = " Plan='" + PLAN + "' AND Age = '" + age + "'";
                strCnd1 = "";
                RATE_DBF = "P813";
                break;
            default:
                strCnd = " F1='" + PLAN_E + "' AND F2= '" + MTERM_E + "' AND F3= '" + Pterm_e + "' And F4='" + age_e + "'";
                break;
        }

        strCnd = strCnd + strCnd1;  // empty unless the table is keyed by sum assured
        ks = GetValue(RATE_DBF, "*", strCnd, "", "", "F5");
        if (ks == "0") {
            rtn = 0.0;
        } else {
            // Only P809 and P813 keep plain rates; every other table returns encrypted text.
            if (PLAN == 809 || PLAN == 813) {
                rtn = Double.parseDouble(ks);
            } else {
                rtn = Double.parseDouble(Decry(ks));
            }
        }
        tableprem = rtn;
        return rtn;
    }
    //=====================================

    /**
     * 				Converts a premium of the given mode into the yearly premium
     **/
    //param -   (Mode-String  , Double a)
    //return -  Double
    //------------------------------------------------------------------------------------------
    public double YlyPrem(String varMode, double xPremium) {
        double rtn = 0.0;
        // Accepts the single letter, the full word or the three-letter form of a mode, in any
        // case.
        String varmode = varMode.toLowerCase();


        if (varmode.equals("y") || varmode.equals("yearly") || varmode.equals("yly")) {

            rtn = xPremium;
        } else if (varmode.equals("h") || varmode.equals("half yearly") || varmode.equals("hly")) {
            rtn = xPremium * 2;
        } else if (varmode.equals("m") || varmode.equals("monthly") || varmode.equals("mly") || varmode.equals("s") || varmode.equals("sss")) {
            // The codes "s" and "sss" are counted as monthly, twelve payments a year.
            rtn = xPremium * 12;
        } else if (varmode.equals("q") || varmode.equals("quarterly") || varmode.equals("qly")) {
            rtn = xPremium * 4;
        } else if (varmode.equals("g") || varmode.equals("single") || varmode.equals("sgl")) {
            // A single premium is returned unchanged.
            rtn = xPremium;
        }
        // An unknown mode gives 0.0, and that value is stored in yearlyprem.
        yearlyprem = rtn;
        return rtn;
    }

    //--------------------------------------------------------------------------------------
    public static double Round_Off(double xMyPrem) {
        long l = (long) (xMyPrem);
        double tdiff = (xMyPrem - l);
        double adjusted;
        if (PLAN == 149 || PLAN == 741) {
            if (tdiff < .50)
                adjusted = xMyPrem + (1 - tdiff);
            else
                adjusted = xMyPrem - (tdiff);
        }

        // The result is always a whole number; for example 100.51 becomes 101, while 100.509
        // becomes 100.
        double localTemp = 0.0;

        // rounds up only when the fraction exceeds .509
        if (tdiff > .509)
            localTemp = xMyPrem + (1 - tdiff);
        else
            localTemp = xMyPrem - (tdiff);

        return localTemp;

    } //-----------------ROUND End------------------------------------------


    /**
     * Converts a mode between its short and written forms.
     **/
    //param -
    //            varmode - String
    //            Abbrivate - boolean
    //------------------------------------------------------------------------------------------
    public static String GetMode(String varmode, Boolean Abbrivate) {
        String cRtn = "";
        String s = varmode.toLowerCase();
        // With Abbrivate true the result is the short form (Yly, Hly ...); an input that is
        // already short comes back as the one-letter code. The ECS codes swap both ways in either
        // branch.
        if (Abbrivate == true) {

            if (s.equals("ecs")) {
                cRtn = "E";
            } else if (s.equals("e")) {
                cRtn = "ECS";
            } else if (s.equals("y") || s.equals("yearly")) {
                cRtn = "Yly";
            } else if (s.equals("yly")) {
                cRtn = "Y";
            } else if (s.equals("h") || s.equals("half yearly")) {
                cRtn = "Hly";
            } else if (s.equals("hly")) {
                cRtn = "H";
            } else if (s.equals("m") || s.equals("monthly")) {
                cRtn = "Mly";
            } else if (s.equals("mly")) {
                cRtn = "M";
            } else if (s.equals("q") || s.equals("quarterly")) {
                cRtn = "Qly";
            } else if (s.equals("qly")) {
                cRtn = "Q";
            } else if (s.equals("g") || s.equals("single")) {
                cRtn = "Sgl";
            } else if (s.equals("sgl")) {
                cRtn = "G";
            } else if (s.equals("s")) {
                cRtn = "SSS";
            } else if (s.equals("sss")) {
                cRtn = "S";
            }
        } else {

            if (s.equals("ecs")) {
                cRtn = "E";
            } else if (s.equals("e")) {
                cRtn = "ECS";
            }else if (s.equals("y") ||s.equals("yly")) {
                cRtn = "Yearly";
            } else if (s.equals("yearly")) {
                cRtn = "Y";
            } else if (s.equals("h") ||s.equals("hly")) {
                cRtn = "Half Yearly";
            } else if (s.equals("half yearly")) {
                cRtn = "H";
            } else if (s.equals("m") ||s.equals("mly")) {
                cRtn = "Monthly";
            } else if (s.equals("monthly")) {
                cRtn = "M";
            } else if (s.equals("q") || s.equals("qly")) {
                cRtn = "Quarterly";
            } else if (s.equals("quarterly")) {
                cRtn = "Q";
            } else if (s.equals("g") || s.equals("sgl")) {
                cRtn = "Single";
            } else if (s.equals("single")) {
                cRtn = "G";
            } else if (s.equals("s")||s.equals("sss")) {
                cRtn = "SSS";
            }
        }

        // An unknown mode gives an empty string.
        return cRtn.toString();

    }

    //--------------------------------------------------------------------------------------------------
    /**
     * 				STR
     * Left-pads the trimmed value with spaces up to the given length.
     *
     * @param val
     * @param len_of_val
     **/

    public static String Str(String val, int len_of_val) {
        String s = val.trim();
        // val must not be longer than len_of_val after trimming; otherwise i is negative and new
        // char[i] throws NegativeArraySizeException.
        int i = len_of_val - s.length();
        int i1;
        StringBuilder sb = new StringBuilder(s);
        char ch[] = new char[i];
        for (i1 = 0; i1 < ch.length; i1++) {
            ch[i1] = ' ';

        }
        // For example Str("25", 6) gives four spaces followed by "25".
        sb.insert(0, ch);
        return sb.toString();

    }

    //---------------------------------------------------------------------------------------------------------------------------------
    /**
     *				Encrypt Function
     * Function take a Value & returns a Encrupted Value of A String
     *
     * @param val
     *            -String to encrypt
     **/
    //---------------------------------------------------------------------------------------------
    public static String Encry(String val) {

        String ss;
        char i;
        int _len_text, _count;
        String r_text = "";
        // val must not be empty, or substring(0, 1) throws.
        String s = val.substring(0, 1);
        char c[] = s.toCharArray();
        // Every character is shifted by the code of the first character plus 2; for a key padded
        // with a leading space that is 32 + 2 = 34.
        int _code = c[0] + 2;

        _len_text = val.length();
        for (_count = 0; _count < _len_text; _count++) {
            ss = val.substring(_count, (_count + 1));
            char c1[] = ss.toCharArray();
            i = (char) (c1[0] + _code);
            r_text = r_text + i;
        }

        // The result is upper-cased, so the stored keys must be upper-case too for the lookups to
        // match.
        return r_text.toString().toUpperCase();

    }

    //----------------------------------------------------------------------------
    /**
     *				Decryption Function
     * Function take a Encrypted Value & returns a Decrupted Value
     *
     * @param val
     *            -Encrypted string
     * */
    //----------------------------------------------------------------------------------------------------------
    public static String Decry(String val) {

        // A lookup that finds no row yields "0", which is passed back unchanged so that it parses
        // to 0.
        if (val.equals("0")) {
            return "0";
        } else {
            char i;
            int _len_text, _count;
            String r_text = "";
            String s = val.substring(0, 1);
            char c[] = s.toCharArray();
            // The shift is half of the first character's code plus 2, taken as an integer.
            int _code = (c[0] + 2) / 2;
            // Trailing spaces are not decoded, because the loop stops at the trimmed length.
            _len_text = val.trim().length();

            for (_count = 0; _count < _len_text; _count++) {

                String ss = val.substring(_count, (_count + 1));
                char c1[] = ss.toCharArray();

                i = (char) (c1[0] - _code);
                r_text = r_text + i;
            }
            return r_text.toString();
        }

    }
    //-----------------------------------------------------------------------

    /**
     * Take a Mode
     * Returns the number of months between two premiums of that mode
     * Param Mode in String
     */
    public static double Months2Add(String Mode) {
        double rtn = 0.0;
        String variable = Mode.toLowerCase();

        // Gives the months between two payments; single mode and unknown modes both give 0.
        if (variable.equals("y") || variable.equals("yearly")) {
            rtn = 12;
        } else if (variable.equals("h") || variable.equals("half yearly")) {
            rtn = 6;
        } else if (variable.equals("m") || variable.equals("monthly") || variable.equals("s") || variable.equals("sss")) {
            rtn = 1;
        } else if (variable.equals("q") || variable.equals("quarterly")) {
            rtn = 3;
        } else if (variable.equals("g") || variable.equals("single")) {
            rtn = 0;
        }
        return rtn;
    }
    //---------------------------------------------------------------------------------------


}
