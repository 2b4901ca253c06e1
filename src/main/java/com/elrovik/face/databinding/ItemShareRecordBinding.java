/*
 * Gives typed access to the two text views of the item_share_record layout. inflate creates the
 * tree under an optional parent and passes it to bind, which finds ivNum then tvMessage by ID and
 * returns the binding, or throws a NullPointerException naming whichever is absent first.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class ItemShareRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ivNum;

  @NonNull
  public final AppCompatTextView tvMessage;

  public ItemShareRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ivNum, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.ivNum = ivNum;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps parent-derived layout
    // params while attaching only on request.
    View root = inflater.inflate(R.layout.item_share_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.ivNum;
      AppCompatTextView ivNum = ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ItemShareRecordBinding((ConstraintLayout) rootView, ivNum, tvMessage);
    }
    // getResourceName gives the package:type/entry form of the missing ID; for tvMessage it ends
    // in id/tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
