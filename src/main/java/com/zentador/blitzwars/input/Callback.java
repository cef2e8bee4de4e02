/*
 * Abstract single-action hook whose subclasses put the work to run in execute.
 */
package com.zentador.blitzwars.input;

public abstract class Callback {

	public abstract void execute();
}
