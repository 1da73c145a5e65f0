/*
 * Looks up the row's template_image and viewAll views by id and assigns them to the holder's
 * fields. findRequiredViewAsType throws with the field name if a view is missing or has the wrong
 * type. unbind drops the holder reference and nulls both fields.
 */
package com.seldano.cardmade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class DialogBgAdapter$HuaZhanHolder_ViewBinding implements Unbinder {
  private DialogBgAdapter.HuaZhanHolder target;

  public DialogBgAdapter$HuaZhanHolder_ViewBinding(DialogBgAdapter.HuaZhanHolder target,
      View source) {
    this.target = target;

    target.templateImage = Utils.findRequiredViewAsType(source, R.id.template_image, "field 'templateImage'", ImageView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.viewAll, "field 'viewAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DialogBgAdapter.HuaZhanHolder target = this.target;
    // Calling unbind again finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.templateImage = null;
    target.viewAll = null;
  }
}
