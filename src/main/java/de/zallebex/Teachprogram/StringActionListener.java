package de.zallebex.Teachprogram;

import java.awt.event.ActionListener;

/**
 * StringActionListener provides some string object for interaction 
 *
 */
public abstract class StringActionListener implements ActionListener
{
	/** string stored in action listener */
	private String str = "";
	
	/**
	 * set string for given action event
	 */
	public void setString( String s)
	{
		// Set before actionPerformed, which reads it through getString. Before the first set it
		// holds an empty string.
		str = s;
	}

	/**
	 * get string for given action event
	 * @return stored string
	 */
	public String getString()
	{
		return str;
	}
}
