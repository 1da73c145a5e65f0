/*
 * Connects the activity's annotated fields to views in its layout and routes clicks to its
 * onClick. The constructor looks up each view by id, casts it, stores it in the target, and
 * attaches a click listener to each clickable one. unbind reverses this: it clears the target's
 * fields, detaches every listener and drops its own references. It can run only once per binding.
 */
package com.seldano.cardmade.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class WenziHaibaoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private WenziHaibaoActivity target;

  /**
   * These fields keep each view that received a listener, so unbind can detach the listeners even
   * after the target's fields are cleared.
   */
  private View view7f09008a;

  private View view7f090089;

  private View view7f090084;

  private View view7f09008b;

  private View view7f09028c;

  private View view7f09006d;

  private View view7f090213;

  @UiThread
  public WenziHaibaoActivity_ViewBinding(WenziHaibaoActivity target) {
    // Binds against the window's decor view, so every id below must exist somewhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenziHaibaoActivity_ViewBinding(final WenziHaibaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so a layout without any of these
    // views fails here instead of leaving a null field.
    target.textTv = Utils.findRequiredViewAsType(source, R.id.text, "field 'textTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_refresh, "field 'btRefresh' and method 'onClick'");
    target.btRefresh = Utils.castView(view, R.id.bt_refresh, "field 'btRefresh'", Button.class);
    view7f09008a = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding the view
    // to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bg, "field 'btBg' and method 'onClick'");
    target.btBg = Utils.castView(view, R.id.bt_bg, "field 'btBg'", Button.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_card, "field 'btAddCard' and method 'onClick'");
    target.btAddCard = Utils.castView(view, R.id.bt_add_card, "field 'btAddCard'", Button.class);
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save_image, "field 'btSaveImage' and method 'onClick'");
    target.btSaveImage = Utils.castView(view, R.id.bt_save_image, "field 'btSaveImage'", Button.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // allRl is bound without a listener, so it has no stored view field to clear in unbind.
    target.allRl = Utils.findRequiredViewAsType(source, R.id.all_rl, "field 'allRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title, "field 'titleTv' and method 'onClick'");
    target.titleTv = Utils.castView(view, R.id.title, "field 'titleTv'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    WenziHaibaoActivity target = this.target;
    // A second unbind throws instead of dereferencing views it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTv = null;
    target.btRefresh = null;
    target.btBg = null;
    target.btAddCard = null;
    target.btSaveImage = null;
    target.allRl = null;
    target.titleTv = null;
    target.back = null;
    target.rightBtn = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f09028c.setOnClickListener(null);
    view7f09028c = null;
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
