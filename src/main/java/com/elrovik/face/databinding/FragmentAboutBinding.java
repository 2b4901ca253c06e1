/*
 * Binds the fragment_about layout, holding a logo ImageView, a MaterialToolbar and two
 * MaterialTextViews under a RelativeLayout root. inflate creates the tree and passes its root to
 * bind. bind resolves the four children in a fixed order and returns a binding only when every one
 * is present. Otherwise it throws a NullPointerException with the first missing ID's resource
 * name.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvVersion;

  public FragmentAboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvMessage,
      @NonNull MaterialTextView tvVersion) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout root that bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The toolbar is found by ID like the other children, so the layout must give it the ID
      // toolbar under this root.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_version;
      MaterialTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only after all four lookups succeed and
      // throws ClassCastException otherwise.
      return new FragmentAboutBinding((RelativeLayout) rootView, ivLogo, toolbar, tvMessage,
          tvVersion);
    }
    // id still holds the ID whose lookup broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
