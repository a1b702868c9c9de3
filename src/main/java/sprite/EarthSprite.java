/*
 * Builds a sampled sprite from the Earth image that moves and grows through three key times. It
 * goes from (320, 300) at scale 0.2 to (50, 200) at 0.35 by frame 45, then to (200, 5) at full
 * scale by frame 150.
 */
package sprite;

import io.ResourceFinder;

import java.awt.geom.Point2D;

import resources.Marker;

import visual.dynamic.described.SampledSprite;
import visual.statik.sampled.Content;
import visual.statik.sampled.ContentFactory;

@SuppressWarnings("serial")
public class EarthSprite extends SampledSprite {
	public EarthSprite() {
		ResourceFinder finder = ResourceFinder.createInstance(Marker.class);
		ContentFactory factory = new ContentFactory(finder);
		Content earth = factory.createContent("earth.png", 4);
		
		addKeyFrame(1, 320, 300, 0, 0.2, earth);
		addKeyFrame(45, 50, 200, 0, 0.35, null);
		addKeyFrame(150, 200, 5, 0, 1, null);
		
		setEndState(0);
	}
	private void addKeyFrame(int frame, double x, double y,
			double r, double s, Content c) {
		// At 42 ms per frame, frame 150 is reached at 6,300 ms.
		int time = frame*42;
		addKeyTime(time, new Point2D.Double(x,y), new Double(r), new Double(s), c);
	}
}
