package de.zallebex.Teachprogram;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.util.LinkedList;

/**
 * Symbol provides a 5x7 dots symbol for displaying and interacting with GUI 
 * 
 *
 */
public class Symbol
{
	/** matrix of leds. false/true: clear/set */
	private boolean[][] leds;
	
	/** actions to be executed on update */
	private LinkedList<ActionListener> updateActions;
	
	/**
	 * default constructor for symbol. all leds off
	 */
	public Symbol()
	{
		leds = new boolean[5][7];
		
		for( int i = 0; i < leds.length; i++)
		{
			for( int j = 0; j < leds[ i].length; j++)
			{
				leds[ i][ j] = false;
			}
		}
		
		updateActions = new LinkedList<ActionListener>();
	}
	
	/**
	 * constructor for intial led values
	 * @param b initial led values
	 */
	public Symbol( boolean[][] b)
	{
		// Requires exactly 5 columns of 7. The length check runs first, so a short array never
		// reaches a missing index.
		if ( b.length != 5 || b[ 0].length != 7 || b[ 1].length != 7 || b[ 2].length != 7 || b[ 3].length != 7 || b[ 4].length != 7)
		{
			throw new IllegalArgumentException();
		}
		
		// The array is kept, not copied, so later changes by the caller show in the symbol.
		leds = b;

		updateActions = new LinkedList<ActionListener>();
	}
	
	/**
	 * get the bit for given position
	 * @param x position x
	 * @param y position y
	 * @return value of bit at given position
	 */
	public boolean getLED( int x, int y)
	{
		return leds[ x][ y];
	}
	
	/**
	 * set the bit at given position
	 * @param x position x
	 * @param y position y
	 * @param value value of bit at given position
	 */
	public void setLED( int x, int y, boolean value)
	{
		leds[ x][ y] = value;
		
		for ( ActionListener al : updateActions)
		{
			// Every update action receives a null event, in the order added.
			al.actionPerformed( null);
		}
	}
	
	/**
	 * create a sequence of colors for the symbol with the 5x7 leds. a repeated bit value switches to the mid level
	 * @return corresponding colors
	 */
	public LinkedList<Color> createColorSequence()
	{
		LinkedList<Color> l = new LinkedList<Color>();
		
		// Goes column by column, y from 0 to 6, with one 0 separator after each column. That makes
		// 40 colors.
		for( int x = 0; x < leds.length; x++)
		{
			for( int y = 0; y < leds[ x].length; y++)
			{
				// The colors depend on ColorFactory's shared last color, so the same symbol can
				// produce a different color list each time.
				l.add( leds[ x][ y] ? ColorFactory.get1() : ColorFactory.get0());
			}
			// add 0 for separating lines
			l.add( ColorFactory.get0());
		}
		
		return l;
	}
	
	public void addUpdateAction( ActionListener al)
	{
		updateActions.add( al);
	}
}
