package de.zallebex.Teachprogram;

import java.awt.Color;
import java.awt.event.ActionListener;

/**
 * ColorActionListener provides some color object for interaction 
 *
 */
public abstract class ColorActionListener implements ActionListener
{
	/** color stored in action listener */
	private Color color = null;
	
	/**
	 * set color for given action event
	 * @param c color
	 */
	public void setColor( Color c)
	{
		// set before actionPerformed, which reads it through getColor
		color = c;
	}

	/**
	 * get color for given action event
	 * @return stored color
	 */
	public Color getColor()
	{
		return color;
	}
}
