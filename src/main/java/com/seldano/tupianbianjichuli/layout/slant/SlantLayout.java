package com.seldano.tupianbianjichuli.layout.slant;

import com.xiaopo.flying.puzzle.PuzzleLayout;

/**
 * Layout of count areas (1 to 3) cut by slant lines.
 */
public class SlantLayout extends PuzzleLayout {
    /**
     * Themes per count (index count - 1). Each cut is {area position, 1 horizontal or 0 vertical,
     * start ratio, end ratio}.
     */
    static final float[][][][] THEMES = {
            {{}},
            {{{0, 1, 0.4f, 0.6f}}, {{0, 0, 0.6f, 0.4f}}},
            {{{0, 1, 0.45f, 0.55f}, {1, 0, 0.6f, 0.4f}}, {{0, 0, 0.3f, 0.4f}, {1, 0, 0.45f, 0.55f}}}
    };
    private final float[][] cuts;

    public SlantLayout(int count, int theme) {
        this.cuts = THEMES[count - 1][theme];
    }

    @Override
    public void layout() {
        for (float[] cut : cuts) {
            addLine((int) cut[0], cut[1] == 1, cut[2], cut[3]);
        }
    }
}
