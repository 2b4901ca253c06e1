/*
 * Binds the activity_main layout to typed fields. Either inflate overload produces the
 * RelativeLayout root and passes it to bind. bind looks up a button, a FrameLayout and a
 * FragmentContainerView under that root, and the constructor keeps them as final fields. If any
 * child is absent, binding throws a NullPointerException naming the first absent id.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btLog;

  @NonNull
  public final FrameLayout layoutInterAd;

  @NonNull
  public final FragmentContainerView navHostFragment;

  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btLog,
      @NonNull FrameLayout layoutInterAd, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.btLog = btLog;
    this.layoutInterAd = layoutInterAd;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build matching layout params. Because
    // attachToRoot stays false, inflate returns the layout's own root, which bind can cast, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first absent id. For example, if bt_log and
    // layout_inter_ad are absent, only bt_log is reported.
    missingId: {
      id = R.id.bt_log;
      AppCompatButton btLog = ViewBindings.findChildViewById(rootView, id);
      if (btLog == null) {
        break missingId;
      }

      id = R.id.layout_inter_ad;
      FrameLayout layoutInterAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutInterAd == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root view that is not a
      // RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, btLog, layoutInterAd,
          navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
