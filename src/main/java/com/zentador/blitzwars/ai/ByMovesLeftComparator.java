/*
 * Orders actions by their origin's troop count, ascending; AiPlayer reverses the sorted list when
 * it wants the strongest origin first. Equal counts compare as 0.
 */
package com.zentador.blitzwars.ai;

import com.zentador.blitzwars.action.Action;

import java.util.Comparator;

class ByMovesLeftComparator implements Comparator {
	
	final AiPlayer owner;
	
	ByMovesLeftComparator(AiPlayer owner) {
		this.owner = owner;
	}
	
	public int compareByTroopCount(Action one, Action two) {
		if (one.getOrigin().getTroopCount() > two.getOrigin().getTroopCount()) {
			return 1;
		} else if (one.getOrigin().getTroopCount() < two.getOrigin().getTroopCount()) {
			return -1;
		} else {
			return 0; // they are the same
		}
	}

	@Override
	public int compare(Object e1, Object e2) {
		return compareByTroopCount((Action) e1, (Action) e2);
	}
}
