/*
 * Moves one bubble image upward with random jitter. Each tick it rises one or two pixels and
 * shifts one pixel left or right. At -600 it wraps to y 800 at a fresh x.
 */
package sprite;

import java.util.Random;

import visual.dynamic.described.AbstractSprite;
import visual.statik.TransformableContent;

public class BubblingSprite extends AbstractSprite {
	private double maxX, maxY;
	private double x, y;
	private Random rng;
	private TransformableContent content;

	public BubblingSprite(TransformableContent bubble, double width, double height) {
		super();
		content = bubble;
		maxX = width;
		maxY = height;
		rng = new Random();
		
		x = calculateX();
		// With a height of 800, bubbles start between -600 and 200.
		y = rng.nextDouble()*maxY - 600;
		setLocation(x,y);
		setVisible(true);
	}
    public TransformableContent getContent() {
        return content;
    }

	@Override
	public void handleTick(int time) {
		double n = rng.nextDouble();
		if (n < 0.5) {
			y-=2;
		} else {
			y-=1;
		}
		
		n = rng.nextDouble();
		if (n < 0.5) {
			x-=1;
		} else {
			x+=1;
		}
		
		if (y <= -600){
			y = 800;
			x = calculateX();
		}
		setLocation(x, y);
	}
	/**
	 * Picks x in 900 to 1100 or 100 to 300 with even odds, because nextInt(201) yields 0 to 200.
	 */
	private int calculateX() {
		int result;
		if (rng.nextDouble() > 0.5) {
			result = rng.nextInt(201) + 900;
		} else {
			result = rng.nextInt(201) + 100;
		}
		return result;
	}
}
