import javax.swing.WindowConstants;

public class Rombi {
	public static void main(String[] args) {
		// Closing the window ends the whole program, via EXIT_ON_CLOSE set below.
		System.out.println("Hello Rhombus!");

		// create main frame!
		SimpleFrame frame = new SimpleFrame();
		// set the X button behavior (close)
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

		// make the frame visible
		frame.setVisible(true);
	}
}
