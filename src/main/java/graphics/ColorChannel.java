/*
 * Returns component 0 of a Color, red in RGB color spaces.
 */
package graphics;

import android.graphics.Color;

public final class ColorChannel {

    public static float getRed(Color color) {
        return color.getComponent(0);
    }

}
