/*
 * Maps layout resource ids and view tags to the generated binding classes for nine layouts. A
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a private index from 1 to
 * 9, and that index selects the switch branch in getDataBinder. The view's tag must then equal
 * that layout's tag string before the binding is built. getLayoutId works in the reverse
 * direction, from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * resolves variable ids through InnerBrLookup. All three tables are filled once in static
 * initializers and are only read afterwards.
 */
package com.bramerel.slideshow.photovideo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.slideshow.photovideo.databinding.ItemAlbumBindingImpl;
import com.bramerel.slideshow.photovideo.databinding.LayoutAcitivyReviewImageBindingImpl;
import com.bramerel.slideshow.photovideo.databinding.LayoutActivityMainBindingImpl;
import com.bramerel.slideshow.photovideo.databinding.LayoutBottomDialogUpdateNorequiedBindingImpl;
import com.bramerel.slideshow.photovideo.databinding.LayoutBottomDialogUpdateRequiedBindingImpl;
import com.bramerel.slideshow.photovideo.databinding.LayoutItemEditComponentBindingImpl;
import com.bramerel.slideshow.photovideo.databinding.LayoutItemImageBindingImpl;
import com.bramerel.slideshow.photovideo.databinding.LayoutItemImageSelectedBindingImpl;
import com.bramerel.slideshow.photovideo.databinding.LayoutItemVideoGalleryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * stand for an unknown layout in getDataBinder.
   */
  private static final int LAYOUT_ITEMALBUM = 1;

  private static final int LAYOUT_LAYOUTACITIVYREVIEWIMAGE = 2;

  private static final int LAYOUT_LAYOUTACTIVITYMAIN = 3;

  private static final int LAYOUT_LAYOUTBOTTOMDIALOGUPDATENOREQUIED = 4;

  private static final int LAYOUT_LAYOUTBOTTOMDIALOGUPDATEREQUIED = 5;

  private static final int LAYOUT_LAYOUTITEMEDITCOMPONENT = 6;

  private static final int LAYOUT_LAYOUTITEMIMAGE = 7;

  private static final int LAYOUT_LAYOUTITEMIMAGESELECTED = 8;

  private static final int LAYOUT_LAYOUTITEMVIDEOGALLERY = 9;

  /**
   * Keyed by resource id; the capacity of 9 matches the nine entries put in the static block
   * below, which are the only ones.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album, LAYOUT_ITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_acitivy_review_image, LAYOUT_LAYOUTACITIVYREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_main, LAYOUT_LAYOUTACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_dialog_update_norequied, LAYOUT_LAYOUTBOTTOMDIALOGUPDATENOREQUIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_dialog_update_requied, LAYOUT_LAYOUTBOTTOMDIALOGUPDATEREQUIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_edit_component, LAYOUT_LAYOUTITEMEDITCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_image, LAYOUT_LAYOUTITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_image_selected, LAYOUT_LAYOUTITEMIMAGESELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_video_gallery, LAYOUT_LAYOUTITEMVIDEOGALLERY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_album yields 1 and selects the item album branch, while an id not
    // in the table yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; a missing tag is treated as an error rather than
      // as an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each branch accepts one exact tag string, and any other tag throws
      // IllegalArgumentException naming the layout, so a view carrying another layout's tag is
      // never wrapped in the wrong binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMALBUM: {
          if ("layout/item_album_0".equals(tag)) {
            return new ItemAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACITIVYREVIEWIMAGE: {
          if ("layout/layout_acitivy_review_image_0".equals(tag)) {
            return new LayoutAcitivyReviewImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_acitivy_review_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIVITYMAIN: {
          if ("layout/layout_activity_main_0".equals(tag)) {
            return new LayoutActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMDIALOGUPDATENOREQUIED: {
          if ("layout/layout_bottom_dialog_update_norequied_0".equals(tag)) {
            return new LayoutBottomDialogUpdateNorequiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_dialog_update_norequied is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMDIALOGUPDATEREQUIED: {
          if ("layout/layout_bottom_dialog_update_requied_0".equals(tag)) {
            return new LayoutBottomDialogUpdateRequiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_dialog_update_requied is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMEDITCOMPONENT: {
          if ("layout/layout_item_edit_component_0".equals(tag)) {
            return new LayoutItemEditComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_edit_component is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMIMAGE: {
          if ("layout/layout_item_image_0".equals(tag)) {
            return new LayoutItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMIMAGESELECTED: {
          if ("layout/layout_item_image_selected_0".equals(tag)) {
            return new LayoutItemImageSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_image_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMVIDEOGALLERY: {
          if ("layout/layout_item_video_gallery_0".equals(tag)) {
            return new LayoutItemVideoGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_video_gallery is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known
    // index either returns or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for the nine known layouts; no branch builds
    // a binding here, so every path that does not throw ends at null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unrecognized tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and that null is turned into 0 instead of being
    // unboxed; for example, "layout/layout_item_image_0" gives R.layout.layout_item_image.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0, whose name is "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds one extra mapper from the data binding base adapters library, returned so the
    // caller can consult it as well as this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variable ids; it is loaded on first access to sKeys, and
   * convertBrIdToString is the only code here that reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each tag string accepted there maps back to the
   * same resource id, so both tables must be changed together when a layout is added.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/item_album_0", com.bramerel.slideshow.photovideo.R.layout.item_album);
      sKeys.put("layout/layout_acitivy_review_image_0", com.bramerel.slideshow.photovideo.R.layout.layout_acitivy_review_image);
      sKeys.put("layout/layout_activity_main_0", com.bramerel.slideshow.photovideo.R.layout.layout_activity_main);
      sKeys.put("layout/layout_bottom_dialog_update_norequied_0", com.bramerel.slideshow.photovideo.R.layout.layout_bottom_dialog_update_norequied);
      sKeys.put("layout/layout_bottom_dialog_update_requied_0", com.bramerel.slideshow.photovideo.R.layout.layout_bottom_dialog_update_requied);
      sKeys.put("layout/layout_item_edit_component_0", com.bramerel.slideshow.photovideo.R.layout.layout_item_edit_component);
      sKeys.put("layout/layout_item_image_0", com.bramerel.slideshow.photovideo.R.layout.layout_item_image);
      sKeys.put("layout/layout_item_image_selected_0", com.bramerel.slideshow.photovideo.R.layout.layout_item_image_selected);
      sKeys.put("layout/layout_item_video_gallery_0", com.bramerel.slideshow.photovideo.R.layout.layout_item_video_gallery);
    }
  }
}
