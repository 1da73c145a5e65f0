/*
 * Row 0 stands for the unfiltered picture, and row n for filters.get(n - 1). Every row shows the
 * same sample picture through its matrix and takes its title from NAMES by position, so filters
 * may hold at most 16 matrices. A tap hands that matrix, or null for row 0, to the listener.
 */
package com.seldano.tupianbianjichuli.ui.view.poster;

import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.seldano.tupianbianjichuli.R;

import java.util.List;

/**
 * Filter strip: "original" first, then one preview per colour matrix, in the list's order.
 */
public class FiltersAdapter extends RecyclerView.Adapter<FiltersAdapter.FilterHolder> {
    // Names in the order of PosterDetailActivity.inItFilters, after "original".
    private static final String[] NAMES = {"原图", "黑白", "复古", "哥特", "传统", "淡雅", "光晕", "反色", "褐片",
            "怀旧", "胶片", "蓝调", "浪漫", "锐色", "梦幻", "清宁", "夜色"};
    private final RequestManager requestManager;
    private final LayoutInflater inflater;
    /**
     * Held as given, and its order decides which title each matrix gets.
     */
    private final List<float[]> filters;
    private OnItemSelectListener onItemSelectListener;

    public interface OnItemSelectListener {
        /**
         * @param colorMatrix the chosen matrix, or null for the original picture
         */
        void selected(float[] colorMatrix);
    }

    /**
     * Glide's RequestManager loads each row's sample picture.
     */
    public FiltersAdapter(RequestManager requestManager, LayoutInflater inflater, List<float[]> filters) {
        this.requestManager = requestManager;
        this.inflater = inflater;
        this.filters = filters;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    @Override
    public int getItemCount() {
        // One more than the number of filters, for the leading original row.
        return filters.size() + 1;
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHolder(inflater.inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, int position) {
        // Kept final so the click listener captures this row's matrix.
        final float[] colorMatrix = position == 0 ? null : filters.get(position - 1);
        requestManager.load(R.mipmap.temp_test).into(holder.img);
        // Setting null on row 0 also removes a filter left on a reused holder by an earlier row.
        holder.img.setColorFilter(colorMatrix == null ? null : new ColorMatrixColorFilter(colorMatrix));
        holder.title.setText(NAMES[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be set before rows can
                // be tapped.
                onItemSelectListener.selected(colorMatrix);
            }
        });
    }

    static class FilterHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView title;

        /**
         * The image and title views are looked up once per holder and reused on every bind.
         */
        FilterHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            title = view.findViewById(R.id.title);
        }
    }
}
