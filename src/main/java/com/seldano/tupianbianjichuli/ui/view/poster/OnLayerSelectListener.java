/*
 * Callback for a layer becoming selected and for dismissing that layer.
 */
package com.seldano.tupianbianjichuli.ui.view.poster;

public interface OnLayerSelectListener {
    void onSelected(Layer layer);

    void dismiss(Layer layer);
}
