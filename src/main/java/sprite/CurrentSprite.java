/*
 * Builds a sampled sprite from the currents image, fixed at the given point and scale. Its
 * rotation argument moves from -90 to -210 by frame 2000, then to -360 by frame 10000.
 */
package sprite;

import io.ResourceFinder;

import java.awt.geom.Point2D;

import resources.Marker;

import visual.dynamic.described.SampledSprite;
import visual.statik.sampled.Content;
import visual.statik.sampled.ContentFactory;

@SuppressWarnings("serial")
public class CurrentSprite extends SampledSprite {
	public CurrentSprite(double x, double y, double s) {
		ResourceFinder finder = ResourceFinder.createInstance(Marker.class);
		ContentFactory factory = new ContentFactory(finder);
		Content content = factory.createContent("currents.png", 4);
		
		addKeyFrame(1, x, y, -90, s, content);
		addKeyFrame(2000, x, y, -210, s, null);
		addKeyFrame(10000, x, y, -360, s, null);
		
		setEndState(0);
	}
	private void addKeyFrame(int frame, double x, double y,
			double r, double s, Content c) {
		// Frames are 42 ms apart, so frame 2000 sits at 84,000 ms and frame 10000 at 420,000 ms.
		int time = frame*42;
		addKeyTime(time, new Point2D.Double(x,y), new Double(r), new Double(s), c);
	}
}
