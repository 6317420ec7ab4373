/*
 * Maps layout resource ids and view tags to the generated binding classes for seven layouts. A
 * lookup turns each R.layout id into a small local constant. getDataBinder switches on that
 * constant, checks the root view's tag against the expected "layout/<name>_0" string and builds
 * the matching binding. getLayoutId works the other way, through a map keyed by tag, and
 * convertBrIdToString resolves binding variable ids. collectDependencies hands the framework the
 * base adapters mapper, so layouts that mapper covers are resolved there too.
 */
package com.syvifen.statussaver.latestversion;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvifen.statussaver.latestversion.databinding.ActivityFullViewBindingImpl;
import com.syvifen.statussaver.latestversion.databinding.ActivityLoginBindingImpl;
import com.syvifen.statussaver.latestversion.databinding.ActivityStorystatusBindingImpl;
import com.syvifen.statussaver.latestversion.databinding.ItemsDownloadView1BindingImpl;
import com.syvifen.statussaver.latestversion.databinding.ItemsDownloadViewBindingImpl;
import com.syvifen.statussaver.latestversion.databinding.ItemsDownloadedBindingImpl;
import com.syvifen.statussaver.latestversion.databinding.SlidingimagesLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because the lookup below answers 0 for an unknown layout id, so 0
   * must stay free to mean the layout is not handled here. A new layout needs its own unique
   * constant, an entry in both static tables and a case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYFULLVIEW = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYSTORYSTATUS = 3;

  private static final int LAYOUT_ITEMSDOWNLOADVIEW = 4;

  private static final int LAYOUT_ITEMSDOWNLOADVIEW1 = 5;

  private static final int LAYOUT_ITEMSDOWNLOADED = 6;

  private static final int LAYOUT_SLIDINGIMAGESLAYOUT = 7;

  /**
   * The capacity of 7 matches the seven layouts put in below; SparseIntArray grows if more are
   * added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_view, LAYOUT_ACTIVITYFULLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_storystatus, LAYOUT_ACTIVITYSTORYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_download_view, LAYOUT_ITEMSDOWNLOADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_download_view1, LAYOUT_ITEMSDOWNLOADVIEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_downloaded, LAYOUT_ITEMSDOWNLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slidingimages_layout, LAYOUT_SLIDINGIMAGESLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id from elsewhere skips the
    // switch and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A mapped layout whose root view has no tag is treated as an error, not as a layout this
      // mapper does not handle.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFULLVIEW: {
          // Only the exact tag string is accepted; any other tag on a view of this layout throws,
          // with the received value in the message.
          if ("layout/activity_full_view_0".equals(tag)) {
            return new ActivityFullViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORYSTATUS: {
          if ("layout/activity_storystatus_0".equals(tag)) {
            return new ActivityStorystatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_storystatus is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSDOWNLOADVIEW: {
          if ("layout/items_download_view_0".equals(tag)) {
            return new ItemsDownloadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_download_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSDOWNLOADVIEW1: {
          if ("layout/items_download_view1_0".equals(tag)) {
            return new ItemsDownloadView1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_download_view1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSDOWNLOADED: {
          if ("layout/items_downloaded_0".equals(tag)) {
            return new ItemsDownloadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_downloaded is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDINGIMAGESLAYOUT: {
          if ("layout/slidingimages_layout_0".equals(tag)) {
            return new SlidingimagesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slidingimages_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a mapped layout with a tagged first view this method still
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This reverses the lookup above: a tag such as "layout/activity_login_0" gives
    // R.layout.activity_login, and a tag not in the map gives 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only local id 0 is registered, as "_all"; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listing the library mapper lets the data binding framework also consult it for layouts and
    // ids this class does not know.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_full_view_0", R.layout.activity_full_view);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_storystatus_0", R.layout.activity_storystatus);
      sKeys.put("layout/items_download_view_0", R.layout.items_download_view);
      sKeys.put("layout/items_download_view1_0", R.layout.items_download_view1);
      sKeys.put("layout/items_downloaded_0", R.layout.items_downloaded);
      sKeys.put("layout/slidingimages_layout_0", R.layout.slidingimages_layout);
    }
  }
}
