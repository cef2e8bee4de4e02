/*
 * Runs a pause menu with five buttons keyed 0 to 4 (resume, options, web, exit, validate) over a
 * text box. The flag exitConfirmShown switches it between a normal mode and an exit-confirm mode,
 * and toggleExitConfirm flips between the two. showDescription fills the text box for a button key
 * and takes the current mode into account. clearChildren always brings the screen back to normal
 * mode.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.menu.LevelButton;
import com.zentador.blitzwars.menu.Menu;
import com.zentador.blitzwars.menu.TextBox;
import com.zentador.blitzwars.menu.actions.UnitCommandHandler;
import org.andengine.c.f.b_2;
import org.andengine.input.a.a_2;

public class PauseScreen extends Menu {
	private final GameContext game;
	private final String[] pauseDescriptions;
	private final TextBox textBox;
	/**
	 * True while the exit-confirm mode is active; it selects the branch in toggleExitConfirm and
	 * the text in showDescription.
	 */
	private boolean exitConfirmShown;
	
	public PauseScreen(GameContext context) {
		super(237, 4, context.getTextures().createPlainSprite("menuBackground"), new UnitCommandHandler(context));
		game = context;
		
		pauseDescriptions = game.getStringArray(R.array.pauseScreen_descriptions);
		exitConfirmShown = false;

		org.andengine.c.e.e shadow = game.getTextures().createPlainSprite("menuShadow");
		shadow.b_(640f);
		addChild(shadow, 723 - shadow.c_(), 0);
		
		// All three title texts hold the same string in the same font, so each is placed from
		// titleShadow.c_(), one unit apart in x and y.
		b_2 titleShadow = game.getTextFactory().createText(game.getString(R.string.pauseScreen_title), "titleFont");
		b_2 titleLight = game.getTextFactory().createText(game.getString(R.string.pauseScreen_title), "titleFont");
		b_2 titleMain = game.getTextFactory().createText(game.getString(R.string.pauseScreen_title), "titleFont");
		titleShadow.a(GameTables.shadowColor);
		titleLight.a(GameTables.lightPanelColor);
		titleMain.a(GameTables.mutedColor);
		
		LevelButton resumeButton = game.getButtons().createMenuButton(0, game.getString(R.string.pauseScreen_resume));
		LevelButton optionsButton = game.getButtons().createNamedButton(1, "optionsButton");
		LevelButton helpButton = game.getButtons().createNamedButton(2, "webButton");
		LevelButton exitButton = game.getButtons().createNamedButton(3, "exitButton");
		LevelButton validateButton = game.getButtons().createNamedButton(4, "validate");
		// Validate starts disabled to match normal mode; only the confirm branch of
		// toggleExitConfirm enables it.
		validateButton.setEnabled(false);
		
		this.addButton(resumeButton, 78, 318);
		this.addButton(optionsButton, 110, 421);
		this.addButton(helpButton, 202, 421);
		this.addButton(exitButton, 292, 421);
		this.addButton(validateButton, 95, 402);
		
		textBox = new TextBox(game, "", 2, 314);
		textBox.a_(false);
		addChild(textBox, 249 - textBox.getWidth() / 2, 225);
		
		addChild(titleLight, 248 - titleShadow.c_() / 2, 145);
		addChild(titleMain, 250 - titleShadow.c_() / 2, 146);
		addChild(titleShadow, 249 - titleShadow.c_() / 2, 144);
		
		b_(640f);
		a_(960);
		
		setExitMotion(game.getInteger(R.integer.screenSwitchSpeed) / 10f, 5, true);
		setEnterMotion(game.getInteger(R.integer.screenSwitchSpeed) / 10f, 1, true);
		b_(632);
		a_(485);
	}
	
	@Override
	public void clearChildren() {
		super.clearChildren();
		exitConfirmShown = true;
		toggleExitConfirm();
		textBox.setText(game.getString(R.string.pauseScreen_textbox));
		textBox.show();
	}
	
	@Override
	public boolean a(a_2 event, float x, float y) {
		boolean handled = false;
		for (LevelButton b : buttons.values()) {
			if (b.b(event.b(), event.c())) {
				handled |= b.a(event, f_(), g());
			}
			if (!handled) b.deselect();
		}
		return handled;
	}
	
	/**
	 * pos is a button key used directly as the array index. In confirm mode, key 3 (exit) shows
	 * entry 5 instead, so pauseDescriptions needs at least six entries.
	 */
	public void showDescription(int pos) {
		if (pos == 3 && exitConfirmShown) {
			textBox.setText(pauseDescriptions[5]);
		} else {
			textBox.setText(pauseDescriptions[pos]);
		}
		textBox.show();
	}
	
	@Override
	public void resetButtons() {
		super.resetButtons();
		// Resetting the buttons also hides any description shown in the text box.
		textBox.hide();
	}
	
	/**
	 * Confirm mode disables keys 0, 1 and 2, enables validate and moves exit from x 292 to 305.
	 * Normal mode undoes each of these, and both modes show their own prompt in the text box.
	 */
	public void toggleExitConfirm() {
		if (exitConfirmShown) {
			exitConfirmShown = false;
			buttons.get(1).setEnabled(true);
			buttons.get(0).setEnabled(true);
			buttons.get(2).setEnabled(true);
			buttons.get(4).setEnabled(false);
			buttons.get(3).a(292, 421);
			textBox.setText(game.getString(R.string.pauseScreen_textbox));
			textBox.show();
		} else {
			exitConfirmShown = true;
			buttons.get(1).setEnabled(false);
			buttons.get(0).setEnabled(false);
			buttons.get(2).setEnabled(false);
			buttons.get(4).setEnabled(true);
			buttons.get(3).a(305, 421);
			textBox.setText(game.getString(R.string.pauseScreen_confirmExit));
			textBox.show();
		}
	}
}
