package sprite;

import java.util.List;

import visual.dynamic.described.RuleBasedSprite;
import visual.statik.TransformableContent;
import visual.statik.sampled.Content;

public class WindSprite extends RuleBasedSprite {

    protected List<Content> contents;
    protected int state;
    protected int timeInState;
    protected int stateChange;
    protected int lastTime;
    protected int millisPerState;

    /**
     * frames must hold at least four items; an empty list fails at get(0).
     */
    public WindSprite(List<Content> frames) {
    	
    	super(frames.get(0));
    	
    	// a list of frames
        contents = frames;

        
        state=0;
        timeInState=0;
        stateChange=1;
        lastTime=0;

    }

    public TransformableContent getContent() {
        return contents.get(state);
    }

    public void handleTick(int time) {
    	// how long each frame is shown, in milliseconds
        millisPerState = 350;

        // record how long the object has been in the current state
        timeInState += time - lastTime;
        
        // advance to the next frame, wrapping around after the last one
        if (timeInState > millisPerState) {
            // Resetting to 0 drops leftover time, so a frame advances at most once per tick.
            timeInState = 0;
            state += stateChange;
            
            // Wraps after index 3, giving the cycle 0, 1, 2, 3, 0.
            if (state == 4) {
            	state = 0;
            } else if (state == 0) {
            	stateChange = 1;
            }
        }

        // lastTime starts at 0, so the first tick counts all time since 0.
        lastTime = time;

    }

}
