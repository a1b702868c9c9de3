// Stand-in for the multimedia library: an image drawn at its location.
package visual.statik.sampled;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import visual.statik.TransformableContent;

public class Content implements TransformableContent {
	private final BufferedImage image;
	private double x, y;

	public Content(BufferedImage image) {
		this.image = image;
	}

	public void setLocation(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public void render(Graphics2D g) {
		g.drawImage(image, AffineTransform.getTranslateInstance(x, y), null);
	}

	public Rectangle2D getBounds2D() {
		return new Rectangle2D.Double(x, y, image.getWidth(), image.getHeight());
	}
}
