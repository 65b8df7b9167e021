/*
 * Tests launch the program through Rombi.main on a real display and inspect the windows it leaves
 * showing. Each test finds the showing SimpleFrame, takes its MyPanel content pane and reaches the
 * buttons by their BorderLayout place. Console output is captured by swapping System.out for the
 * duration of a job. Drawing is checked by painting the panel into an image on the event thread,
 * then comparing printed coordinate lines and vertex pixel colours against SHAPES. The @After
 * method disposes every window so the next test sees only its own frame.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.junit.After;
import org.junit.Test;

// The three jobs of the program, each started through Rombi.main on the real screen
public class RombiTest {

	// vertices of shapes 0 to 3 as x,y pairs, in the order their lines are drawn
	private static final int[][] SHAPES = {
			{ 50, 240, 240, 50, 430, 240, 240, 430 },
			{ 145, 335, 145, 145, 335, 145, 335, 335 },
			{ 145, 240, 240, 145, 335, 240, 240, 335 },
			{ 192, 287, 192, 192, 287, 192, 287, 287 } };

	@After
	public void disposeWindows() throws Exception {
		// Disposal runs on the event thread; a frame left over from an earlier test could
		// otherwise still be showing and be returned by shownFrame.
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
		});
	}

	@Test
	public void startShowsTheFrameWithBothButtons() {
		String printed = printedBy(() -> Rombi.main(new String[0]));

		assertTrue(printed.contains("Hello Rhombus!"));
		SimpleFrame frame = shownFrame();
		assertEquals(new Dimension(500, 500), frame.getSize());
		assertEquals(WindowConstants.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
		MyPanel panel = (MyPanel) frame.getContentPane();
		assertEquals("Draw Rhombus", button(panel, BorderLayout.NORTH).getText());
		assertEquals("Help About", button(panel, BorderLayout.SOUTH).getText());
	}

	@Test
	public void drawRhombusAddsTheNextShapeOnEachClick() throws Exception {
		Rombi.main(new String[0]);
		MyPanel panel = (MyPanel) shownFrame().getContentPane();
		JButton draw = button(panel, BorderLayout.NORTH);

		// Before any click one shape is drawn, and three clicks raise the count to four.
		assertDraws(panel, 1);
		for (int click = 0; click < 3; click++) {
			// invokeAndWait lets each click finish on the event thread before the next one or the
			// paint starts.
			SwingUtilities.invokeAndWait(draw::doClick);
		}
		assertDraws(panel, 4);
	}

	@Test(timeout = 20000)
	public void helpAboutOpensTheModalDialogUntilOk() throws Exception {
		Rombi.main(new String[0]);
		JButton help = button((MyPanel) shownFrame().getContentPane(), BorderLayout.SOUTH);
		// the click blocks while the modal dialog shows
		Thread click = new Thread(help::doClick);
		click.start();

		JDialog dialog = null;
		// Polls every 50 ms for a showing dialog; only the 20 second test timeout ends this loop
		// if none ever appears.
		while (dialog == null) {
			Thread.sleep(50);
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					dialog = (JDialog) window;
				}
			}
		}
		// A live click thread shows that doClick is still blocked inside the modal dialog.
		assertTrue(click.isAlive());
		assertTrue(dialog.isModal());
		assertEquals("Help About", dialog.getTitle());
		JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
		assertEquals("(c) 2014 by Jane Sample\nemail: jane@author.example", pane.getMessage());

		// Pressing the pane's button should close the dialog and release the blocked click, which
		// join then waits up to 10 seconds for.
		SwingUtilities.invokeAndWait(onlyButton(pane)::doClick);
		click.join(10000);
		assertFalse(click.isAlive());
		assertFalse(dialog.isShowing());
	}

	// paints the panel into an image and checks the printed lines and the colour at each vertex
	private static void assertDraws(MyPanel panel, int shapes) throws Exception {
		BufferedImage image = new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB);
		// A one-element array lets the lambda hand the captured text out.
		String[] printed = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			Graphics g = image.getGraphics();
			printed[0] = printedBy(() -> panel.paint(g));
			g.dispose();
		});

		List<String> expected = new ArrayList<>();
		for (int i = 0; i < shapes; i++) {
			int[] v = SHAPES[i];
			// Even shapes are expected red and odd ones blue, so shape 3 is blue.
			Color colour = i % 2 == 0 ? Color.RED : Color.BLUE;
			for (int k = 0; k < 8; k += 2) {
				// Indices wrap with % 8 so the last line closes the shape: for shape 0, k = 6
				// gives x1:240 y1:430 x2:50 y2:240.
				expected.add("x1:" + v[k] + " y1:" + v[k + 1] + "    x2:" + v[(k + 2) % 8]
						+ " y2:" + v[(k + 3) % 8]);
				assertEquals("shape " + i, colour.getRGB(), image.getRGB(v[k], v[k + 1]));
			}
		}
		// Only lines starting with "x1:" are compared, in exact order, so other printed text is
		// ignored.
		assertEquals(expected, printed[0].lines().filter(line -> line.startsWith("x1:"))
				.collect(Collectors.toList()));
	}

	private static String printedBy(Runnable job) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush pushes each println into the buffer, and the finally block restores the old
		// stream even if the job throws.
		System.setOut(new PrintStream(printed, true));
		try {
			job.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	private static SimpleFrame shownFrame() {
		// Returns the first showing SimpleFrame, which depends on earlier frames having been
		// disposed.
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof SimpleFrame && frame.isShowing()) {
				return (SimpleFrame) frame;
			}
		}
		throw new AssertionError("no SimpleFrame shows");
	}

	private static JButton button(MyPanel panel, String place) {
		// getLayoutComponent yields the component at that place or null, and the cast fails if it
		// is not a JButton.
		return (JButton) ((BorderLayout) panel.getLayout()).getLayoutComponent(place);
	}

	private static JButton onlyButton(Container container) {
		for (Component component : container.getComponents()) {
			// Searches depth first through nested containers, returning the first JButton found,
			// or null if there is none.
			JButton button = component instanceof JButton ? (JButton) component
					: component instanceof Container ? onlyButton((Container) component) : null;
			if (button != null) {
				return button;
			}
		}
		return null;
	}
}
