/*
 * Binds templateImage, viewAll and template_sub_title of a collection row holder to views found by
 * id, and nulls them on unbind. findRequiredViewAsType fails when an id is missing or has another
 * view type, so the row layout must hold all three. unbind clears target first, so a second call
 * throws IllegalStateException.
 */
package com.seldano.cardmade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class MyCollectionAdapter$HuaZhanHolder_ViewBinding implements Unbinder {
  private MyCollectionAdapter.HuaZhanHolder target;

  public MyCollectionAdapter$HuaZhanHolder_ViewBinding(MyCollectionAdapter.HuaZhanHolder target, View source) {
    this.target = target;

    target.templateImage = Utils.findRequiredViewAsType(source, R.id.template_image, "field 'templateImage'", ImageView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.viewAll, "field 'viewAll'", RelativeLayout.class);
    target.template_sub_title = Utils.findRequiredViewAsType(source, R.id.template_sub_title, "field 'template_sub_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectionAdapter.HuaZhanHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.templateImage = null;
    target.viewAll = null;
    target.template_sub_title = null;
  }
}
