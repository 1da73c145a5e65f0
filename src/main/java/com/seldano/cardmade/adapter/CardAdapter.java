/*
 * Contract exposing CardViews by position, their count, base elevation and an elevation factor.
 */
package com.seldano.cardmade.adapter;

import androidx.cardview.widget.CardView;

public interface CardAdapter {
    public static final  int MAX_ELEVATION_FACTOR = 8;

    public float getBaseElevation();
    public CardView getCardViewAt(int position);
    public int getCount();
}
