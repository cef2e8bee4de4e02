/*
 * A panel built from its margins and two values read from its parent. It holds a header, plain
 * child sprites and LevelButtons keyed by id, and places them all relative to a shared offset. The
 * ArrowController given at construction is linked back to this menu and handed to every button
 * added later. enter and exit switch the panel on and off, each running its motion only when that
 * motion's duration is positive. g_ attaches the header, children and buttons and numbers their
 * depth in that order.
 */
package com.zentador.blitzwars.menu;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.c.a.l;
import org.andengine.c.a_2;
import com.zentador.blitzwars.input.ArrowController;

public class Menu extends org.andengine.c.e.e {
	private float enterDuration, exitDuration;
	/**
	 * addButton and addChild add offsetX and offsetY to every position. initialX and initialY are
	 * captured once, in attachController, and give the extra distance used by directions 0, 3, 4
	 * and 7.
	 */
	protected float marginX, marginY, savedOffsetX, savedOffsetY, offsetX, offsetY, initialX, initialY;
	protected final ArrayList<a_2> children;
	protected org.andengine.c.e.e header;
	protected HashMap<Integer, LevelButton> buttons;
	protected l enterMotion, exitMotion;
	protected ArrowController controller;

	/**
	 * controller must not be null, since attachController calls setMenu on it.
	 */
	public Menu(final float marginX, final float marginY, org.andengine.c.e.e pParent, ArrowController controller) {
		super(marginX, marginY, pParent.x(), pParent.w());
		this.marginX = marginX;
		this.marginY = marginY;
		this.buttons = new HashMap<>(3);
		this.children = new ArrayList<>();
		attachController(controller);
	}

	public Menu(org.andengine.c.e.e pParent, ArrowController controller) {
		super(0, 0, pParent.x(), pParent.w());
		this.marginX = 0;
		this.marginY = 0;
		this.buttons = new HashMap<>(3);
		this.children = new ArrayList<>();
		attachController(controller);
	}

	/**
	 * Shared by both constructors. It zeroes both durations, so enter and exit run no motion until
	 * a setter gives a positive one. It captures c_() and d_() before any motion runs, links the
	 * controller both ways and ends with the same a_(false), j(true) pair that exit uses.
	 */
	private void attachController(ArrowController controller) {
		this.enterDuration = 0;
		this.exitDuration = 0;
		this.initialX = c_();
		this.initialY = d_();
		this.controller = controller;
		controller.setMenu(this);
		setOffset(0);
		a_(false);
		j(true);
	}

	/**
	 * Returns null for an id no button was added under.
	 */
	public LevelButton getButton(int id){
		return buttons.get(id);
	}

	/**
	 * Calls j(false) on every tracked child and then X(); the children list itself is kept.
	 */
	public void clearChildren(){
		for(a_2 sprite : children){
			sprite.j(false);
		}
		X();
	}

	/**
	 * Directions 0 to 3 only; any other value on a first call leaves enterMotion null, so the next
	 * line throws NullPointerException. A duration of 0 or less makes enter() skip the motion.
	 */
	public void setEnterMotion(float duration, int direction, boolean easing){
		enterDuration = duration;

		switch (direction){
		// Every case passes marginX and marginY as the third and fifth arguments. Directions 0 and
		// 2 change only the fourth argument, and 1 and 3 only the second. Directions 0 and 3 use
		// the negated margin minus the captured initial value, e.g. marginY 10 and initialY 0 give
		// -10.
		case 0:
			if(easing) enterMotion = new l(enterDuration, marginX, marginX, -marginY - initialY, marginY, org.andengine.e.h.a.a.a());
			else enterMotion = new l(enterDuration, marginX, marginX, -marginY - initialY, marginY);
			break;
		case 1:
			if(easing) enterMotion = new l(enterDuration, c_() + marginX, marginX, marginY, marginY, org.andengine.e.h.a.a.a());
			else enterMotion = new l(enterDuration, c_() + marginX, marginX, marginY, marginY);
			break;
		case 2:
			if(easing) enterMotion = new l(enterDuration, marginX, marginX, d_() + marginY, marginY, org.andengine.e.h.a.a.a());
			else enterMotion = new l(enterDuration, marginX, marginX, d_() + marginY, marginY);
			break;
		case 3:
			if(easing) enterMotion = new l(enterDuration, -marginX - initialX, marginX, marginY, marginY, org.andengine.e.h.a.a.a());
			else enterMotion = new l(enterDuration, -marginX - initialX, marginX, marginY, marginY);
			break;
		}
		enterMotion.a(true);
	}

	public void addButton(LevelButton button, float x, float y){
		// The offset is read when the button is added, so setOffset must come first; a later
		// offset change leaves placed buttons where they are.
		button.a(offsetX + x, offsetY + y);
		button.i(false);
		if(controller != null) button.setListener(controller);
		// Buttons are keyed by id, so a second button with the same id replaces the first.
		buttons.put(button.getId(), button);
	}

	public void setHeader(org.andengine.c.e.e sprite, float x, float y){
		header = sprite;
		header.a(x, y);
		header.i(false);
	}

	/**
	 * Each button for which b returns true receives the event, and their results are OR-ed
	 * together, while all other buttons are reset. If none returns true, every button is reset,
	 * including those that received the event.
	 */
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pSceneX, float pSceneY) {
		boolean handled = false;
		for (LevelButton button : buttons.values()) {
			if(button.b(pSceneX, pSceneY)){
				handled |= button.a(pSceneTouchEvent, pSceneX, pSceneY);
			} else {
				button.reset();
			}
		}
		if(!handled){
			for (LevelButton button : buttons.values()) {
				button.reset();
			}
		}
		return handled;
	}

	@Override
	public void a_(float pSecondsElapsed) {
		super.a_(pSecondsElapsed);
	}

	/**
	 * Mirrors setEnterMotion for directions 4 to 7, with marginX and marginY now the second and
	 * fourth arguments. On a first call, any other direction leaves exitMotion null, so the next
	 * line throws NullPointerException.
	 */
	public void setExitMotion(float duration, int direction, boolean easing){
		exitDuration = duration;

		switch (direction){
		case 4:
			if(easing) exitMotion = new l(exitDuration, marginX, marginX, marginY, -marginY - initialY, org.andengine.e.h.a.a.a());
			else exitMotion = new l(exitDuration, marginX, marginX, marginY, -marginY - initialY);
			break;
		case 5:
			if(easing) exitMotion = new l(exitDuration, marginX, c_() + marginX, marginY, marginY, org.andengine.e.h.a.a.a());
			else exitMotion = new l(exitDuration, marginX, c_() + marginX, marginY, marginY);
			break;
		case 6:
			if(easing) exitMotion = new l(exitDuration, marginX, marginX, marginY, d_() + marginY, org.andengine.e.h.a.a.a());
			else exitMotion = new l(exitDuration, marginX, marginX, marginY, d_() + marginY);
			break;
		case 7:
			if(easing) exitMotion = new l(exitDuration, marginX, -marginX - initialX, marginY, marginY, org.andengine.e.h.a.a.a());
			else exitMotion = new l(exitDuration, marginX, -marginX - initialX, marginY, marginY);
			break;
		}
		exitMotion.a(true);
	}

	/**
	 * Uses the same offset rule as addButton, but children is a list, so adding a sprite twice
	 * keeps both entries.
	 */
	public void addChild(a_2 sprite, float x, float y){
		children.add(sprite);
		sprite.i(false);
		sprite.a(offsetX + x, offsetY + y);
	}

	@Override
	public void b_(float pSecondsElapsed) {
		super.b_(pSecondsElapsed);
	}

	public void resetButtons(){
		for (LevelButton button : buttons.values()) {
			button.reset();
		}
	}

	/**
	 * One value feeds both axes and both saved copies; e.g. setOffset(20) shifts later additions
	 * by 20 on x and 20 on y.
	 */
	public void setOffset(float offset){
		offsetY = offset;
		savedOffsetX = offset;
		offsetX = offset;
		savedOffsetY = offset;
	}

	public ArrowController getController(){ return controller; }

	@Override
	public void f() {
		W();
	}

	/**
	 * Attaches the header, then children, then buttons. Depth 1 goes to the header, then children
	 * count up from 2 in list order, then buttons continue in map order; e.g. two children and
	 * three buttons give 2, 3 and 4 to 6. X() is called last.
	 */
	@Override
	public void g_() {
		if(header != null) c(header);

		for (a_2 sprite : children) {
			c(sprite);
		}

		for (LevelButton button : buttons.values()) {
			c(button);
		}

		if(header != null) header.f(1);

		int depth = 1;
		for (a_2 sprite : children) {
			depth++;
			sprite.f(depth);
		}

		for (LevelButton button : buttons.values()) {
			depth++;
			button.f(depth);
		}
		X();
	}
	public void exit() {
		// Buttons are reset before either branch runs.
		resetButtons();
		// With no positive exitDuration the menu leaves at once instead of running exitMotion.
		if(exitDuration > 0){
			// A positive exitDuration is only set by setExitMotion, so exitMotion exists unless
			// that call used a direction outside 4 to 7.
			exitMotion.d();
			a(exitMotion);
		} else {
			a_(false);
			j(true);
		}
	}

	/**
	 * Clears the children first, then calls the reverse of exit's immediate pair, a_(true) and
	 * j(false). Without a positive enterDuration, no motion runs and the panel keeps its current
	 * position.
	 */
	public void enter() {
		clearChildren();
		a_(true);
		j(false);
		if(enterDuration > 0){
			enterMotion.d();
			a(enterMotion);
		}
	}
}
