/*
 * Binds the dialog_wx_login layout: a CheckBox, two ImageViews, four TextViews and a plain View
 * under a ConstraintLayout root. inflate creates the tree and hands its root to bind. bind
 * resolves the eight children in declaration order and builds the binding only when all are found.
 * The first child that cannot be found raises a NullPointerException carrying its resource name.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class DialogWxLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed only as View, so a view of any class with ID view_bg satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  public DialogWxLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView imgBack, @NonNull ImageView imgLogo, @NonNull TextView tvAgreement,
      @NonNull TextView tvLogin, @NonNull TextView tvLogo, @NonNull TextView tvTips,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.tvAgreement = tvAgreement;
    this.tvLogin = tvLogin;
    this.tvLogo = tvLogo;
    this.tvTips = tvTips;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root, not parent, is returned and passed to
    // bind.
    View root = inflater.inflate(com.animalface.camera.R.layout.dialog_wx_login, parent, false);
    // Calling with attachToParent true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported: if both checkbox and tv_tips are
      // missing, only checkbox appears in the message.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.animalface.camera.R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.animalface.camera.R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = com.animalface.camera.R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = com.animalface.camera.R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = com.animalface.camera.R.id.tv_logo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = com.animalface.camera.R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = com.animalface.camera.R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the cast then throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogWxLoginBinding((ConstraintLayout) rootView, checkbox, imgBack, imgLogo,
          tvAgreement, tvLogin, tvLogo, tvTips, viewBg);
    }
    // id holds the ID of the lookup that broke out of the block, set just before that lookup ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
