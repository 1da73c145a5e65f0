/*
 * Connects the activity's fields to views from its layout and routes clicks from six views to the
 * activity's single onClick, which switches on the view id. The constructor finds each view by id,
 * casts it to the field's type and stores it in the field. It also keeps the clickable views so
 * that unbind can remove their listeners. unbind clears the fields and listeners once and refuses
 * a second call.
 */
package com.seldano.cardmade.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class LongPictureSplicingActivity_ViewBinding implements Unbinder {
  private LongPictureSplicingActivity target;

  private View backView;   private View rightBtnView;
  private View selectImageView;
  private View orientationVHView, borderView, saveView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public LongPictureSplicingActivity_ViewBinding(LongPictureSplicingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LongPictureSplicingActivity_ViewBinding(final LongPictureSplicingActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws when the id is missing from the layout, with a message naming the
    // given field or method.
    view = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    backView = view;
    // Debouncing listeners drop rapid repeat clicks, so a quick double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.orientation, "field 'orientation'");
    target.orientation = Utils.castView(view, R.id.orientation, "field 'orientation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.orientation_text, "field 'orientationText'");
    target.orientationText = Utils.castView(view, R.id.orientation_text, "field 'orientationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = Utils.castView(view, R.id.bottom, "field 'bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_image_icon, "field 'selectImageIcon'");
    target.selectImageIcon = Utils.castView(view, R.id.select_image_icon, "field 'selectImageIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_image, "field 'selectImageRL' and method 'onClick'");
    target.selectImageRL = Utils.castView(view, R.id.select_image, "field 'selectImageRL'", RelativeLayout.class);
    selectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The orientation, border and save views have no field in the activity. Only their listeners
    // are set, and each view is kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.orientation_v_h, "method 'onClick'");
    orientationVHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.border, "method 'onClick'");
    borderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LongPictureSplicingActivity target = this.target;
    // target is set to null first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.rightBtn = null;
    target.recyclerView = null;
    target.orientation = null;
    target.orientationText = null;
    target.bottom = null;
    target.selectImageIcon = null;
    target.selectImageRL = null;

    // Detaching the listeners lets the views release the references to the activity that the
    // listeners hold.
    backView.setOnClickListener(null);
    backView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    selectImageView.setOnClickListener(null);
    selectImageView = null;
    orientationVHView.setOnClickListener(null);
    orientationVHView = null;
    borderView.setOnClickListener(null);
    borderView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
