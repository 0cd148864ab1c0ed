/*
 * Connects the views of the activity_stat layout to typed fields, so callers reach them without
 * looking each one up by ID. Callers start at one of the two inflate methods or at bind. inflate
 * builds the view tree from R.layout.activity_stat and hands its root to bind. bind looks up every
 * required child ID in a fixed order, wraps the two included sub-layouts in their own binding
 * objects, and passes everything to the private constructor. The result holds only those final
 * references, and the first ID that is not found aborts the whole bind with a NullPointerException
 * naming that ID.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvetia.ifasting.R;
import com.mikhaellopez.circleview.CircleView;

/**
 * Instances exist only through bind, since the constructor is private. Every field is final and
 * set once there, so a binding keeps pointing at the views it was built with. A missing view never
 * yields a half-filled binding, because bind throws before it constructs one.
 */
public final class ActivityStatBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot. bind fills it by casting the view
   * it was given, so it is the same object passed to bind or created by inflate.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  /**
   * Holds a binding object rather than a raw view. bind finds the view with ID
   * bottomnavigationview and passes it to LayoutBottomnavigationviewBinding.bind, so the children
   * of that sub-layout are reached through this field's own members.
   */
  @NonNull
  public final LayoutBottomnavigationviewBinding bottomnavigationview;

  @NonNull
  public final ImageView calendarIconImageView;

  @NonNull
  public final MaterialCardView cardviewRemoveAds;

  @NonNull
  public final ImageView checkIconImageView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final FrameLayout circleViewLayout;

  @NonNull
  public final CircleView exportCircleView;

  @NonNull
  public final FrameLayout exportCircleViewLayout;

  /**
   * FragmentContainerView is a FrameLayout subclass meant to host fragments. This class only
   * locates the ten containers declared from here on and places no fragments in them.
   */
  @NonNull
  public final FragmentContainerView framelayoutStatBmistatcontainer;

  @NonNull
  public final FragmentContainerView framelayoutStatDrink;

  @NonNull
  public final FragmentContainerView framelayoutStatDrinkcup;

  @NonNull
  public final FragmentContainerView framelayoutStatFastingvsweight;

  @NonNull
  public final FragmentContainerView framelayoutStatMoodcontainer;

  @NonNull
  public final FragmentContainerView framelayoutStatStatdrinksummarycontainer;

  @NonNull
  public final FragmentContainerView framelayoutStatStatfastsummarycontainer;

  @NonNull
  public final FragmentContainerView framelayoutStatStatgeneralfastscontainer;

  @NonNull
  public final FragmentContainerView framelayoutStatStatrecentfastscontainer;

  @NonNull
  public final FragmentContainerView framelayoutStatWeightstatcontainer;

  @NonNull
  public final CircleView heightCircleView;

  @NonNull
  public final FrameLayout heightCircleViewLayout;

  @NonNull
  public final ImageView imageviewExportArrow;

  @NonNull
  public final ImageView imageviewFilterGenStat;

  @NonNull
  public final ImageView imageviewSettingsArrow;

  @NonNull
  public final ImageView imageviewStatNext;

  @NonNull
  public final ImageView imageviewStatPrevious;

  @NonNull
  public final ImageView imageviewTimelinearrow;

  @NonNull
  public final MaterialCardView materialcardviewExport;

  @NonNull
  public final MaterialCardView materialcardviewHeight;

  @NonNull
  public final MaterialCardView materialcardviewSettings;

  @NonNull
  public final MaterialCardView materialcardviewTimeline;

  @NonNull
  public final ProgressBar progressbarStat;

  @NonNull
  public final ScrollView scrollviewStat;

  @NonNull
  public final CircleView settingsCircleView;

  @NonNull
  public final FrameLayout settingsCircleViewLayout;

  @NonNull
  public final ImageView starIconImageView;

  /**
   * Like bottomnavigationview, this is a nested binding, built by
   * TabWeekMonthYearLayoutBinding.bind from the view with ID tabWeekMonthYearLayout.
   */
  @NonNull
  public final TabWeekMonthYearLayoutBinding tabWeekMonthYearLayout;

  @NonNull
  public final TextView textviewHeightValue;

  @NonNull
  public final TextView textviewStatDate;

  @NonNull
  public final TextView textviewTimeline;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View because bind looks it up as a View without a narrower type. Callers that
   * need a subclass must cast it themselves.
   */
  @NonNull
  public final View topView;

  /**
   * Only stores the references and does no checks of its own; it relies on bind having rejected
   * every null before calling it. The argument order must match the call in bind exactly, because
   * many parameters share a type and a swap would still compile.
   */
  private ActivityStatBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout adsContainer,
      @NonNull LayoutBottomnavigationviewBinding bottomnavigationview,
      @NonNull ImageView calendarIconImageView, @NonNull MaterialCardView cardviewRemoveAds,
      @NonNull ImageView checkIconImageView, @NonNull CircleView circleView,
      @NonNull FrameLayout circleViewLayout, @NonNull CircleView exportCircleView,
      @NonNull FrameLayout exportCircleViewLayout,
      @NonNull FragmentContainerView framelayoutStatBmistatcontainer,
      @NonNull FragmentContainerView framelayoutStatDrink,
      @NonNull FragmentContainerView framelayoutStatDrinkcup,
      @NonNull FragmentContainerView framelayoutStatFastingvsweight,
      @NonNull FragmentContainerView framelayoutStatMoodcontainer,
      @NonNull FragmentContainerView framelayoutStatStatdrinksummarycontainer,
      @NonNull FragmentContainerView framelayoutStatStatfastsummarycontainer,
      @NonNull FragmentContainerView framelayoutStatStatgeneralfastscontainer,
      @NonNull FragmentContainerView framelayoutStatStatrecentfastscontainer,
      @NonNull FragmentContainerView framelayoutStatWeightstatcontainer,
      @NonNull CircleView heightCircleView, @NonNull FrameLayout heightCircleViewLayout,
      @NonNull ImageView imageviewExportArrow, @NonNull ImageView imageviewFilterGenStat,
      @NonNull ImageView imageviewSettingsArrow, @NonNull ImageView imageviewStatNext,
      @NonNull ImageView imageviewStatPrevious, @NonNull ImageView imageviewTimelinearrow,
      @NonNull MaterialCardView materialcardviewExport,
      @NonNull MaterialCardView materialcardviewHeight,
      @NonNull MaterialCardView materialcardviewSettings,
      @NonNull MaterialCardView materialcardviewTimeline, @NonNull ProgressBar progressbarStat,
      @NonNull ScrollView scrollviewStat, @NonNull CircleView settingsCircleView,
      @NonNull FrameLayout settingsCircleViewLayout, @NonNull ImageView starIconImageView,
      @NonNull TabWeekMonthYearLayoutBinding tabWeekMonthYearLayout,
      @NonNull TextView textviewHeightValue, @NonNull TextView textviewStatDate,
      @NonNull TextView textviewTimeline, @NonNull Toolbar toolbar, @NonNull View topView) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.bottomnavigationview = bottomnavigationview;
    this.calendarIconImageView = calendarIconImageView;
    this.cardviewRemoveAds = cardviewRemoveAds;
    this.checkIconImageView = checkIconImageView;
    this.circleView = circleView;
    this.circleViewLayout = circleViewLayout;
    this.exportCircleView = exportCircleView;
    this.exportCircleViewLayout = exportCircleViewLayout;
    this.framelayoutStatBmistatcontainer = framelayoutStatBmistatcontainer;
    this.framelayoutStatDrink = framelayoutStatDrink;
    this.framelayoutStatDrinkcup = framelayoutStatDrinkcup;
    this.framelayoutStatFastingvsweight = framelayoutStatFastingvsweight;
    this.framelayoutStatMoodcontainer = framelayoutStatMoodcontainer;
    this.framelayoutStatStatdrinksummarycontainer = framelayoutStatStatdrinksummarycontainer;
    this.framelayoutStatStatfastsummarycontainer = framelayoutStatStatfastsummarycontainer;
    this.framelayoutStatStatgeneralfastscontainer = framelayoutStatStatgeneralfastscontainer;
    this.framelayoutStatStatrecentfastscontainer = framelayoutStatStatrecentfastscontainer;
    this.framelayoutStatWeightstatcontainer = framelayoutStatWeightstatcontainer;
    this.heightCircleView = heightCircleView;
    this.heightCircleViewLayout = heightCircleViewLayout;
    this.imageviewExportArrow = imageviewExportArrow;
    this.imageviewFilterGenStat = imageviewFilterGenStat;
    this.imageviewSettingsArrow = imageviewSettingsArrow;
    this.imageviewStatNext = imageviewStatNext;
    this.imageviewStatPrevious = imageviewStatPrevious;
    this.imageviewTimelinearrow = imageviewTimelinearrow;
    this.materialcardviewExport = materialcardviewExport;
    this.materialcardviewHeight = materialcardviewHeight;
    this.materialcardviewSettings = materialcardviewSettings;
    this.materialcardviewTimeline = materialcardviewTimeline;
    this.progressbarStat = progressbarStat;
    this.scrollviewStat = scrollviewStat;
    this.settingsCircleView = settingsCircleView;
    this.settingsCircleViewLayout = settingsCircleViewLayout;
    this.starIconImageView = starIconImageView;
    this.tabWeekMonthYearLayout = tabWeekMonthYearLayout;
    this.textviewHeightValue = textviewHeightValue;
    this.textviewStatDate = textviewStatDate;
    this.textviewTimeline = textviewTimeline;
    this.toolbar = toolbar;
    this.topView = topView;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to CoordinatorLayout. Callers can
   * then use CoordinatorLayout methods on the root, or pass it to setContentView, without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The root is not attached anywhere, so the caller must
   * place getRoot() itself, for example as an activity's content view.
   */
  @NonNull
  public static ActivityStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_stat and binds it in one call. parent may be null only when
   * attachToParent is false. With a non-null parent, the inflater can create layout parameters for
   * that container even when the root is not attached to it.
   */
  @NonNull
  public static ActivityStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. That way the returned view
    // is the layout's own root rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_stat, parent, false);
    // Attaching after inflation adds root as the last child of parent. A null parent with
    // attachToParent true fails here with a NullPointerException, before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated activity_stat tree, including one not built by inflate. Each of
   * the 42 required IDs is looked up in turn. If all are found, the root is cast and the binding
   * is built; otherwise the method ends by throwing.
   */
  @NonNull
  public static ActivityStatBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable after a break. It
    // always holds the ID of the lookup that just ran, which is the failed one when control leaves
    // early.
    int id;
    // A labeled block used as an early exit. Each failed lookup runs break missingId, which skips
    // every later step, including the return, and lands on the error lines after the block. The
    // label and the String named missingId below live in separate namespaces, so the shared name
    // does not clash.
    missingId: {
      // Each step sets id before calling ViewBindings.findChildViewById, so the error message
      // names the right view. The order of the steps decides which ID is reported when several are
      // missing: the first one in this sequence wins.
      id = R.id.ads_container;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.bottomnavigationview;
      View bottomnavigationview = ViewBindings.findChildViewById(rootView, id);
      if (bottomnavigationview == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding never receives null. Whatever that
      // method requires of the sub-layout is decided there, not here.
      LayoutBottomnavigationviewBinding binding_bottomnavigationview = LayoutBottomnavigationviewBinding.bind(bottomnavigationview);

      id = R.id.calendarIconImageView;
      ImageView calendarIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (calendarIconImageView == null) {
        break missingId;
      }

      id = R.id.cardview_remove_ads;
      MaterialCardView cardviewRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (cardviewRemoveAds == null) {
        break missingId;
      }

      id = R.id.checkIconImageView;
      ImageView checkIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkIconImageView == null) {
        break missingId;
      }

      // Example: if the five views before it are present but circleView is not, id is
      // R.id.circleView when the break runs. The lookups for circleViewLayout and every later ID
      // never happen, and the thrown message ends with circleView's resource name, in the form
      // package:id/circleView.
      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.circleViewLayout;
      FrameLayout circleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleViewLayout == null) {
        break missingId;
      }

      id = R.id.exportCircleView;
      CircleView exportCircleView = ViewBindings.findChildViewById(rootView, id);
      if (exportCircleView == null) {
        break missingId;
      }

      id = R.id.exportCircleViewLayout;
      FrameLayout exportCircleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (exportCircleViewLayout == null) {
        break missingId;
      }

      id = R.id.framelayout_stat_bmistatcontainer;
      FragmentContainerView framelayoutStatBmistatcontainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutStatBmistatcontainer == null) {
        break missingId;
      }

      id = R.id.framelayout_stat_drink;
      FragmentContainerView framelayoutStatDrink = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutStatDrink == null) {
        break missingId;
      }

      id = R.id.framelayout_stat_drinkcup;
      FragmentContainerView framelayoutStatDrinkcup = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutStatDrinkcup == null) {
        break missingId;
      }

      id = R.id.framelayout_stat_fastingvsweight;
      FragmentContainerView framelayoutStatFastingvsweight = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutStatFastingvsweight == null) {
        break missingId;
      }

      id = R.id.framelayout_stat_moodcontainer;
      FragmentContainerView framelayoutStatMoodcontainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutStatMoodcontainer == null) {
        break missingId;
      }

      id = R.id.framelayout_stat_statdrinksummarycontainer;
      FragmentContainerView framelayoutStatStatdrinksummarycontainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutStatStatdrinksummarycontainer == null) {
        break missingId;
      }

      id = R.id.framelayout_stat_statfastsummarycontainer;
      FragmentContainerView framelayoutStatStatfastsummarycontainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutStatStatfastsummarycontainer == null) {
        break missingId;
      }

      id = R.id.framelayout_stat_statgeneralfastscontainer;
      FragmentContainerView framelayoutStatStatgeneralfastscontainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutStatStatgeneralfastscontainer == null) {
        break missingId;
      }

      id = R.id.framelayout_stat_statrecentfastscontainer;
      FragmentContainerView framelayoutStatStatrecentfastscontainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutStatStatrecentfastscontainer == null) {
        break missingId;
      }

      id = R.id.framelayout_stat_weightstatcontainer;
      FragmentContainerView framelayoutStatWeightstatcontainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutStatWeightstatcontainer == null) {
        break missingId;
      }

      id = R.id.heightCircleView;
      CircleView heightCircleView = ViewBindings.findChildViewById(rootView, id);
      if (heightCircleView == null) {
        break missingId;
      }

      id = R.id.heightCircleViewLayout;
      FrameLayout heightCircleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightCircleViewLayout == null) {
        break missingId;
      }

      id = R.id.imageview_exportArrow;
      ImageView imageviewExportArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewExportArrow == null) {
        break missingId;
      }

      id = R.id.imageview_filter_gen_stat;
      ImageView imageviewFilterGenStat = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFilterGenStat == null) {
        break missingId;
      }

      id = R.id.imageview_settingsArrow;
      ImageView imageviewSettingsArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSettingsArrow == null) {
        break missingId;
      }

      id = R.id.imageview_stat_next;
      ImageView imageviewStatNext = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStatNext == null) {
        break missingId;
      }

      id = R.id.imageview_stat_previous;
      ImageView imageviewStatPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStatPrevious == null) {
        break missingId;
      }

      id = R.id.imageview_timelinearrow;
      ImageView imageviewTimelinearrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTimelinearrow == null) {
        break missingId;
      }

      id = R.id.materialcardview_export;
      MaterialCardView materialcardviewExport = ViewBindings.findChildViewById(rootView, id);
      if (materialcardviewExport == null) {
        break missingId;
      }

      id = R.id.materialcardview_height;
      MaterialCardView materialcardviewHeight = ViewBindings.findChildViewById(rootView, id);
      if (materialcardviewHeight == null) {
        break missingId;
      }

      id = R.id.materialcardview_settings;
      MaterialCardView materialcardviewSettings = ViewBindings.findChildViewById(rootView, id);
      if (materialcardviewSettings == null) {
        break missingId;
      }

      id = R.id.materialcardview_timeline;
      MaterialCardView materialcardviewTimeline = ViewBindings.findChildViewById(rootView, id);
      if (materialcardviewTimeline == null) {
        break missingId;
      }

      id = R.id.progressbar_stat;
      ProgressBar progressbarStat = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStat == null) {
        break missingId;
      }

      id = R.id.scrollview_stat;
      ScrollView scrollviewStat = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewStat == null) {
        break missingId;
      }

      id = R.id.settingsCircleView;
      CircleView settingsCircleView = ViewBindings.findChildViewById(rootView, id);
      if (settingsCircleView == null) {
        break missingId;
      }

      id = R.id.settingsCircleViewLayout;
      FrameLayout settingsCircleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsCircleViewLayout == null) {
        break missingId;
      }

      id = R.id.starIconImageView;
      ImageView starIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (starIconImageView == null) {
        break missingId;
      }

      id = R.id.tabWeekMonthYearLayout;
      View tabWeekMonthYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabWeekMonthYearLayout == null) {
        break missingId;
      }
      // The raw view is replaced by its binding here. The constructor receives
      // binding_tabWeekMonthYearLayout, not tabWeekMonthYearLayout.
      TabWeekMonthYearLayoutBinding binding_tabWeekMonthYearLayout = TabWeekMonthYearLayoutBinding.bind(tabWeekMonthYearLayout);

      id = R.id.textviewHeightValue;
      TextView textviewHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeightValue == null) {
        break missingId;
      }

      id = R.id.textview_stat_date;
      TextView textviewStatDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatDate == null) {
        break missingId;
      }

      id = R.id.textview_timeline;
      TextView textviewTimeline = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimeline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes bind was given the root of
      // activity_stat; any other root type makes it fail with a ClassCastException even though
      // every child was found.
      return new ActivityStatBinding((CoordinatorLayout) rootView, adsContainer,
          binding_bottomnavigationview, calendarIconImageView, cardviewRemoveAds,
          checkIconImageView, circleView, circleViewLayout, exportCircleView,
          exportCircleViewLayout, framelayoutStatBmistatcontainer, framelayoutStatDrink,
          framelayoutStatDrinkcup, framelayoutStatFastingvsweight, framelayoutStatMoodcontainer,
          framelayoutStatStatdrinksummarycontainer, framelayoutStatStatfastsummarycontainer,
          framelayoutStatStatgeneralfastscontainer, framelayoutStatStatrecentfastscontainer,
          framelayoutStatWeightstatcontainer, heightCircleView, heightCircleViewLayout,
          imageviewExportArrow, imageviewFilterGenStat, imageviewSettingsArrow, imageviewStatNext,
          imageviewStatPrevious, imageviewTimelinearrow, materialcardviewExport,
          materialcardviewHeight, materialcardviewSettings, materialcardviewTimeline,
          progressbarStat, scrollviewStat, settingsCircleView, settingsCircleViewLayout,
          starIconImageView, binding_tabWeekMonthYearLayout, textviewHeightValue, textviewStatDate,
          textviewTimeline, toolbar, topView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name, of
    // the form package:type/entry, so the message is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a plain NullPointerException when the layout and this class disagree, and there
    // is no partial binding to fall back on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
