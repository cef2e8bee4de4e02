/*
 * Lets the match scene call back into AiPlayer: each callback runs executeBestMove on its owner.
 */
package com.zentador.blitzwars.ai;

class AiTurnCallback implements org.andengine.b.b.b.a {
	
	final AiPlayer owner;
	
	AiTurnCallback(AiPlayer owner) {
		this.owner = owner;
	}
	
	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) {
		owner.executeBestMove();
	}
}
