/*
 * Binds the font row holder's title, download and viewAll fields to views found by id in the row,
 * and nulls them again on unbind. The constructor fills the fields at once. unbind clears the
 * target reference before nulling the fields, so a second call throws IllegalStateException.
 */
package com.seldano.cardmade.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class FontAdapter$HuaZhanHolder_ViewBinding implements Unbinder {
  private FontAdapter.HuaZhanHolder target;

  public FontAdapter$HuaZhanHolder_ViewBinding(FontAdapter.HuaZhanHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.viewAll, "field 'viewAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FontAdapter.HuaZhanHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.download = null;
    target.viewAll = null;
  }
}
