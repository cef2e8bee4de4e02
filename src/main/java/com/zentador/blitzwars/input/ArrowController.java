/*
 * Abstract arrow listener that holds the Menu it drives, which Menu sets through setMenu when the
 * controller is attached.
 */
package com.zentador.blitzwars.input;

import com.zentador.blitzwars.menu.Menu;

public abstract class ArrowController implements ArrowListener {
	protected Menu menu;

	@Override
	public abstract void onArrowPressed(int code);

	public void setMenu(Menu menu){
		this.menu = menu;
	}
}
