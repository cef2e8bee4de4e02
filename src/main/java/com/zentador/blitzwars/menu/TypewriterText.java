/*
 * Shows a multi-line string one character per timer tick, with a beep for each, in a single text
 * child. showText stores the lines and the alignment. startTyping then starts a repeating b timer
 * whose TypewriterTickCallback calls typeNextCharacter until finished is set. showText must come
 * before each startTyping, because only showText resets typed and sets lines.
 */
package com.zentador.blitzwars.menu;

import com.zentador.blitzwars.core.GameContext;

import org.andengine.b.b.b.b;
import org.andengine.c.a_2;
import org.andengine.c.f.b_2;

public class TypewriterText extends a_2    {
	private b_2 text;
	private final GameContext game;	
	/**
	 * Position of the next character to add within lines[lineIndex].
	 */
	private int charIndex;
	private int lineIndex;
	private String typed;
	private String[] lines;
	private final float halfWidth;
	private final float margin;
	private int alignment;
	boolean finished;
	b ticker;

	public TypewriterText(final GameContext pGameContext, final int pMaxLength,
			final float pWidth, final float pMargin, final String pFont) {

		this.game = pGameContext;
		this.text = pGameContext.getTextFactory().createSizedText(
				"", pMaxLength, pFont);          		
		this.halfWidth = pWidth/2;
		this.margin = pMargin;		
	}

	/**
	 * Example: with "ab\nc" the ticks show "a", "ab" and "ab\nc". The fourth tick finds no more
	 * lines and sets finished without touching the text, though it still beeps. An empty line adds
	 * only a newline and uses one extra tick.
	 */
	final void typeNextCharacter() {		
		game.getSoundManager().playSound("beep");
		// if there are more characters left in this line
			if(lines[lineIndex].length() > charIndex) {

				// add the character to the typed text
				typed += lines[lineIndex].charAt(charIndex);


			} else {			
				// no more characters - increment the line index
				lineIndex++;


				// no more lines
				if(lines.length == lineIndex) {				
					finished = true;
					return;	

				}

				// add a new line
				typed += "\n";

				// reset the character index
				charIndex = 0;

				// first character
				if (lines[lineIndex].length() > 0) {
					typed += lines[lineIndex].charAt(charIndex);
				}

			}
			// The text is placed again after every character, which replaces the position set in
			// showText. Example: with halfWidth 200 and c_() 100, alignment 2 gives 150 and
			// alignment 1 gives 300.
			text.a(typed);		
			
			// 2 = centered, 1 = right aligned, otherwise left aligned
			if(alignment == 2)  {
				text.a(halfWidth - text.c_()/2,0f);
			} else if(alignment == 1) {
				text.a((halfWidth*2) - text.c_(),0f);	
			} else {
				text.a(0f,0f);
			}

			// increment the character pos
			charIndex++;

	}

	public void clearText() {
		// Any exception from b, including one when no timer has ever started, is swallowed, so the
		// text is always cleared.
		try {
			this.b(this.ticker);
		} catch (final Exception e) { 
		}		

		// reset the text
		text.a("");
	}

	public void showText(final String pText, final int pHorizontalAlignment) {
		try {
			this.b(this.ticker);
		} catch (final Exception e) {
		}    

		// Only prepares the text. Any earlier timer is passed to b first, and typing waits for
		// startTyping.
		this.alignment = pHorizontalAlignment;
		if(alignment == 2) {
			text.a(new org.andengine.c.f.c(org.andengine.e.b_2.CENTER));
			text.a(halfWidth, 0f);
		} else if(alignment == 1) {
			text.a(new org.andengine.c.f.c(org.andengine.e.b_2.RIGHT));
			text.a(halfWidth*2,0f);
		} else {
			text.a(new org.andengine.c.f.c(org.andengine.e.b_2.LEFT));
			text.a(0f,0f);
		}
		// split the text into lines
		this.lines = pText.split("\n");
		this.typed = "";
		this.lineIndex = 0;
		this.charIndex = 0;
		this.finished = false;		
	}

	@Override
	public void a(final org.andengine.e.d.a pColor) {
		text.a(pColor);
	}

	public void startTyping(final float pInterval) {        
		this.text.a("");
		// typed is not reset here, so without a new showText the next character is added to the
		// previous typed text.
		this.lineIndex = 0;
		this.charIndex = 0;    	
		if (lines.length > 0) {
			ticker =
					new b(pInterval, true, new TypewriterTickCallback(this));
			a(ticker);    			
		}
	}

	@Override
	public void g_() {
		super.g_();
		c(this.text);
	}
}
