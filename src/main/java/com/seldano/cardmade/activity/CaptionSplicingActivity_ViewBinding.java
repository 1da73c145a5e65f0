/*
 * Connects CaptionSplicingActivity to its layout: each bound field is looked up by id in the
 * source view and cast to its type. The four clickable views get debouncing listeners that forward
 * to target.onClick. The extra view fields keep those four views so unbind can remove their
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package com.seldano.cardmade.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class CaptionSplicingActivity_ViewBinding implements Unbinder {
  private CaptionSplicingActivity target;

  private View view7f09028c;

  private View view7f09006d;

  private View view7f090213;

  private View view7f090238;

  public CaptionSplicingActivity_ViewBinding(CaptionSplicingActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CaptionSplicingActivity_ViewBinding(final CaptionSplicingActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view7f09028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    view7f09006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_image_all = Utils.findRequiredViewAsType(source, R.id.image_all, "field 'll_image_all'", LinearLayout.class);
    target.seekHeight = Utils.findRequiredViewAsType(source, R.id.change_height_bar, "field 'seekHeight'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.select_image, "field 'selectImageRl' and method 'onClick'");
    target.selectImageRl = Utils.castView(view, R.id.select_image, "field 'selectImageRl'", RelativeLayout.class);
    view7f090238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectImageIcon = Utils.findRequiredViewAsType(source, R.id.select_image_icon, "field 'selectImageIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CaptionSplicingActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.rightBtn = null;
    target.ll_image_all = null;
    target.seekHeight = null;
    target.selectImageRl = null;
    target.selectImageIcon = null;

    // Removing the listeners drops their references to the activity.
    view7f09028c.setOnClickListener(null);
    view7f09028c = null;
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090238.setOnClickListener(null);
    view7f090238 = null;
  }
}
