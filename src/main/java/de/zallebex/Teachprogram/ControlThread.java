package de.zallebex.Teachprogram;

import java.awt.Color;
import java.util.LinkedList;

import javax.swing.SwingUtilities;

/**
 * ControlThread controls the sequence of operation of the teaching program
 * 
 *
 */
public class ControlThread extends Thread
{
	/**
	 * Steps for controlling operation.<br>
	 * normal sequence is 1. idle, 2. calibrate, 3. teaching
	 */
	public enum Steps {gotoIdle, idle, startCalibrate, calibrate, waitForTeaching, startTeaching, teaching};

	/** current step */
	public volatile Steps step = Steps.gotoIdle;

	/** list for color changed events */
	public LinkedList<ColorActionListener> colorChanged = new LinkedList<ColorActionListener>();
	
	/** list for instruction text changed events */
	public LinkedList<StringActionListener> instructionChanged = new LinkedList<StringActionListener>();
	
	/** sequence of color to send to panel */
	public volatile LinkedList<Color> sequence;
	
	/**
	 * Polls the step every 250 ms. The Start and Continue handlers in the GUI write step to move
	 * between the waiting states.
	 */
	@Override
	public void run()
	{
		try
		{
			// Runs until interrupted. An InterruptedException from sleep also ends the loop.
			while( true)
			{
				if ( isInterrupted())
				{
					return;
				}
				// operate according to step
				switch( step)
				{
				// gotoIdle, startCalibrate and waitForTeaching each post their text once and move
				// on. The states after them wait for a button press.
				case gotoIdle:
					// change with given instruction to idle
					setInstruction( "<html>Enter symbols.<br>Start teaching by placing the device in front of the screen and press Start.</html>");
					step = Steps.idle;
					break;
				case idle:
					// do nothing in case of idle
					Thread.sleep( 250);
					break;
				case startCalibrate:
					// change with given instruction to calibrate
					setInstruction( "<html>Trigger magnetic switch. The LED will blink one time. After some time it will blink again and stay on. Then press Continue.</html>");
					step = Steps.calibrate;
					break;
				case calibrate:
					// send sequence of colors for calibration
					setColor( ColorFactory.getNextColor());
					Thread.sleep( 250);
					break;
				case waitForTeaching:
					// change with given instruction to prepare teaching
					setInstruction( "<html>Trigger magnetic switch. The LED will switch off. Press Continue and wait until the LED blinks. The teaching is finished then.</html>");
					step = Steps.startTeaching;
					break;
				case startTeaching:
					// wait until user pressed on continue
					Thread.sleep( 250);
					break;
				case teaching:
					// Each color stays on the panel for 250 ms. An empty sequence goes back to
					// gotoIdle, which restores the idle text.
					if ( sequence.size() > 0)
					{
						// send next symbol in sequence
						setColor( sequence.removeFirst());
						Thread.sleep( 250);
					}
					else
					{
						// end of sequence means back to idle
						step = Steps.gotoIdle;
					}
					break;
				}
			}
		}
		catch (InterruptedException IE)
		{
			// Catching the exception clears the interrupt flag, so it is set again before run
			// returns.
			interrupt();
		}
	}
	
	/**
	 * send given color to panel
	 * @param c color
	 */
	private void setColor( Color c)
	{
		// change color
		for( ColorActionListener al : colorChanged)
		{
			// The color is stored before actionPerformed, which reads it. Both run on the Swing
			// event thread.
			SwingUtilities.invokeLater( () ->
			{
				al.setColor( c);
				al.actionPerformed( null);
			});
		}
	}
	
	/**
	 * send given instruction text
	 * @param s string
	 */
	private void setInstruction( String s)
	{
		// change instruction
		for( StringActionListener al : instructionChanged)
		{
			// run on the Swing event thread
			SwingUtilities.invokeLater( () ->
			{
				al.setString( s);
				al.actionPerformed( null);
			});
		}
	}
	
	/**
	 * create a switching sequence for given text
	 * @param text to translate
	 * @return sequence of colors
	 */
	public LinkedList<Color> createSequence( String text)
	{
		LinkedList<Color> sequence = new LinkedList<Color>();
		
		// Empty text gives only the eight trailing 1 bits.
		for( int i = 0; i < text.length(); i++)
		{
			// A 5x7 symbol adds 5 columns of (7 dots + 1 separator), which is 40 colors per
			// character.
			sequence.addAll( Symbols5x7.createSymbol( text.charAt( i)).createColorSequence());
		}
		
		// add 8 one bits
		for( int i = 0; i < 8; i++)
		{
			// Under the repeat rule these alternate between white and grey.
			sequence.add( ColorFactory.get1());
		}
		
		return sequence;
	}
	
}
