/*
 * A Button that, when inflated from layout XML, draws itself with the share drawable. On a tap it
 * builds a promotional text with a store link and opens the system share chooser. The link in
 * GlobalVariables.UpdateLink is chosen from the running package name; under any other package, the
 * link stored earlier is reused.
 */
package com.obvovan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.fenvovan.LifeCell1.GlobalVariables;
import com.fenvovan.LifeCell1.R;

public class ShareButton extends Button {
	/**
	 * Buttons created in code with only a Context skip setProperty and init, so they get neither
	 * the background nor the click handler.
	 */
	public ShareButton(Context context) {
		super(context);
	}

	public ShareButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setProperty(context, attrs);
		init();
	}

	public ShareButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setProperty(context, attrs);
		init();
	}

	String message;

	/**
	 * Reads the first attribute of the CustomShareButton styleable into message; the TypedArray is
	 * recycled in finally even if reading fails.
	 */
	private void setProperty(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.CustomShareButton, 0, 0);
		try {
			message = typedArray.getString(0);

		} finally {
			typedArray.recycle();
		}
	}

	@SuppressLint("ResourceAsColor")
	public void init() {
		setBackgroundResource(R.drawable.share);
		try {
			setOnClickListener(new View.OnClickListener() {
				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
					if (getContext().getPackageName().equals("com.fenvovan.LifeCell")) {
						GlobalVariables.UpdateLink = "http://play.google.com/store/apps/details?id=com.fenvovan.LifeCell";
					} else if (getContext().getPackageName().equals("com.fenvovan.LifeCell1")) {
						GlobalVariables.UpdateLink = "https://play.google.com/store/apps/details?id=com.fenvovan.LifeCell1";
					}
						message = "LifeCell Premium Calculator\n";
						message+="Calculate LIC Premium,Estimated\n"+
								 "Maturity Value,Loyalty,Bonus,Add.Bonus,\n"+
								 "Spacial Medical Report Requirement,\n"+
								 "Date Back Interest of LIC Plans,\n"+
								 "Commission Calculation & Send Result by SMS\n"+
								 " of All INDIA LIC Policy on Android Mobile.\n";
					message+="*click on this link on play store \n";
					message+=GlobalVariables.UpdateLink + "\n";
					message+="M. - 09000000001,  09000000002";

					Intent mmsIntent = new Intent(android.content.Intent.ACTION_SEND);
					mmsIntent.setType("text/plain");
					// The activity of the chosen share target is cleared from this task when the
					// task is next reset from the launcher.
					mmsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					mmsIntent.putExtra(android.content.Intent.EXTRA_TEXT,message);
					getContext().startActivity(Intent.createChooser(mmsIntent,"Share link via"));
				}

			});
		} catch (Exception ex) {

		}
	}
}
