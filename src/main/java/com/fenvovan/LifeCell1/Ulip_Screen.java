/*
 * Collects the term, premium paying term, premium, NAV, NAV growth, fund type and a yes/no option
 * for one plan, then passes them as string extras to Premium_Calculator1. onCreate reads the plan
 * number, name and age from the launching intent and the term limits from the row the shared
 * Premium_Calculator._cursor points at, then shows, hides and relabels fields by plan number. The
 * Next handler reads every field, derives the premium mode from the premium paying term and runs
 * validation, whose checks depend on which fields are visible, before starting the next screen.
 * onActivityResult closes this screen when a result comes back canceled.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

public class Ulip_Screen extends Activity {

    private Bundle _bundle;
    /**
     * Parsed from the "PlanNo" extra; it picks the spinner list, the visible fields, the labels
     * and the validation branch, while _plan holds its string form for the next screen.
     */
    private int _planNo;
    private String _plan;
    private String _name;
    private String _age;
    /**
     * Not owned here: the static cursor from Premium_Calculator must already sit on a row that has
     * termmin, termmax and matage columns before onCreate reads it.
     */
    private Cursor _cursor;
    private int _termMin;
    private int _termMax;
    private int _matAge;
    /**
     * termmax shortened by setTerm so that age plus term stays within matage; every range check
     * and term label uses this, not _termMax.
     */
    private int _newMaxTerm;

    private Button _btnBack;
    private Button _btnNext;
    private Spinner _spnrFundType;
    private RadioButton _rbYes;
    private RadioButton _rbNo;
    private EditText _editAnnualPremium;
    private EditText _editCurrentNAV;
    private EditText _editNAVGrowth;
    private EditText _editTerm;
    private EditText _editIntrestRate;
    private EditText _editPPT;

    private TextView _txtAnnualPremium;
    private TextView _txtCurrentNAV;
    private TextView _txtNAVGrowth;
    private TextView _txtTerm;
    private TextView _txtPPT;
    private TextView _txtIntrestRate;
    private TextView _txtFundType;
    private TextView _txtIsCIR;

    private String _mTerm;
    private String _pTerm;
    /**
     * Set on each Next press: "SINGLE" when the premium paying term is exactly "1", otherwise
     * "YEARLY"; it is passed only to the premium validation.
     */
    private String _mode = "YEARLY";
    private String _annualPremium;
    private String _currentNAV;
    private String _navGrowth;
    private String _fundType;
    /**
     * Taken from the Yes radio button and sent on for every plan, even when the buttons stay
     * hidden.
     */
    private boolean _isCir = false;

    /**
     * Offered for every plan except 803 and 811.
     */
    private String[] fundTypes = { "Balanced Fund",
                                  "Bond Fund",
                                  "Growth Fund",
                                  "Secured Fund" };

    /**
     * Offered only for plans 803 and 811.
     */
    private String[] debtMixedFundTypes = { "Debt Fund",
                                   "Mixed Fund" };

    // // Marquee
    private TextView _txtCompanyName;
    private ImageView _imgLogo;
    private Functions objFunctions;
    private UlipValidation objUlipValidation;
    private SharedPreferences sp;

    public GeneralCode gcode;

    /**
     * Step the entered term must be a multiple of; setTermDiff sets it to 1 for every plan it
     * lists, so any whole term passes that check, and it stays 0 for other plans.
     */
    private int _diff;

    /**
     * Builds the screen in a fixed order: layout and shared header, view lookups, default hiding,
     * intent extras, spinner list, term limits, then per-plan layout and listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.onActivityCreateSetTheme(this);
        setContentView(R.layout.ulip_screen);

          sp = getSharedPreferences("Setting", MODE_PRIVATE);
          gcode = new GeneralCode(Ulip_Screen.this, this);
          gcode.GoogleAd();
          gcode.SetHeader();
          gcode.SetVer();

        objFunctions = new Functions(Ulip_Screen.this);
        objUlipValidation = new UlipValidation(Ulip_Screen.this);

        _btnBack = (Button) findViewById(R.id.btnBack);

        _btnNext = (Button) findViewById(R.id.btnNext);
        _spnrFundType = (Spinner) findViewById(R.id.spnrULIPFundType);
        _rbYes = (RadioButton) findViewById(R.id.RBYES);
        _rbNo = (RadioButton) findViewById(R.id.RBNO);

        _editAnnualPremium = (EditText) findViewById(R.id.editULIPAnnualPremium);
        _editCurrentNAV = (EditText) findViewById(R.id.editULIPCurrentNAV);
        _editNAVGrowth = (EditText) findViewById(R.id.editULIPNAVGrowth);
        _editTerm = (EditText) findViewById(R.id.editULIPTerm);
        _editIntrestRate = (EditText) findViewById(R.id.editULIPIntrestRate);
        _editPPT = (EditText) findViewById(R.id.editULIPPPT);

        _txtAnnualPremium = (TextView) findViewById(R.id.txtULIPAnnualPremium);
        _txtCurrentNAV = (TextView) findViewById(R.id.txtULIPCurrentNAV);
        _txtNAVGrowth = (TextView) findViewById(R.id.txtULIPNAVGrowth);
        _txtTerm = (TextView) findViewById(R.id.txtULIPTerm);
        _txtPPT = (TextView) findViewById(R.id.txtULIPPPT);
        _txtIntrestRate = (TextView) findViewById(R.id.txtULIPIntrestRate);
        _txtFundType = (TextView) findViewById(R.id.txtULIPFundType);
        _txtIsCIR = (TextView) findViewById(R.id.txtisCIR);

        // // Marquee code
        _txtCompanyName = (TextView) findViewById(R.id.MarqueeText);
        _txtCompanyName.setSelected(true);
        _txtCompanyName.setText(MyApplication.MarqueeText);
        _txtCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                objFunctions.CompanyInfo();
            }
        });

        // // Company logo
        _imgLogo = (ImageView) findViewById(R.id.imgLogo);
        _imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gcode.WebsiteOpen();
            }
        });

        // Optional fields start hidden; the plan switch below reveals only what a plan uses, and
        // validation later skips anything still hidden.
        _txtPPT.setVisibility(View.GONE);
        _editPPT.setVisibility(View.GONE);
        _txtIntrestRate.setVisibility(View.GONE);
        _editIntrestRate.setVisibility(View.GONE);
        _txtIsCIR.setVisibility(View.GONE);
        _rbYes.setVisibility(View.GONE);
        _rbNo.setVisibility(View.GONE);
        _bundle = getIntent().getExtras();

        // The launching intent must carry PlanNo, Name and Age as strings; PlanNo is parsed here
        // and Age is parsed later in several places.
        _planNo = Integer.parseInt(_bundle.getString("PlanNo"));
        _name = _bundle.getString("Name");
        _age = _bundle.getString("Age");

        _plan = String.valueOf(_planNo);

        _cursor = Premium_Calculator._cursor;

        // Plans 803 and 811 get the two-entry list; every other plan gets the four-entry list.
        if ((_planNo == 803) || (_planNo == 811)) {
            // // spinner array adapter
            ArrayAdapter<String> adFundType = new ArrayAdapter<String>(
                    Ulip_Screen.this,
                    android.R.layout.simple_spinner_item,
                    debtMixedFundTypes);
            adFundType
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            _spnrFundType.setAdapter(adFundType);

        } else {
            // // spinner array adapter
            ArrayAdapter<String> adFundType = new ArrayAdapter<String>(
                    Ulip_Screen.this,
                    android.R.layout.simple_spinner_item,
                    fundTypes);
            adFundType
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            _spnrFundType.setAdapter(adFundType);
        }

        // All three limits come from the current cursor row as text and are parsed to ints.
        _termMin = Integer.parseInt(_cursor.getString(_cursor
                .getColumnIndex("termmin")));
        _termMax = Integer.parseInt(_cursor.getString(_cursor
                .getColumnIndex("termmax")));
        _matAge = Integer.parseInt(_cursor.getString(_cursor
                .getColumnIndex("matage")));

        // setTerm needs _age, _termMax and _matAge already set, and setTermDiff must run before
        // the labels below because they print _diff.
        _newMaxTerm = setTerm();
        setTermDiff();
        switch (_planNo) {
            case 802:
                // When the shortened maximum equals the minimum only one term is possible, so a
                // single value is shown instead of a range.
                if (_termMin == _newMaxTerm) {
                    _txtTerm.setText("Term : " + _termMin);
                } else {
                    _txtTerm.setText("Term : \n" + _termMin + " To " + _newMaxTerm + "\nDiff : " + _diff);
                }

                _txtPPT.setVisibility(View.VISIBLE);
                _editPPT.setVisibility(View.VISIBLE);
                if (_planNo == 802) {
                    _txtIsCIR.setVisibility(View.VISIBLE);
                    _rbYes.setVisibility(View.VISIBLE);
                    _rbNo.setVisibility(View.VISIBLE);
                }
                break;
            case 193:
                // The cursor minimum is replaced by 15 for this plan, and validateTerm also
                // accepts 10; for example age 65 is above 60, so only "Term : 10" is shown.
                _termMin = 15;

                if (Integer.parseInt(_age) > 60) {
                    _txtTerm.setText("Term : 10");
                } else {
                    if (_termMin == _newMaxTerm) {
                        _txtTerm.setText("Term : 10, " + _termMin);
                    } else {
                        _txtTerm.setText("Term : \n10, " + _termMin + " To " + _newMaxTerm+"\nDiff : "+_diff);

                    }
                }
                _txtPPT.setVisibility(View.VISIBLE);
                _editPPT.setVisibility(View.VISIBLE);
                break;
            case 811:
                if (_termMin == _newMaxTerm) {
                    _txtTerm.setText("Term : " + _termMin);
                } else {
                    _txtTerm.setText("Term : \n" + _termMin + " To " + _newMaxTerm+" \nDiff : "+_diff);

                }

                _txtPPT.setVisibility(View.GONE);
                _editPPT.setVisibility(View.GONE);
                break;
            case 803:
                if (_termMin == _newMaxTerm) {
                    _txtTerm.setText("Term : " + _termMin);
                } else {
                    _txtTerm.setText("Term : \n" + _termMin + " To " + _newMaxTerm+"\nDiff : "+_diff);
                }

                _txtPPT.setVisibility(View.VISIBLE);
                _editPPT.setVisibility(View.VISIBLE);
                break;
            case 187:
                // This plan always shows the range form, and its P.P.T. field stays hidden because
                // Next fixes the premium paying term at "5".
                _txtTerm.setText("Term : \n" + _termMin + " To " + _newMaxTerm+" Diff : "+_diff);

                break;
            case 835:
                if (_termMin == _newMaxTerm) {
                    _txtTerm.setText("Term : " + _termMin);
                } else {
                    _txtTerm.setText("Term : \n" + _termMin + " To " + _newMaxTerm+"\nDiff : "+_diff);
                }

                _txtPPT.setVisibility(View.VISIBLE);
                _editPPT.setVisibility(View.VISIBLE);
                // Only the label changes; the premium field and its validation stay the same, with
                // a plan-specific alert in validation.
                _txtAnnualPremium.setText("YLY Premium");
                break;
            case 805:
            case 806:
                if (_planNo == 805) {
                    // The allowed terms follow age and match validateTerm: age 11 allows only 7,
                    // age 12 allows 6 or 7, any other age allows 5, 6 or 7.
                    if (Integer.parseInt(_age) == 11) {
                        _txtTerm.setText("Term : 7");
                    } else if (Integer.parseInt(_age) == 12) {
                        _txtTerm.setText("Term : 6,7");
                    } else {
                        _txtTerm.setText("Term : 5,6,7");
                    }
                    _txtAnnualPremium.setText("Annual Premium : (7,000 to 14,000)");
                } else {
                    if (_termMin == _newMaxTerm) {
                        _txtTerm.setText("Term : " + _termMin);
                    } else {
                        _txtTerm.setText("Term : \n" + _termMin + " To " + _newMaxTerm + "\n Diff : " + _diff);
                    }
                    _txtAnnualPremium.setText("Annual Premium : (Min. 15,000)");
                }
                // Plans 805 and 806 use an interest rate instead of NAV inputs; validation sends
                // this rate onward in the NAV growth slot.
                _txtIntrestRate.setVisibility(View.VISIBLE);
                _editIntrestRate.setVisibility(View.VISIBLE);

                _txtCurrentNAV.setVisibility(View.GONE);
                _editCurrentNAV.setVisibility(View.GONE);
                _txtNAVGrowth.setVisibility(View.GONE);
                _editNAVGrowth.setVisibility(View.GONE);
                _txtFundType.setVisibility(View.GONE);
                _spnrFundType.setVisibility(View.GONE);

                _txtIntrestRate.setText("Interest Rate % :\n(Guaranteed + Additional)");
                // Prefilled value, so the rate is non-empty unless the user clears it.
                _editIntrestRate.setText("6");
                break;
        }

        _btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns RESULT_OK with an empty intent, so the caller sees a normal return
                // rather than a cancel.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        _btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every value is re-read from the views on each press, so the fields always
                // reflect the latest input before validation.
                _mTerm = _editTerm.getText().toString();
                // Premium paying term source: fixed "5" for 187, the maturity term for 805 and 806
                // where the P.P.T. field is hidden, otherwise the P.P.T. field.
                if (_planNo == 187) {
                    _pTerm = "5";
                } else if ((_planNo == 805) || (_planNo == 806)) {
                    _pTerm = _mTerm;
                } else {
                    _pTerm = _editPPT.getText().toString();
                }
                // Example: a P.P.T. of "1" gives "SINGLE"; "1 " or "01" do not match exactly and
                // give "YEARLY".
                if (_pTerm.equals("1")) {
                    _mode = "SINGLE";
                } else {
                    _mode = "YEARLY";
                }

                _annualPremium = _editAnnualPremium.getText().toString();
                _currentNAV = _editCurrentNAV.getText().toString();
                _navGrowth = _editNAVGrowth.getText().toString();
                // The spinner always has an adapter with entries, so its first entry is sent even
                // for 805 and 806 where it is hidden.
                _fundType = _spnrFundType.getSelectedItem().toString();
                _isCir = _rbYes.isChecked();

                // The next screen starts only when validation passes; validation may also rewrite
                // _currentNAV and _navGrowth before the extras are filled.
                if (validation()) {

                    Intent intent = new Intent(getApplicationContext(), Premium_Calculator1.class);
                    intent.putExtra("Name", _name);
                    intent.putExtra("PlanNo", _plan);
                    intent.putExtra("Age", _age);
                    intent.putExtra("MTerm", _mTerm);
                    intent.putExtra("PTerm", _pTerm);
                    intent.putExtra("AnnualPremium", _annualPremium);
                    intent.putExtra("CurrentNAV", _currentNAV);
                    intent.putExtra("NavGrowth", _navGrowth);
                    intent.putExtra("FundType", _fundType);
                    intent.putExtra("IsCir", _isCir);

                    startActivity(intent);
                }
            }

            // Returns true, meaning invalid, when the term is not a multiple of diff; with diff 1,
            // a term of 12 leaves remainder 0 and passes.
            private boolean validateDifferance(String term, int diff) {
                final int remainder = (int) (Long.parseLong(term) % diff);
                if (remainder != 0) {
                    return true;
                }

                return false;
            }


            // Checks run in a fixed order and stop at the first failure with an alert: term,
            // P.P.T., premium, NAV, NAV growth, then the interest rate. The empty-length tests
            // come first so the parsing helpers never see an empty term or P.P.T.
            private boolean validation() {
                boolean flag;
                if ((_editTerm.getVisibility() == View.VISIBLE)
                        && ((_editTerm.length() == 0 || validateTerm()) || validateDifferance(_mTerm,_diff))) {
                    objFunctions.showMessage("Alert", "Enter Valid Term");
                    flag = false;
                } else if ((_editPPT.getVisibility() == View.VISIBLE)
                        && ((_editPPT.length() == 0) || validatePPT())) {
                    objFunctions.showMessage("Alert", "Enter Valid P.P.T.");
                    flag = false;
                } else {
                    // Premium rules are delegated to UlipValidation with the plan, premium, mode,
                    // premium paying term and maturity term as strings.
                    if (_editAnnualPremium.getVisibility() == View.VISIBLE) {
                        boolean isValid = objUlipValidation.UlipPremValid(String
                                        .valueOf(_planNo), _annualPremium, _mode, _pTerm,
                                _mTerm);
                        String msg = "Enter Valid Annual Premium";
                        if (_planNo == 835) {
                            msg = "Enter 20,000 or more Annual Premium";
                        }

                        // isValid is computed before this empty check, so UlipPremValid also
                        // receives an empty premium string.
                        if ((_editAnnualPremium.length() == 0) || !isValid) {
                            objFunctions.showMessage("Alert", msg);
                            return false;
                        }
                    }
                    if (_editCurrentNAV.getVisibility() == View.VISIBLE) {
                        if (_editCurrentNAV.length() == 0 || _currentNAV
                                .equals("0")) {
                            objFunctions.showMessage("Alert", "Enter Valid NAV");
                            return false;
                        }
                    } else {
                        // Hidden NAV is sent as "0" so the next screen always receives a value.
                        _currentNAV = "0";
                    }
                    if (_editNAVGrowth.getVisibility() == View.VISIBLE) {
                        if (_editNAVGrowth.length() == 0 || _navGrowth
                                .equals("0")) {
                            objFunctions.showMessage("Alert",
                                    "Enter Valid NAV Growth");
                            return false;
                        }
                    } else {
                        _navGrowth = "0";
                    }
                    // The interest rate is passed on in place of the NAV growth
                    if (_editIntrestRate.getVisibility() == View.VISIBLE) {
                        // For 805 and 806 the NAV growth field is hidden and already set to "0";
                        // an empty rate keeps it "0", otherwise the rate text replaces it.
                        if (_editIntrestRate.length() == 0) {
                            _navGrowth = "0";
                        } else {
                            _navGrowth = _editIntrestRate.getText()
                                    .toString();
                        }
                    }
                    flag = true;
                }

                return flag;
            }

            // Returns true when the P.P.T. is invalid. Plan 193 needs 3 up to the term, so term 15
            // with P.P.T. 2 fails; 802, 835, 803 and 811 need 1 or exactly the term, so term 20
            // with P.P.T. 10 fails; other plans always pass.
            private boolean validatePPT() {
                boolean flag = false;
                if (_planNo == 193) {
                    if ((Integer.parseInt(_pTerm) < 3)
                            || (Integer.parseInt(_pTerm) > Integer
                            .parseInt(_mTerm))) {
                        flag = true;
                    }
                } else if ((_planNo == 802) || (_planNo == 835) || (_planNo == 803) || (_planNo == 811)) {
                    if ((Integer.parseInt(_pTerm) != 1)
                            && (Integer.parseInt(_pTerm) != Integer
                            .parseInt(_mTerm))) {
                        flag = true;
                    }
                }

                return flag;
            }

            // Returns true when the term is invalid. Plan 193 accepts 10 or 15 through the
            // shortened maximum; plan 805 checks the age-based term sets; all others need termmin
            // through the shortened maximum.
            private boolean validateTerm() {
                boolean flag = false;
                int mTerm = Integer.parseInt(_mTerm);

                if (_planNo == 193) {
                    if (((mTerm != 10) && ((mTerm < _termMin) || (mTerm > _newMaxTerm)))) {
                        flag = true;
                    }
                } else if (_planNo == 805) {
                    if (Integer.parseInt(_age) == 11 && mTerm != 7) {
                        flag = true;
                    } else if (Integer.parseInt(_age) == 12 && (mTerm != 7 && mTerm != 6)) {
                        flag = true;
                    } else if ((mTerm != 5 && mTerm != 7 && mTerm != 6)) {
                        flag = true;
                    }
                } else if ((mTerm < _termMin) || (mTerm > _newMaxTerm)) {
                    flag = true;
                }

                return flag;
            }
        });

        // Runs on both gaining and losing focus; when the term is non-empty it rewrites the P.P.T.
        // hint to match. For 835 it copies the term into the P.P.T. field and locks it, which
        // always satisfies the 1-or-equal rule in validatePPT.
        _editTerm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!_editTerm.getText().toString().equals("")) {
                    int term = Integer.parseInt(_editTerm.getText().toString());
                    if (_planNo == 193) {
                        _txtPPT.setText("P.P.T. : 3 to " + term);
                    } else if ((_planNo == 802) || (_planNo == 803) || (_planNo == 811)) {
                        _txtPPT.setText("P.P.T. : 1, " + term);
                    } else if (_planNo == 835) {
                        _txtPPT.setText("P.P.T. : ");
                        _editPPT.setText(term + "");
                        _editPPT.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Only the listed plans set the step, all to 1; any other plan keeps the field's default of 0.
     */
    private void setTermDiff() {
        switch (_planNo) {
            case 193:
            case 811:
            case 803:
            case 835:
            case 187:
            case 806:
            case 805:
            case 802:
                _diff = 1;
                break;

        }
    }

    // Shortens the maximum term so that age plus term does not exceed the maturity age
    private int setTerm() {
        // Example: age 45, termmax 30, matage 70 gives ageAtEnd 75 and excess 5, so the maximum
        // becomes 25; with age 35 the end age is 65, and termmax 30 is kept.
        int ageAtEnd = Integer.parseInt(_age) + _termMax;
        int tMax = _termMax;
        if (ageAtEnd > _matAge) {
            int excess = ageAtEnd - _matAge;
            tMax = _termMax - excess;
        }

        return tMax;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a canceled result closes this screen and passes the cancel back to its own caller;
        // any other result code keeps it open.
        if (resultCode == RESULT_CANCELED) {
            finish();
            Intent intent = new Intent();
            setResult(RESULT_CANCELED, intent);
        }
    }
}
