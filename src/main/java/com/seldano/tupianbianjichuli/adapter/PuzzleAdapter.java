/*
 * Adapter over a list of puzzle layouts. refreshData swaps in new layouts and optional bitmaps and
 * redraws every item. onBindViewHolder sets each item's SquarePuzzleView to draw its lines with
 * touch off. A tap reports the layout and its position to the listener set by
 * setOnItemClickListener.
 */
package com.seldano.tupianbianjichuli.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianbianjichuli.R;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of layout choices; each item previews its layout's lines (and the bitmaps, if
 * given). A tap hands the layout to the listener.
 */
public class PuzzleAdapter extends RecyclerView.Adapter<PuzzleAdapter.PuzzleViewHolder> {
    /**
     * Starts empty, not null, so the list shows zero items before the first refreshData.
     */
    private List<PuzzleLayout> layoutData = new ArrayList<>();
    private List<Bitmap> bitmapData;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(PuzzleLayout puzzleLayout, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the given lists themselves. A null layoutData shows no items, and a null bitmapData
     * gives line-only previews.
     */
    public void refreshData(List<PuzzleLayout> layoutData, List<Bitmap> bitmapData) {
        this.layoutData = layoutData;
        this.bitmapData = bitmapData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PuzzleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle, parent, false);
        return new PuzzleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PuzzleViewHolder holder, final int position) {
        final PuzzleLayout puzzleLayout = layoutData.get(position);
        holder.puzzleView.setNeedDrawLine(true);
        holder.puzzleView.setNeedDrawOuterLine(true);
        // Touch is off on the preview; taps are handled by the item view's listener below.
        holder.puzzleView.setTouchEnable(false);
        holder.puzzleView.setPuzzleLayout(puzzleLayout);
        if (bitmapData != null) {
            holder.puzzleView.addPieces(bitmapData);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is the one captured at bind time. notifyDataSetChanged rebinds
                    // every item, so it stays current after refreshData.
                    onItemClickListener.onItemClick(puzzleLayout, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return layoutData == null ? 0 : layoutData.size();
    }

    public static class PuzzleViewHolder extends RecyclerView.ViewHolder {
        SquarePuzzleView puzzleView;

        PuzzleViewHolder(View itemView) {
            super(itemView);
            puzzleView = itemView.findViewById(R.id.puzzle);
        }
    }
}
