/*
 * Orders sprites ascending by what g() returns, with equal values as ties; each argument is cast,
 * so any non-sprite element throws ClassCastException.
 */
package com.zentador.blitzwars.factory;

import java.util.Comparator;

class SpriteDepthComparator implements Comparator
{

	public int compareByY(org.andengine.c.e.e sprite1, org.andengine.c.e.e sprite2)
	{
		return sprite1.g() < sprite2.g() ? -1 : sprite1.g() == sprite2.g() ? 0 : 1;
	}
	
	@Override
	public int compare(Object lhs, Object rhs)
	{
		return compareByY((org.andengine.c.e.e)lhs, (org.andengine.c.e.e)rhs);
	}

}
