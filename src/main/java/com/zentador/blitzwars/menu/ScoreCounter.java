/*
 * Counts a shown number up from 0 to a target on a repeating b timer, one ScoreTickCallback per
 * tick. The callback stops the timer and runs the Callback once the target is shown. setTarget
 * must come before start, because start works out the step size from the target. updateCount skips
 * straight to the target.
 */
package com.zentador.blitzwars.menu;

import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.core.SoundManager;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.input.Callback;

import org.andengine.b.b.b.b;
import org.andengine.c.a_2;
import org.andengine.c.f.b_2;

public class ScoreCounter extends a_2 {
	private b_2 text;
	/**
	 * These fields are package-private because ScoreTickCallback reads and changes them on each
	 * tick.
	 */
	int target;
	private final float rightX;
	int current;
	int increment;
	final SoundManager soundManager;
	Callback listener;
	private float tickInterval;
	private b ticker;

	public ScoreCounter(final GameContext pGameContext,
			final int pMaxLength, final float pRightX) {
		this.text  = pGameContext.getTextFactory().createAlignedText("0", pMaxLength, 1,"statisticsFont");      
		this.text.a(GameTables.highlightColor);
		this.rightX = pRightX;
		this.current = 0;		
		this.soundManager = pGameContext.getSoundManager();        
	}

	public void updateCount() {
		// Does nothing once the count has reached the target. Otherwise the target is shown at
		// once with no further ticks.
		if (current != target) {
			this.Y();            
			this.current = target;
			this.showValue(target);
		}        
	}

	public void start(final float pTickInterval, final int pIncrement, 
			final Callback pListener) {
		this.listener = pListener;
		this.increment = pIncrement;
		this.tickInterval = pTickInterval;        
		this.current = 0;
		// Larger targets raise the step, so they need fewer ticks. Example: a target of 250 with
		// pIncrement 1 gives 1 + 1 + 1 + 250/100 = 5.
		if (target > 30) increment ++;
		if (target > 50) increment ++;
		if (target > 100) increment += target/100;
		this.startTimer();
	}
	
	public void startTimer() {
		this.ticker =
				new b(tickInterval, true, new ScoreTickCallback(this));
		a(this.ticker);		
		
	}

	public void setTarget(final int pTarget) {
		this.target = pTarget;        
		// ticker stays null until startTimer first runs, so a setTarget before any start only
		// resets the shown value to 0.
		if (ticker != null) {
			this.ticker.a(false);
			this.b(ticker);
		}
		this.current = 0;
		this.showValue(0);
	}

	public void showValue(final int pValue) {
		this.text.a(Integer.toString(pValue));        
		// keep the text right-aligned
		this.e(this.rightX - this.text.c_());


	}

	@Override
	public void g_() {      
		super.g_();
		c(this.text);
	}
}
