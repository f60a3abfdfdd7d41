package de.zallebex.Teachprogram;

/**
 * This class just starts up the program
 *
 */
public class Start
{
	public static void main(String[] args)
	{
		// The constructor starts the control thread and shows the window. main then returns while
		// both keep running.
		new GUI();
	}
}
