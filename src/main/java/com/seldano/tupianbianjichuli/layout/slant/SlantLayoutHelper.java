/*
 * Builds the choice of slant layouts for a count by making one SlantLayout for each entry of
 * SlantLayout.THEMES[count - 1].
 */
package com.seldano.tupianbianjichuli.layout.slant;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

public class SlantLayoutHelper {
    /**
     * Every slant layout with count areas (1 to 3), theme 0 first.
     */
    public static List<PuzzleLayout> getAllThemeLayout(int count) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        // Counts 1, 2 and 3 yield 1, 2 and 2 layouts; other counts fall outside THEMES.
        for (int theme = 0; theme < SlantLayout.THEMES[count - 1].length; theme++) {
            layouts.add(new SlantLayout(count, theme));
        }
        return layouts;
    }
}
