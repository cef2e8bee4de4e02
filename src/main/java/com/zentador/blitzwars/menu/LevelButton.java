/*
 * Makes a touchable button from the values of another button, with an optional label and a detail
 * label that follows the label at a fixed offset. Down and move touches select the button, and
 * outside touches deselect it. An up touch on an active button deselects it and reports a press. A
 * disabled button ignores select, deselect and press reporting.
 */
package com.zentador.blitzwars.menu;

import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.input.ArrowListener;

import org.andengine.c.f.b_2;
import org.andengine.input.a.a_2;

public class LevelButton extends org.andengine.c.e.f   {
    private final b_2 label;
    private boolean active;
    private ArrowListener listener;
    private boolean disabled;
    private b_2 detailLabel;
    private final int id;
    private boolean completed;

    public LevelButton(final int pId, final org.andengine.c.e.f pButton) {
	super(pButton.f_(), pButton.g(), pButton.C(), pButton
		.w());
	pButton.i(false);

	this.id = pId;
	this.label = null;
	this.disabled = false;
	this.completed = false;
    }

    /**
     * Unlike the other two constructors, this one starts disabled, so touches do nothing until
     * setEnabled(true).
     */
    public LevelButton(final int pId, final org.andengine.c.e.f pButton,
	    final b_2 pLabel) {
	super(pButton.f_(), pButton.g(), pButton.C(), pButton
		.w());
	pButton.i(false);

	this.id = pId;      
	this.label = pLabel;      
	// Uses half of the source button's c_() and d_() minus half of the label's, and subtracts 4
	// from the second value. setText repeats this using this button's own values.
	this.label
	.a(pButton.c_() / 2 - pLabel.c_() / 2,
		pButton.d_() / 2 - pLabel.d_() / 2
		- 4);
	this.disabled = true;
	this.completed = false;
	c(pLabel);
    }

    public LevelButton(final int pId, final org.andengine.c.e.f pButton,
	    final b_2 pLabel, final b_2 pDetailLabel) {
	super(pButton.f_(), pButton.g(), pButton.C(), pButton
		.w());
	pButton.i(false);

	this.id = pId;      
	this.label = pLabel;      
	// No 4 is subtracted here, so a later setText moves this label by 4 compared with where it
	// starts.
	this.label
	.a(pButton.c_() / 2 - pLabel.c_() / 2,
		pButton.d_() / 2 - pLabel.d_() / 2);
	this.detailLabel = pDetailLabel;      
	this.detailLabel
	.a(this.label.f_() + 1,
		this.label.g() + 2);
	this.setLabelColor(GameTables.borderColor);
	this.setDetailColor(GameTables.lightPanelColor);
	c(this.detailLabel);
	c(this.label);
	this.disabled = false;
	this.completed = false;
    }

    /**
     * select calls the listener without a null check, so setListener must come first for any
     * enabled button.
     */
    public void select() {
	if (!disabled) {
	    // The label gets 3 added and is recoloured only on the switch from inactive, so repeated
	    // move events do not keep shifting it. The listener, however, hears onArrowReleased on
	    // every call.
	    if (!active) {
		if (label != null) {
		    label
		    .a(label.f_(), label.g() + 3);
		    setLabelColor(GameTables.darkPanelColor);
		    if (detailLabel != null) {
			// The detail label is placed again from the label's new position, which keeps the +1,
			// +2 offset.
			this.detailLabel.a(this.label.f_() + 1, this.label.g() + 2);
			this.setDetailColor(GameTables.mutedColor);
		    }
		}      
	    }
	    active = true;      
	    if (!this.completed) {
		// b(1) is called only when F() is above 1. deselect calls b(0) under the same check.
		if (this.F() > 1)
		    this.b(1);
		this.listener.onArrowReleased(id);
	    }
	}
    }

    public void deselect() {

	if (!this.disabled) {
	    // The 3 is taken back only when the button is active, so an outside touch without an
	    // earlier select leaves the label where it is.
	    if (active) {
		if (label != null) {
		    label
		    .a(label.f_(), label.g() - 3);          
		    this.setLabelColor(GameTables.borderColor);
		    if (detailLabel != null) {
			this.detailLabel.a(this.label.f_() + 1, this.label.g() + 2);
			this.setDetailColor(GameTables.lightPanelColor);
		    }
		}      
	    }
	    active = false;     
	    if (!this.completed && this.F() > 1)
		this.b(0);      
	}
    }

    @Override
    public void a(final float pX, final float pY) {
	super.a(pX, pY);
    }

    /**
     * Changes only the labels, by adding pX and pY to the label's values. A label must exist.
     */
    public void moveBy(final int pX, final int pY) {
	this.label
	.a(this.label.f_() + pX, this.label.g() + pY);
	if (detailLabel != null) {
	    this.detailLabel
	    .a(this.label.f_() + 1, this.label.g() + 2);
	}
    }    

    public void setText(final String pText) {
	this.label.a(pText);
	// Example: a c_() of 100 and a label c_() of 40 give 50 - 20 = 30 for the first value.
	this.label.a(this.c_() / 2
		- this.label.c_() / 2, this.d_() / 2
		- this.label.d_() / 2 - 4);
	if (detailLabel != null) {        
	    this.detailLabel.a(pText);
	    this.detailLabel
	    .a(this.label.f_() + 1, this.label.g() + 2);
	}
    }

    /**
     * Only the disabled flag is read by this class. active is left unchanged, so a button disabled
     * while pressed stays active.
     */
    public void setEnabled(final boolean pEnabled) {
	if (pEnabled) {
	    this.disabled = false;
	    this.a_(true);            
	    this.j(false);                  
	} else {
	    this.disabled = true;
	    this.a_(false);            
	    this.j(true);
	}        
    }

    public void setListener(final ArrowListener pListener) {
	this.listener = pListener;
    }

    @Override
    public boolean a(final a_2 pAreaTouchEvent,
	    final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	// Returns true for every event. An up touch reports a press only if the button is still
	// active, so dragging outside and then releasing produces no press, while moving back in
	// selects the button again.
	switch (pAreaTouchEvent.e()) {
	case 0: // down
	    this.select();
	    break;
	case 1: // up
	    // set button up if it has been selected
	    if (this.isActive()) {
		this.deselect();
		this.notifySelected();          
	    }        
	    break;
	case 4: // outside
	    this.deselect();
	    break;    
	case 2: // move
	    this.select();
	    break;
	}
	return true;    
    }

    @Override
    public void a_(final float pValue) {
	super.a_(pValue);
    }

    public void setLabelColor(final org.andengine.e.d.a color) {
	label.a(color);
    }

    public void setDetailColor(final org.andengine.e.d.a color) {
	if (this.detailLabel != null)
	    this.detailLabel.a(color);
    }

    /**
     * Each step takes 0.1f. The LevelButtonAnimListener added here queues the follow-up modifiers,
     * and when pPulse is true the chain calls this method again.
     */
    public void animatePulse(final boolean pPulse) {
	a(new org.andengine.c.a.b(0.1f,
		new org.andengine.e.d.a(1f, 1f, 1f),
		new org.andengine.e.d.a(0.5f, 0.5f, 0.5f),
		new LevelButtonAnimListener(this, pPulse)));
    }

    public void reset() {
	this.Z();
    }

    @Override
    public void b_(final float pValue) {
	super.b_(pValue);
    }

    public boolean isActive() {
	return this.active;
    }

    protected void notifySelected() {
	// Unlike select, this checks the listener for null. It reports onArrowPressed with the id,
	// then calls reset.
	if (this.listener != null && !this.disabled) {
	    this.listener.onArrowPressed(id);
	    reset();
	}
    }

    public int getId() {
	return this.id;
    }
}
