/*
 * Grid adapter over a shared colour array. Count and items come from colorsBG, and each cell's img
 * view is painted with the colour resolved from its resource id.
 */
package com.seldano.tupianbianjichuli.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.utlis.Constants;

/**
 * 颜色格子：每格显示 colorsBG 里的一种颜色，位置即下标。
 */
public class ColorGridAdapter extends BaseAdapter {
    /**
     * Colour resource ids, in grid order.
     */
    public static int[] colorsBG = Constants.fontColors;
    private final Context context;

    public ColorGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return colorsBG.length;
    }

    @Override
    public Object getItem(int position) {
        return colorsBG[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled cell is passed in; recycled cells are repainted
            // below.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_grid, parent, false);
        }
        // getColor resolves a colour resource id, so colorsBG must hold resource ids, not ARGB
        // values.
        convertView.findViewById(R.id.img).setBackgroundColor(context.getResources().getColor(colorsBG[position]));
        return convertView;
    }
}
