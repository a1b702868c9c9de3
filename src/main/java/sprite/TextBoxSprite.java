/*
 * Holds the given content at a fixed point, unscaled and unrotated, from time 0 through frame
 * 10000.
 */
package sprite;

import java.awt.geom.Point2D;

import visual.dynamic.described.SampledSprite;
import visual.statik.sampled.Content;

@SuppressWarnings("serial")
public class TextBoxSprite extends SampledSprite {
	public TextBoxSprite(Content text, double x, double y) {
		addKeyFrame(0, x, y, 0, 1, text);
		addKeyFrame(10000, x, y, 0, 1, null);
		
		setEndState(0);
	}
	private void addKeyFrame(int frame, double x, double y,
			double r, double s, Content c) {
		// At 42 ms a frame, frame 10000 lands at 420,000 ms.
		int time = frame*42;
		addKeyTime(time, new Point2D.Double(x,y), new Double(r), new Double(s), c);
	}
}
