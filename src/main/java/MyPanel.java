import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

// Class for the panel
class MyPanel extends JPanel {
	private JButton buttonDraw;
	private JButton helpAboutButton;
	/**
	 * Index of the last shape drawn; paintComponent draws indices 0 through this value, so 0 still
	 * shows one red rhombus.
	 */
	public int rhombusCounter;

	// define the side of the original rhombus
	double firstSideSize = 190;

	/**
	 * The preferred size is 190 * 8 = 1520 pixels square, but the frame sets its own 500x500 size,
	 * so this does not size the window.
	 */
	public MyPanel() {
		// set the preferred size of the panel due to the side size
		this.setPreferredSize(new Dimension((int) (firstSideSize * 8),
				(int) (firstSideSize * 8)));

		rhombusCounter = 0;

		// Only the two buttons are laid out; the shapes are drawn at fixed pixel coordinates
		// independent of this layout.
		setLayout(new BorderLayout());
		// create the button for "Draw Rhombus"
		buttonDraw = new JButton("Draw Rhombus");
		// create the listener
		MyButtonListener listenerButtonAdding = new MyButtonListener(this);
		// attach the listener to the button
		buttonDraw.addActionListener(listenerButtonAdding);
		// place the button at the top of the panel
		add(buttonDraw, BorderLayout.NORTH);

		// create the button for "Help About"
		helpAboutButton = new JButton("Help About");
		// create the listener
		ActionListener listenerButtonHelp = new ActionListener() {

			public void actionPerformed(ActionEvent event) {
				String message = "(c) 2014 by Jane Sample\nemail: jane@author.example";
				// generate a message section to present the message declared
				JDialog dialog = new JOptionPane(message,
						JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION)
						.createDialog("Help About");
				// The option pane dialog is modal, so this call blocks until the user closes it.
				dialog.setVisible(true);
				dialog.dispose();
			}
		};
		// attach the listener
		helpAboutButton.addActionListener(listenerButtonHelp);
		// place the button at the bottom of the panel
		add(helpAboutButton, BorderLayout.SOUTH);
	}

	/**
	 * Every repaint redraws all shapes from index 0, so the work grows with rhombusCounter, and
	 * each line's endpoints are printed.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		// From 0 to the current counter draw every rhombus up to the current
		// one!

		int x1, y1, x2, y2;

		// for the i-th entry draw the i-th rhombi
		for (int i = 0; i <= rhombusCounter; i++) {
			// Even indices are red rhombi centred on (240, 240) with half-diagonal 190 / 2^(i/2).
			// Integer division gives i and i+1 the same size. For example, i=0 gives 190 and i=2
			// gives 95.
			if (i % 2 == 0) {
				g.setColor(Color.RED);
				System.out.println("container counter:" + rhombusCounter);
				System.out.println("ix:" + i);

				// red rhombi
				// draw 4 lines that join angles -> line1 connects x1,y1 to
				// x2,y2
				// x1,y1 refers to the angle at the LEFT --> 50 is the offset
				// of the frame in X and Y
				x1 = (int) (50 + firstSideSize * (1 - 1 / Math.pow(2, i / 2)));
				// After about eight halvings, 190 / 256 is below one pixel, and the int casts
				// collapse the shape to a point.
				y1 = (int) (50 + firstSideSize);
				// x2,y2 refers to the TOP angle
				x2 = (int) (50 + firstSideSize);
				y2 = (int) (50 + firstSideSize * (1 - 1 / Math.pow(2, i / 2)));

				// first line (draw from left to top)
				g.drawLine(x1, y1, x2, y2);
				System.out.println("x1:" + x1 + " y1:" + y1 + "    x2:" + x2
						+ " y2:" + y2);

				// x1,y1 refers to the TOP angle
				x1 = (int) (50 + firstSideSize);
				y1 = (int) (50 + firstSideSize * (1 - 1 / Math.pow(2, i / 2)));

				// x2,y2 refers to the angle at the RIGHT
				x2 = (int) (50 + firstSideSize + firstSideSize
						* (1 / Math.pow(2, i / 2)));
				y2 = (int) (50 + firstSideSize);

				// second line (draw from top to right)
				g.drawLine(x1, y1, x2, y2);
				System.out.println("x1:" + x1 + " y1:" + y1 + "    x2:" + x2
						+ " y2:" + y2);

				// x1,y1 refers to the angle at the RIGHT
				x1 = (int) (50 + firstSideSize + firstSideSize
						* (1 / Math.pow(2, i / 2)));
				y1 = (int) (50 + firstSideSize);

				// x2,y2 refers to the angle at the BOTTOM
				x2 = (int) (50 + firstSideSize);
				y2 = (int) (50 + firstSideSize + firstSideSize
						* (1 / Math.pow(2, i / 2)));

				// third line (draw from right to bottom)
				g.drawLine(x1, y1, x2, y2);
				System.out.println("x1:" + x1 + " y1:" + y1 + "    x2:" + x2
						+ " y2:" + y2);

				// x1,y1 refers to the angle at the BOTTOM
				x1 = (int) (50 + firstSideSize);
				y1 = (int) (50 + firstSideSize + firstSideSize
						* (1 / Math.pow(2, i / 2)));

				// x2,y2 refers to the angle at the LEFT
				x2 = (int) (50 + firstSideSize * (1 - 1 / Math.pow(2, i / 2)));
				y2 = (int) (50 + firstSideSize);

				// draw fourth line (draw from bottom to left)
				g.drawLine(x1, y1, x2, y2);
				System.out.println("x1:" + x1 + " y1:" + y1 + "    x2:" + x2
						+ " y2:" + y2);
			} else {
				// blue rhombi
				g.setColor(Color.BLUE);
				// Odd indices are blue squares with half-side 190 / 2^((i+1)/2), matching rhombus
				// i+1. For example, i=1 puts the corners at 145 and 335. These are the edge
				// midpoints of rhombus 0 and the vertices of rhombus 2.
				System.out.println("container counter:" + rhombusCounter);
				System.out.println("ix:" + i);

				// draw 4 lines that join corners -> line1 connects x1,y1 to
				// x2,y2
				// x1,y1 refers to the BOTTOM-LEFT corner --> 50 is the offset
				// of the frame in X and Y
				x1 = (int) (50 + firstSideSize * (1 - 1 / Math.pow(2,
						(i + 1) / 2)));
				y1 = (int) (50 + firstSideSize + firstSideSize
						* (1 / Math.pow(2, (i + 1) / 2)));
				// x2,y2 refers to the TOP-LEFT corner
				x2 = (int) (50 + firstSideSize * (1 - 1 / Math.pow(2,
						(i + 1) / 2)));
				y2 = (int) (50 + firstSideSize * (1 - 1 / Math.pow(2,
						(i + 1) / 2)));

				// first line
				// (draw from bottom-left to up)
				g.drawLine(x1, y1, x2, y2);
				System.out.println("x1:" + x1 + " y1:" + y1 + "    x2:" + x2
						+ " y2:" + y2);

				// x1,y1 refers to the TOP-LEFT corner
				x1 = (int) (50 + firstSideSize * (1 - 1 / Math.pow(2,
						(i + 1) / 2)));
				y1 = (int) (50 + firstSideSize * (1 - 1 / Math.pow(2,
						(i + 1) / 2)));

				// x2,y2 refers to the TOP-RIGHT corner
				x2 = (int) (50 + firstSideSize + firstSideSize
						* (1 / Math.pow(2, (i + 1) / 2)));
				y2 = (int) (50 + firstSideSize * (1 - 1 / Math.pow(2,
						(i + 1) / 2)));

				// second line
				// (draw from top-left to top-right)
				g.drawLine(x1, y1, x2, y2);
				System.out.println("x1:" + x1 + " y1:" + y1 + "    x2:" + x2
						+ " y2:" + y2);

				// x1,y1 refers to the TOP-RIGHT corner
				x1 = (int) (50 + firstSideSize + firstSideSize
						* (1 / Math.pow(2, (i + 1) / 2)));
				y1 = (int) (50 + firstSideSize * (1 - 1 / Math.pow(2,
						(i + 1) / 2)));

				// x2,y2 refers to the BOTTOM-RIGHT corner
				x2 = (int) (50 + firstSideSize + firstSideSize
						* (1 / Math.pow(2, (i + 1) / 2)));
				y2 = (int) (50 + firstSideSize + firstSideSize
						* (1 / Math.pow(2, (i + 1) / 2)));

				// third line
				// (draw from top-right to bottom-right)
				g.drawLine(x1, y1, x2, y2);
				System.out.println("x1:" + x1 + " y1:" + y1 + "    x2:" + x2
						+ " y2:" + y2);

				// x1,y1 refers to the BOTTOM-RIGHT corner
				x1 = (int) (50 + firstSideSize + firstSideSize
						* (1 / Math.pow(2, (i + 1) / 2)));
				y1 = (int) (50 + firstSideSize + firstSideSize
						* (1 / Math.pow(2, (i + 1) / 2)));

				// x2,y2 refers to the BOTTOM-LEFT corner
				x2 = (int) (50 + firstSideSize * (1 - 1 / Math.pow(2,
						(i + 1) / 2)));
				y2 = (int) (50 + firstSideSize + firstSideSize
						* (1 / Math.pow(2, (i + 1) / 2)));

				// draw fourth line
				// (draw from bottom-right to bottom-left)
				g.drawLine(x1, y1, x2, y2);
				System.out.println("x1:" + x1 + " y1:" + y1 + "    x2:" + x2
						+ " y2:" + y2);
			}

		}

	}
}
