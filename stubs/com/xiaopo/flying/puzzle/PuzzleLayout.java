// Stand-in for the puzzle library (com.xiaopo.flying.puzzle): PuzzleLayout, a unit square cut into
// convex areas by straight or slant lines. Subclasses make their cuts in layout().
package com.xiaopo.flying.puzzle;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {
    private final List<Area> areas = new ArrayList<>();
    /** Cut segments in unit space, {x1, y1, x2, y2} each, for drawing the lines. */
    private final List<float[]> lines = new ArrayList<>();

    /** Makes the cuts, starting from one area that is the whole square. */
    public abstract void layout();

    public int getAreaCount() {
        return areas().size();
    }

    List<Area> areas() {
        if (areas.isEmpty()) {
            areas.add(new Area(new float[]{0, 1, 1, 0}, new float[]{0, 0, 1, 1}));
            layout();
        }
        return areas;
    }

    List<float[]> lines() {
        areas();
        return lines;
    }

    /** Straight cut of the area at position, at ratio of its height (horizontal) or width. */
    protected void addLine(int position, boolean horizontal, float ratio) {
        addLine(position, horizontal, ratio, ratio);
    }

    /**
     * Slant cut of the area at position: a horizontal line runs from startRatio of the height on
     * its left to endRatio on its right (vertical: top to bottom). The top or left part stays at
     * position, the other part comes after it.
     */
    protected void addLine(int position, boolean horizontal, float startRatio, float endRatio) {
        Area area = areas.get(position);
        float l = min(area.xs), t = min(area.ys), r = max(area.xs), b = max(area.ys);
        float ax, ay, bx, by;
        if (horizontal) {
            ax = l; ay = t + (b - t) * startRatio; bx = r; by = t + (b - t) * endRatio;
        } else {
            ax = l + (r - l) * startRatio; ay = t; bx = l + (r - l) * endRatio; by = b;
        }
        // Split the polygon by the side of the infinite line a->b each vertex is on.
        List<float[]> first = new ArrayList<>(), second = new ArrayList<>(), cut = new ArrayList<>();
        int n = area.xs.length;
        for (int i = 0; i < n; i++) {
            int j = (i + 1) % n;
            float si = side(ax, ay, bx, by, area.xs[i], area.ys[i]);
            float sj = side(ax, ay, bx, by, area.xs[j], area.ys[j]);
            float[] p = {area.xs[i], area.ys[i]};
            if (si <= 0) first.add(p);
            if (si >= 0) second.add(p);
            if (si == 0) cut.add(p);
            if (si * sj < 0) {
                float k = si / (si - sj);
                float[] q = {p[0] + (area.xs[j] - p[0]) * k, p[1] + (area.ys[j] - p[1]) * k};
                first.add(q);
                second.add(q);
                cut.add(q);
            }
        }
        // With a left-to-right line, the negative side is above it; top to bottom, it is right of it.
        boolean swap = !horizontal;
        areas.set(position, new Area(swap ? second : first));
        areas.add(position + 1, new Area(swap ? first : second));
        if (cut.size() == 2) {
            lines.add(new float[]{cut.get(0)[0], cut.get(0)[1], cut.get(1)[0], cut.get(1)[1]});
        }
    }

    private static float side(float ax, float ay, float bx, float by, float px, float py) {
        return (bx - ax) * (py - ay) - (by - ay) * (px - ax);
    }

    private static float min(float[] v) {
        float m = v[0];
        for (float f : v) m = Math.min(m, f);
        return m;
    }

    private static float max(float[] v) {
        float m = v[0];
        for (float f : v) m = Math.max(m, f);
        return m;
    }

    /** A convex polygon in unit space, clockwise on screen. */
    static class Area {
        final float[] xs, ys;

        Area(float[] xs, float[] ys) {
            this.xs = xs;
            this.ys = ys;
        }

        Area(List<float[]> points) {
            this(new float[points.size()], new float[points.size()]);
            for (int i = 0; i < points.size(); i++) {
                xs[i] = points.get(i)[0];
                ys[i] = points.get(i)[1];
            }
        }

        boolean contains(float x, float y) {
            for (int i = 0; i < xs.length; i++) {
                int j = (i + 1) % xs.length;
                if (side(xs[i], ys[i], xs[j], ys[j], x, y) < 0) return false;
            }
            return true;
        }

        /** The area scaled to w x h, each edge moved inwards by padding. */
        Path path(float w, float h, float padding) {
            int n = xs.length;
            Path path = new Path();
            for (int i = 0; i < n; i++) {
                // Intersection of the edges into and out of vertex i, both moved inwards.
                float[] e1 = offset(i == 0 ? n - 1 : i - 1, w, h, padding);
                float[] e2 = offset(i, w, h, padding);
                float d = e1[2] * e2[3] - e1[3] * e2[2];
                float x, y;
                if (Math.abs(d) < 1e-6f) {
                    x = e2[0];
                    y = e2[1];
                } else {
                    float k = ((e2[0] - e1[0]) * e2[3] - (e2[1] - e1[1]) * e2[2]) / d;
                    x = e1[0] + e1[2] * k;
                    y = e1[1] + e1[3] * k;
                }
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            path.close();
            return path;
        }

        /** Edge i (vertex i to i+1) in pixels as {x, y, dx, dy}, shifted inwards by padding. */
        private float[] offset(int i, float w, float h, float padding) {
            int j = (i + 1) % xs.length;
            float x = xs[i] * w, y = ys[i] * h, dx = xs[j] * w - x, dy = ys[j] * h - y;
            float len = (float) Math.hypot(dx, dy);
            // Clockwise on screen, the inside is to the right of the direction: (-dy, dx).
            return new float[]{x - dy / len * padding, y + dx / len * padding, dx, dy};
        }
    }
}
