// Stand-in for the multimedia library: something a stage can draw.
package visual.statik;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public interface TransformableContent {
	void render(Graphics2D g);

	Rectangle2D getBounds2D();
}
