/*
 * Binds the item_general_stat_selection layout, a card holding one SwitchMaterial, so callers
 * reach the switch through a field instead of a lookup. inflate builds the tree and delegates to
 * bind, and bind is the only path to the constructor, which keeps the switch field non-null.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welvetia.ifasting.R;

public final class ItemGeneralStatSelectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SwitchMaterial switchWidget;

  private ItemGeneralStatSelectionBinding(@NonNull MaterialCardView rootView,
      @NonNull SwitchMaterial switchWidget) {
    this.rootView = rootView;
    this.switchWidget = switchWidget;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralStatSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralStatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent but not added to it here, so bind sees the card itself. The
    // later addView runs only on request and then needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_general_stat_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralStatSelectionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path can only report switchWidget. The cast on the success
    // path throws ClassCastException if the layout root is not a MaterialCardView.
    missingId: {
      id = R.id.switchWidget;
      SwitchMaterial switchWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchWidget == null) {
        break missingId;
      }

      return new ItemGeneralStatSelectionBinding((MaterialCardView) rootView, switchWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
