// Stand-in for the puzzle library (com.xiaopo.flying.puzzle): PuzzlePiece, one picture in one area
// of a PuzzleView, drawn turned by its rotation and scaled to fill the area.
package com.xiaopo.flying.puzzle;

import android.graphics.Bitmap;

public class PuzzlePiece {
    Bitmap bitmap;
    float rotation;

    PuzzlePiece(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
