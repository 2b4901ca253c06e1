/*
 * Binds the animal-interpretation fragment layout: a FrameLayout root, a LinearLayout, a toolbar
 * and four text views. inflate creates the tree and delegates to bind. bind resolves the six child
 * ids in a fixed order and throws NullPointerException naming the first one absent. Fields are
 * final and set once in the constructor, so a binding always reflects the single tree it was built
 * from.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentResultAnimalInterpretationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llInterpretation;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvAppearance;

  @NonNull
  public final MaterialTextView tvCharacter;

  @NonNull
  public final MaterialTextView tvInSummary;

  @NonNull
  public final MaterialTextView tvInner;

  /**
   * Keeps the given views without checks; bind is the path that finds them under one root.
   */
  public FragmentResultAnimalInterpretationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llInterpretation, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tvAppearance, @NonNull MaterialTextView tvCharacter,
      @NonNull MaterialTextView tvInSummary, @NonNull MaterialTextView tvInner) {
    this.rootView = rootView;
    this.llInterpretation = llInterpretation;
    this.toolbar = toolbar;
    this.tvAppearance = tvAppearance;
    this.tvCharacter = tvCharacter;
    this.tvInSummary = tvInSummary;
    this.tvInner = tvInner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultAnimalInterpretationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultAnimalInterpretationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root and not the parent. Any
    // attaching happens by hand in the next step.
    View root = inflater.inflate(R.layout.fragment_result_animal_interpretation, parent, false);
    // Needs a non-null parent when the flag is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultAnimalInterpretationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out with id left at the missing view's id, skipping the constructor
    // call.
    missingId: {
      id = R.id.ll_interpretation;
      LinearLayout llInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (llInterpretation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_appearance;
      MaterialTextView tvAppearance = ViewBindings.findChildViewById(rootView, id);
      if (tvAppearance == null) {
        break missingId;
      }

      id = R.id.tv_character;
      MaterialTextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tv_in_summary;
      MaterialTextView tvInSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvInSummary == null) {
        break missingId;
      }

      id = R.id.tv_inner;
      MaterialTextView tvInner = ViewBindings.findChildViewById(rootView, id);
      if (tvInner == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentResultAnimalInterpretationBinding((FrameLayout) rootView, llInterpretation,
          toolbar, tvAppearance, tvCharacter, tvInSummary, tvInner);
    }
    // Example: if ll_interpretation and toolbar are found but tv_appearance is not, id is
    // R.id.tv_appearance and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
