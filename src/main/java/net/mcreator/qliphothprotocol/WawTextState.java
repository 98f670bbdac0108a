/*
 * Two mutable static fields shared across the program: a float X position and a boolean flag.
 */
package net.mcreator.qliphothprotocol;

public class WawTextState {

    public static float currentX = 0.0F;
    public static boolean isCheckingColor = false;
}
