/*
 * Connects PuzzleActivity's fields to views inside a given root. Each required view is looked up
 * by id and cast to the field type, failing with the quoted field description if it is missing or
 * of another type. The back button, the save button and the bottom bar also get click listeners
 * that forward to the activity's onClick. unbind clears every field and listener and may be called
 * only once.
 */
package com.seldano.cardmade.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

public class PuzzleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private PuzzleActivity target;

  /**
   * Views given listeners are kept so unbind can detach them.
   */
  private View backView;

  private View saveView;

  private View bottomView;

  @UiThread
  public PuzzleActivity_ViewBinding(PuzzleActivity target) {
    // Uses the window's decor view as root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PuzzleActivity_ViewBinding(final PuzzleActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back, "field 'backBtn'", ImageButton.class);
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.right_btn, "field 'saveBtn'", ImageButton.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.puzzleView = Utils.findRequiredViewAsType(source, R.id.puzzle_view, "field 'puzzleView'", SquarePuzzleView.class);
    target.puzzleList = Utils.findRequiredViewAsType(source, R.id.puzzle_list, "field 'puzzleList'", RecyclerView.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom, "field 'bottomLL' and method 'onClick'");
    target.bottomLL = Utils.castView(view, R.id.bottom, "field 'bottomLL'", LinearLayout.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PuzzleActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.backBtn = null;
    target.saveBtn = null;
    target.puzzleView = null;
    target.puzzleList = null;
    target.bottomLine = null;
    target.bottomLL = null;

    // Listeners are removed so the views no longer refer back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
