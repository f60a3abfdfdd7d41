package de.zallebex.Teachprogram;

import java.awt.Color;

/**
 * ColorFactory provides colors for the 5x7 reactive panel 
 *
 */
public class ColorFactory
{
	/** color scheme to choose from */
	private static Color[] colors = 
	{
		Color.BLACK,
		new Color( 64, 64, 64),
		Color.WHITE
	};
	
	/** last color used */
	private static int lastColor = 1;
	
	/**
	 * provide next color out of internal sequence
	 * @return one color from a sequence
	 */
	public static Color getNextColor()
	{
		// Cycles black, grey, white. Starting from 1, the first call gives white, then black, then
		// grey.
		lastColor = ( lastColor + 1) % colors.length;
		return colors[ lastColor];
	}
	
	/**
	 * provide next color for bit 0
	 * @return bit coding for given bit 0
	 */
	public static Color get0()
	{
		// A repeated 0 gives grey instead, so every bit changes the brightness. For example 0,0,0
		// gives black, grey, black.
		if ( lastColor == 0)
		{
			// use mid value in case last used was bit clear
			lastColor = 1;
			return colors[ 1];
		}
		lastColor = 0;
		return colors[ 0];
	}
	
	/**
	 * provide next color for bit 1
	 * @return bit coding for given bit 1
	 */
	public static Color get1()
	{
		// The same rule holds for 1: 1,1,1 gives white, grey, white.
		if ( lastColor == 2)
		{
			// use mid value in case last used was bit set
			lastColor = 1;
			return colors[ 1];
		}
		lastColor = 2;
		return colors[ 2];
	}
}
