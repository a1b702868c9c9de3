// Stand-in for the multimedia library's application class: a JFrame whose content area is
// width x height, built on the event dispatch thread.
package app;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public abstract class JApplication {
	private final int width, height;
	private JFrame frame;

	public JApplication(String[] args, int width, int height) {
		this.width = width;
		this.height = height;
	}

	public abstract void init();

	public Container getContentPane() {
		return frame.getContentPane();
	}

	public static void invokeInEventDispatchThread(JApplication application) {
		SwingUtilities.invokeLater(application::open);
	}

	// init runs with the content pane already inside the frame; closing the frame ends the program
	private void open() {
		frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().setPreferredSize(new Dimension(width, height));
		init();
		frame.pack();
		frame.setVisible(true);
	}
}
