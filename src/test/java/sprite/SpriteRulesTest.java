/*
 * Checks two sprites on their own, with no stage, by calling handleTick directly: which frame the
 * wind sprite shows over time, and how the bubble rises, wobbles sideways and wraps around.
 */
package sprite;

import static org.junit.jupiter.api.Assertions.*;

import io.ResourceFinder;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import resources.Marker;
import visual.statik.sampled.Content;
import visual.statik.sampled.ContentFactory;

public class SpriteRulesTest {
	private final ContentFactory factory = new ContentFactory(ResourceFinder.createInstance(Marker.class));

	@Test
	void windStepsThroughFourFramesEvery350Ms() {
		List<Content> frames = new ArrayList<Content>();
		for (int i = 0; i < 4; i++) {
			frames.add(factory.createContent("winds" + i + ".png", 4));
		}
		WindSprite wind = new WindSprite(frames);
		// 300 ms is still frame 0. Each later time is one more 351 ms step, so 351, 702 and 1053
		// give frames 1 to 3, and 1404 comes round to frame 0.
		int[] times = { 0, 300, 351, 702, 1053, 1404 };
		int[] states = { 0, 0, 1, 2, 3, 0 };
		for (int i = 0; i < times.length; i++) {
			wind.handleTick(times[i]);
			assertSame(frames.get(states[i]), wind.getContent(), "at " + times[i] + " ms");
		}
	}

	@Test
	void bubbleRisesWobblesAndWrapsToASideColumn() {
		BubblingSprite bubble = new BubblingSprite(factory.createContent("sbubble.png", 4), 1200, 800);
		Rectangle2D before = bubble.getBounds2D();
		// Each tick passes time 0, so any movement seen comes from the number of ticks alone. The
		// loop ends once 20 wraps have been seen.
		for (int wraps = 0; wraps < 20; ) {
			bubble.handleTick(0);
			Rectangle2D now = bubble.getBounds2D();
			if (now.getY() > before.getY()) {
				// Reaching -600 sends it back to 800 in 100..300 or 900..1100
				assertTrue(before.getY() <= -598 && now.getY() == 800, "wrap from " + before.getY());
				double x = now.getX();
				assertTrue(x >= 100 && x <= 300 || x >= 900 && x <= 1100, "new x " + x);
				wraps++;
			} else {
				double rise = before.getY() - now.getY();
				assertTrue(Math.abs(rise - 1) < 1e-9 || Math.abs(rise - 2) < 1e-9, "rise " + rise);
				assertEquals(1, Math.abs(now.getX() - before.getX()));
			}
			before = now;
		}
	}
}
