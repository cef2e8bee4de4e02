package com.zentador.blitzwars.input;

/**
 * Package-private and empty; it declares no state or behaviour.
 */
class Placeholder{

}
