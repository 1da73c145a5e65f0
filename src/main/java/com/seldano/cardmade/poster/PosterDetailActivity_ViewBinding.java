/*
 * Binds four clickable views in a poster detail activity to the activity's single onClick handler,
 * and removes that binding on request. The constructor looks up each view by id, keeps a reference
 * to it, and attaches a listener that passes the clicked view to target.onClick. unbind drops the
 * target and detaches every listener. The views must already exist when the binding is built, and
 * unbind may run only once.
 */
package com.seldano.cardmade.poster;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class PosterDetailActivity_ViewBinding implements Unbinder {
    private PosterDetailActivity target;
    private View view7f09021b;
    private View view7f09006d;
    private View view7f090059;
    private View view7f090058;

    public PosterDetailActivity_ViewBinding(PosterDetailActivity target) {
        // The decor view is the root of the whole window, so the lookups below search all of the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public PosterDetailActivity_ViewBinding(final PosterDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the string names the bound
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
        view7f09021b = view;
        // The debouncing listener ignores a repeat click that arrives before its reset runs, so a
        // quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four views share this one handler, so onClick must tell them apart by the
                // clicked view's id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f09006d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_text, "method 'onClick'");
        view7f090059 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_tag, "method 'onClick'");
        view7f090058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks the binding as already cleared, so a second call fails here instead
        // of dereferencing nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The anonymous listeners capture target, so removing them lets the views stop holding the
        // activity.
        view7f09021b.setOnClickListener(null);
        view7f09021b = null;
        view7f09006d.setOnClickListener(null);
        view7f09006d = null;
        view7f090059.setOnClickListener(null);
        view7f090059 = null;
        view7f090058.setOnClickListener(null);
        view7f090058 = null;
    }
}
