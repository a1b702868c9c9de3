// Stand-in for the multimedia library: a sprite moved between key times by linear interpolation.
package visual.dynamic.described;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import visual.statik.TransformableContent;
import visual.statik.sampled.Content;

public abstract class SampledSprite extends AbstractSprite {
	private final List<KeyTime> keyTimes = new ArrayList<KeyTime>();
	private Content content;
	private int firstTick = -1;

	private static class KeyTime {
		int time;
		Point2D location;
		double rotation, scale;
		Content content;
	}

	// Key times come in increasing order; a null content keeps the previous key time's content
	public void addKeyTime(int time, Point2D location, Double rotation, Double scale, Content content) {
		KeyTime key = new KeyTime();
		key.time = time;
		key.location = location;
		key.rotation = rotation;
		key.scale = scale;
		key.content = content != null ? content : keyTimes.get(keyTimes.size() - 1).content;
		keyTimes.add(key);
	}

	// End state 0, the only one used, keeps the last key time's state after it
	public void setEndState(int state) {
	}

	public TransformableContent getContent() {
		return content;
	}

	// Time counts from the sprite's own first tick; before the first key time and after the
	// last the sprite holds that key time's state
	public void handleTick(int time) {
		if (firstTick < 0) {
			firstTick = time;
		}
		int t = time - firstTick;
		int i = 0;
		while (i < keyTimes.size() - 1 && keyTimes.get(i + 1).time <= t) {
			i++;
		}
		KeyTime from = keyTimes.get(i);
		KeyTime to = keyTimes.get(Math.min(i + 1, keyTimes.size() - 1));
		double f = to == from ? 0 : Math.max(0, (t - from.time) / (double) (to.time - from.time));
		setLocation(from.location.getX() + f * (to.location.getX() - from.location.getX()),
				from.location.getY() + f * (to.location.getY() - from.location.getY()));
		rotation = from.rotation + f * (to.rotation - from.rotation);
		scale = from.scale + f * (to.scale - from.scale);
		content = from.content;
	}
}
