/*
 * Connects this module's 22 layout resources to their binding classes for the Android data-binding
 * framework, and answers the framework's reverse lookups. getDataBinder turns a layout resource id
 * into a small internal constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * string and constructs the matching binding class. getLayoutId goes the other way, from a tag
 * string to a layout resource id through InnerLayoutIdLookup. convertBrIdToString names
 * binding-variable ids, and collectDependencies supplies further mappers. All tables are filled in
 * static initializers when each class loads, and no method in this class writes to them
 * afterwards.
 */
package com.zalrotia.xtheme;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.databinding.XthemeComponentBannerBinderBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeComponentBannerItemBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeComponentBannerViewBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseBinderHorizontalBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseBinderVerticalBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseItemBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeDialogCommonBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeDialogLoading2BindingImpl;
import com.zalrotia.xtheme.databinding.XthemeDialogLoading3BindingImpl;
import com.zalrotia.xtheme.databinding.XthemeDialogLoadingBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeDialogOperationBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeEmptyViewBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemOperationAcrossBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemOperationCountDownBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemOperationH5BindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemOperationImageBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemOperationTextBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemOperationVerticalBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeViewCornerMarkBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeViewCountDownBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeViewFloatBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeViewFloatItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each supported layout needs four matching pieces here: a constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants run from 1 to 22 with no gaps and never use 0, because SparseIntArray.get
   * returns 0 for an absent key and getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_XTHEMECOMPONENTBANNERBINDER = 1;

  private static final int LAYOUT_XTHEMECOMPONENTBANNERITEM = 2;

  private static final int LAYOUT_XTHEMECOMPONENTBANNERVIEW = 3;

  private static final int LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERHORIZONTAL = 4;

  private static final int LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERVERTICAL = 5;

  private static final int LAYOUT_XTHEMECOMPONENTSHOWCASEITEM = 6;

  private static final int LAYOUT_XTHEMEDIALOGCOMMON = 7;

  private static final int LAYOUT_XTHEMEDIALOGLOADING = 8;

  private static final int LAYOUT_XTHEMEDIALOGLOADING2 = 9;

  private static final int LAYOUT_XTHEMEDIALOGLOADING3 = 10;

  private static final int LAYOUT_XTHEMEDIALOGOPERATION = 11;

  private static final int LAYOUT_XTHEMEEMPTYVIEW = 12;

  private static final int LAYOUT_XTHEMEITEMOPERATIONACROSS = 13;

  private static final int LAYOUT_XTHEMEITEMOPERATIONCOUNTDOWN = 14;

  private static final int LAYOUT_XTHEMEITEMOPERATIONH5 = 15;

  private static final int LAYOUT_XTHEMEITEMOPERATIONIMAGE = 16;

  private static final int LAYOUT_XTHEMEITEMOPERATIONTEXT = 17;

  private static final int LAYOUT_XTHEMEITEMOPERATIONVERTICAL = 18;

  private static final int LAYOUT_XTHEMEVIEWCORNERMARK = 19;

  private static final int LAYOUT_XTHEMEVIEWCOUNTDOWN = 20;

  private static final int LAYOUT_XTHEMEVIEWFLOAT = 21;

  private static final int LAYOUT_XTHEMEVIEWFLOATITEM = 22;

  /**
   * Keys are R.layout resource ids, which are large and scattered, so a SparseIntArray maps them
   * to the dense constants; the initial capacity of 22 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // A layout left out of this block makes getDataBinder return null for it, even when its switch
    // case exists, because the lookup then yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_banner_binder, LAYOUT_XTHEMECOMPONENTBANNERBINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_banner_item, LAYOUT_XTHEMECOMPONENTBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_banner_view, LAYOUT_XTHEMECOMPONENTBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_showcase_binder_horizontal, LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_showcase_binder_vertical, LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_showcase_item, LAYOUT_XTHEMECOMPONENTSHOWCASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_dialog_common, LAYOUT_XTHEMEDIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_dialog_loading, LAYOUT_XTHEMEDIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_dialog_loading2, LAYOUT_XTHEMEDIALOGLOADING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_dialog_loading3, LAYOUT_XTHEMEDIALOGLOADING3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_dialog_operation, LAYOUT_XTHEMEDIALOGOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_empty_view, LAYOUT_XTHEMEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_operation_across, LAYOUT_XTHEMEITEMOPERATIONACROSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_operation_count_down, LAYOUT_XTHEMEITEMOPERATIONCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_operation_h5, LAYOUT_XTHEMEITEMOPERATIONH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_operation_image, LAYOUT_XTHEMEITEMOPERATIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_operation_text, LAYOUT_XTHEMEITEMOPERATIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_operation_vertical, LAYOUT_XTHEMEITEMOPERATIONVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_view_corner_mark, LAYOUT_XTHEMEVIEWCORNERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_view_count_down, LAYOUT_XTHEMEVIEWCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_view_float, LAYOUT_XTHEMEVIEWFLOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_view_float_item, LAYOUT_XTHEMEVIEWFLOATITEM);
  }

  /**
   * The single-view overload resolves the layout in three steps. Example:
   * R.layout.xtheme_dialog_common looks up to 7, the tag must be "layout/xtheme_dialog_common_0",
   * and the result is a new XthemeDialogCommonBindingImpl built from component and view. An
   * unknown layoutId returns null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key gives 0 here, so only layouts registered in the static block pass the test
    // below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view is read only after the layout is known, so it must be non-null for a known
      // layout; a null view makes getTag throw NullPointerException.
      final Object tag = view.getTag();
      // The tag check runs before the switch, so any known layout whose root view carries no tag
      // fails here with the same message, whichever layout it is.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_XTHEMECOMPONENTBANNERBINDER: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String with
          // a different name or suffix, simply fails the match. These strings must equal the keys
          // in InnerLayoutIdLookup, or the two directions of lookup disagree.
          if ("layout/xtheme_component_banner_binder_0".equals(tag)) {
            return new XthemeComponentBannerBinderBindingImpl(component, view);
          }
          // A known layout with a wrong tag throws rather than returning null, and the message
          // shows the tag's string form to help find the mismatched view.
          throw new IllegalArgumentException("The tag for xtheme_component_banner_binder is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMECOMPONENTBANNERITEM: {
          if ("layout/xtheme_component_banner_item_0".equals(tag)) {
            return new XthemeComponentBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_component_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMECOMPONENTBANNERVIEW: {
          if ("layout/xtheme_component_banner_view_0".equals(tag)) {
            return new XthemeComponentBannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_component_banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERHORIZONTAL: {
          if ("layout/xtheme_component_showcase_binder_horizontal_0".equals(tag)) {
            return new XthemeComponentShowcaseBinderHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_component_showcase_binder_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERVERTICAL: {
          if ("layout/xtheme_component_showcase_binder_vertical_0".equals(tag)) {
            return new XthemeComponentShowcaseBinderVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_component_showcase_binder_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMECOMPONENTSHOWCASEITEM: {
          if ("layout/xtheme_component_showcase_item_0".equals(tag)) {
            return new XthemeComponentShowcaseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_component_showcase_item is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEDIALOGCOMMON: {
          if ("layout/xtheme_dialog_common_0".equals(tag)) {
            return new XthemeDialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEDIALOGLOADING: {
          if ("layout/xtheme_dialog_loading_0".equals(tag)) {
            return new XthemeDialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_dialog_loading is invalid. Received: " + tag);
        }
        // The numbered loading layouts each have their own constant, tag and binding class; a tag
        // of one cannot build the binding of another.
        case  LAYOUT_XTHEMEDIALOGLOADING2: {
          if ("layout/xtheme_dialog_loading2_0".equals(tag)) {
            return new XthemeDialogLoading2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_dialog_loading2 is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEDIALOGLOADING3: {
          if ("layout/xtheme_dialog_loading3_0".equals(tag)) {
            return new XthemeDialogLoading3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_dialog_loading3 is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEDIALOGOPERATION: {
          if ("layout/xtheme_dialog_operation_0".equals(tag)) {
            return new XthemeDialogOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_dialog_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEEMPTYVIEW: {
          if ("layout/xtheme_empty_view_0".equals(tag)) {
            return new XthemeEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEITEMOPERATIONACROSS: {
          if ("layout/xtheme_item_operation_across_0".equals(tag)) {
            return new XthemeItemOperationAcrossBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_operation_across is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEITEMOPERATIONCOUNTDOWN: {
          if ("layout/xtheme_item_operation_count_down_0".equals(tag)) {
            return new XthemeItemOperationCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_operation_count_down is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEITEMOPERATIONH5: {
          if ("layout/xtheme_item_operation_h5_0".equals(tag)) {
            return new XthemeItemOperationH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_operation_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEITEMOPERATIONIMAGE: {
          if ("layout/xtheme_item_operation_image_0".equals(tag)) {
            return new XthemeItemOperationImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_operation_image is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEITEMOPERATIONTEXT: {
          if ("layout/xtheme_item_operation_text_0".equals(tag)) {
            return new XthemeItemOperationTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_operation_text is invalid. Received: " + tag);
        }
        // Each case here either returns a new binding or throws, so control never falls through to
        // the next case.
        case  LAYOUT_XTHEMEITEMOPERATIONVERTICAL: {
          if ("layout/xtheme_item_operation_vertical_0".equals(tag)) {
            return new XthemeItemOperationVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_operation_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEVIEWCORNERMARK: {
          if ("layout/xtheme_view_corner_mark_0".equals(tag)) {
            return new XthemeViewCornerMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_view_corner_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEVIEWCOUNTDOWN: {
          if ("layout/xtheme_view_count_down_0".equals(tag)) {
            return new XthemeViewCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_view_count_down is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEVIEWFLOAT: {
          if ("layout/xtheme_view_float_0".equals(tag)) {
            return new XthemeViewFloatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_view_float is invalid. Received: " + tag);
        }
        // This is the last case; a new layout added after it needs a constant above 22 so that it
        // stays distinct from the existing ones and nonzero.
        case  LAYOUT_XTHEMEVIEWFLOATITEM: {
          if ("layout/xtheme_view_float_item_0".equals(tag)) {
            return new XthemeViewFloatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_view_float_item is invalid. Received: " + tag);
        }
      }
    }
    // Because every constant from 1 to 22 has a case that returns or throws, this line is reached
    // only when the lookup returned 0.
    return null;
  }

  /**
   * The array overload returns null when the array is null or empty, and reads the tag only from
   * views[0]. After the tag check no case matches, so every layout, known or not, also ends in
   * null; only a missing tag on a known layout throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check comes before views[0] is read, so an empty array yields null instead of an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id, using 0 as "not found" both for a null tag
   * and for an unknown one. Example: "layout/xtheme_empty_view_0" gives
   * R.layout.xtheme_empty_view, while "layout/xtheme_empty_view_1" gives 0 because only the "_0"
   * keys are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a missing map value would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding-variable id: 0 gives "_all", 1 gives "viewModel", and
   * any other id gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of three new mapper instances on every call, in a fixed order: the
   * data-binding library's base adapters mapper first, then two mappers from other packages. The
   * capacity of 3 equals the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.xy.xframework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names read by convertBrIdToString; the private constructor means it
   * is used only through its static field.
   */
  public static class InnerBrLookup {
    /**
     * The field is public and static, so any code can read it; this class only writes to it in its
     * own static block.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 stands for all variables at once and id 1 for the variable named viewModel; these ids
      // must stay in step with the ids the binding classes use.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }

    private InnerBrLookup() {}
  }

  /**
   * Holds the tag-to-layout table read by getLayoutId, loaded on first use of the class; its
   * initial capacity of 22 equals the number of entries.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key here is the exact tag string tested in the matching switch case of getDataBinder,
      // and each value is the same resource id used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/xtheme_component_banner_binder_0", R.layout.xtheme_component_banner_binder);
      sKeys.put("layout/xtheme_component_banner_item_0", R.layout.xtheme_component_banner_item);
      sKeys.put("layout/xtheme_component_banner_view_0", R.layout.xtheme_component_banner_view);
      sKeys.put("layout/xtheme_component_showcase_binder_horizontal_0", R.layout.xtheme_component_showcase_binder_horizontal);
      sKeys.put("layout/xtheme_component_showcase_binder_vertical_0", R.layout.xtheme_component_showcase_binder_vertical);
      sKeys.put("layout/xtheme_component_showcase_item_0", R.layout.xtheme_component_showcase_item);
      sKeys.put("layout/xtheme_dialog_common_0", R.layout.xtheme_dialog_common);
      sKeys.put("layout/xtheme_dialog_loading_0", R.layout.xtheme_dialog_loading);
      sKeys.put("layout/xtheme_dialog_loading2_0", R.layout.xtheme_dialog_loading2);
      sKeys.put("layout/xtheme_dialog_loading3_0", R.layout.xtheme_dialog_loading3);
      sKeys.put("layout/xtheme_dialog_operation_0", R.layout.xtheme_dialog_operation);
      sKeys.put("layout/xtheme_empty_view_0", R.layout.xtheme_empty_view);
      sKeys.put("layout/xtheme_item_operation_across_0", R.layout.xtheme_item_operation_across);
      sKeys.put("layout/xtheme_item_operation_count_down_0", R.layout.xtheme_item_operation_count_down);
      sKeys.put("layout/xtheme_item_operation_h5_0", R.layout.xtheme_item_operation_h5);
      sKeys.put("layout/xtheme_item_operation_image_0", R.layout.xtheme_item_operation_image);
      sKeys.put("layout/xtheme_item_operation_text_0", R.layout.xtheme_item_operation_text);
      sKeys.put("layout/xtheme_item_operation_vertical_0", R.layout.xtheme_item_operation_vertical);
      sKeys.put("layout/xtheme_view_corner_mark_0", R.layout.xtheme_view_corner_mark);
      sKeys.put("layout/xtheme_view_count_down_0", R.layout.xtheme_view_count_down);
      sKeys.put("layout/xtheme_view_float_0", R.layout.xtheme_view_float);
      // Keys are unique, so no put below replaces an earlier one; a duplicate key would silently
      // keep only the later layout id.
      sKeys.put("layout/xtheme_view_float_item_0", R.layout.xtheme_view_float_item);
    }

    /**
     * The private constructor leaves the static sKeys map as the only way to use this class.
     */
    private InnerLayoutIdLookup() {}
  }
}
