package de.zallebex.Teachprogram;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.LinkedList;

import org.junit.Test;

/**
 * SymbolTest checks the rules the teaching rests on: the character set, the symbol shape and the colors
 *
 */
public class SymbolTest
{
	/**
	 * a known character gives its dots, an unknown one all dots off, and each call a new array
	 */
	@Test
	public void createSymbol()
	{
		// 'T': top row and middle column on
		Symbol t = Symbols5x7.createSymbol( 'T');
		assertTrue( t.getLED( 0, 0));
		assertTrue( t.getLED( 4, 0));
		assertTrue( t.getLED( 2, 6));
		assertFalse( t.getLED( 0, 1));
		assertFalse( t.getLED( 1, 6));
		
		Symbol u = Symbols5x7.createSymbol( '\u00e4');
		for( int x = 0; x < 5; x++)
		{
			for( int y = 0; y < 7; y++)
			{
				assertFalse( u.getLED( x, y));
			}
		}
		
		// an edit of one symbol leaves the character set alone
		t.setLED( 0, 1, true);
		assertFalse( Symbols5x7.createSymbol( 'T').getLED( 0, 1));
	}
	
	/**
	 * the array constructor refuses any shape other than 5 columns of 7
	 */
	@Test
	public void refusesOtherShapes()
	{
		for( boolean[][] b : new boolean[][][] { new boolean[ 4][ 7], new boolean[][] { new boolean[ 7], new boolean[ 7], new boolean[ 6], new boolean[ 7], new boolean[ 7]}})
		{
			try
			{
				new Symbol( b);
				throw new AssertionError( "accepted " + b.length + " columns");
			}
			catch( IllegalArgumentException e)
			{
				// refused as it should
			}
		}
	}
	
	/**
	 * three 0 bits in a row give black, grey, black, and a symbol gives 40 colors
	 */
	@Test
	public void repeatedBitIsGrey()
	{
		// leave the shared last color on white or grey
		ColorFactory.get1();
		LinkedList<Color> l = new Symbol().createColorSequence();
		assertEquals( 40, l.size());
		assertArrayEquals( new Color[] { Color.BLACK, new Color( 64, 64, 64), Color.BLACK}, l.subList( 0, 3).toArray());
	}
}
