/*
 * Builds the choice of straight layouts for a count, one StraightLayout for each entry of
 * StraightLayout.THEMES[count - 1].
 */
package com.seldano.tupianbianjichuli.layout.straight;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

public class StraightLayoutHelper {
    /**
     * Every straight layout with count areas (1 to 9), theme 0 first.
     */
    public static List<PuzzleLayout> getAllThemeLayout(int count) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        // Counts 1 to 9 yield 1, 2, 4, 4, 3, 3, 3, 3 and 2 layouts.
        for (int theme = 0; theme < StraightLayout.THEMES[count - 1].length; theme++) {
            layouts.add(new StraightLayout(count, theme));
        }
        return layouts;
    }
}
