/*
 * Binds the views of DiyEditImageActivity's layout into that activity's fields and sends clicks on
 * seven of them to its single onClick method. The constructor finds each view under the source
 * view, casts it to the field's type and stores it on the target. It also keeps each clickable
 * view in a field here so that unbind can remove its listener later. After unbind, the target's
 * bound fields are null, and a second call throws.
 */
package com.seldano.cardmade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;
import com.sunfusheng.glideimageview.progress.CircleProgressView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class DiyEditImageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind call is detected.
   */
  private DiyEditImageActivity target;

  /**
   * Each view field here holds one clickable view so that unbind can detach its listener. The two
   * views bound without a click handler are not kept.
   */
  private View view2131296320;

  private View view2131296653;

  private View view2131296570;

  private View view2131296336;

  private View view2131296339;

  private View view2131296335;

  private View view2131296334;

  @UiThread
  public DiyEditImageActivity_ViewBinding(DiyEditImageActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must already be in the
    // activity's content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiyEditImageActivity_ViewBinding(final DiyEditImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id. The description text only names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    view2131296320 = view;
    // Every listener forwards to target.onClick, so that method must tell the buttons apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a click listener, so no field here keeps a reference to it.
    target.mPhotoEditorView = Utils.findRequiredViewAsType(source, R.id.photoEditorView, "field 'mPhotoEditorView'", PhotoEditorView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_text, "field 'btAddText' and method 'onClick'");
    target.btAddText = Utils.castView(view, R.id.bt_add_text, "field 'btAddText'", Button.class);
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save_image, "field 'btSaveImage' and method 'onClick'");
    target.btSaveImage = Utils.castView(view, R.id.bt_save_image, "field 'btSaveImage'", Button.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_icon, "field 'btAddIcon' and method 'onClick'");
    target.btAddIcon = Utils.castView(view, R.id.bt_add_icon, "field 'btAddIcon'", Button.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view with id bt_add_card is stored in btAddMa.
    view = Utils.findRequiredView(source, R.id.bt_add_card, "field 'btAddMa' and method 'onClick'");
    target.btAddMa = Utils.castView(view, R.id.bt_add_card, "field 'btAddMa'", Button.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like mPhotoEditorView, this is bound by type only and gets no click handling.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", CircleProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiyEditImageActivity target = this.target;
    // Because target is cleared on the first call, any repeated call reaches this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields sees null instead of the old views.
    target.back = null;
    target.title = null;
    target.rightBtn = null;
    target.mPhotoEditorView = null;
    target.btAddText = null;
    target.btSaveImage = null;
    target.btAddIcon = null;
    target.btAddMa = null;
    target.progressView = null;

    // Removing each listener drops the anonymous listener, which captures target, so the views no
    // longer reach the activity through it.
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
