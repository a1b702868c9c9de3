/*
 * Builds a sampled sprite from the astronaut image using two key times. The sprite holds at (1000,
 * 20) at quarter scale while its rotation argument climbs from 0 to 1000.
 */
package sprite;

import io.ResourceFinder;

import java.awt.geom.Point2D;

import resources.Marker;

import visual.dynamic.described.SampledSprite;
import visual.statik.sampled.Content;
import visual.statik.sampled.ContentFactory;

@SuppressWarnings("serial")
public class AstronautSprite extends SampledSprite {
	public AstronautSprite() {
		ResourceFinder finder = ResourceFinder.createInstance(Marker.class);
		ContentFactory factory = new ContentFactory(finder);
		Content content = factory.createContent("astronaut.png", 4);
		
		addKeyFrame(1, 1000, 20, 0, .25, content);
		addKeyFrame(100000, 1000, 20, 1000, .25, null);
		
		setEndState(0);
	}
	private void addKeyFrame(int frame, double x, double y,
			double r, double s, Content c) {
		// Key frames are 42 ms apart, so frame 1 lands at 42 ms and frame 100000 at 4,200,000 ms.
		int time = frame*42;
		addKeyTime(time, new Point2D.Double(x,y), new Double(r), new Double(s), c);
	}
}
