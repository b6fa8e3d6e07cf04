package com.fenvovan.LifeCell1;
import android.app.Activity;
import java.sql.Date;

public class Premium_Calculator_Display extends Activity{
	
	public static int PLAN =0;
	public long DAB_SA;
	public double PTerm;
	public long SA;
	public Date d;
	public float premyr;
	public String type_122;
	public double Mterm=0.0;
	public Boolean flg149DAB =false;
	public String Mode ="Y";
	public Date RiskDate = new Date(year,  month,  day);

	/**
	 * Returns the premium after the sum-assured discount for the current plan, sum assured and mode.
	 */
	public double Prem_After_SADiscount(double prem)
	{
		// Plans with no matching case in either switch return prem unchanged, and SA_DISC starts
		// at 0 so an unmatched band takes nothing off.
		double rtn=0.0,TMP=0.0,TTMP=0.0;
		double TEMPCL = 0.0;
		double SA_DISC=0;
		// The mode is compared case-insensitively here, but later checks in several branches
		// compare Mode as written. A lowercase "g" therefore enters this single-premium block
		// while failing those inner tests.
		if (Mode.toUpperCase().equals("G")
				|| Mode.toUpperCase().equals("SINGLE")) {
			/* Single premium */
			switch (PLAN) {
			case 8:
				if (Between(SA, 50001, 100000))
					SA_DISC = 1;
				else if (SA >= 100000)
					SA_DISC = 2;
				// Gaps between the listed bands leave SA_DISC at 0, so SA values between bands get
				// no discount.
				rtn = prem - SA_DISC;
				break;

			case 43:
			case 47:
				if (Between(SA, 500000, 1999999))
					SA_DISC = 1;
				else if (Between(SA, 2000000, 4999999))
					SA_DISC = 1.5;
				else if (SA >= 5000000)
					SA_DISC = 2;
				rtn = prem - SA_DISC;
				break;

			case 48:
			case 102:
				// cut-off date for the older discount table
				d = new Date(2003, 10, 31);

				// Risk dates on or before the cut-off use the older table.
				// java.sql.Date(int,int,int) takes year minus 1900 and a zero-based month, so this
				// exact value is what the comparison uses.
				if ((RiskDate.compareTo(d) <= 0)) {
					if (SA >= 50000)
						rtn = prem - 2.00;
					else if (SA > 25000)
						rtn = prem - 1.00;
					else
						rtn = prem;
				} else {
					if (Between(SA, 50001, 100000))
						TMP = 1 ;
					else if (SA > 100000)
						TMP = 2 ;

					rtn = prem - TMP;
				}
				break;

			case 162:
				if (SA >= 5000000)
					rtn = prem - 2.00;
				else
					rtn = prem;
				break;
			case 164:
				if (SA >= 2500000 && (Mode.equals("G") || Mode.equals("SINGLE")))
					rtn = prem - 1;
				else
					rtn = prem;
				break;
			case 168:
				if (Between(SA, 50001, 100000))
					SA_DISC = 0d;
				else if (Between(SA, 105000, 300000))
					SA_DISC = 5d;
				else if (SA >= 305000)
					SA_DISC = 10d;
				rtn = prem - SA_DISC;
				break;
			case 169:
				if (Between(SA, 50001, 100000))
					SA_DISC = 0d;
				else if (Between(SA, 105000, 300000))
					SA_DISC = 5d;
				else if (SA >= 305000)
					SA_DISC = 10d;
				rtn = prem - SA_DISC;
				break;
			case 175:
				if (Between(SA, 50000, 99999))
					SA_DISC = 5;
				else if (Between(SA, 100000, 199999))
					SA_DISC = 7;
				else if (SA >= 200000)
					SA_DISC = 8;
				// This plan takes a percentage off prem instead of a flat amount; for example prem
				// 2000 with SA 150000 gives 2000 - 140 = 1860.
				rtn = (prem - (prem * SA_DISC / 100));
				break;
			case 177:
				if (SA >= 10000000 && (Mode.equals("G") || Mode.equals("SINGLE")))
					rtn = prem - .25;
				else
					rtn = prem;
				break;
			case 190:
				if (SA >= 10000000 && (Mode.equals("G") || Mode.equals("SINGLE")))
					rtn = prem - .50;
				else
					rtn = prem;
				break;

			case 807:
				SA_DISC = 0;
				if (Between(SA, 100000, 195000))
					SA_DISC = 0;
				else if (Between(SA, 200000, 495000))
					SA_DISC = 4;
				else if (SA >= 500000)
					SA_DISC = 6;
				rtn = prem - SA_DISC;
				break;

			case 809:
				if (Between(SA, 200000, 390000))
					SA_DISC = 0;
				else if (Between(SA, 400000, 590000))
					SA_DISC = 2;
				else if (SA >= 600000)
					SA_DISC = 3;
				rtn = prem - SA_DISC;
				break;

			case 812:
					SA_DISC = 0;
					if (Between(SA, 50001, 100000))
						SA_DISC = 0;
					else if (Between(SA, 105000, 300000))
						SA_DISC = 5;
					else if (SA >= 305000)
						SA_DISC = 10;
				rtn = prem - SA_DISC;
				break;

			case 813:
				rtn = prem;
				break;

			case 816: // percentage discount by maturity term
				double SADISCPER = 0d;
				// Mterm is rounded to a whole number before the lookup; terms other than 9, 12 or
				// 15 leave SADISCPER at 0 so no discount applies.
				String mterm = String.valueOf(Math.round(Mterm));
				switch (Integer.parseInt(mterm)) {
				case 9:
					if (SA < 75000)
						SADISCPER = 0d;
					else if (Between(SA, 75000, 149999))
						SADISCPER = 6;
					else if (SA >= 150000)
						SADISCPER = 8;
					break;
				case 12:
					if (SA < 100000)
						SADISCPER = 0d;
					else if (Between(SA, 100000, 199999))
						SADISCPER = 4;
					else if (SA >= 200000)
						SADISCPER = 6;
					break;
				case 15:
					if (SA < 150000)
						SADISCPER = 0d;
					else if (Between(SA, 150000, 299999))
						SADISCPER = 3;
					else if (SA >= 300000)
						SADISCPER = 5;
					break;
				}

				// The percentage is turned into an amount and rounded to 2 places before it is
				// subtracted, then the result is rounded again; for example prem 1234.56 at 6%
				// gives a discount of 74.07 and 1160.49.
				SA_DISC = (double) prem * SADISCPER / 100;
				SA_DISC = Fixedround(SA_DISC, 2);

				rtn = round((prem - SA_DISC), 2);
				break;

			case 818:
				SA_DISC = 0;
				if (Between(SA, 150000, 295000))
					SA_DISC = 0;
				else if (SA >= 300000)
					SA_DISC = 5;
				rtn = prem - SA_DISC;
				break;

			case 826:
				SA_DISC = 0;
				if (SA < 150000)
					SA_DISC = 0;
				else if (Between(SA, 150000, 399999))
					SA_DISC = 15;
				else if (SA >= 400000)
					SA_DISC = 20;
				rtn = prem - SA_DISC;
				break;

			case 831:
				SA_DISC = 0;
				if (SA < 200000)
					SA_DISC = 0;
				else if (Between(SA, 200000, 399999))
					SA_DISC = 15;
				else if (SA >= 400000)
					SA_DISC = 20;
				rtn = prem - SA_DISC;
				break;

			case 837:
				if (SA < 200000)
					SA_DISC = 0;
				else if (Between(SA, 200000, 480000))
					SA_DISC = 15;
				else if (Between(SA, 500000, 980000))
					SA_DISC = 20;
				else if (SA >= 1000000)
					SA_DISC = 25;

				rtn = prem - SA_DISC;
				break;

			default:
				rtn = prem;
			}
		} else { // non single premium
			switch (PLAN) {
			case 2:
			case 5:
			case 14:
			case 48:
			case 75:
			case 88:
			case 89:
			case 90:
			case 91:
			case 93:
			case 95:
			case 102:
			case 103:
			case 106:
			case 107:
			case 108:
			case 109:
			case 121:
			case 133:
				// cut-off date for the older discount table
				d = new Date(2003, 10, 31);

				if ((RiskDate.compareTo(d) <= 0)) {
					if (SA >= 50000)
						rtn = prem - 2.00;
					else if (SA >= 25000)
						rtn = prem - 1.00;
					else
						rtn = prem;
				} else {
					// The bands start above 50000, so after the cut-off an SA of exactly 50000
					// gets no discount, while before it the same SA gets 2.00 off.
					if (Between(SA, 50001, 100000))
						rtn = prem - 1.00;
					else if (SA >= 100001)
						rtn = prem - 2.00;
					else
						rtn = prem;
				}
				break;
			case 3:
			case 11:
			case 18:
			case 27:
			case 104:
			case 105:
				if (Between(SA, 100000, 249999))
					SA_DISC = 1;
				else if (Between(SA, 250000, 499999))
					SA_DISC = 2;
				else if (Between(SA, 500000, 1999999))
					SA_DISC = 3;
				else if (Between(SA, 2000000, 4999999))
					SA_DISC = 4;
				else if (SA >= 5000000)
					SA_DISC = 5;
				rtn = prem - SA_DISC;
				break;

			case 41:
			case 50:
			case 101:
				// cut-off date for the older discount table
				d = new Date(2003, 10, 31);

				if ((RiskDate.compareTo(d) <= 0)) {
					if (Between(SA, 25000, 49999))
						rtn = prem - 0.50d;
					else if (SA >= 50000)
						rtn = prem - 1.00d;
					else
						rtn = prem;
				} else {
					// Both bands after the cut-off take 1.00 off; TEMPCL is set to prem - 0.50 but
					// is never read.
					if (Between(SA, 50001, 100000)) {
						TEMPCL = prem - 0.50d;
						rtn = prem - 1.00;
					} else if (SA > 100000)
						rtn = prem - 1.00;
					else
						rtn = prem;
				}
				break;

			case 47:
			case 154:
			case 155:
			case 156:
			case 157:
				if (Between(SA, 100000, 249999))
					SA_DISC = 1;
				else if (Between(SA, 250000, 499999))
					SA_DISC = 2;
				else if (Between(SA, 500000, 1999999))
					SA_DISC = 3;
				else if (Between(SA, 2000000, 4999999))
					SA_DISC = 4;
				else if (SA >= 5000000)
					SA_DISC = 5;
				rtn = prem - SA_DISC;
				break;
			case 73:
			case 74:
			case 110:
			case 113:
			case 123:
			case 124:
			case 125:
			case 126:
			case 128:
			case 129:
				if (SA >= 50000)
					SA_DISC = 2;
				else if (SA >= 25000)
					SA_DISC = 1;
				rtn = prem - SA_DISC;
				break;
			case 94:
				if (Between(SA, 100000, 499999))
					SA_DISC = 0;
				else if (Between(SA, 500000, 1999999))
					SA_DISC = 1;
				else if (Between(SA, 2000000, 4999999))
					SA_DISC = 1.5;
				else if (SA >= 5000000)
					SA_DISC = 2;
				rtn = prem - SA_DISC;
				break;
			case 162:
			case 167:
				if (SA >= 5000000)
					rtn = prem - 0.50;
				else
					rtn = prem;
				break;
			case 168:
				if (Between(SA, 50001, 100000))
					SA_DISC = 0d;
				else if (SA > 105000)
					SA_DISC = 2d;
				rtn = prem - SA_DISC;
				break;
			case 169:
				if (Between(SA, 50001, 100000))
					SA_DISC = 0d;
				else if (Between(SA, 105000, 300000))
					SA_DISC = 1d;
				else if (SA >= 305000)
					SA_DISC = 2d;
				rtn = prem - SA_DISC;
				break;
			case 174:
				if (Between(SA, 50000, 99999))
					SA_DISC = 2.5d;
				else if (Between(SA, 100000, 199999))
					SA_DISC = 7.5d;
				else if (SA >= 200000)
					SA_DISC = 10d;
				rtn = prem - SA_DISC;
				break;
			case 179:
				if (Between(SA, 100000, 199999))
					SA_DISC = 5d;
				else if (SA >= 200000)
					SA_DISC = 7.5d;
				rtn = prem - SA_DISC;
				break;
			case 807:
			case 832:
				if (Between(SA, 100000, 195000))
					SA_DISC = 0;
				else if (Between(SA, 200000, 495000))
					SA_DISC = 2;
				else if (SA >= 500000)
					SA_DISC = 3;
				rtn = prem - SA_DISC;
				break;
			case 812:
				if (Between(SA, 50001, 100000))
					SA_DISC = 0;
				else if (Between(SA, 105000, 300000))
					SA_DISC = 1;
				else if (SA >= 305000)
					SA_DISC = 2;
				rtn = prem - SA_DISC;
				break;
			case 814:
			case 833:
			case 834:
				if (SA <= 195000)
					SA_DISC = 0;
				else if (Between(SA, 195001, 495000))
					SA_DISC = 2;
				else if (SA >= 500000)
					SA_DISC = 3;
				rtn = prem - SA_DISC;
				break;
			case 815:
				if (SA <= 195000)
					SA_DISC = 0;
				else if (Between(SA, 195001, 495000))
					SA_DISC = 1.5;
				else if (Between(SA, 495001, 995000))
					SA_DISC = 2.5;
				else if (SA >= 995001)
					SA_DISC = 3;
				rtn = prem - SA_DISC;
				break;
			case 818:
				if (Between(SA, 100000, 295000))
					SA_DISC = 0d;
				else if (SA >= 300000)
					SA_DISC = 2d;
				rtn = prem - SA_DISC;
				break;
			case 820:
			case 821:
				if (SA <= 195000)
					SA_DISC = 0;
				else if (Between(SA, 195001, 495000))
					SA_DISC = 2;
				else if (SA >= 500000)
					SA_DISC = 3;
				rtn = prem - SA_DISC;
				break;
			case 822:
				rtn = prem;
				break;
			case 823:
				rtn = prem;
				break;
			case 827:
				// An SA above 200000 matches no band, so SA_DISC stays 0 and no discount applies.
				if (SA < 149999)
					SA_DISC = 0d;
				else if (Between(SA, 150000, 200000))
					SA_DISC = 1.5d;
				rtn = prem - SA_DISC;
				break;
			case 830:
				// An SA from 490000 to 499999, or between the listed bands such as 990001 to
				// 999999, matches no branch, so SA_DISC stays 0.
				if (SA < 490000)
					SA_DISC = 0d;
				else if (Between(SA, 500000, 990000))
					SA_DISC = 0.5d;
				else if (SA >= 1000000)
					SA_DISC = 0.75d;
				rtn = prem - SA_DISC;
				break;
			case 836:
				if (SA < 490000)
					SA_DISC = 0d;
				else if (Between(SA, 500000, 990000))
					SA_DISC = 1.25d;
				else if (Between(SA, 1000000, 1490000))
					SA_DISC = 1.5d;
				else if (SA >= 1500000)
					SA_DISC = 1.75d;
				rtn = prem - SA_DISC;
				break;
			case 838:
				if (SA < 300000)
					SA_DISC = 0d;
				else if (Between(SA, 300000, 490000))
					SA_DISC = 1.5d;
				else if (Between(SA, 500000, 990000))
					SA_DISC = 2d;
				else if (SA >= 1000000)
					SA_DISC = 2.25d;
				rtn = prem - SA_DISC;
				break;
			case 841:
				// The bands start above 180000, so an SA of exactly 180000 gets no discount.
				if (SA < 180000)
					SA_DISC = 0d;
				else if (Between(SA, 180001, 480000))
					SA_DISC = 2.5d;
				else if (SA >= 480001)
					SA_DISC = 3d;
				rtn = prem - SA_DISC;
				break;

			default:
				rtn = prem;
				break;
			}
		}
		// A second switch runs after the mode-specific one and overwrites rtn for the plans it
		// lists, so a plan handled in both places returns this block's result; plans not listed
		// here fall to default and keep the earlier value.
		switch (PLAN) {
			case 112:
				rtn=0;
				if (Between(SA,500000,1999999))
					rtn = 3;
				else if (Between(SA,2000000,4999999))
					rtn = 4;
				else if (SA>=5000000)
					rtn = 5;

				rtn = prem-rtn;
				break;
			case 114:
				SA_DISC = 2.00;
				rtn = prem- SA_DISC;
				break;
			case 131:
				rtn=0;
				if (Between(SA,100000,249999))
					rtn = 1;
				else if (SA>=250000)
					rtn = 2;

				rtn = prem-rtn;
				break;
			case 136:
				if (Between(SA, 100000, 249999))
					rtn = prem - 1;
				else if (Between(SA, 250000, 499999))
					rtn = prem - 2;
				else if (Between(SA, 500000, 1999999))
					rtn = prem - 3;
				else if (Between(SA, 2000000, 4999999))
					rtn = prem - 4;
				else if (SA >= 5000000)
					rtn = prem - 5;
				break;
			case 147:
			case 148:
				if (Between(SA,100000,199999))
				{
					if (Mode.equals("G") ||Mode.equals("SINGLE"))
						SA_DISC=3;
					else
						SA_DISC=6;
				}
				else if (Between(SA,200000,499999))
				{
					if (Mode.equals("G") ||Mode.equals("SINGLE"))
						SA_DISC=4;
					else
						SA_DISC=7;
				}
				else if (SA>=500000)
				{
					if (Mode.equals("G") ||Mode.equals("SINGLE"))
						SA_DISC=5;
					else
						SA_DISC=8;
				}
				// This yields the discount amount itself, prem * SA_DISC / 100, not the premium
				// after discount; for example prem 1000 with SA_DISC 6 returns 60. Below SA 100000
				// it returns 0.
				rtn=(prem*SA_DISC/100);
			break;
			case 149:
				rtn=0;
				flg149DAB = false;
				if(SA<300000)
					rtn=0;
				else if (Between(SA,300000,499999))
					rtn=1 ;
				else if (Between(SA,500000,999999))
					rtn=1.5 ;
				else if((SA>=1000000))
					rtn=1.75 ;

				// A DAB_SA below SA takes the rebuild path: the premium is rescaled per 1000 of SA
				// and a term-dependent rate is taken off the SA - DAB_SA part. For example SA
				// 400000, DAB_SA 100000, prem 5, PTerm 12 gives 400000*4/1000 - 300000*1.5/1000 =
				// 1600 - 450 = 1150.
				if ((SA - DAB_SA)>0)
				{ //DAB is opted
					   flg149DAB = true;
					   TMP = prem-rtn;
					   // PTerm is cast to long, so fractional terms truncate; terms below 5 leave
					   // TTMP at 0 and remove no DAB part.
					   if (Between((long)PTerm, 5, 9))
						   TTMP = 2.25d;
					   else if (Between((long)PTerm, 10, 14))
						   TTMP = 1.5d;
					   else if (Between((long)PTerm, 15, 19))
						   TTMP = 1.25d;
					   else if (Between((long)PTerm, 20, 24))
						   TTMP = 1.15d;
					   else if (PTerm>=25)
						   TTMP = 1d;
					   rtn = (SA * TMP)/1000d;
					   rtn = rtn - ((SA - DAB_SA) * TTMP)/1000d;
				}
				else
					rtn = prem-rtn;

				break;
			case 150:
				rtn=0;
				if (Between(SA,300000,499999))
					rtn=1;
				else if (SA==500000)
					rtn=1.2;
				else if (SA>500000)
					rtn=2.2;
				rtn=prem-rtn;
				break;
			case 151:
				rtn=0;
				if (Between(SA,1000000,1999999))
					rtn=0.5;
				else if (SA>=2000000)
					rtn=0.75;

				rtn = prem-rtn;
				break;
			case 152:
				rtn=0;
				if (Between(SA,300000,499999))
					rtn = 0.2;
				else if (Between(SA,500000,999999))
					rtn = 0.4;
				else if (SA>=1000000)
					rtn = 0.5;

				rtn = prem-rtn;
				break;
			case 159:
				rtn=0;
				if (SA>=200000)
					rtn = 1;

				rtn = prem-rtn;
				break;
			case 178:
				rtn=0;
				String Mode1 = Mode.toUpperCase();
				if (Mode1.equals("G") || Mode1.equals("SINGLE"))
				{
					if (Between(SA,200000,499999))
						rtn=7.5d;
					else if (SA>=500000)
						rtn=12.5d;
				}
				else
				{
					if (Between(SA,200000,499999))
						rtn=1.25d;
					else if (SA>=500000)
						rtn=2.25d;
				}
				rtn=prem-rtn;
				break;
			case 184:
			case 185:
				if (Between(SA, 100000, 299999)) {
					SA_DISC = 0d;
				} else if (Between(SA, 300000, 499999)) {
					SA_DISC = 1.5;
				} else if (SA >= 500000) {
					SA_DISC = 2d;
				} else {
					SA_DISC = 0d;
				}
				// A zero discount returns prem unchanged. Any SA under 100000 also lands in the
				// else branch with no discount.
				if (SA_DISC != 0) {
					rtn = SA_DISC;
					rtn = prem - rtn;
				} else
					rtn = prem;
				break;
			case 186:
				{
				// first premium year uses a flat rate, later years depend on the premium term
				String premy = String.valueOf((long) premyr);
				switch (Integer.parseInt(premy)) {
				case 1:
					if (Between(SA, 200000, 299999))
						SA_DISC = 7.5d;
					else if (Between(SA, 300000, 499999))
						SA_DISC = 10d;
					else if (Between(SA, 500000, 999999))
						SA_DISC = 12.5d;
					else if (SA >= 1000000)
						SA_DISC = 15d;
					else
						SA_DISC = 0d;
					break;
				default:
					if (Between(SA, 200000, 299999)) {
						// Only premium terms 3, 4 and 5 set a discount; any other term keeps
						// SA_DISC at 0, so the full premium is returned.
						String pterm = String.valueOf((long) PTerm);
						switch (Integer.parseInt(pterm)) {
						case 3:
							SA_DISC = 3.75d;
							break;
						case 4:
							SA_DISC = 2.5d;
							break;
						case 5:
							SA_DISC = 1.85d;
							break;
						}
					} else if (Between(SA, 300000, 499999)) {
						String pterm = String.valueOf((long) PTerm);
						switch (Integer.parseInt(pterm)) {
						case 3:
							SA_DISC = 5d;
							break;
						case 4:
							SA_DISC = 3.3d;
							break;
						case 5:
							SA_DISC = 2.5d;
							break;
						}
					} else if (Between(SA, 500000, 999999)) {
						String pterm = String.valueOf((long) PTerm);
						switch (Integer.parseInt(pterm)) {
						case 3:
							SA_DISC = 6.25d;
							break;
						case 4:
							SA_DISC = 4.15d;
							break;
						case 5:
							SA_DISC = 3.1d;
							break;
						}
					} else if (SA >= 1000000) {
						String pterm = String.valueOf((long) PTerm);
						switch (Integer.parseInt(pterm)) {
						case 3:
							SA_DISC = 7.5d;
							break;
						case 4:
							SA_DISC = 5d;
							break;
						case 5:
							SA_DISC = 3.75d;
							break;
						}
					} else
						SA_DISC = 0d;
					break;
				}

				if (SA_DISC != 0) {
					rtn = SA_DISC;
					rtn = prem - rtn;
				} else
					rtn = prem;
				break;
				}

			case 195:
				{
				TMP = 0d;
				// Only maturity terms 5 and 10 carry a discount; any other rounded term leaves TMP
				// at 0.
				String mterm = String.valueOf(Math.round(Mterm));
				switch (Integer.parseInt(mterm)) {
				case 5:
					if (Between(SA, 300000, 599999))
						TMP = 2;
					else if (Between(SA, 600000, 1199999))
						TMP = 2.5;
					else if (SA >= 1200000)
						TMP = 3;
					break;
				case 10:
					if (Between(SA, 300000, 599999))
						TMP = 3;
					else if (Between(SA, 600000, 1199999))
						TMP = 3.5;
					else if (SA >= 1200000)
						TMP = 4;
					break;
				}

				rtn = prem - TMP;
				break;
				}
			case 196:
				// Every SA from 0 upward is covered, so rtn is always set here; a negative SA
				// leaves the earlier rtn.
				if (Between(SA, 0, 99999))
					rtn = prem - 0;
				else if (Between(SA, 100000, 199999))
					rtn = prem - 2;
				else if (Between(SA, 200000, 499999))
					rtn = prem - 3.5;
				else if (SA >= 500000)
					rtn = prem - 5;
				break;
			// Plans that reach this default keep the rtn computed above, except plan 122 with
			// type_122 "2" or "4"; for those, SA of exactly 5000000 matches no branch and keeps
			// the earlier rtn. type_122 must be non-null when PLAN is 122.
			default:
				if (PLAN == 122
						&& (type_122.equals("2") || type_122.equals("4"))) {
					if (Between(SA, 100000, 249999))
						rtn = prem - 1;
					else if (Between(SA, 250000, 499999))
						rtn = prem - 2;
					else if (Between(SA, 500000, 1999999))
						rtn = prem - 3;
					else if (Between(SA, 2000000, 4999999))
						rtn = prem - 4;
					else if (SA > 5000000)
						rtn = prem - 5;
				}
				break;
		}
		return rtn;
	}
}
