/*
 * Builds text objects at 0,0 from fonts looked up by name in FontCache, all sharing the stored
 * vertex buffer manager. In both switch methods, alignment code 0 means left, 1 right and 2
 * center.
 */
package com.zentador.blitzwars.factory;

import org.andengine.c.f.a_2;
import org.andengine.c.f.b_2;

public class TextFactory
{
	private final FontCache fonts;
	private final org.andengine.opengl.d.e vertexBufferObjectManager;
	
	public TextFactory(FontCache fonts, org.andengine.opengl.d.e vertexBufferObjectManager)
	{
		this.fonts = fonts;
		this.vertexBufferObjectManager = vertexBufferObjectManager;
	}
	
	/**
	 * id goes into the same constructor slot that createSizedText and createText fill with a
	 * character count; lines wrap at word boundaries within width.
	 */
	public b_2 createWrappedText(String message, int id, float width, int align, String fontName)
	{
		// Stays null when align is not 0, 1 or 2, and that null is what the caller receives.
		b_2 text = null;
		
		switch(align)
		{
			case 0:
				text = new b_2(0, 0, 
								fonts.getFont(fontName), 
								message, 
								id, 
				 				new org.andengine.c.f.c(a_2.WORDS, width, org.andengine.e.b_2.LEFT), 
				 				vertexBufferObjectManager);
				break;
			case 1:
				text = new b_2(0, 0, 
						fonts.getFont(fontName), 
						message, 
						id, 
		 				new org.andengine.c.f.c(a_2.WORDS, width, org.andengine.e.b_2.RIGHT), 
		 				vertexBufferObjectManager);
				break;
			case 2:
				text = new b_2(0, 0, 
						fonts.getFont(fontName), 
						message, 
						id, 
		 				new org.andengine.c.f.c(a_2.WORDS, width, org.andengine.e.b_2.CENTER), 
		 				vertexBufferObjectManager);
				break;
		}
		
		return text;
	}
	
	/**
	 * Same mapping as createWrappedText but with no wrap width, so the text is only aligned.
	 */
	public b_2 createAlignedText(String message, int id, int align, String fontName)
	{
		b_2 text = null;
		
		switch(align)
		{
			case 0:
				text = new b_2(0, 0, 
								fonts.getFont(fontName), 
								message, 
								id, 
				 				new org.andengine.c.f.c(org.andengine.e.b_2.LEFT), 
				 				vertexBufferObjectManager);
				break;
			case 1:
				text = new b_2(0, 0, 
						fonts.getFont(fontName), 
						message, 
						id, 
		 				new org.andengine.c.f.c(org.andengine.e.b_2.RIGHT), 
		 				vertexBufferObjectManager);
				break;
			case 2:
				text = new b_2(0, 0, 
						fonts.getFont(fontName), 
						message, 
						id, 
		 				new org.andengine.c.f.c(org.andengine.e.b_2.CENTER), 
		 				vertexBufferObjectManager);
				break;
		}
		
		return text;
	}
	
	
	public b_2 createSizedText(String message, int id, String fontName)
	{			
		// The slot gets the message length plus id: the message Score with id 3 gives 8.
		return new b_2(0, 0, fonts.getFont(fontName), message, message.length()+id, vertexBufferObjectManager);
	}
	
	/**
	 * The message Play, four characters long, gets 14.
	 */
	public b_2 createText(String message, String fontName)
	{		
		// leave room for 10 more characters than the message
		return new b_2(0, 0, fonts.getFont(fontName), message, message.length()+10, vertexBufferObjectManager);
	}
}
