/*
 * Orders actions by value, ascending; AiPlayer sorts with it and then reverses when it wants the
 * best-valued move first.
 */
package com.zentador.blitzwars.ai;

import com.zentador.blitzwars.action.Action;

import java.util.Comparator;

class ByValueComparator implements Comparator {
	
	final AiPlayer owner;
	
	ByValueComparator(AiPlayer owner) {
		this.owner = owner;
	}
	
	public int compareByValue(Action one, Action two) {
		if (one.getValue() > two.getValue()) {
			return 1;
		} else if (one.getValue() < two.getValue()) {
			return -1;
		} else {
			return 0; // they are the same
		}
	}

	@Override
	public int compare(Object e1, Object e2) {
		return compareByValue((Action) e1, (Action) e2);
	}
}
