/*
 * Builds the binding for an inflated layout. The layout id is turned into its entry name, the
 * root's tag is checked against that name, and a switch on the name constructs the matching Impl,
 * whose constructor then maps the view tree. Layouts are matched by string, so renaming a layout
 * file means editing its case here as well.
 */
package com.seldano.tupianbianjichuli;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianbianjichuli.databinding.*;

/**
 * Maps each data binding layout to its binding. DataBindingUtil loads this class by name. The
 * root's tag must be the layout's own "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // R ids are not constants here, so the layout is matched by its resource name.
    String name = view.getResources().getResourceEntryName(layoutId);
    Object tag = view.getTag();
    // Example: for activity_html the root must carry the tag "layout/activity_html_0". A null or
    // different tag throws before any binding is built. equals is called on the built string, so a
    // null tag fails the check rather than crashing.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    switch (name) {
      case "activity_advice": return new ActivityAdviceBindingImpl(component, view);
      case "activity_caption_picture_splicing": return new ActivityCaptionPictureSplicingBindingImpl(component, view);
      case "activity_html": return new ActivityHtmlBindingImpl(component, view);
      case "activity_image_cut": return new ActivityImageCutBindingImpl(component, view);
      case "activity_image_cut_result": return new ActivityImageCutResultBindingImpl(component, view);
      case "activity_long_picture_splicing": return new ActivityLongPictureSplicingBindingImpl(component, view);
      case "activity_main_tab": return new ActivityMainTabBindingImpl(component, view);
      case "activity_person": return new ActivityPersonBindingImpl(component, view);
      case "activity_poster": return new ActivityPosterBindingImpl(component, view);
      case "activity_puzzle": return new ActivityPuzzleBindingImpl(component, view);
      case "activity_save_success": return new ActivitySaveSuccessBindingImpl(component, view);
      case "activity_settings": return new ActivitySettingsBindingImpl(component, view);
      case "activity_ziyouping_detail": return new ActivityZiyoupingDetailBindingImpl(component, view);
      case "adapter_long_splicing": return new AdapterLongSplicingBindingImpl(component, view);
      case "custom_title_bar": return new CustomTitleBarBindingImpl(component, view);
      case "custom_title_bar_only_back": return new CustomTitleBarOnlyBackBindingImpl(component, view);
      case "custom_title_bar_with_title_left": return new CustomTitleBarWithTitleLeftBindingImpl(component, view);
    }
    // Reached only for a name missing from the switch, after its tag has already matched; the
    // caller then gets no binding.
    return null;
  }
}
