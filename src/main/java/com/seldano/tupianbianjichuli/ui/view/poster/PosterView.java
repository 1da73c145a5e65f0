package com.seldano.tupianbianjichuli.ui.view.poster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Shows a poster Model and, over it, a menu view placed under the selected layer.
 */
public class PosterView extends FrameLayout {
    private final ModelView modelView;
    private View menu;

    public PosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        modelView = new ModelView(context);
        addView(modelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setModel(Model model) {
        modelView.model = model;
        modelView.invalidate();
    }

    public ModelView getModelView() {
        return modelView;
    }

    /**
     * Adds the menu, hidden, at the given size in px.
     */
    public void addMenuInit(View menu, int width, int height) {
        this.menu = menu;
        menu.setVisibility(GONE);
        addView(menu, new LayoutParams(width, height));
    }

    /**
     * Shows the menu centred under the layer, or above it when there is no room below.
     */
    public void showMenu(Layer layer) {
        RectF bounds = new RectF();
        layer.getPath().computeBounds(bounds, true);
        int width = menu.getLayoutParams().width;
        int height = menu.getLayoutParams().height;
        float y = bounds.bottom + height > getHeight() ? bounds.top - height : bounds.bottom;
        menu.setX(Math.max(0, Math.min(bounds.centerX() - width / 2f, getWidth() - width)));
        menu.setY(Math.max(0, Math.min(y, getHeight() - height)));
        menu.setVisibility(VISIBLE);
    }

    public void dissMenu() {
        menu.setVisibility(GONE);
    }

    /**
     * The poster as shown (cover scaled to this view's size, layers over it), without the selection.
     */
    public Bitmap getResult() {
        Bitmap result = Bitmap.createBitmap(modelView.getWidth(), modelView.getHeight(), Bitmap.Config.ARGB_8888);
        modelView.drawModel(new Canvas(result));
        return result;
    }

    /**
     * Draws the model; a tap inside a layer selects it, a tap elsewhere dismisses the selection.
     */
    public static class ModelView extends View {
        private Model model;
        private Layer selected;
        private OnLayerSelectListener onLayerSelectListener;
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ModelView(Context context) {
            super(context);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(3);
            borderPaint.setColor(Color.WHITE);
        }

        public void setOnLayerSelectListener(OnLayerSelectListener onLayerSelectListener) {
            this.onLayerSelectListener = onLayerSelectListener;
        }

        void drawModel(Canvas canvas) {
            canvas.drawBitmap(model.getCover(), null, new Rect(0, 0, getWidth(), getHeight()), paint);
            for (Layer layer : model.getLayers()) {
                layer.draw(canvas);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (model == null) {
                return;
            }
            drawModel(canvas);
            if (selected != null) {
                canvas.drawPath(selected.getPath(), borderPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (model == null) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Layer hit = null;
                List<Layer> layers = model.getLayers();
                // The last drawn layer is on top, so it is hit first.
                for (int i = layers.size() - 1; i >= 0 && hit == null; i--) {
                    if (layers.get(i).contains(event.getX(), event.getY())) {
                        hit = layers.get(i);
                    }
                }
                if (hit != null) {
                    onLayerSelectListener.onSelected(hit);
                } else if (selected != null) {
                    onLayerSelectListener.dismiss(selected);
                }
                selected = hit;
                invalidate();
            }
            return true;
        }
    }
}
