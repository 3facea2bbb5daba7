/*
 * Tells the data binding library which generated binding class to build for each of this app's
 * layouts. getDataBinder turns a layout resource id into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number and checks that the root view carries
 * the expected tag before constructing the binding. getLayoutId goes the other way, from tag to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString names variable ids through
 * InnerBrLookup. Adding a layout means changing a constant, both lookup tables and a switch case
 * together.
 */
package com.zentador.dev.brokenscreen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityMainBinding;
import databinding.DialogGuideBrokenBinding;
import databinding.DialogGuideNotifyBinding;
import databinding.DialogPermissionOverlayBinding;
import databinding.DialogPermissionRecordBinding;
import databinding.FragmentDetailBinding;
import databinding.FragmentHomeBinding;
import databinding.FragmentSplashBinding;
import databinding.ItemBrokenBinding;
import databinding.CategoryDetailThumbBindingImpl;
import databinding.HomeItemBindingImpl;
import databinding.CategoryDetailListBindingImpl;
import databinding.CategoryDetailImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGGUIDEBROKEN = 2;

  private static final int LAYOUT_DIALOGGUIDENOTIFY = 3;

  private static final int LAYOUT_DIALOGPERMISSIONOVERLAY = 4;

  private static final int LAYOUT_DIALOGPERMISSIONRECORD = 5;

  private static final int LAYOUT_FRAGMENTDETAIL = 6;

  private static final int LAYOUT_FRAGMENTHOME = 7;

  private static final int LAYOUT_FRAGMENTSPLASH = 8;

  private static final int LAYOUT_ITEMBROKEN = 9;

  private static final int LAYOUT_ITEMBUG = 10;

  private static final int LAYOUT_ITEMCATEGORYHOME = 11;

  private static final int LAYOUT_ITEMELECTRIC = 12;

  private static final int LAYOUT_ITEMFIRE = 13;

  /**
   * The capacity of 13 matches the 13 entries put below. The table is filled once, when the class
   * loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_broken, LAYOUT_DIALOGGUIDEBROKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_notify, LAYOUT_DIALOGGUIDENOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_overlay, LAYOUT_DIALOGPERMISSIONOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_record, LAYOUT_DIALOGPERMISSIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_broken, LAYOUT_ITEMBROKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bug, LAYOUT_ITEMBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_home, LAYOUT_ITEMCATEGORYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_electric, LAYOUT_ITEMELECTRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fire, LAYOUT_ITEMFIRE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_home maps to 7 and reaches the fragment_home case. A layout id
    // that is not in the table maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every case needs a tag, so a root view without one fails here with RuntimeException before
      // any tag comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Tags carry a _0 suffix. A root tag that does not match raises IllegalArgumentException
          // naming the layout, rather than returning null.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDEBROKEN: {
          if ("layout/dialog_guide_broken_0".equals(tag)) {
            return new DialogGuideBrokenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide_broken is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDENOTIFY: {
          if ("layout/dialog_guide_notify_0".equals(tag)) {
            return new DialogGuideNotifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONOVERLAY: {
          if ("layout/dialog_permission_overlay_0".equals(tag)) {
            return new DialogPermissionOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONRECORD: {
          if ("layout/dialog_permission_record_0".equals(tag)) {
            return new DialogPermissionRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAIL: {
          if ("layout/fragment_detail_0".equals(tag)) {
            return new FragmentDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBROKEN: {
          if ("layout/item_broken_0".equals(tag)) {
            return new ItemBrokenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_broken is invalid. Received: " + tag);
        }
        // From here down, the four item layouts build binding classes whose names differ from the
        // layout names. item_bug gives CategoryDetailThumbBindingImpl, item_category_home gives
        // HomeItemBindingImpl, item_electric gives CategoryDetailListBindingImpl and item_fire
        // gives CategoryDetailImageBindingImpl.
        case  LAYOUT_ITEMBUG: {
          if ("layout/item_bug_0".equals(tag)) {
            return new CategoryDetailThumbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bug is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYHOME: {
          if ("layout/item_category_home_0".equals(tag)) {
            return new HomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMELECTRIC: {
          if ("layout/item_electric_0".equals(tag)) {
            return new CategoryDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_electric is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFIRE: {
          if ("layout/item_fire_0".equals(tag)) {
            return new CategoryDetailImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fire is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids absent from the table, since every internal id has a
    // case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This overload never returns a binding. For a layout in the table it still throws when the
    // first view lacks a tag.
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
    // A null tag and an unknown tag both give 0, the same value used for no layout. Example:
    // "layout/item_fire_0" returns R.layout.item_fire.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 resolve to the names in InnerBrLookup; any other id gives null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 fits the two library mappers added. Each call returns a new list holding
    // new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new carbon.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Keys 0 to 3 are the only variable ids this mapper can name; the capacity of 4 matches them.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "item");
      sKeys.put(3, "viewmodel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Each key is the exact root tag that the matching getDataBinder case accepts, so the two must
     * change together. There are 13 entries, one per layout constant.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_guide_broken_0", R.layout.dialog_guide_broken);
      sKeys.put("layout/dialog_guide_notify_0", R.layout.dialog_guide_notify);
      sKeys.put("layout/dialog_permission_overlay_0", R.layout.dialog_permission_overlay);
      sKeys.put("layout/dialog_permission_record_0", R.layout.dialog_permission_record);
      sKeys.put("layout/fragment_detail_0", R.layout.fragment_detail);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/item_broken_0", R.layout.item_broken);
      sKeys.put("layout/item_bug_0", R.layout.item_bug);
      sKeys.put("layout/item_category_home_0", R.layout.item_category_home);
      sKeys.put("layout/item_electric_0", R.layout.item_electric);
      sKeys.put("layout/item_fire_0", R.layout.item_fire);
    }
  }
}
