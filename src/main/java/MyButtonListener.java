import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Listener for the button to be pressed 
class MyButtonListener implements ActionListener {

	// the panel whose counter is increased and which is redrawn
	private MyPanel container;

	public MyButtonListener(MyPanel container) {
		this.container = container;
	}

	/**
	 * Increment before repainting, because the queued paintComponent reads rhombusCounter to
	 * decide how many shapes to draw.
	 */
	public void actionPerformed(ActionEvent event) {
		// when the button is pressed, increase the counter and redraw!
		container.rhombusCounter++;
		container.repaint();
	}
}
