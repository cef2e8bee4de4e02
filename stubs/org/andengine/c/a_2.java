// Stand-in for the game's engine, written from the game's calls; it draws nothing.
package org.andengine.c;

import java.util.ArrayList;

/** Entity: position, colour, scale, children, modifiers and update handlers. */
public class a_2 implements c_2 {
	private float x;
	private float y;
	private int zIndex;
	private boolean visible = true;
	private boolean ignoreUpdate;
	private boolean childrenIgnoreUpdate;
	private boolean culling;
	private float red = 1;
	private float green = 1;
	private float blue = 1;
	private float alpha = 1;
	private float scale = 1;
	private float rotation;
	private float rotationCenterX;
	private float rotationCenterY;
	private float scaleCenterX;
	private float scaleCenterY;
	private a_2 parent;
	private final ArrayList<a_2> children = new ArrayList<a_2>();
	private final ArrayList<org.andengine.c.a.i> modifiers = new ArrayList<org.andengine.c.a.i>();
	private final ArrayList<org.andengine.b.b.c> handlers = new ArrayList<org.andengine.b.b.c>();

	public a_2() {
	}

	public a_2(final float pX, final float pY) {
		this.x = pX;
		this.y = pY;
	}

	/** Called by the engine each frame: the managed update unless updates are ignored. */
	public void onUpdate(final float pSecondsElapsed) {
		if (!this.ignoreUpdate) {
			this.b(pSecondsElapsed);
		}
	}

	/** Managed update: modifiers, then update handlers, then children. */
	protected void b(final float pSecondsElapsed) {
		for (final org.andengine.c.a.i modifier : new ArrayList<org.andengine.c.a.i>(this.modifiers)) {
			if (this.modifiers.contains(modifier)) {
				modifier.a(pSecondsElapsed, this);
			}
		}
		for (final org.andengine.b.b.c handler : new ArrayList<org.andengine.b.b.c>(this.handlers)) {
			if (this.handlers.contains(handler)) {
				handler.a(pSecondsElapsed);
			}
		}
		// This stub updates children even after k(true), since that flag is only stored, while
		// AndEngine's Entity skips them when children ignore updates.
		for (final a_2 child : new ArrayList<a_2>(this.children)) {
			if (child.parent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	// Position, size, colour, visibility

	public void a(final float pX, final float pY) {
		this.x = pX;
		this.y = pY;
	}

	public float f_() {
		return this.x;
	}

	public float g() {
		return this.y;
	}

	public void e(final float pX) {
		this.x = pX;
	}

	public void f(final float pY) {
		this.y = pY;
	}

	/** X in the coordinates of the root (the scene), parents' offsets included. */
	public float sceneX() {
		// This stub sums only the parents' offsets and ignores their scale and rotation, unlike
		// AndEngine's local-to-scene conversion, which applies the full transforms.
		return this.parent == null ? this.f_() : this.parent.sceneX() + this.f_();
	}

	/** Y in the coordinates of the root (the scene), parents' offsets included. */
	public float sceneY() {
		return this.parent == null ? this.g() : this.parent.sceneY() + this.g();
	}

	public void f(final int pZIndex) {
		this.zIndex = pZIndex;
	}

	public int S() {
		return this.zIndex;
	}

	@Override
	public void a_(final boolean pVisible) {
		this.visible = pVisible;
	}

	public boolean P() {
		return this.visible;
	}

	@Override
	public void j(final boolean pIgnoreUpdate) {
		this.ignoreUpdate = pIgnoreUpdate;
	}

	public boolean isIgnoreUpdate() {
		return this.ignoreUpdate;
	}

	/** Culling; only a drawing flag. */
	public void i(final boolean pCulling) {
		this.culling = pCulling;
	}

	/** Only stored. */
	public void k(final boolean pChildrenIgnoreUpdate) {
		this.childrenIgnoreUpdate = pChildrenIgnoreUpdate;
	}

	public void c(final float pAlpha) {
		this.alpha = pAlpha;
	}

	public float getAlpha() {
		return this.alpha;
	}

	public void b(final float pRed, final float pGreen, final float pBlue) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
	}

	public void a(final org.andengine.e.d.a pColor) {
		this.b(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
	}

	public float getRed() {
		return this.red;
	}

	public float getGreen() {
		return this.green;
	}

	public float getBlue() {
		return this.blue;
	}

	public void j(final float pScale) {
		this.scale = pScale;
	}

	public float getScale() {
		return this.scale;
	}

	public void g(final float pRotation) {
		this.rotation = pRotation;
	}

	public float getRotation() {
		return this.rotation;
	}

	public void d(final float pRotationCenterX, final float pRotationCenterY) {
		this.rotationCenterX = pRotationCenterX;
		this.rotationCenterY = pRotationCenterY;
	}

	public void h(final float pRotationCenterX) {
		this.rotationCenterX = pRotationCenterX;
	}

	public void i(final float pRotationCenterY) {
		this.rotationCenterY = pRotationCenterY;
	}

	public void f(final float pScaleCenterX, final float pScaleCenterY) {
		this.scaleCenterX = pScaleCenterX;
		this.scaleCenterY = pScaleCenterY;
	}

	// Children

	public a_2 getParent() {
		return this.parent;
	}

	public ArrayList<a_2> getChildren() {
		return new ArrayList<a_2>(this.children);
	}

	/** Attaches a child, then calls its g_(). */
	public void c(final c_2 pChild) {
		final a_2 child = (a_2) pChild;
		// This stub does not check for an existing parent, so the child stays listed under its old
		// parent too, while AndEngine's attachChild throws IllegalStateException in that case.
		this.children.add(child);
		child.parent = this;
		child.g_();
	}

	/** Detaches a child, then calls its f(). */
	public boolean d(final c_2 pChild) {
		final a_2 child = (a_2) pChild;
		if (!this.children.remove(child)) {
			return false;
		}
		child.parent = null;
		child.f();
		return true;
	}

	/** Detaches every child. */
	public void W() {
		for (final a_2 child : new ArrayList<a_2>(this.children)) {
			this.d(child);
		}
	}

	/** Sorts the children by z-index, keeping the order of equal ones. */
	public void X() {
		java.util.Collections.sort(this.children, (first, second) -> Integer.compare(first.zIndex, second.zIndex));
	}

	/** Called after this entity is attached. */
	public void g_() {
	}

	/** Called after this entity is detached. */
	public void f() {
	}

	/** Reset. */
	public void a_() {
	}

	/** Dispose. */
	public void e_() {
	}

	// Modifiers and update handlers

	/** Registers a modifier; a finished one starts over. */
	public void a(final org.andengine.c.a.i pModifier) {
		// This stub restarts a finished modifier and skips one already registered, while
		// AndEngine's registerEntityModifier only adds it, so a finished one stays idle and a
		// repeat runs twice each frame.
		if (pModifier.isFinished()) {
			pModifier.d();
		}
		if (!this.modifiers.contains(pModifier)) {
			this.modifiers.add(pModifier);
		}
	}

	public boolean b(final org.andengine.c.a.i pModifier) {
		return this.modifiers.remove(pModifier);
	}

	public void Z() {
		this.modifiers.clear();
	}

	public void a(final org.andengine.b.b.c pHandler) {
		this.handlers.add(pHandler);
	}

	public boolean b(final org.andengine.b.b.c pHandler) {
		return this.handlers.remove(pHandler);
	}

	public void Y() {
		this.handlers.clear();
	}
}
