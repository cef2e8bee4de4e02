/*
 * Shuffles an array in place with the Fisher-Yates method, walking from the end.
 */
package com.zentador.blitzwars.util;

import java.util.Random;

public class Shuffler {

    public static void shuffle(Object[] arrayObjects) {
        int randomPosition;
        Object temp;
        Random random = new Random();

        for (int i=arrayObjects.length-1; i >= 0; i--) {
            // The bound i + 1 lets an element stay put; at i = 0 it swaps with itself.
            randomPosition = random.nextInt(i + 1);
            // Swap the randomly selected position with the last position
            temp = arrayObjects[randomPosition];
            arrayObjects[randomPosition] = arrayObjects[i];
            arrayObjects[i] = temp;
        }
    }
}
