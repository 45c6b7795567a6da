/*
 * Holds static fields that the activities share: navigation flags, each agent's inputs, and the
 * results derived from them. AgentDetailsActivity writes the inputs and results.
 */
package com.midalia.android;

public class Constants {
	
	public static int TAB_INDEX;
	
	public static int CALCULATOR_LEVEL;
	
	public static float CostOfAgent1;
	
	public static float CostOfAgent2;
	
	/**
	 * Molecular weight and density give MW/(2412×density). For agent 1 that is 200.06/3666.24 ≈
	 * 0.055.
	 */
	public static float Agent1MWValue = 200.06f; // molecular weight
	 
	public static float Agent2MWValue = 168.04f; // molecular weight
	
	public static float Agent1Density = 1.52f; // density
	
	public static float Agent2Density = 1.47f; // density
	
	public static float Agent1ML = 250f; // volume in ml
	
	public static float Agent2ML = 240f; // volume in ml
	
	/**
	 * As a static float this starts at 0, and it multiplies the per-phase and per-minute costs.
	 */
	public static float Agent1PerML; // cost per ml
	
	public static float Agent2PerML; // cost per ml

	public static float Agent1Concentration;
	
	public static float Agent1FGF;

	public static float Agent1Time;
	
	public static float Agent2Concentration;
	
	public static float Agent2FGF;
	
	public static float Agent2Time;
	
	/**
	 * Enters the MAC divisor as (110−N2O)/110. At 55 this factor is 0.5, which doubles the
	 * MAC-hour exposure.
	 */
	public static float N2OPercent;
	
	public static float Agent1MW2412DValue;
	
	public static float Agent2MW2412DValue;
	
	public static float Agent1CostPerPhase;
	
	public static float Agent2CostPerPhase;
	
	public static float Agent1MACHourExposure;
	
	public static float Agent2MACHourExposure;
	
	public static float Agent1CostPerMacHour;
	
	public static float Agent2CostPerMacHour;
	
	public static float Agent1CostPerMin;
	
	public static float Agent2CostPerMin;
}
