/*
 * Gives typed access to the views of activity_result, rooted in a CoordinatorLayout. inflate
 * builds the tree and passes its root to bind. bind looks up nine plain views and two included
 * layouts by id, in the order of the fields. Each included layout is bound through its own binding
 * class, whose bind can throw for its own missing children. The private constructor runs only when
 * every lookup succeeds, so every public field is non-null; otherwise the first failure is
 * reported by resource name in a NullPointerException.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.welvetia.ifasting.R;

/**
 * Typed references to the views of activity_result: the progress graph, the start/end/target
 * content, the target choices, the moods and the notes card.
 */
public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView cardNotesLayout;

  @NonNull
  public final TextView displayNotes;

  /**
   * Holds a binding object for the included layout, not a View, so callers go through it to reach
   * the views inside that include.
   */
  @NonNull
  public final LayoutFastingcontentBinding fastingContentLayout;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final LinearLayout horizontalViewLinearlayout;

  @NonNull
  public final EditText inputNotes;

  @NonNull
  public final LinearLayout linearlayoutResultMoodholder;

  @NonNull
  public final MaterialButton materialbuttonResultFastingmodificationbutton;

  /**
   * Same pattern as fastingContentLayout: a nested binding that bind builds from the view with id
   * result_graph_layout.
   */
  @NonNull
  public final LayoutResultgraphBinding resultGraphLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topView;

  /**
   * Parameters follow the field order. bind passes the two nested bindings, not the raw include
   * views, in the slots for fastingContentLayout and resultGraphLayout.
   */
  private ActivityResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView cardNotesLayout, @NonNull TextView displayNotes,
      @NonNull LayoutFastingcontentBinding fastingContentLayout,
      @NonNull HorizontalScrollView horizontalView,
      @NonNull LinearLayout horizontalViewLinearlayout, @NonNull EditText inputNotes,
      @NonNull LinearLayout linearlayoutResultMoodholder,
      @NonNull MaterialButton materialbuttonResultFastingmodificationbutton,
      @NonNull LayoutResultgraphBinding resultGraphLayout, @NonNull Toolbar toolbar,
      @NonNull View topView) {
    this.rootView = rootView;
    this.cardNotesLayout = cardNotesLayout;
    this.displayNotes = displayNotes;
    this.fastingContentLayout = fastingContentLayout;
    this.horizontalView = horizontalView;
    this.horizontalViewLinearlayout = horizontalViewLinearlayout;
    this.inputNotes = inputNotes;
    this.linearlayoutResultMoodholder = linearlayoutResultMoodholder;
    this.materialbuttonResultFastingmodificationbutton = materialbuttonResultFastingmodificationbutton;
    this.resultGraphLayout = resultGraphLayout;
    this.toolbar = toolbar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent with attachToParent false keeps the second overload from ever
    // touching parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind() gets the layout root; attaching with a null parent throws.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root in both cases, so the binding is the same whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id naming the missing view.
    int id;
    // The labeled block lets every failed lookup share the single throw after it. Control only
    // leaves the block by a break, because its last statement returns.
    missingId: {
      id = R.id.card_notes_layout;
      MaterialCardView cardNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNotesLayout == null) {
        break missingId;
      }

      id = R.id.display_notes;
      TextView displayNotes = ViewBindings.findChildViewById(rootView, id);
      if (displayNotes == null) {
        break missingId;
      }

      // An include: found as a plain View, then bound with its own binding class.
      id = R.id.fasting_content_layout;
      View fastingContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastingContentLayout == null) {
        break missingId;
      }
      // Binding the include right after its lookup means a missing view inside it throws before
      // the remaining outer views are checked.
      LayoutFastingcontentBinding binding_fastingContentLayout = LayoutFastingcontentBinding.bind(fastingContentLayout);

      id = R.id.horizontal_view;
      HorizontalScrollView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.horizontal_view_linearlayout;
      LinearLayout horizontalViewLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalViewLinearlayout == null) {
        break missingId;
      }

      id = R.id.input_notes;
      EditText inputNotes = ViewBindings.findChildViewById(rootView, id);
      if (inputNotes == null) {
        break missingId;
      }

      id = R.id.linearlayout_result_moodholder;
      LinearLayout linearlayoutResultMoodholder = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutResultMoodholder == null) {
        break missingId;
      }

      id = R.id.materialbutton_result_fastingmodificationbutton;
      // The local keeps the MaterialButton type, so a view with this id of another class fails
      // here with a ClassCastException rather than at the null check.
      MaterialButton materialbuttonResultFastingmodificationbutton = ViewBindings.findChildViewById(rootView, id);
      if (materialbuttonResultFastingmodificationbutton == null) {
        break missingId;
      }

      // An include: found as a plain View, then bound with its own binding class.
      id = R.id.result_graph_layout;
      View resultGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultGraphLayout == null) {
        break missingId;
      }
      // As with the other include, a missing child inside it throws from
      // LayoutResultgraphBinding.bind, not through the missingId break.
      LayoutResultgraphBinding binding_resultGraphLayout = LayoutResultgraphBinding.bind(resultGraphLayout);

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

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityResultBinding((CoordinatorLayout) rootView, cardNotesLayout, displayNotes,
          binding_fastingContentLayout, horizontalView, horizontalViewLinearlayout, inputNotes,
          linearlayoutResultMoodholder, materialbuttonResultFastingmodificationbutton,
          binding_resultGraphLayout, toolbar, topView);
    }
    // Reached only by a break, so id names the lookup that returned null. For example, a missing
    // input_notes view yields a message ending in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
