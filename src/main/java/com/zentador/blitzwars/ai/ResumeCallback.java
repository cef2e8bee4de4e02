/*
 * Last step of the chain: calls chooseAction(true) on the AiPlayer reached through its
 * DelayedAttackCallback.
 */
package com.zentador.blitzwars.ai;

class ResumeCallback implements org.andengine.b.b.b.a {

	final DelayedAttackCallback owner;
	
	ResumeCallback(DelayedAttackCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) {
		owner.owner.chooseAction(true);
	}

}
