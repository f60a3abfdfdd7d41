package de.zallebex.Teachprogram;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * GUI defines the GUI of the programming tool
 *
 */
public class GUI extends JFrame
{
	/**
	 * dummy for serialization
	 */
	private static final long serialVersionUID = 1L;

	// Variablen Deklaration
	private GridBagLayout	gblFrame;
	private Container		cFrame;

	private JPanel		JPColor;
	private JPanel		JPCommands;
	private JLabel		JLText;
	private JTextField	JTFText;
	private JButton		JBStart;
	private JButton		JBContinue;
	private JPanel		JPInstruction;
	private JLabel 		JLInstruction;
	private JPanel		JPCopyright;
	private JLabel		JLCopyright;

	private ControlThread ct = null;

	/**
	 * Constructor creates everything and shows the GUI
	 */
	public GUI()
	{
		// create all components
		ct = new ControlThread();
		
		setResizable( true);
		addWindowListener( closeAdapter);
		setTitle( "Programmer for 5x7 dot matrix reactive lights");

		cFrame = getContentPane();
		gblFrame = new GridBagLayout();
		cFrame.setLayout( gblFrame);

		// control color panel
		JPColor = new JPanel();
		// This also sets ColorFactory's shared last color to black.
		JPColor.setBackground( ColorFactory.get0());
		ct.colorChanged.add( new ColorActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Called on the Swing event thread through ControlThread.setColor.
				JPColor.setBackground( this.getColor());
				JPColor.repaint();
			}
		});
		// Only this row has weighty 1, so the color panel takes all extra height. The other rows
		// keep their preferred height.
		addComponent( cFrame, gblFrame, JPColor, 1, 1, 2, 1, 1, 1);

		// commands panel
		JPCommands = new JPanel();
		JPCommands.setBorder( javax.swing.BorderFactory.createTitledBorder("Commands"));
		addComponent( cFrame, gblFrame, JPCommands, 1, 2, 2, 1, 1, 0);

		// instructions panel
		JPInstruction = new JPanel();
		JPInstruction.setBorder( javax.swing.BorderFactory.createTitledBorder("Instructions"));
		addComponent( cFrame, gblFrame, JPInstruction, 1, 3, 2, 1, 1, 0);

		// copyright panel
		JPCopyright = new JPanel();
		JPCopyright.setBorder( javax.swing.BorderFactory.createTitledBorder("Copyright"));
		addComponent( cFrame, gblFrame, JPCopyright, 1, 4, 2, 1, 1, 0);
		
		// instructions
		cFrame = JPInstruction;
		// cFrame and gblFrame are reused for each sub-panel. Each sub-panel gets its own
		// GridBagLayout because constraints are stored per layout.
		gblFrame = new GridBagLayout();
		cFrame.setLayout( gblFrame);
		
		JLInstruction = new JLabel( "<html>Enter symbols.<br>Start teaching by placing the device in front of the screen and press Start.</html>");
		JLInstruction.setHorizontalAlignment( SwingConstants.LEFT);
		ct.instructionChanged.add( new StringActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				JLInstruction.setText( getString());
			}
		});
		addComponent( cFrame, gblFrame, JLInstruction, 1, 1, 1, 1, 1, 1);

		// copyright
		cFrame = JPCopyright;
		gblFrame = new GridBagLayout();
		cFrame.setLayout( gblFrame);
		
		JLCopyright = new JLabel( "<html>Version 1.01<br>Copyright 2015 by Jane Doe<br>http://www.teachlight.example</html>");
		addComponent( cFrame, gblFrame, JLCopyright, 1, 1, 1, 1, 1, 1);
		
		// commands
		cFrame = JPCommands;
		gblFrame = new GridBagLayout();
		cFrame.setLayout( gblFrame);
		
		// text panel
		JLText = new JLabel( "Text for teaching");
		addComponent( cFrame, gblFrame, JLText, 1, 1, 1, 1, 1, 0);
		JTFText = new JTextField();
		addComponent( cFrame, gblFrame, JTFText, 2, 1, 1, 1, 1, 0);

		JBStart = new JButton( "Start");
		JBStart.addActionListener( actionStart);
		addComponent( cFrame, gblFrame, JBStart, 1, 2, 1, 1, 1, 0);

		JBContinue = new JButton( "Continue");
		JBContinue.addActionListener( actionContinue);
		addComponent( cFrame, gblFrame, JBContinue, 2, 2, 1, 1, 1, 0);
		// This empty label carries weight 1 in both directions and takes the spare space, which
		// keeps the text field and buttons compact.
		addComponent( cFrame, gblFrame, new JLabel(), 2, 3, 2, 1, 1, 1);

		setMinimumSize( new Dimension( 500, 600));
		pack();
		setVisible( true);
		// The thread starts once its listeners are added. Its first step posts the idle text, which
		// is the same text the instruction label is created with.
		ct.start();
	}

	/**
	 * Action for press on start button
	 */
	private ActionListener actionStart = new ActionListener()
	{
		// Works in any step, teaching included, and switches to calibration.
		public void actionPerformed( ActionEvent e)
		{
			// start calibration with thread
			ct.step = ControlThread.Steps.startCalibrate;
		}
	};
	
	/**
	 * Action for press on continue button
	 */
	private ActionListener actionContinue = new ActionListener()
	{
		public void actionPerformed( ActionEvent e)
		{
			// Continue has an effect only in calibrate and startTeaching. Other steps ignore it.
			if ( ct.step == ControlThread.Steps.calibrate)
			{
				// start teaching
				ct.step = ControlThread.Steps.waitForTeaching;
			}
			else if ( ct.step == ControlThread.Steps.startTeaching)
			{
				// start sequence with text
				ct.sequence = ct.createSequence( JTFText.getText());
				// The sequence is assigned before the step, so the control thread has the new list
				// when it reads teaching.
				ct.step = ControlThread.Steps.teaching;
			}
		}
	};

	/**
	 * Add GUI component to frame
	 * @param cont container to add
	 * @param Gbl layout to use
	 * @param C component to add
	 * @param x position x
	 * @param y position y
	 * @param width cells to occupy
	 * @param height cells to occupy
	 * @param weightx weight dimesnion x
	 * @param weighty weight dimension y
	 */
	private void addComponent( Container cont, GridBagLayout Gbl, java.awt.Component C, int x, int y, int width, int height, double weightx, double weighty)
	{
		GridBagConstraints Gbc = new GridBagConstraints();
		// Every component fills its cell with 2 px insets. The weights decide which cells grow.
		Gbc.fill = GridBagConstraints.BOTH;
		Gbc.gridx = x;
		Gbc.gridy = y;
		Gbc.gridwidth = width;
		Gbc.gridheight = height;
		Gbc.weightx = weightx;
		Gbc.weighty = weighty;
		Gbc.insets = new Insets( 2, 2, 2, 2);
		Gbl.setConstraints( C, Gbc);
		cont.add( C);
	}

	/**
	 * Event handler for close event<br>
	 * Result will be that program exits<br>
	 */
	private WindowAdapter closeAdapter = new WindowAdapter()
	{
		public void windowClosing( WindowEvent winEvt)
		{
			// Ending the JVM also stops the control thread.
			System.exit( 0);
		}
	};
}
