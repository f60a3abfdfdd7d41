package de.zallebex.Teachprogram;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * JPanel for displaying a 5x7 symbol. Panel might be editable
 * 
 *
 */
public class J5x7Panel extends JPanel
{
	/**
	 * dummy for serialization
	 */
	private static final long serialVersionUID = 1L;

	/** symbol to display */
	private Symbol symbol = null;
	
	/**
	 * create 5x7 panel, might be editable by mouse, or not
	 * @param editable
	 */
	public J5x7Panel( boolean editable)
	{
		super();
		
		if ( editable)
		{
			// add action for mouse click if change is allowed
			addMouseListener( actionMouseClicked);
		}
	}
	
	/**
	 * assign symbol to panel
	 * @param s symbol to display
	 */
	public void setSymbol( Symbol s)
	{
		symbol = s;
	}
	
	/**
	 * Mouse listener for changing data
	 */
	private MouseAdapter actionMouseClicked = new MouseAdapter()
	{
		public void mouseClicked( MouseEvent e)
		{
			Point p = e.getPoint();
			if ( ( e.getModifiers() & MouseEvent.BUTTON1_MASK) == MouseEvent.BUTTON1_MASK)
			{
				// iterate over points and check whether clicked
				for( int x = 0; x < 5; x++)
				{
					for( int y = 0; y < 7; y++)
					{
						// test against circle inside the dot rectangle
						Rectangle r = getDotArea( x, y);
						
						// The click counts when its squared distance from the dot center is within
						// half width times half height. For the square dots here that is the
						// radius squared.
						if ( Math.pow( p.x - r.x - r.getWidth() / 2.0, 2) + Math.pow( p.y - r.y - r.getHeight() / 2.0, 2) <= ( r.getWidth() / 2.0) * ( r.getHeight() / 2.0))
						{
							// A symbol must be set before clicks. setLED also notifies the
							// symbol's update actions.
							symbol.setLED( x, y, !symbol.getLED( x, y));
							J5x7Panel.this.repaint();
						}
					}
				}
			}
		}
	};

	/**
	 * compute rectangle for given point in 5x7 LED array
	 * @param x position x
	 * @param y position y
	 * @return rectangle
	 */
	private Rectangle getDotArea( int x, int y)
	{
		// compute dot area in 5x7 grid. use 7 as leading parameter. leave half-dots free around the border
		double w = getWidth() / 8;
		// The pitch is 1.25 d, so 5 dots span 6 d and 7 dots span 8.5 d. getWidth() / 8 is integer
		// division. Example 200x300: d = 25, x offset 25, column 4 at 150.
		double h = getHeight() / 10.5;
		double d = ( w < h) ? w : h;
		
		Rectangle r = new Rectangle();
		r.x = (int) Math.round( ( getWidth() - 6 * d) / 2 + 1.25 * x * d);
		r.y = (int) Math.round( ( getHeight() - 8.5 * d) / 2 + 1.25 * y * d);
		r.height = (int) Math.round( d);
		r.width = (int) Math.round( d);
		
		return r;
	}
	
	@Override
	public void paint( Graphics g)
	{
		// set white background with black border
		g.setColor( Color.WHITE);
		g.fillRect( 0, 1, getWidth(), getHeight());
		g.setColor( Color.BLACK);
		g.drawRect( 0, 0, getWidth() - 1, getHeight() - 1);
		
		// draw dot by dot in correct color
		for( int i = 0; i < 5; i++)
		{
			for ( int j = 0; j < 7; j++)
			{
				Rectangle r = getDotArea( i, j);
				// A symbol must be set before the first paint.
				g.setColor( symbol.getLED( i, j) ? Color.RED : Color.LIGHT_GRAY);
				g.fillArc( r.x, r.y, r.width, r.height, 0, 360);
			}
		}
	}
	
}
