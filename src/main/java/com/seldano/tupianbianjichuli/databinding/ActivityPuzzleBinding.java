/*
 * Exposes the views of the activity_puzzle layout as public final fields: a SquarePuzzleView from
 * the com.xiaopo.flying.puzzle library, a RecyclerView list, a bottom area with several views, and
 * an included title bar. Static factories either inflate R.layout.activity_puzzle or attach to an
 * existing view. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * delegate to deprecated overloads that do the work through ViewDataBinding. The protected
 * constructor only stores what a subclass passes in.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianbianjichuli.R;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

public abstract class ActivityPuzzleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView bottomLine;

  @NonNull
  public final RecyclerView puzzleList;

  @NonNull
  public final SquarePuzzleView puzzleView;

  @NonNull
  public final RelativeLayout selectImage;

  @NonNull
  public final ImageView selectImageIcon;

  /**
   * topBar is a CustomTitleBarWithTitleLeftBinding, a different binding type from the
   * CustomTitleBarBinding used by the person and poster screens.
   */
  @NonNull
  public final CustomTitleBarWithTitleLeftBinding topBar;

  /**
   * Each argument is stored in the field of the same name; _localFieldCount goes to
   * ViewDataBinding to size its table of observed fields.
   */
  protected ActivityPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, TextView bottomLine, RecyclerView puzzleList,
      SquarePuzzleView puzzleView, RelativeLayout selectImage, ImageView selectImageIcon,
      CustomTitleBarWithTitleLeftBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.bottomLine = bottomLine;
    this.puzzleList = puzzleList;
    this.puzzleView = puzzleView;
    this.selectImage = selectImage;
    this.selectImageIcon = selectImageIcon;
    this.topBar = topBar;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPuzzleBinding>inflateInternal(inflater, R.layout.activity_puzzle, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching to one.
   */
  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPuzzleBinding>inflateInternal(inflater, R.layout.activity_puzzle, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_puzzle.
   */
  public static ActivityPuzzleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPuzzleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned for this layout id.
    return (ActivityPuzzleBinding)bind(component, view, R.layout.activity_puzzle);
  }
}
