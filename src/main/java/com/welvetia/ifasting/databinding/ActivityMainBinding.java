/*
 * Holds typed references to the views of the activity_main layout, so callers reach them through
 * fields instead of repeated findViewById calls. Both inflate methods build the view tree and then
 * call bind, and bind can also wrap a tree that already exists. bind looks up every required ID
 * under the root in a fixed order, wraps each included sub-layout in its own binding class, and
 * passes everything to the private constructor. Every field is final and set once. If any required
 * ID is absent, bind throws instead of returning a partly filled binding.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvetia.ifasting.R;

/**
 * Implements ViewBinding, so generic code can get the root through getRoot without knowing which
 * layout it came from.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. It is typed RelativeLayout because bind
   * casts the view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  /**
   * Holds the result of LayoutBottomnavigationviewBinding.bind on the view found under this ID,
   * not the raw view. The other Layout and Tab fields are filled the same way from their own IDs.
   */
  @NonNull
  public final LayoutBottomnavigationviewBinding bottomnavigationview;

  @NonNull
  public final FloatingActionButton fabEditTimePresetOne;

  @NonNull
  public final FloatingActionButton fabEditTimePresetThree;

  @NonNull
  public final FloatingActionButton fabEditTimePresetTwo;

  @NonNull
  public final LayoutFastingcontentBinding fastingContentLayout;

  @NonNull
  public final LayoutHomegraphBinding homeGraphLayout;

  @NonNull
  public final LinearLayout linearlayoutHomeFasting;

  @NonNull
  public final LinearLayout linearlayoutHomeWater;

  @NonNull
  public final LinearLayout linearlayoutMainTimepresetsholder;

  @NonNull
  public final MaterialButton manualCreateFasting;

  @NonNull
  public final MaterialButton materialbuttonHomeCupcapacity;

  @NonNull
  public final MaterialButton materialbuttonHomeCustomdateintake;

  @NonNull
  public final MaterialButton materialbuttonHomeDailygoal;

  @NonNull
  public final MaterialButton materialbuttonHomeDrinknotification;

  @NonNull
  public final MaterialButton materialbuttonMainDeleterecentintake;

  @NonNull
  public final MaterialButton materialbuttonMainFastingcontrolbutton;

  @NonNull
  public final MaterialButton materialbuttonMainIntakecontrol;

  @NonNull
  public final MaterialButton materialbuttonMainSeemoreapp;

  @NonNull
  public final MaterialButton materialbuttonMainTimepresetscontrolbutton;

  @NonNull
  public final MaterialButton presetTimeOne;

  @NonNull
  public final MaterialButton presetTimeThree;

  @NonNull
  public final MaterialButton presetTimeTwo;

  @NonNull
  public final TabFastWaterLayoutBinding tabFastWaterLayout;

  /**
   * Typed as plain View, so bind only requires that some view with this ID exists, whatever its
   * class.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final LayoutWatergraphBinding waterGraphLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull LayoutBottomnavigationviewBinding bottomnavigationview,
      @NonNull FloatingActionButton fabEditTimePresetOne,
      @NonNull FloatingActionButton fabEditTimePresetThree,
      @NonNull FloatingActionButton fabEditTimePresetTwo,
      @NonNull LayoutFastingcontentBinding fastingContentLayout,
      @NonNull LayoutHomegraphBinding homeGraphLayout,
      @NonNull LinearLayout linearlayoutHomeFasting, @NonNull LinearLayout linearlayoutHomeWater,
      @NonNull LinearLayout linearlayoutMainTimepresetsholder,
      @NonNull MaterialButton manualCreateFasting,
      @NonNull MaterialButton materialbuttonHomeCupcapacity,
      @NonNull MaterialButton materialbuttonHomeCustomdateintake,
      @NonNull MaterialButton materialbuttonHomeDailygoal,
      @NonNull MaterialButton materialbuttonHomeDrinknotification,
      @NonNull MaterialButton materialbuttonMainDeleterecentintake,
      @NonNull MaterialButton materialbuttonMainFastingcontrolbutton,
      @NonNull MaterialButton materialbuttonMainIntakecontrol,
      @NonNull MaterialButton materialbuttonMainSeemoreapp,
      @NonNull MaterialButton materialbuttonMainTimepresetscontrolbutton,
      @NonNull MaterialButton presetTimeOne, @NonNull MaterialButton presetTimeThree,
      @NonNull MaterialButton presetTimeTwo, @NonNull TabFastWaterLayoutBinding tabFastWaterLayout,
      @NonNull View topView, @NonNull LayoutWatergraphBinding waterGraphLayout) {
    // Each argument is stored unchanged. The constructor does no lookups or checks of its own.
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.bottomnavigationview = bottomnavigationview;
    this.fabEditTimePresetOne = fabEditTimePresetOne;
    this.fabEditTimePresetThree = fabEditTimePresetThree;
    this.fabEditTimePresetTwo = fabEditTimePresetTwo;
    this.fastingContentLayout = fastingContentLayout;
    this.homeGraphLayout = homeGraphLayout;
    this.linearlayoutHomeFasting = linearlayoutHomeFasting;
    this.linearlayoutHomeWater = linearlayoutHomeWater;
    this.linearlayoutMainTimepresetsholder = linearlayoutMainTimepresetsholder;
    this.manualCreateFasting = manualCreateFasting;
    this.materialbuttonHomeCupcapacity = materialbuttonHomeCupcapacity;
    this.materialbuttonHomeCustomdateintake = materialbuttonHomeCustomdateintake;
    this.materialbuttonHomeDailygoal = materialbuttonHomeDailygoal;
    this.materialbuttonHomeDrinknotification = materialbuttonHomeDrinknotification;
    this.materialbuttonMainDeleterecentintake = materialbuttonMainDeleterecentintake;
    this.materialbuttonMainFastingcontrolbutton = materialbuttonMainFastingcontrolbutton;
    this.materialbuttonMainIntakecontrol = materialbuttonMainIntakecontrol;
    this.materialbuttonMainSeemoreapp = materialbuttonMainSeemoreapp;
    this.materialbuttonMainTimepresetscontrolbutton = materialbuttonMainTimepresetscontrolbutton;
    this.presetTimeOne = presetTimeOne;
    this.presetTimeThree = presetTimeThree;
    this.presetTimeTwo = presetTimeTwo;
    this.tabFastWaterLayout = tabFastWaterLayout;
    this.topView = topView;
    this.waterGraphLayout = waterGraphLayout;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout. The object returned is the same one
   * bind received as its root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere. The caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When parent is non-null, the inflater uses it only to
    // build matching layout parameters, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is added as parent's last child before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate routes end here, so a layout missing a required ID fails the same way whichever
    // entry point was used.
    return bind(root);
  }

  /**
   * Returns a binding only when every required view is found. The tree passed in is not changed.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was
    // missing, which is what the error message reports.
    int id;
    // Any break out of this labelled block skips the return and lands at the throw below, so the
    // first missing ID in checking order ends the method. For example, if preset_time_one and
    // topView are both absent, preset_time_one is checked first and is the one reported.
    missingId: {
      id = R.id.ads_container;
      // findChildViewById searches the descendants of rootView but not rootView itself, so a root
      // that is not a ViewGroup yields null here and ads_container is reported. The result is
      // assigned straight to the declared type, so a view of another class under this ID fails
      // with ClassCastException, not null.
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.bottomnavigationview;
      // The include's root is fetched as a plain View, so the null check runs before it is handed
      // to the nested binding's bind.
      View bottomnavigationview = ViewBindings.findChildViewById(rootView, id);
      if (bottomnavigationview == null) {
        break missingId;
      }
      // Nested bindings are built as soon as their root is found, ahead of the remaining lookups.
      // A later missing ID still throws, and the bindings built so far are dropped.
      LayoutBottomnavigationviewBinding bottomnavigationview_ =
          LayoutBottomnavigationviewBinding.bind(bottomnavigationview);

      id = R.id.fab_edit_time_preset_one;
      FloatingActionButton fabEditTimePresetOne = ViewBindings.findChildViewById(rootView, id);
      if (fabEditTimePresetOne == null) {
        break missingId;
      }

      id = R.id.fab_edit_time_preset_three;
      FloatingActionButton fabEditTimePresetThree = ViewBindings.findChildViewById(rootView, id);
      if (fabEditTimePresetThree == null) {
        break missingId;
      }

      id = R.id.fab_edit_time_preset_two;
      FloatingActionButton fabEditTimePresetTwo = ViewBindings.findChildViewById(rootView, id);
      if (fabEditTimePresetTwo == null) {
        break missingId;
      }

      id = R.id.fasting_content_layout;
      View fastingContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastingContentLayout == null) {
        break missingId;
      }
      LayoutFastingcontentBinding fastingContentLayout_ =
          LayoutFastingcontentBinding.bind(fastingContentLayout);

      id = R.id.home_graph_layout;
      View homeGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeGraphLayout == null) {
        break missingId;
      }
      LayoutHomegraphBinding homeGraphLayout_ = LayoutHomegraphBinding.bind(homeGraphLayout);

      id = R.id.linearlayout_home_fasting;
      LinearLayout linearlayoutHomeFasting = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutHomeFasting == null) {
        break missingId;
      }

      id = R.id.linearlayout_home_water;
      LinearLayout linearlayoutHomeWater = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutHomeWater == null) {
        break missingId;
      }

      id = R.id.linearlayout_main_timepresetsholder;
      LinearLayout linearlayoutMainTimepresetsholder = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutMainTimepresetsholder == null) {
        break missingId;
      }

      id = R.id.manual_create_fasting;
      MaterialButton manualCreateFasting = ViewBindings.findChildViewById(rootView, id);
      if (manualCreateFasting == null) {
        break missingId;
      }

      id = R.id.materialbutton_home_cupcapacity;
      MaterialButton materialbuttonHomeCupcapacity = ViewBindings.findChildViewById(rootView, id);
      if (materialbuttonHomeCupcapacity == null) {
        break missingId;
      }

      id = R.id.materialbutton_home_customdateintake;
      MaterialButton materialbuttonHomeCustomdateintake = ViewBindings.findChildViewById(rootView, id);
      if (materialbuttonHomeCustomdateintake == null) {
        break missingId;
      }

      id = R.id.materialbutton_home_dailygoal;
      MaterialButton materialbuttonHomeDailygoal = ViewBindings.findChildViewById(rootView, id);
      if (materialbuttonHomeDailygoal == null) {
        break missingId;
      }

      id = R.id.materialbutton_home_drinknotification;
      MaterialButton materialbuttonHomeDrinknotification = ViewBindings.findChildViewById(rootView, id);
      if (materialbuttonHomeDrinknotification == null) {
        break missingId;
      }

      id = R.id.materialbutton_main_deleterecentintake;
      MaterialButton materialbuttonMainDeleterecentintake = ViewBindings.findChildViewById(rootView, id);
      if (materialbuttonMainDeleterecentintake == null) {
        break missingId;
      }

      id = R.id.materialbutton_main_fastingcontrolbutton;
      MaterialButton materialbuttonMainFastingcontrolbutton = ViewBindings.findChildViewById(rootView, id);
      if (materialbuttonMainFastingcontrolbutton == null) {
        break missingId;
      }

      id = R.id.materialbutton_main_intakecontrol;
      MaterialButton materialbuttonMainIntakecontrol = ViewBindings.findChildViewById(rootView, id);
      if (materialbuttonMainIntakecontrol == null) {
        break missingId;
      }

      id = R.id.materialbutton_main_seemoreapp;
      MaterialButton materialbuttonMainSeemoreapp = ViewBindings.findChildViewById(rootView, id);
      if (materialbuttonMainSeemoreapp == null) {
        break missingId;
      }

      id = R.id.materialbutton_main_timepresetscontrolbutton;
      MaterialButton materialbuttonMainTimepresetscontrolbutton = ViewBindings.findChildViewById(rootView, id);
      if (materialbuttonMainTimepresetscontrolbutton == null) {
        break missingId;
      }

      id = R.id.preset_time_one;
      MaterialButton presetTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (presetTimeOne == null) {
        break missingId;
      }

      id = R.id.preset_time_three;
      MaterialButton presetTimeThree = ViewBindings.findChildViewById(rootView, id);
      if (presetTimeThree == null) {
        break missingId;
      }

      id = R.id.preset_time_two;
      MaterialButton presetTimeTwo = ViewBindings.findChildViewById(rootView, id);
      if (presetTimeTwo == null) {
        break missingId;
      }

      id = R.id.tabFastWaterLayout;
      View tabFastWaterLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabFastWaterLayout == null) {
        break missingId;
      }
      TabFastWaterLayoutBinding tabFastWaterLayout_ = TabFastWaterLayoutBinding.bind(tabFastWaterLayout);

      // Only existence matters here, since the field is a plain View.
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.water_graph_layout;
      View waterGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterGraphLayout == null) {
        break missingId;
      }
      LayoutWatergraphBinding waterGraphLayout_ = LayoutWatergraphBinding.bind(waterGraphLayout);

      // The cast is the only check on the root's type. A root that is not a RelativeLayout throws
      // ClassCastException here, after every child lookup has succeeded. Nested layouts are passed
      // as the wrapped bindings whose names end in an underscore, not as the raw views found
      // above.
      return new ActivityMainBinding((RelativeLayout) rootView, adsContainer,
          bottomnavigationview_, fabEditTimePresetOne, fabEditTimePresetThree,
          fabEditTimePresetTwo, fastingContentLayout_, homeGraphLayout_,
          linearlayoutHomeFasting, linearlayoutHomeWater, linearlayoutMainTimepresetsholder,
          manualCreateFasting, materialbuttonHomeCupcapacity, materialbuttonHomeCustomdateintake,
          materialbuttonHomeDailygoal, materialbuttonHomeDrinknotification,
          materialbuttonMainDeleterecentintake, materialbuttonMainFastingcontrolbutton,
          materialbuttonMainIntakecontrol, materialbuttonMainSeemoreapp,
          materialbuttonMainTimepresetscontrolbutton, presetTimeOne, presetTimeThree, presetTimeTwo,
          tabFastWaterLayout_, topView, waterGraphLayout_);
    }
    // getResourceName turns the numeric ID into its full name, in the form package:id/entry. A
    // missing ads_container is therefore reported as that package's id/ads_container.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not a checked type, so callers do not have to handle
    // it. bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
