/*
 * Binds the holder's templateImage and viewAll fields to the views with ids template_image and
 * viewAll in the row. It uses findRequiredViewAsType, which throws with the field's name when a
 * view is absent or of another type. unbind later clears both fields and the stored holder.
 */
package com.seldano.cardmade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class CaptionSpocilingAdapter$HuaZhanHolder_ViewBinding implements Unbinder {
  private CaptionSpocilingAdapter.HuaZhanHolder target;

  public CaptionSpocilingAdapter$HuaZhanHolder_ViewBinding(CaptionSpocilingAdapter.HuaZhanHolder target,
      View source) {
    this.target = target;

    target.templateImage = Utils.findRequiredViewAsType(source, R.id.template_image, "field 'templateImage'", ImageView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.viewAll, "field 'viewAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CaptionSpocilingAdapter.HuaZhanHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.templateImage = null;
    target.viewAll = null;
  }
}
