/*
 * Offers a turn choice for a RegionManager. show works out a text and an enabled flag for options
 * 0 to 3 (reinforcement, transport, production, construction), with 5 as back and 6 as finished.
 * chooseOption selects a button, arms validate through enabledOptions[4] and swaps the label text
 * via ReinforcementTextCallback. checkExhausted reruns show and finishes once the region's count
 * is spent. onConstructed is called by ConstructionScreen on each tick.
 */
package com.zentador.blitzwars.screens;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.battle.unit.RegionManager;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.menu.LevelButton;
import com.zentador.blitzwars.menu.Menu;
import com.zentador.blitzwars.menu.actions.AttackHandler;
import org.andengine.c.f.b_2;
import org.andengine.input.a.a_2;

public class ReinforcementScreen extends Menu {
	private GameContext game;
	private int constructionBatches;
	private RegionManager region;
	/**
	 * Indexed by option key: show fills 0 to 3 and the constructor fills 5 and 6. It is
	 * package-private, like label, so ReinforcementTextCallback can read it.
	 */
	String[] optionTexts;
	/**
	 * Recreated by every show, so earlier choices are dropped. Index 4 marks that validate has a
	 * choice to confirm.
	 */
	private boolean[] enabledOptions;
	final b_2 label;
	private final b_2 countText;
	
	public ReinforcementScreen(GameContext context) {
		super(context.getTextures().createPlainSprite("reinforcementBack"), new AttackHandler(context));
		optionTexts = new String[7];
		game = context;
		
		addButton(game.getButtons().createNamedButton(0, "reinforcement"), 110, 163);
		addButton(game.getButtons().createNamedButton(1, "transport"), 110, 273);
		addButton(game.getButtons().createNamedButton(2, "production"), 110, 384);
		label = game.getTextFactory().createWrappedText("", 300, 256, 2, "menuFont");
		addChild(label, 350, 224);
		optionTexts[5] = game.getString(R.string.reinforcementScreen_backButton);
		optionTexts[6] = game.getString(R.string.reinforcementScreen_finished);
		
		addButton(game.getButtons().createNamedButton(3, "construction"), 648, 163);
		addButton(game.getButtons().createNamedButton(4, "validate"), 648, 384);
				
		org.andengine.c.e.e icon = game.getTextures().createPlainSprite("iconText_validate");
		icon.i(false);
		icon.a(102 - icon.c_() / 2, 108 - icon.d_());
		buttons.get(4).c(icon);
		
		countText = game.getTextFactory().createSizedText("", 2, "menuFont");
		addChild(countText, 680, 308);
		addChild(game.getTextures().createPlainSprite("numberLine"), 667, 329);
		addButton(game.getButtons().createArrowButton(5, true), -5, 570);
		setExitMotion(game.getInteger(R.integer.screenSwitchSpeed) / 10f, 6, false);
		setEnterMotion(game.getInteger(R.integer.screenSwitchSpeed) / 10f, 2, false);
	}
	
	private void setCountText(int value) {
		// Pads to two digits, so 7 becomes "07" and 12 stays "12". The text is then placed around
		// 708, 329 using its new c_() and d_().
		countText.a(value < 10 ? "0" + value : "" + value);
		countText.a(708 - countText.c_() / 2, 329 - countText.d_() / 2);
	}
	
	final void updateLabelPosition() {
		label.a(480 - label.c_()/2, 320 - label.d_() / 2);
	}
	
	public void show(RegionManager region) {
		// The back button is turned on again because checkExhausted may have hidden it earlier.
		buttons.get(5).setEnabled(true);
		buttons.get(5).a_(true);
		this.region = region;
		clearSelection();
		label.a(game.getString(R.string.reinforcementScreen_description).replace("$", "" + region.getCount()));
		setCountText(region.getCount());
		// Back (5) is the only option enabled on every call.
		enabledOptions = new boolean[7];
		enabledOptions[5] = true;
		buttons.get(4).b(0.5f, 0.5f, 0.5f);
		
		if (region.getBorderTerritories().size() > 0 && region.getBorderStrength() > 0 && region.getCount() > 0) {
			// Reinforcement is limited to the smaller of border strength and count; for example,
			// strength 4 and count 6 give 4.
			int reinf = region.getBorderStrength() < region.getCount() ? region.getBorderStrength() : region.getCount();
			optionTexts[0] = game.getString(R.string.reinforcementScreen_reinforcementYes).replace("$", "" + reinf);
			enabledOptions[0] = true;
		} else {
			// The reason is checked in order: no border strength, then no border territories, else
			// no units (count 0), which uses the transport string.
			optionTexts[0] = region.getBorderStrength() <= 0 ?
				game.getString(R.string.reinforcementScreen_reinforcementNoSpace) :
				(region.getBorderTerritories().size() <= 0 ?
						game.getString(R.string.reinforcementScreen_reinforcementNoTerritory) :
						game.getString(R.string.reinforcementScreen_transportNoUnits));
			enabledOptions[0] = false;
		}
		
		if (region.getThreshold() > 0 && region.getInteriorTerritories().size() > 0 && region.getInteriorStrength() > 0) {
			// Transport is limited to the smaller of interior strength and threshold.
			int transp = region.getInteriorStrength() < region.getThreshold() ? region.getInteriorStrength() : region.getThreshold();
			optionTexts[1] = game.getString(R.string.reinforcementScreen_transportYes).replace("$", "" + transp);
			enabledOptions[1] = true;
		} else {
			optionTexts[1] = region.getThreshold() <= 0 ?
				game.getString(R.string.reinforcementScreen_transportNoUnits) :
				(region.getInteriorStrength() <= 0 && region.getInteriorTerritories().size() > 0 ?
						game.getString(R.string.reinforcementScreen_transportNoSpace) :
						game.getString(R.string.reinforcementScreen_transportNoTerritories));
			enabledOptions[1] = false;
		}
		
		if (region.getReachableCities().size() > 0 && region.getReachableStrength() > 0) {
			// Production is limited to the smaller of reachable strength and getTotalWithCities().
			int prod = region.getReachableStrength() < region.getTotalWithCities() ?
					region.getReachableStrength() : region.getTotalWithCities();
			optionTexts[2] = game.getString(R.string.reinforcementScreen_productionYes).replace("$", "" + prod);
			enabledOptions[2] = true;
		} else {
			optionTexts[2] = region.getReachableCities().size() <= 0 ?
					game.getString(R.string.reinforcementScreen_productionNoBarracks) :
					game.getString(R.string.reinforcementScreen_productionNoSpace);
			enabledOptions[2] = false;
		}
		
		int groupSize = region.getGroupSize();
		// Integer division, so groupSize must be nonzero. For example, count 7 with group 3 gives
		// 2 batches, and the text then shows 6 of 7. The value is stored even when construction is
		// disabled.
		constructionBatches = region.getCount() / groupSize;
		if (region.getPendingTerritories().size() > 0 && constructionBatches > 0) {
			optionTexts[3] = game.getString(R.string.reinforcementScreen_constructionYes)
					.replace("%", "" + groupSize*constructionBatches).replace("$", "" + region.getCount());
			enabledOptions[3] = true;
		} else {
			optionTexts[3] = region.getPendingTerritories().size() <= 0 ?
				game.getString(R.string.reinforcementScreen_constructionNoTerritories) :
				game.getString(R.string.reinforcementScreen_constructionNoUnits).replace("$", "" + groupSize);
			enabledOptions[3] = false;
		}
		
		// all ends true only when none of options 0 to 3 is enabled.
		boolean all = true;
		for (int i = 0; i < 4; i++) all &= !enabledOptions[i];
		
		// Validate pulses when no real option is left to pick.
		if (all) buttons.get(4).animatePulse(true);
		// With none of options 0 to 3 to choose, finished (6) is offered as when the units run out,
		// so validate can end the turn.
		if (all) {
			enabledOptions[6] = true;
			((AttackHandler) controller).onArrowPressed(6);
		}

		updateLabelPosition();
	}

	@Override
	public boolean a(a_2 event, float x, float y) {
		return super.a(event, x, y);
	}

	public void chooseOption(int key) {
		// All buttons are cleared first, so at most one stays selected after this call.
		for (LevelButton b : buttons.values()) b.deselect();
		if (enabledOptions[key]) {
			if (key == 5) {
				buttons.get(key).select();
			} else {
				try {
					buttons.get(key).select();
				} catch (Exception e) {
				}
				
				// A usable option other than back arms validate and stops its pulse.
				enabledOptions[4] = true;
				buttons.get(4).animatePulse(false);
			}
		} else {
			// A disabled option disarms validate and clears the pending action.
			enabledOptions[4] = false;
			((AttackHandler) getController()).setPendingAction(-1);
		}
		
		// The label gets a modifier built with 0.4f and a callback that writes optionTexts[key]
		// into it.
		label.a(new org.andengine.c.a.h(0.4f, new ReinforcementTextCallback(this, key)));
	}
	
	@Override
	public void resetButtons() {
		super.resetButtons();
	}
	
	/**
	 * Relies on show having run before, since it reuses the stored region. When the count is
	 * spent, the back button is hidden and finished (6) is performed.
	 */
	public void checkExhausted() {
		refresh();
		
		if (region.getCount() <= 0) {
			hideBackButton();
			enabledOptions[6] = true;
			((AttackHandler) controller).performAction(6);
		}
	}
	
	public void hideBackButton() {
		buttons.get(5).setEnabled(false);
		buttons.get(5).a_(false);
	}
	
	public void clearSelection() {
		for (LevelButton button : buttons.values()) button.deselect();
		((AttackHandler)controller).setPendingAction(-1);
	}
	
	public RegionManager getRegion() {
		return region;
	}
	
	public void refresh() {
		show(region);
	}
	
	/**
	 * Value from the latest show: count divided by group size.
	 */
	public int getConstructionBatches() {
		return constructionBatches;
	}
	
	/**
	 * Removes one group from the region and updates the count and label, but does not recompute
	 * the options.
	 */
	public void onConstructed() {
		region.onGroupRemoved();
		setCountText(region.getCount());
		label.a(game.getString(R.string.reinforcementScreen_afterConstruction).replace("$", "" + region.getCount()));
	}
}
