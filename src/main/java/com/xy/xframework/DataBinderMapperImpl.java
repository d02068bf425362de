/*
 * getDataBinder first maps a resource layout id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before building the binding.
 * getLayoutId goes the other way, from a tag string to a resource id, and convertBrIdToString
 * names the variable ids 0 and 1 the same way BR does. Unknown ids and tags give null or 0.
 * collectDependencies returns the base adapters' mapper as this mapper's one dependency.
 */
package com.xy.xframework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xy.xframework.databinding.WebBaseActivityBindingImpl;
import com.xy.xframework.databinding.WebBaseFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Routes this module's layouts, web_base_fragment and web_base_activity, to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 so that 0 can mean "not a layout of this module".
   */
  private static final int LAYOUT_WEBBASEFRAGMENT = 1;

  private static final int LAYOUT_WEBBASEACTIVITY = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_base_fragment, LAYOUT_WEBBASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_base_activity, LAYOUT_WEBBASEACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so layouts from elsewhere skip the switch
    // and reach the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout variant cannot be checked, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WEBBASEFRAGMENT: {
          // Only this exact tag string is accepted; any other tag throws IllegalArgumentException.
          if ("layout/web_base_fragment_0".equals(tag)) {
            return new WebBaseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_base_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBBASEACTIVITY: {
          if ("layout/web_base_activity_0".equals(tag)) {
            return new WebBaseActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_base_activity is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids this mapper does not know give null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of this module's layouts is bound from several root views, so every call gives null,
    // whether or not the array is empty.
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/web_base_activity_0" gives R.layout.web_base_activity; an unknown tag
    // gives 0, like the null tag above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // 0 gives "_all" and 1 gives "viewModel"; any other id gives null, as SparseArray.get does for
    // a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes whose tables are built when the class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/web_base_fragment_0", R.layout.web_base_fragment);
      sKeys.put("layout/web_base_activity_0", R.layout.web_base_activity);
    }
  }
}
