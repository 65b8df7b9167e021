import javax.swing.JFrame;

/**
 * The frame with panel implementation
 * 
 */
class SimpleFrame extends JFrame {
	private MyPanel contentPane;

	// constructor
	public SimpleFrame() {
		// set main window size!
		setSize(500, 500);

		// set the main panel
		contentPane = new MyPanel();
		// MyPanel replaces the default content pane, filling the 500x500 window with its buttons.
		setContentPane(contentPane);
	}
}
