/*
 * Binds the dialog_skin_load layout: a ConstraintLayout root with two inner ConstraintLayouts, a
 * ShapeableImageView, two PAGView and three PAGImageView animation views, four text views and one
 * plain View. inflate builds the tree and hands it to bind, which resolves thirteen children by id
 * in a fixed order and throws with the resource name of the first absent id; container is the root
 * itself, not a child. The constructor runs only when every lookup succeeds, so every field is
 * set.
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
import org.libpag.PAGView;

public final class DialogSkinLoadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csAnim;

  @NonNull
  public final ConstraintLayout csBg;

  @NonNull
  public final ShapeableImageView ivHead;

  /**
   * Typed PAGView, unlike pagImageView1 to pagImageView3, which are PAGImageView; the view found
   * in bind must have a matching type, or the assignment from the generic findChildViewById throws
   * ClassCastException.
   */
  @NonNull
  public final PAGView pagImageView;

  @NonNull
  public final PAGImageView pagImageView1;

  @NonNull
  public final PAGImageView pagImageView2;

  @NonNull
  public final PAGImageView pagImageView3;

  /**
   * Also a PAGView, found under the id pagImageViewLoad.
   */
  @NonNull
  public final PAGView pagImageViewLoad;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvText1;

  /**
   * tvText2 and tvText3 use the project's ExcludeFontPaddingTextView while tvSure and tvText1 are
   * AppCompatTextView; if the layout changes the class of any of them, the type here has to change
   * with it.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvText2;

  @NonNull
  public final ExcludeFontPaddingTextView tvText3;

  @NonNull
  public final View view;

  /**
   * There are fifteen parameters in field order, with container after the PAG views; bind passes
   * them by position, so adding a view means changing the fields, this list and the call in bind
   * together.
   */
  public DialogSkinLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csAnim,
      @NonNull ConstraintLayout csBg, @NonNull ShapeableImageView ivHead,
      @NonNull PAGView pagImageView, @NonNull PAGImageView pagImageView1,
      @NonNull PAGImageView pagImageView2, @NonNull PAGImageView pagImageView3,
      @NonNull PAGView pagImageViewLoad, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView tvSure,
      @NonNull AppCompatTextView tvText1, @NonNull ExcludeFontPaddingTextView tvText2,
      @NonNull ExcludeFontPaddingTextView tvText3, @NonNull View view) {
    this.rootView = rootView;
    this.csAnim = csAnim;
    this.csBg = csBg;
    this.ivHead = ivHead;
    this.pagImageView = pagImageView;
    this.pagImageView1 = pagImageView1;
    this.pagImageView2 = pagImageView2;
    this.pagImageView3 = pagImageView3;
    this.pagImageViewLoad = pagImageViewLoad;
    this.container = container;
    this.tvSure = tvSure;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkinLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkinLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated view as the result; addView attaches
    // it afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_skin_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkinLoadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each id is stored before its lookup so that, after a break, the message names that id; when
    // several views are absent, the one earliest in this sequence is reported.
    missingId: {
      id = R.id.csAnim;
      ConstraintLayout csAnim = ViewBindings.findChildViewById(rootView, id);
      if (csAnim == null) {
        break missingId;
      }

      id = R.id.csBg;
      ConstraintLayout csBg = ViewBindings.findChildViewById(rootView, id);
      if (csBg == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.pagImageView;
      PAGView pagImageView = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView == null) {
        break missingId;
      }

      id = R.id.pagImageView1;
      PAGImageView pagImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView1 == null) {
        break missingId;
      }

      id = R.id.pagImageView2;
      PAGImageView pagImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView2 == null) {
        break missingId;
      }

      id = R.id.pagImageView3;
      PAGImageView pagImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView3 == null) {
        break missingId;
      }

      id = R.id.pagImageViewLoad;
      PAGView pagImageViewLoad = ViewBindings.findChildViewById(rootView, id);
      if (pagImageViewLoad == null) {
        break missingId;
      }

      // container needs no lookup because it is the root cast; it comes after the eight lookups
      // above, so a root of another type throws ClassCastException only once those have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvSure;
      AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvText1;
      AppCompatTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      ExcludeFontPaddingTextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvText3;
      ExcludeFontPaddingTextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new DialogSkinLoadBinding((ConstraintLayout) rootView, csAnim, csBg, ivHead,
          pagImageView, pagImageView1, pagImageView2, pagImageView3, pagImageViewLoad, container,
          tvSure, tvText1, tvText2, tvText3, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
