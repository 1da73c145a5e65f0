/*
 * Fills the splash activity's allads and shanpingLogo fields from a root view and nulls them again
 * on unbind; each lookup fails when the id is missing or the view has another type.
 */
package com.seldano.cardmade.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldano.tupianbianjichuli.R;

public class ShanpingActivity_ViewBinding implements Unbinder {
  private ShanpingActivity target;

  public ShanpingActivity_ViewBinding(ShanpingActivity target) {
    // Searches the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ShanpingActivity_ViewBinding(ShanpingActivity target, View source) {
    this.target = target;

    target.allads = Utils.findRequiredViewAsType(source, R.id.allads, "field 'allads'", RelativeLayout.class);
    target.shanpingLogo = Utils.findRequiredViewAsType(source, R.id.shanping_image, "field 'shanpingLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShanpingActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allads = null;
    target.shanpingLogo = null;
  }
}
