/*
 * When its timer fires, this callback marks the territory as not ready. It then starts the crate
 * box animation with a ConquerFrameListener. The coordinate, action and snake come from
 * playConquerAnimation and stay on this object so the frame listener can read them.
 */
package com.zentador.blitzwars.board.marker;

import com.zentador.blitzwars.action.Action;
import com.zentador.blitzwars.board.HexCoord;
import com.zentador.blitzwars.board.route.Snake;

import org.andengine.c.e.b_2;

class ConquerDelayListener implements org.andengine.b.b.b.a {
	final Territory territory;
	final HexCoord coord;
	final Action action;
	final Snake snake;

	ConquerDelayListener(Territory territory,
			HexCoord coord,
			Action action, Snake snake) {
		this.territory = territory;
		this.coord = coord;
		this.action = action;
		this.snake = snake;
	}

	@Override
	public void a(org.andengine.b.b.b.b pTimerModifier) {
		// Setting ready false here keeps the territory busy until a later reset or route
		// completes.
		territory.ready = false;
		b_2 listener = new ConquerFrameListener(
				this);
		// The frame listener reads territory, coord, action and snake back through this instance.
		territory.box.a(70L, false, listener);
	}
}
