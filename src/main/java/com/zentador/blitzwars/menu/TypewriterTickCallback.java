/*
 * Timer callback for TypewriterText: it types one more character until finished is set, then
 * passes the ticker to b. The tick after the last character only sets finished, so b is reached on
 * the tick after that.
 */
package com.zentador.blitzwars.menu;

import org.andengine.b.b.b.a;
import org.andengine.b.b.b.b;

class TypewriterTickCallback implements a {
	final TypewriterText typewriter;
	TypewriterTickCallback(final TypewriterText typewriter)
	{
		this.typewriter = typewriter;
	}


	@Override
	public void a(final b pTimerHandler) {
		if (typewriter.finished) {
			typewriter.b(typewriter.ticker); 						
		}  else {
			typewriter.typeNextCharacter();            
		}

	}
}
