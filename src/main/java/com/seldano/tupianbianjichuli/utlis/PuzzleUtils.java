package com.seldano.tupianbianjichuli.utlis;

import com.seldano.tupianbianjichuli.layout.slant.SlantLayout;
import com.seldano.tupianbianjichuli.layout.straight.StraightLayout;
import com.xiaopo.flying.puzzle.PuzzleLayout;

public class PuzzleUtils {
    /**
     * The layout of the given theme with count areas: type 0 is slant (1 to 3 areas), type 1
     * straight (1 to 9).
     */
    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        if (type == 0) {
            return new SlantLayout(count, theme);
        }
        return new StraightLayout(count, theme);
    }
}
