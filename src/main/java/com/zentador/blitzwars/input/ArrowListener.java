/*
 * Contract for receiving arrow press and release events, each identified by an integer code.
 */
package com.zentador.blitzwars.input;

public interface ArrowListener {

	public void onArrowPressed(int code);

	public void onArrowReleased(int code);
}
