package com.zentador.blitzwars.action;

/**
 * Exists to handle not accepted arguments for the constructors of the Action object.
 */
public class ActionException extends Exception {

	public ActionException() {
	}

	/**
	 * Thrown by the Action constructors for a type that does not fit; withType catches it and
	 * returns null.
	 */
	public ActionException(String message) {
		super(message);
	}

}
