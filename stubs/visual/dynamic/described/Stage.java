// Stand-in for the multimedia library: a stage whose timer ticks its sprites and repaints its view.
package visual.dynamic.described;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import visual.VisualizationView;
import visual.statik.TransformableContent;

public class Stage {
	private final List<TransformableContent> contents = new ArrayList<TransformableContent>();
	private final List<AbstractSprite> sprites = new ArrayList<AbstractSprite>();
	private final VisualizationView view = new VisualizationView(contents);
	private final Timer timer;
	private long startTime;

	public Stage(int timeStep) {
		timer = new Timer(timeStep, e -> tick());
	}

	public VisualizationView getView() {
		return view;
	}

	public void setBackground(Color color) {
		view.setBackground(color);
	}

	public void add(TransformableContent content) {
		contents.add(content);
	}

	public void add(AbstractSprite sprite) {
		sprites.add(sprite);
		contents.add(sprite);
	}

	public void toBack(TransformableContent content) {
		contents.remove(content);
		contents.add(0, content);
	}

	public void remove(AbstractSprite sprite) {
		sprites.remove(sprite);
		contents.remove(sprite);
	}

	public void start() {
		startTime = System.currentTimeMillis();
		timer.start();
	}

	public void stop() {
		timer.stop();
	}

	// Each sprite is told the time in ms since start, then the view shows the new state
	private void tick() {
		int time = (int) (System.currentTimeMillis() - startTime);
		for (AbstractSprite sprite : sprites) {
			sprite.handleTick(time);
		}
		view.repaint();
	}
}
