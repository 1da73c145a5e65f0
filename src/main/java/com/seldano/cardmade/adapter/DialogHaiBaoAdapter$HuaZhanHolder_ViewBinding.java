/*
 * Finds the template_image and viewAll views in the row and stores them in the holder's fields.
 * findRequiredViewAsType throws, naming the field, when either view is absent or of another type.
 * unbind releases the holder and nulls both fields so the views can be freed.
 */
package com.seldano.cardmade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class DialogHaiBaoAdapter$HuaZhanHolder_ViewBinding implements Unbinder {
  private DialogHaiBaoAdapter.HuaZhanHolder target;

  public DialogHaiBaoAdapter$HuaZhanHolder_ViewBinding(DialogHaiBaoAdapter.HuaZhanHolder target,
      View source) {
    this.target = target;

    target.templateImage = Utils.findRequiredViewAsType(source, R.id.template_image, "field 'templateImage'", ImageView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.viewAll, "field 'viewAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DialogHaiBaoAdapter.HuaZhanHolder target = this.target;
    // A repeated unbind sees target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.templateImage = null;
    target.viewAll = null;
  }
}
