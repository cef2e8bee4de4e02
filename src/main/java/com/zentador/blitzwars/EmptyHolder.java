/*
 * Declares a final class with no fields or methods.
 */
package com.zentador.blitzwars;

public final class EmptyHolder {
}
