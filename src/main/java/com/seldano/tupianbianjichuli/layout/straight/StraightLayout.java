package com.seldano.tupianbianjichuli.layout.straight;

import com.xiaopo.flying.puzzle.PuzzleLayout;

/**
 * Grid-like layout of count areas: the square is cut into equal bands (rows or columns), and each
 * band into equal cells.
 */
public class StraightLayout extends PuzzleLayout {
    /**
     * Themes per count (index count - 1). Each theme is {0 for rows or 1 for columns, cells in
     * each band...}; theme 0 for nine is the 3x3 grid.
     */
    static final int[][][] THEMES = {
            {{0, 1}},
            {{0, 1, 1}, {1, 1, 1}},
            {{0, 1, 1, 1}, {1, 1, 1, 1}, {0, 1, 2}, {1, 1, 2}},
            {{0, 2, 2}, {0, 1, 3}, {1, 1, 3}, {0, 1, 1, 1, 1}},
            {{0, 2, 3}, {1, 2, 3}, {0, 1, 2, 2}},
            {{0, 2, 2, 2}, {1, 2, 2, 2}, {0, 3, 3}},
            {{0, 2, 3, 2}, {1, 2, 3, 2}, {0, 1, 3, 3}},
            {{0, 2, 2, 2, 2}, {1, 2, 2, 2, 2}, {0, 3, 2, 3}},
            {{0, 3, 3, 3}, {0, 2, 3, 4}}
    };
    private final int[] theme;

    public StraightLayout(int count, int theme) {
        this.theme = THEMES[count - 1][theme];
    }

    @Override
    public void layout() {
        boolean horizontal = theme[0] == 0;
        int bands = theme.length - 1;
        for (int i = 0; i < bands - 1; i++) {
            addLine(i, horizontal, 1f / (bands - i));
        }
        // From the last band back, so the bands before keep their positions.
        for (int i = bands - 1; i >= 0; i--) {
            int cells = theme[i + 1];
            for (int c = 0; c < cells - 1; c++) {
                addLine(i + c, !horizontal, 1f / (cells - c));
            }
        }
    }
}
