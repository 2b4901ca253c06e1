/*
 * Binds the item_skin_basic layout's five child views, including a plain View and an
 * ExcludeFontPaddingTextView, to typed fields on a ConstraintLayout root. inflate inflates the
 * layout, attaches it to parent only when asked, and passes the tree to bind. bind fetches
 * ivAnalysis, pagImageView, tvMessage, tvProAnalysis and viewProAnalysis in that order and throws
 * a NullPointerException naming the first one it cannot find, so a returned binding always has all
 * five.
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

import com.elrovik.face.ui.view.ExcludeFontPaddingTextView;
import com.animalface.camera.R;
import com.google.android.material.imageview.ShapeableImageView;

import org.libpag.PAGImageView;

public final class ItemSkinBasicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAnalysis;

  @NonNull
  public final PAGImageView pagImageView;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final ExcludeFontPaddingTextView tvProAnalysis;

  /**
   * Typed only as View, so callers get no subclass methods from this field without their own cast.
   */
  @NonNull
  public final View viewProAnalysis;

  public ItemSkinBasicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAnalysis, @NonNull PAGImageView pagImageView,
      @NonNull AppCompatTextView tvMessage, @NonNull ExcludeFontPaddingTextView tvProAnalysis,
      @NonNull View viewProAnalysis) {
    this.rootView = rootView;
    this.ivAnalysis = ivAnalysis;
    this.pagImageView = pagImageView;
    this.tvMessage = tvMessage;
    this.tvProAnalysis = tvProAnalysis;
    this.viewProAnalysis = viewProAnalysis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; false accepts a null parent.
    View root = inflater.inflate(R.layout.item_skin_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinBasicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // A break from any check jumps past the return to the throw below, with id still holding the
    // failed lookup.
    missingId: {
      id = R.id.ivAnalysis;
      ShapeableImageView ivAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalysis == null) {
        break missingId;
      }

      id = R.id.pagImageView;
      PAGImageView pagImageView = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvProAnalysis;
      ExcludeFontPaddingTextView tvProAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvProAnalysis == null) {
        break missingId;
      }

      // Any View subclass satisfies this lookup, so only absence, not the view's type, can make it
      // fail.
      id = R.id.viewProAnalysis;
      View viewProAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (viewProAnalysis == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a ConstraintLayout or this throws
      // ClassCastException.
      return new ItemSkinBasicBinding((ConstraintLayout) rootView, ivAnalysis, pagImageView,
          tvMessage, tvProAnalysis, viewProAnalysis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
