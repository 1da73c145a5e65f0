/*
 * Connects PersonActivity to its layout. The constructor looks up each view by ID, stores the ones
 * the activity keeps as fields, and gives every clickable one a debouncing listener that forwards
 * the tap to the activity's onClick. It also keeps its own reference to each view that got a
 * listener, so unbind can detach those listeners and clear the activity's fields. Construction
 * must come before any use of the bound fields, and unbind works only once, because a second call
 * throws.
 */
package com.seldano.cardmade.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private PersonActivity target;

  /**
   * Held only so unbind can remove the listener set on that view; there is one such field for each
   * clickable view.
   */
  private View view7f0901c2;

  private View view7f0901be;

  private View view7f0901bf;

  private View view7f0901c0;

  private View view7f0901fa;

  private View view7f09018b;

  private View view7f0902c2;

  private View view7f0901c5;

  private View view7f0901c3;

  private View view7f090240;

  private View view7f090211;

  /**
   * Uses the window's decor view as the root, so the lookups search the activity's whole view
   * tree.
   */
  public PersonActivity_ViewBinding(PersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.my_mengzhao, "field 'myMengzhao' and method 'onClick'");
    target.myMengzhao = Utils.castView(view, R.id.my_mengzhao, "field 'myMengzhao'", RelativeLayout.class);
    view7f0901c2 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_advice, "field 'myAdvice' and method 'onClick'");
    target.myAdvice = Utils.castView(view, R.id.my_advice, "field 'myAdvice'", RelativeLayout.class);
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_comment, "field 'myComment' and method 'onClick'");
    target.myComment = Utils.castView(view, R.id.my_comment, "field 'myComment'", RelativeLayout.class);
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_guide, "field 'my_guide' and method 'onClick'");
    target.my_guide = Utils.castView(view, R.id.my_guide, "field 'my_guide'", RelativeLayout.class);
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // container has no listener, so it gets no reference field here and unbind only clears it.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pro_label, "field 'proLableView' and method 'onClick'");
    target.proLableView = Utils.castView(view, R.id.pro_label, "field 'proLableView'", TextView.class);
    view7f0901fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_or_register, "field 'loginStatusView' and method 'onClick'");
    target.loginStatusView = Utils.castView(view, R.id.login_or_register, "field 'loginStatusView'", TextView.class);
    view7f09018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views have no field in the activity; the lookup still fails on a missing ID, and
    // only the listener is attached.
    view = Utils.findRequiredView(source, R.id.unregister, "method 'onClick'");
    view7f0902c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_user, "method 'onClick'");
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_private, "method 'onClick'");
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_app, "method 'onClick'");
    view7f090240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.removeUser, "method 'onClick'");
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a second call throw instead
    // of clearing everything twice.
    PersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets PersonActivity.updateUser see that the views are unbound and skip
    // its work.
    target.myMengzhao = null;
    target.myAdvice = null;
    target.myComment = null;
    target.my_guide = null;
    target.container = null;
    target.proLableView = null;
    target.loginStatusView = null;

    // Removing each listener drops the anonymous listener's hold on the activity through target.
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f090240.setOnClickListener(null);
    view7f090240 = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
  }
}
