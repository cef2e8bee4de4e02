/*
 * Runs moveTo(false) on the owner's pendingTarget and onGroupRemoved on its armyState, then
 * registers a ResumeCallback on the match scene to continue.
 */
package com.zentador.blitzwars.ai;

class DelayedAttackCallback implements org.andengine.b.b.b.a {
	
	final AiPlayer owner;
	
	DelayedAttackCallback(AiPlayer owner) {
		this.owner = owner;
	}
	
	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) {
		owner.pendingTarget.moveTo(false);
		owner.armyState.onGroupRemoved();
		owner.game.getContext().getMatchScene().a(new org.andengine.b.b.b.b(1.0f, false, new ResumeCallback(this)));
	}

	
}
