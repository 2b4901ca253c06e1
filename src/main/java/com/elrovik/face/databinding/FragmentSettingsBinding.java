/*
 * Binds the fragment_settings layout, whose root is a LinearLayout, to eight typed child views.
 * inflate builds the tree and passes its root to bind. bind looks up each child by id in a fixed
 * order and either returns a fully populated binding or throws, naming the first absent id.
 * Callers therefore never get a binding with a null field.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgLoginArrow;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final RecyclerView rcySettings;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ConstraintLayout viewLogin;

  public FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHead,
      @NonNull ImageView imgLoginArrow, @NonNull ImageView imgVip,
      @NonNull RecyclerView rcySettings, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvLogin, @NonNull TextView tvName, @NonNull ConstraintLayout viewLogin) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgLoginArrow = imgLoginArrow;
    this.imgVip = imgVip;
    this.rcySettings = rcySettings;
    this.toolbar = toolbar;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.viewLogin = viewLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of the parent, while a non-null
    // parent still supplies layout params. The manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block is the single exit for every failed lookup. Breaking out skips the
    // constructor and falls through to the throw, with id still holding the id that returned null.
    // For example, if img_head and img_login_arrow are found but img_vip is not, id is
    // R.id.img_vip when the break runs, so the message names img_vip.
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_login_arrow;
      ImageView imgLoginArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginArrow == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.rcy_settings;
      RecyclerView rcySettings = ViewBindings.findChildViewById(rootView, id);
      if (rcySettings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_login;
      ConstraintLayout viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, imgHead, imgLoginArrow, imgVip,
          rcySettings, toolbar, tvLogin, tvName, viewLogin);
    }
    // getResourceName turns the int id into its full resource name for the message. The failure
    // surfaces as a NullPointerException, so a caller catching errors from bind must catch that
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
