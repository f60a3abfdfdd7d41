package de.zallebex.Teachprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * GUITest runs the jobs of the window as Start.main opens it
 *
 */
public class GUITest
{
	/** grey of the color factory */
	private static final Color GREY = new Color( 64, 64, 64);

	/** window under test */
	private GUI gui;
	
	/** color panel on top of the window */
	private JPanel colorPanel;
	
	/** instruction label */
	private JLabel instruction;
	
	/** colors the color panel changed to, in order */
	private List<Color> colors = Collections.synchronizedList( new ArrayList<Color>());
	
	/**
	 * open the window as Start.main does and record the color panel
	 */
	@Before
	public void open()
	{
		gui = new GUI();
		colorPanel = (JPanel) gui.getContentPane().getComponent( 0);
		colorPanel.addPropertyChangeListener( "background", e -> colors.add( (Color) e.getNewValue()));
		instruction = find( JLabel.class, "<html>Enter symbols.<br>Start teaching by placing the device in front of the screen and press Start.</html>");
	}
	
	/**
	 * close the window without ending the JVM
	 */
	@After
	public void close()
	{
		gui.dispose();
	}
	
	/**
	 * job 1: the window opens idle with a black color panel, Continue while idle does nothing
	 * @throws InterruptedException
	 */
	@Test
	public void opensIdle() throws InterruptedException
	{
		assertEquals( "Programmer for 5x7 dot matrix reactive lights", gui.getTitle());
		assertEquals( Color.BLACK, colorPanel.getBackground());
		find( JLabel.class, "Text for teaching");
		find( JTextField.class, null);
		
		// continue while idle leaves the idle text and the color
		String idle = instruction.getText();
		find( JButton.class, "Continue").doClick();
		Thread.sleep( 750);
		assertEquals( idle, instruction.getText());
		assertEquals( Color.BLACK, colorPanel.getBackground());
	}
	
	/**
	 * job 2: Start calibrates, the color panel steps white, black, grey
	 * @throws InterruptedException
	 */
	@Test
	public void startCalibrates() throws InterruptedException
	{
		find( JButton.class, "Start").doClick();
		waitFor( () -> instruction.getText().contains( "The LED will blink one time"));
		waitFor( () -> colors.size() >= 5);
		assertTrue( colors.toString(), Collections.indexOfSubList( new ArrayList<Color>( colors), Arrays.asList( Color.WHITE, Color.BLACK, GREY)) >= 0);
		
		// leave calibration, so the control thread stops stepping the shared colors
		find( JButton.class, "Continue").doClick();
		waitFor( () -> instruction.getText().contains( "The LED will switch off"));
	}
	
	/**
	 * job 3: Start, Continue, Continue sends the text as colors, then the idle text comes back
	 * @throws InterruptedException
	 */
	@Test
	public void teachesText() throws InterruptedException
	{
		find( JTextField.class, null).setText( "A");
		find( JButton.class, "Start").doClick();
		waitFor( () -> instruction.getText().contains( "The LED will blink one time"));
		waitFor( () -> colors.size() >= 2);
		find( JButton.class, "Continue").doClick();
		waitFor( () -> instruction.getText().contains( "The LED will switch off"));
		
		// the color shown before teaching is the first one before
		Color before = colorPanel.getBackground();
		colors.clear();
		find( JButton.class, "Continue").doClick();
		waitFor( () -> instruction.getText().contains( "Enter symbols."));
		
		// decode black 0, white 1, grey the same bit as before
		StringBuilder sent = new StringBuilder();
		boolean bit = before.equals( Color.WHITE);
		for( Color c : colors)
		{
			bit = c.equals( GREY) ? bit : c.equals( Color.WHITE);
			sent.append( bit ? '1' : '0');
		}
		
		// the symbol column by column, each with a 0 separator, then eight 1 bits
		StringBuilder expected = new StringBuilder();
		Symbol s = Symbols5x7.createSymbol( 'A');
		for( int x = 0; x < 5; x++)
		{
			for( int y = 0; y < 7; y++)
			{
				expected.append( s.getLED( x, y) ? '1' : '0');
			}
			expected.append( '0');
		}
		expected.append( "11111111");
		assertEquals( expected.toString(), sent.toString());
	}
	
	/**
	 * find a component of given type and text in the window
	 * @param type type of component
	 * @param text text of label or button, null for others
	 * @return component found
	 */
	private <T extends Component> T find( Class<T> type, String text)
	{
		List<Component> all = new ArrayList<Component>( Arrays.asList( gui.getContentPane().getComponents()));
		for( int i = 0; i < all.size(); i++)
		{
			Component c = all.get( i);
			String t = ( c instanceof JLabel) ? ( (JLabel) c).getText() : ( c instanceof JButton) ? ( (JButton) c).getText() : null;
			if ( type.isInstance( c) && Objects.equals( text, t))
			{
				return type.cast( c);
			}
			if ( c instanceof Container)
			{
				all.addAll( Arrays.asList( ( (Container) c).getComponents()));
			}
		}
		throw new AssertionError( "no " + type.getSimpleName() + " " + text);
	}
	
	/**
	 * wait up to 20 s until given condition holds
	 * @param condition to wait for
	 * @throws InterruptedException
	 */
	private void waitFor( BooleanSupplier condition) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 20000;
		while( !condition.getAsBoolean())
		{
			assertTrue( "timed out", System.currentTimeMillis() < end);
			Thread.sleep( 20);
		}
	}
}
