/*
 * Checked exception for a hex coordinate outside the grid; the coordinate constructor puts the
 * coordinate's text at the start of the message.
 */
package com.zentador.blitzwars.board.error;

import com.zentador.blitzwars.board.HexCoord;

public class OutOfGridException extends Exception
{
    public OutOfGridException()
    {
    }

    public OutOfGridException(HexCoord index)
    {
        super(index + " the given index is out of the grid");
    }

    public OutOfGridException(String message)
    {
        super(message);
    }
}
