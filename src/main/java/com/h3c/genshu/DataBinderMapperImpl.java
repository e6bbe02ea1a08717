/*
 * Maps Android layout resource ids to data-binding classes for the layouts in this package, and
 * maps tag strings and binding-variable ids back to their names. To build a binding, the layout
 * resource id is first turned into a small internal id through a sparse table. A switch on that id
 * then checks the root view's tag and constructs the matching binding class around the view. Two
 * more static tables serve the reverse direction: one from tag strings to layout resource ids, and
 * one from variable ids to their names. All tables are filled in static initializers and only read
 * afterwards, so instances carry no state of their own.
 */
package com.h3c.genshu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.h3c.genshu.databinding.ActiBindBindingImpl;
import com.h3c.genshu.databinding.ActiChartBindingImpl;
import com.h3c.genshu.databinding.ActiFbBindingImpl;
import com.h3c.genshu.databinding.ActiImageBindingImpl;
import com.h3c.genshu.databinding.ActiListBindingImpl;
import com.h3c.genshu.databinding.ActiLoginBindingImpl;
import com.h3c.genshu.databinding.ActiLookBindingImpl;
import com.h3c.genshu.databinding.ActiMainBindingImpl;
import com.h3c.genshu.databinding.ActiPersonalBindingImpl;
import com.h3c.genshu.databinding.ActiRegiBindingImpl;
import com.h3c.genshu.databinding.ActiSearchBindingImpl;
import com.h3c.genshu.databinding.ActiSplashBindingImpl;
import com.h3c.genshu.databinding.ActiWvBindingImpl;
import com.h3c.genshu.databinding.FragPhotoBindingImpl;
import com.h3c.genshu.databinding.FragSpotBindingImpl;
import com.h3c.genshu.databinding.FragWvBindingImpl;
import com.h3c.genshu.databinding.ItemAddIvBindingImpl;
import com.h3c.genshu.databinding.ItemBgBindingImpl;
import com.h3c.genshu.databinding.ItemChartBindingImpl;
import com.h3c.genshu.databinding.ItemImgBindingImpl;
import com.h3c.genshu.databinding.ItemMainBindingImpl;
import com.h3c.genshu.databinding.ItemNavBindingImpl;
import com.h3c.genshu.databinding.ItemPersonalBindingImpl;
import com.h3c.genshu.databinding.ItemSelectBindingImpl;
import com.h3c.genshu.databinding.ItemSpBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The three tables must list the same 25 layouts. Adding a layout means a new internal constant,
 * an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder and a tag entry
 * in InnerLayoutIdLookup. If any of these is missing, the layout resolves to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 25 with no gaps, and none of them is 0. SparseIntArray.get returns
   * 0 for a missing key, so 0 serves as the "not one of ours" marker tested in getDataBinder.
   */
  private static final int LAYOUT_ACTIBIND = 1;

  private static final int LAYOUT_ACTICHART = 2;

  private static final int LAYOUT_ACTIFB = 3;

  private static final int LAYOUT_ACTIIMAGE = 4;

  private static final int LAYOUT_ACTILIST = 5;

  private static final int LAYOUT_ACTILOGIN = 6;

  private static final int LAYOUT_ACTILOOK = 7;

  private static final int LAYOUT_ACTIMAIN = 8;

  private static final int LAYOUT_ACTIPERSONAL = 9;

  private static final int LAYOUT_ACTIREGI = 10;

  private static final int LAYOUT_ACTISEARCH = 11;

  private static final int LAYOUT_ACTISPLASH = 12;

  private static final int LAYOUT_ACTIWV = 13;

  private static final int LAYOUT_FRAGPHOTO = 14;

  private static final int LAYOUT_FRAGSPOT = 15;

  private static final int LAYOUT_FRAGWV = 16;

  private static final int LAYOUT_ITEMADDIV = 17;

  private static final int LAYOUT_ITEMBG = 18;

  private static final int LAYOUT_ITEMCHART = 19;

  private static final int LAYOUT_ITEMIMG = 20;

  private static final int LAYOUT_ITEMMAIN = 21;

  private static final int LAYOUT_ITEMNAV = 22;

  private static final int LAYOUT_ITEMPERSONAL = 23;

  private static final int LAYOUT_ITEMSELECT = 24;

  private static final int LAYOUT_ITEMSP = 25;

  /**
   * Keyed by R.layout resource id and valued by the internal ids above. The initial capacity of 25
   * matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can read it. A
    // layout left out here makes both getDataBinder overloads return null for it, even if a switch
    // case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acti_bind, LAYOUT_ACTIBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acti_chart, LAYOUT_ACTICHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acti_fb, LAYOUT_ACTIFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acti_image, LAYOUT_ACTIIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acti_list, LAYOUT_ACTILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acti_login, LAYOUT_ACTILOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acti_look, LAYOUT_ACTILOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acti_main, LAYOUT_ACTIMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acti_personal, LAYOUT_ACTIPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acti_regi, LAYOUT_ACTIREGI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acti_search, LAYOUT_ACTISEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acti_splash, LAYOUT_ACTISPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acti_wv, LAYOUT_ACTIWV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_photo, LAYOUT_FRAGPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_spot, LAYOUT_FRAGSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_wv, LAYOUT_FRAGWV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_iv, LAYOUT_ITEMADDIV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bg, LAYOUT_ITEMBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart, LAYOUT_ITEMCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img, LAYOUT_ITEMIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main, LAYOUT_ITEMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav, LAYOUT_ITEMNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal, LAYOUT_ITEMPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select, LAYOUT_ITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sp, LAYOUT_ITEMSP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unmapped layout id comes back as 0, for example a layout that is not listed above. That
    // skips the whole block and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is what identifies which layout variant the view came from. A view
      // with no tag cannot be matched, so it is treated as an error rather than answered with
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string and then either builds the binding for
      // that layout or throws. For example, R.layout.item_nav maps to 22, the LAYOUT_ITEMNAV case
      // accepts only the tag "layout/item_nav_0", and it returns a new ItemNavBindingImpl wrapping
      // the view.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIBIND: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison instead of causing a cast error.
          if ("layout/acti_bind_0".equals(tag)) {
            return new ActiBindBindingImpl(bindingComponent, view);
          }
          // A tag that names a different layout or index ends here, such as a view from another
          // layout passed with this layout id. The exception message includes the tag that was
          // received.
          throw new IllegalArgumentException("The tag for acti_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTICHART: {
          if ("layout/acti_chart_0".equals(tag)) {
            return new ActiChartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for acti_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIFB: {
          if ("layout/acti_fb_0".equals(tag)) {
            return new ActiFbBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for acti_fb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIIMAGE: {
          if ("layout/acti_image_0".equals(tag)) {
            return new ActiImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for acti_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTILIST: {
          if ("layout/acti_list_0".equals(tag)) {
            return new ActiListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for acti_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTILOGIN: {
          if ("layout/acti_login_0".equals(tag)) {
            return new ActiLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for acti_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTILOOK: {
          if ("layout/acti_look_0".equals(tag)) {
            return new ActiLookBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for acti_look is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIMAIN: {
          if ("layout/acti_main_0".equals(tag)) {
            return new ActiMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for acti_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIPERSONAL: {
          if ("layout/acti_personal_0".equals(tag)) {
            return new ActiPersonalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for acti_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIREGI: {
          if ("layout/acti_regi_0".equals(tag)) {
            return new ActiRegiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for acti_regi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTISEARCH: {
          if ("layout/acti_search_0".equals(tag)) {
            return new ActiSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for acti_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTISPLASH: {
          if ("layout/acti_splash_0".equals(tag)) {
            return new ActiSplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for acti_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIWV: {
          if ("layout/acti_wv_0".equals(tag)) {
            return new ActiWvBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for acti_wv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGPHOTO: {
          if ("layout/frag_photo_0".equals(tag)) {
            return new FragPhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSPOT: {
          if ("layout/frag_spot_0".equals(tag)) {
            return new FragSpotBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_spot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGWV: {
          if ("layout/frag_wv_0".equals(tag)) {
            return new FragWvBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_wv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDIV: {
          if ("layout/item_add_iv_0".equals(tag)) {
            return new ItemAddIvBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_iv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBG: {
          if ("layout/item_bg_0".equals(tag)) {
            return new ItemBgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHART: {
          if ("layout/item_chart_0".equals(tag)) {
            return new ItemChartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMG: {
          if ("layout/item_img_0".equals(tag)) {
            return new ItemImgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAIN: {
          if ("layout/item_main_0".equals(tag)) {
            return new ItemMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAV: {
          if ("layout/item_nav_0".equals(tag)) {
            return new ItemNavBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONAL: {
          if ("layout/item_personal_0".equals(tag)) {
            return new ItemPersonalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECT: {
          if ("layout/item_select_0".equals(tag)) {
            return new ItemSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSP: {
          // This is the last case. The lookup table can only yield internal ids 1 through 25, and
          // each has a case that returns or throws, so a known layout never falls out of the
          // switch.
          if ("layout/item_sp_0".equals(tag)) {
            return new ItemSpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sp is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, where the caller gets
    // null rather than an exception.
    return null;
  }

  /**
   * Overload for a binding built over several root views, with the layout identified by the first
   * view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps the views[0] access below
    // in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are not examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For any known layout, this overload therefore returns null once
      // the tag check passes, and bindings are only constructed by the single-view overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a tag string such as "layout/acti_main_0"
   * into R.layout.acti_main.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag, and also for an unknown tag below, matching the 0-means-absent
    // convention of the layout table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because unboxing the null returned for a missing key would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id: for example, 1 gives "vm" and 2 gives "viewModel". Any
   * id not stored yields null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists other mappers that the data-binding runtime also consults when this one does not know a
   * layout. Here the only one is the base-adapters mapper from the androidx data-binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on every call, and the list is sized for exactly this one
    // entry.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static nested holder class, so the JVM builds its table on first access to sKeys rather than
   * when the outer class is initialised.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys are taken from the BR constants, so the stored names follow those ids if they change.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.vm, "vm");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId; like InnerBrLookup, it is initialised
   * only on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key must be identical to the string that its case in getDataBinder compares against.
      // Otherwise getLayoutId would accept a tag that getDataBinder rejects, or the reverse.
      sKeys.put("layout/acti_bind_0", R.layout.acti_bind);
      sKeys.put("layout/acti_chart_0", R.layout.acti_chart);
      sKeys.put("layout/acti_fb_0", R.layout.acti_fb);
      sKeys.put("layout/acti_image_0", R.layout.acti_image);
      sKeys.put("layout/acti_list_0", R.layout.acti_list);
      sKeys.put("layout/acti_login_0", R.layout.acti_login);
      sKeys.put("layout/acti_look_0", R.layout.acti_look);
      sKeys.put("layout/acti_main_0", R.layout.acti_main);
      sKeys.put("layout/acti_personal_0", R.layout.acti_personal);
      sKeys.put("layout/acti_regi_0", R.layout.acti_regi);
      sKeys.put("layout/acti_search_0", R.layout.acti_search);
      sKeys.put("layout/acti_splash_0", R.layout.acti_splash);
      sKeys.put("layout/acti_wv_0", R.layout.acti_wv);
      sKeys.put("layout/frag_photo_0", R.layout.frag_photo);
      sKeys.put("layout/frag_spot_0", R.layout.frag_spot);
      sKeys.put("layout/frag_wv_0", R.layout.frag_wv);
      sKeys.put("layout/item_add_iv_0", R.layout.item_add_iv);
      sKeys.put("layout/item_bg_0", R.layout.item_bg);
      sKeys.put("layout/item_chart_0", R.layout.item_chart);
      sKeys.put("layout/item_img_0", R.layout.item_img);
      sKeys.put("layout/item_main_0", R.layout.item_main);
      sKeys.put("layout/item_nav_0", R.layout.item_nav);
      sKeys.put("layout/item_personal_0", R.layout.item_personal);
      sKeys.put("layout/item_select_0", R.layout.item_select);
      sKeys.put("layout/item_sp_0", R.layout.item_sp);
    }
  }
}
