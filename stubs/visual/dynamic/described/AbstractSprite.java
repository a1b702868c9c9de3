// Stand-in for the multimedia library: a sprite draws its content at its own location, rotation
// and scale.
package visual.dynamic.described;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import visual.statik.TransformableContent;

public abstract class AbstractSprite implements TransformableContent {
	private double x, y;
	protected double rotation;
	protected double scale = 1;
	private boolean visible = true;

	public abstract TransformableContent getContent();

	public abstract void handleTick(int time);

	public void setLocation(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	// Moves to the location, scales, then turns about the content's centre
	private AffineTransform getTransform() {
		Rectangle2D bounds = getContent().getBounds2D();
		AffineTransform transform = AffineTransform.getTranslateInstance(x, y);
		transform.scale(scale, scale);
		transform.rotate(rotation, bounds.getCenterX(), bounds.getCenterY());
		return transform;
	}

	public void render(Graphics2D g) {
		if (!visible || getContent() == null) {
			return;
		}
		AffineTransform old = g.getTransform();
		g.transform(getTransform());
		getContent().render(g);
		g.setTransform(old);
	}

	public Rectangle2D getBounds2D() {
		return getTransform().createTransformedShape(getContent().getBounds2D()).getBounds2D();
	}
}
