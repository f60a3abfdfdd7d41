package de.zallebex.Teachprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * J5x7PanelTest paints a symbol and edits it by mouse clicks
 *
 */
public class J5x7PanelTest
{
	/** number of update actions run */
	private int updates = 0;
	
	/**
	 * create a 200x300 panel showing given symbol, which counts its updates
	 * @param editable panel is editable
	 * @param s symbol to show
	 * @return panel
	 */
	private J5x7Panel createPanel( boolean editable, Symbol s)
	{
		s.addUpdateAction( e -> updates++);
		J5x7Panel p = new J5x7Panel( editable);
		p.setSymbol( s);
		// dot size 25, dot (1, 2) at 56, 106, its center at 68, 118
		p.setSize( 200, 300);
		return p;
	}
	
	/**
	 * click the panel at given point
	 * @param p panel
	 * @param x position x
	 * @param y position y
	 * @param modifiers mouse buttons
	 */
	private void click( J5x7Panel p, int x, int y, int modifiers)
	{
		p.dispatchEvent( new MouseEvent( p, MouseEvent.MOUSE_CLICKED, 0, modifiers, x, y, 1, false));
	}
	
	/**
	 * paint the panel into an image
	 * @param p panel
	 * @return image
	 */
	private BufferedImage paint( J5x7Panel p)
	{
		BufferedImage img = new BufferedImage( 200, 300, BufferedImage.TYPE_INT_RGB);
		p.paint( img.getGraphics());
		return img;
	}
	
	/**
	 * job 4: a left click inside a dot toggles it, runs the update action once and paints it red
	 */
	@Test
	public void clickTogglesDot()
	{
		Symbol s = new Symbol();
		J5x7Panel p = createPanel( true, s);
		BufferedImage img = paint( p);
		assertEquals( Color.BLACK.getRGB(), img.getRGB( 0, 0));
		assertEquals( Color.WHITE.getRGB(), img.getRGB( 10, 10));
		assertEquals( Color.LIGHT_GRAY.getRGB(), img.getRGB( 68, 118));
		
		click( p, 68, 118, InputEvent.BUTTON1_MASK);
		assertTrue( s.getLED( 1, 2));
		assertEquals( 1, updates);
		assertEquals( Color.RED.getRGB(), paint( p).getRGB( 68, 118));
	}
	
	/**
	 * a click between dots, a right click and a click on a panel not editable change nothing
	 */
	@Test
	public void otherClicksChangeNothing()
	{
		Symbol s = new Symbol();
		click( createPanel( true, s), 84, 118, InputEvent.BUTTON1_MASK);
		click( createPanel( true, s), 68, 118, InputEvent.BUTTON3_MASK);
		click( createPanel( false, s), 68, 118, InputEvent.BUTTON1_MASK);
		assertFalse( s.getLED( 1, 2));
		assertEquals( 0, updates);
	}
}
