// Stand-in for the multimedia library: the Swing component that paints one stage.
package visual;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.List;

import javax.swing.JPanel;

import visual.statik.TransformableContent;

@SuppressWarnings("serial")
public class VisualizationView extends JPanel {
	private final List<TransformableContent> contents;

	public VisualizationView(List<TransformableContent> contents) {
		this.contents = contents;
		// Not opaque, so a repaint goes through the parent and buttons lying over the view stay on top
		setOpaque(false);
	}

	// The background colour first, then each content in stage order, later ones on top
	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		for (TransformableContent content : contents) {
			content.render((Graphics2D) g);
		}
	}
}
