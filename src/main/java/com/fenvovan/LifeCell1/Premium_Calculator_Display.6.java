package com.fenvovan.LifeCell1;

import android.app.Activity;

// This file shows part of the class Premium_Calculator_Display. This part holds the
// scheduled premium calculation for each plan and the discount applied by payment mode.
public class Premium_Calculator_Display extends Activity{
	
	public static int PLAN=  0;	
	public double PTerm;
	public String type_122;
	public String Mode = "Y",ecs_mode="no";
	

	
	/**
	 * Returns a share of _prem picked by the static PLAN, not by _plan, which is never read;
	 * _pterm and the PTerm field both drive branches, so a caller must set PTerm before calling.
	 */
	public double SchedulePremCalc(double _plan, double _pterm, double _prem){
		double rtn = 0;
		// A plan with no case here falls to default, which always returns the whole _prem whatever
		// the term.
		switch ((int)PLAN) {
		case 140:
			String pterm = String.valueOf(_pterm);
			// Converting to a String and parsing it back yields the same value as casting _pterm
			// to int, so a term of 1.9 picks the case for 1.
			switch ((int) Double.parseDouble(pterm)){
			case 1:
				rtn = (5*_prem)/100;	
				break;
			default:
				rtn = (15*_prem)/100;
				break;
			}
			break;
		case 165:
			// This branch reads _pterm first and then PTerm; a PTerm of 14 or 15 matches neither
			// branch and returns 0.
			if( (_pterm > 10) && (PTerm < 14) ){
				rtn = (60*_prem)/100;
			}
			if(PTerm > 15){
				rtn = _prem;
			}
			break;
		case 195:		
			rtn = (5*_prem)/100;	
			break;
		case 166:
		case 175:
		case 176:
		case 171:
		case 199:
		case 816:
			rtn = (5*_prem)/100;
			break;
		case 172:
			String pterm2 = String.valueOf(_pterm);
			switch ((int) Double.parseDouble(pterm2)){
			case 1:				
				rtn = (5*_prem)/100;	
				break;
			default:
				rtn = (20*_prem)/100;
				break;
			}
			break;

		case 183:		
			rtn = (5*_prem)/100;	
			break;
		case 196:	
			rtn = (40*_prem)/100;	
			break;
		case 177:						
			// Here the bands test the premium, not the term: a premium of 7.9 is truncated to 7
			// and returns 30 percent, and a premium below 5 returns 0.
			if(Between((long)_prem,5,9)){
				rtn = (30*_prem)/100;
			}else if(Between((long)_prem,10,14)){
				rtn = (60*_prem)/100;
			}
			else if(_prem>14)
			{
				rtn = _prem;
			}			
			break;
		case 192:			
			rtn = _prem;
			break;
		case 170:
		case 189:			
			rtn = (2*_prem)/100;
			break;
		case 812:	
			// A PTerm from 2 to 5, 9, 10 or 99 and above leaves rtn at 0.
			if( (PTerm == 1) || ( (PTerm > 5) && (PTerm < 9) ) ){
				rtn = (5*_prem)/100;
			}
			if( (PTerm > 10) && PTerm < 99){
				rtn = (30*_prem)/100;
			}
			break;
		case 188:  
			String pterm7 = String.valueOf(_pterm);
			// Terms with no case, such as 2, return 0.
			switch ((int) Double.parseDouble(pterm7)){
			case 1:				
				rtn = (5*_prem)/100;	
				break;
			case 3:				                                                           
				rtn = (5*_prem)/100;	
				break;
			case 4:				
				rtn = (5*_prem)/100;	
				break;
			case 5:				                                                           
				rtn = (30*_prem)/100;
				break;	
			}
			break;
		case 167:
			// No whole-number term is above 3 and below 4, so only a fractional term reaches this
			// branch; the second test checks the premium, not the term.
			if( (_pterm > 3) && (_pterm < 4) ){
				rtn = (5*_prem)/100;
			}
			if(_prem==5){
				rtn = (30*_prem)/100;
			}
				break;
				
		case 168:   
			if(_pterm == 1){
				rtn = (5*_prem)/100;
			}
			// Later branches overwrite earlier ones, so the last matching test wins; a PTerm of 9,
			// 10 or 14 keeps whatever the _pterm == 1 test set.
			if( (PTerm > 7) && PTerm < 9){
				rtn = (30*_prem)/100;
			}
			if( (PTerm > 10) && PTerm < 14){
				rtn = (60*_prem)/100;
			}
			if( (PTerm==15) || (PTerm==99)){
				rtn = _prem;
			}				
			break;
				
		case 169:			
			if( (PTerm == 1) || ( (PTerm > 5) && (PTerm < 9) )){	
				rtn = (5*_prem)/100;
			}
			if( (PTerm > 10) && (PTerm < 99) ){
				rtn = (30*_prem)/100;
			}
			break;
					
		case 173:
			String pterm3 = String.valueOf(_pterm);
			switch ((int) Double.parseDouble(pterm3)){
			case 1:
				rtn = (5*_prem)/100;					
				break;
			default:
				rtn = (30*_prem)/100;
				break;
			}
			break;
		
		case 174:
		case 179:
			String pterm4 = String.valueOf(_pterm);
			switch ((int) Double.parseDouble(pterm4)){
			// Only terms 12, 16 and 20 give a value; any other term returns 0.
			case 12:				                                                                      
				rtn = (60*_prem)/100;	
				break;
			case 16:
			case 20:
				rtn = _prem;
				break;
			}
			break;
			
		case 184:
		case 185:
			// The term is truncated before the band test, so 9.5 counts as 9 and returns 30
			// percent; a term from 2 to 5 returns 0.
			if(Between((long)_pterm,6,9)){
				rtn = (30*_prem)/100;
			}else if(Between((long)_pterm,10,14)){
				rtn = (60*_prem)/100;
			}
			else if(_pterm>14)
			{
				rtn = _prem;
			}			
			break;
		case 180:
			String pterm5 = String.valueOf(_pterm);
			switch ((int) Double.parseDouble(pterm5)){
			case 1:
				rtn = (5*_prem)/100;					
				break;
			default:
				rtn = (30*_prem)/100;
				break;
			}
			break;
		case 181:
		case 191:
			String pterm6 = String.valueOf(_pterm);
			switch ((int) Double.parseDouble(pterm6)){
			case 1:				                                             
				rtn = (5*_prem)/100;	
				break;
			default:
				rtn = (20*_prem)/100;
				break;
			}
			break;
		
		case 178:
			String pterm1 = String.valueOf(_pterm);
			// Only terms 1, 6, 10, 15 and 20 have a share; any other term returns 0.
			switch ((int) Double.parseDouble(pterm1)){
			case 1:				
				rtn = (5*_prem)/100;	
				break;
			case 6:				
				rtn = (30*_prem)/100;
				break;
			case 10:
				rtn = (60*_prem)/100;
				break;
			case 15:
			case 20:
				rtn = _prem;
				break;
			}
			break;
			
		case 190:
			if(_pterm == 1){
				rtn = (5*_prem)/100;
			}
			if( (_pterm > 5) && (_pterm < 9) ){
				rtn = (30*_prem)/100;
			}
			if( (_pterm > 10) && (_pterm < 14) ){
				rtn = (60*_prem)/100;
			}
			break;
		
		case 193:
			rtn = (30*_prem)/100;
			break;
		case 801:	
			if(_pterm == 1)
				rtn = (5*_prem)/100;
			else
				rtn = (15*_prem)/100;
			break;
		case 194:
		case 197:
			String pterm8 = String.valueOf(_pterm);
			switch ((int) Double.parseDouble(pterm8)){
			case 1:				
				rtn = (5*_prem)/100;	
				break;
			default:
				rtn = (30*_prem)/100;
				break;
			}
			break;
		
		case 186:
			String pterm9 = String.valueOf(_pterm);
			switch ((int) Double.parseDouble(pterm9)){
			case 3:				
				rtn = (5*_prem)/100;	
				break;
			case 4:				
				rtn = (5*_prem)/100;	
				break;
			case 5:				                                                           
				rtn = (15*_prem)/100;
				break;			
			}
			break;
			
		case 901:
		case 902:
			rtn = (40*_prem)/100;
			break;
		case 187:
			rtn = (12*_prem)/100;
			break;
				
		default:
			// The values put in rollback are never returned; only the final assignment to rtn
			// counts.
			double rollback;
			if(_pterm == 1){
				rollback = (5*_prem)/100;
			}
			if( (_pterm > 5) && (_pterm < 9) ){
				rollback = (30*_prem)/100;
			}
			if( (_pterm > 10) && (_pterm<14) ){
				rollback = (60*_prem)/100;
			}
			if(_pterm>14){
				rtn = _prem;
			}
			rtn = _prem;
			break;
		}
		return rtn;
	}

	/**
	 * Both ends are inclusive: Between(9, 5, 9) is true.
	 */
	public Boolean Between(long value, int v1, int v2)
	{
		if(value >= v1 && value<= v2)
		return true;
		else
			return false;
	}
	
	/**
	 * Applies a payment-mode percentage to prem; a positive Mode_Disc lowers it and a negative one
	 * raises it. When ecs_mode is "yes" in any case or with spaces around it, the switch is
	 * skipped and prem comes back unchanged.
	 */
	public double Prem_After_ModeDiscount(double prem)
	{
		double Mode_Disc = 0;
		// Upper-casing first lets "y" or "Yearly" match, and the field itself keeps the
		// upper-cased value afterwards.
		Mode=Mode.toUpperCase();
		if(!(ecs_mode.trim().toLowerCase().equals("yes"))){
		switch (PLAN) {
		case 75:
		case 47:
		case 88:
		case 91:
		case 89:
		case 113:
		case 95:
		case 94:
		case 90:
		case 93:
		case 109:
		case 104:
		case 102:
		case 110:
		case 107:
		case 105:
		case 103:
		case 3:
		case 2:
		case 106:
		case 108:
		case 112:
		case 152:
		case 151:
		case 27:
		case 74:
		case 73:
		case 48:
		case 11:
		case 150:
		case 149:
		case 14:
		case 5:
		case 136:
		case 133:
		case 124:
		case 121:
		case 131:
		case 123:
		case 18:
		case 153:
		case 154:
		case 111:
		case 129:
		case 155:
		case 156:
		case 157:
		case 126:
		case 125:
		case 812:			
			if (Mode.equals("Y")||Mode.equals("YEARLY"))
				Mode_Disc = 3;
			else	if (Mode.equals("H")||	Mode.equals("HALF YEARLY"))
				Mode_Disc = 1.5;
			else		if (Mode.equals("M")||Mode.equals("MONTHLY"))		
				Mode_Disc = -5;
			
			// Worked number: 1000 yearly gives 1000 * (1 - 0.03) = 970; monthly gives 1000 * 1.05
			// = 1050. A quarterly or unknown mode leaves Mode_Disc at 0 and prem unchanged.
			prem = prem * (1- (Mode_Disc/100));
			
			
			break;
		case 58:				
			if (Mode.equals("M")||Mode.toUpperCase().equals("MONTHLY"))
			{
				Mode_Disc = -5;			
			}
			prem = prem * (1- (Mode_Disc/100));
			
			
			break;	
		case 114:
			if (Mode.equals("Y")||Mode.equals("YEARLY"))
				Mode_Disc = 3;
			else	if (Mode.equals("H")||	Mode.equals("HALF YEARLY"))
				Mode_Disc = 1.5;
			
			prem = prem * (1- (Mode_Disc/100));
			break;
		case 147:
		case 148:
			if (Mode.equals("Y")||Mode.equals("YEARLY"))
				Mode_Disc = 2.6;
			else	if (Mode.equals("H")||	Mode.equals("HALF YEARLY"))
				Mode_Disc = 1.3;
			else		if (Mode.equals("M")||Mode.equals("MONTHLY"))		
				Mode_Disc = 0.5;
			
			// only the mode share of the premium is returned here
			prem = prem * (Mode_Disc/100);
			break;
			
		case 184:
		case 185:
		case 807:
		case 196:
							
			if (Mode.equals("Y")||	Mode.equals("YEARLY"))
				Mode_Disc = 2;
		else		if (Mode.equals("H")||Mode.equals("HALF YEARLY"))		
				Mode_Disc = 1;
			
			// Skipping the multiply when Mode_Disc is 0 gives the same result as multiplying by 1.
			if(Mode_Disc !=0)
				prem = prem * (1- (Mode_Disc/100));		
			break;

		case 186:			
			if (Mode.equals("Y")||	Mode.equals("YEARLY"))
				Mode_Disc = 2;
		else		if (Mode.equals("H")||Mode.equals("HALF YEARLY"))		
				Mode_Disc = 0;
			
			if(Mode_Disc !=0)
				prem = prem * (1- (Mode_Disc/100));		
			break;
			
		case 164:
		
			
			if (Mode.equals("Y")||Mode.equals("YEARLY"))
				Mode_Disc = 1;
			
			prem = prem * (1- (Mode_Disc/100));
			
			
			break;					
			
		case 165:			
			
			if((Mode.equals("Y")||Mode.equals("YEARLY")))
			Mode_Disc = 2;		
			else		if((Mode.equals("H")||Mode.equals("HALF YEARLY") ))
			Mode_Disc = 1;		
			else		if (Mode.equals("M")||Mode.equals("MONTHLY"))
			Mode_Disc = 0;
			
			if(Mode_Disc !=0)
				prem = prem * (1- (Mode_Disc/100));		
			break;
			
		case 178:		
			
			if((Mode.equals("Y")||Mode.equals("YEARLY"))){
				Mode_Disc = 2;
			}
		else		if((Mode.equals("H")||Mode.equals("HALF YEARLY") ))
			Mode_Disc = 1;		
		else		if (Mode.equals("M")||Mode.equals("MONTHLY"))
			Mode_Disc = -5;
			prem = prem * (1- (Mode_Disc/100));
			
			
			break;			
		case 159:
		case 162:	
		case 167:
		case 168:
		case 169:
		case 174:
		case 179:
				if (Mode.equals("Y")||Mode.equals("YEARLY"))
					Mode_Disc = 2;
					
			else		if (Mode.equals("H")||Mode.equals("HALF YEARLY"))		
					Mode_Disc = 1;
			else		if (Mode.equals("M")||Mode.equals("MONTHLY"))		
					Mode_Disc = -5;
				

				prem = prem * (1- (Mode_Disc/100));
				
			
			break;
			
		case 101:
		case 50:
		case 41:
			
			if (Mode.equals("Y")||	Mode.equals("YEARLY")){
				Mode_Disc = 1.5;
				
			}			
			prem = prem * (1- (Mode_Disc/100));			
			break;
	
		case 177:
		case 190:
			
			if (Mode.equals("H")||	Mode.equals("HALF YEARLY"))
			{
				// Half-yearly and monthly both add 2 percent here; 1000 becomes 1020, and yearly
				// stays at 1000.
				Mode_Disc = -2;
			}
			else		if (Mode.equals("M")||Mode.equals("MONTHLY"))
			{
				Mode_Disc = -2;
			}
			if(Mode_Disc !=0)
			
				prem = prem * (1- (Mode_Disc/100));		
			break;
			
		case 814:
		case 815:
		case 818:
		case 820:
		case 821:
		case 827:
		case 830:
		case 832:
		case 833:
		case 834:
		case 836:
		case 838:
		case 841:
			if (Mode.equals("Y")||	Mode.equals("YEARLY"))
				Mode_Disc = 2;
		else		if (Mode.equals("H")||Mode.equals("HALF YEARLY"))		
				Mode_Disc = 1;
			
			prem = prem * (1- (Mode_Disc/100));
			break;
			
		case 822:
		case 823:
			if (Mode.equals("H")||	Mode.equals("HALF YEARLY"))
				Mode_Disc = -2;
			
			prem = prem * (1- (Mode_Disc/100));
			break;
					
		default:
			
			// Plan 122 uses type_122 to pick its rate; a null type_122 fails every equals test
			// here without throwing.
			if (PLAN == 122 && ("2".equals(type_122) || "4".equals(type_122)))
			{		
				
				if (Mode.equals("Y")||Mode.equals("YEARLY"))
					Mode_Disc = 3;
			else	if (Mode.equals("H")||	Mode.equals("HALF YEARLY"))
					Mode_Disc = 1.5;
			else		if (Mode.equals("M")||Mode.equals("MONTHLY"))		
					Mode_Disc = -5;
				prem = prem * (1- (Mode_Disc/100));	
				
			// Plans with no case above, and plan 122 with another type, pass through this default
			// without a change to prem.
			break;
			
			}		
				if ((PLAN == 122 && "3".equals(type_122)) || PLAN ==145)
			{		
				
				// Worked number: 1000 yearly gives 950, half-yearly 977, quarterly 990.
				if (Mode.equals("Y")||Mode.equals("YEARLY"))
					Mode_Disc = 5;
			else	if (Mode.equals("H")||	Mode.equals("HALF YEARLY"))
					Mode_Disc = 2.3;
				else if (Mode.equals("Q")||Mode.equals("QUARTERLY"))
					Mode_Disc = 1;
				
				prem = prem * (1- (Mode_Disc/100));	
				
				
			break;
			
			}		
			}
		
	}	
	return prem;
	
	}
}
