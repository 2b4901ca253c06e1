/*
 * Binds the fragment_analyse_skin_guide_basics layout to typed fields for its NestedScrollView
 * root and fourteen required descendants, including PAG animation views, gradient texts, a
 * RecyclerView and two ViewStubs. Either inflate overload creates the tree and passes its root to
 * bind. bind looks up each child in a fixed order and only then calls the constructor. The first
 * missing id stops the lookups and raises a NullPointerException naming it, so a binding returned
 * by bind never holds a null field.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrovik.face.ui.view.GradientTextView;
import com.animalface.camera.R;

import org.libpag.PAGImageView;

public final class FragmentAnalyseSkinGuideBasicsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final Group group;

  @NonNull
  public final Group originalGroup;

  @NonNull
  public final View originalView;

  @NonNull
  public final PAGImageView pagImageView;

  @NonNull
  public final PAGImageView pagOriginalImageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * scrollView is not a separate child: bind fills it with the same object as root, so scrollView
   * == root for every binding built by bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final GradientTextView tvMessage;

  @NonNull
  public final GradientTextView tvOriginalMessage;

  @NonNull
  public final GradientTextView tvOriginalMessage2;

  @NonNull
  public final GradientTextView tvRetry;

  @NonNull
  public final AppCompatTextView tvStartAnalyse;

  @NonNull
  public final View view;

  /**
   * A ViewStub reference is useful only until the stub is inflated; inflation replaces the stub in
   * its parent, and this field still points at the detached stub afterwards.
   */
  @NonNull
  public final ViewStub viewStubSkinMajorScore;

  @NonNull
  public final ViewStub viewStubSkinScore;

  /**
   * Stores the views exactly as given, with no checks; bind is the path that ensures each one was
   * actually found in the layout.
   */
  public FragmentAnalyseSkinGuideBasicsBinding(@NonNull NestedScrollView root,
      @NonNull Group group, @NonNull Group originalGroup, @NonNull View originalView,
      @NonNull PAGImageView pagImageView, @NonNull PAGImageView pagOriginalImageView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull GradientTextView tvMessage, @NonNull GradientTextView tvOriginalMessage,
      @NonNull GradientTextView tvOriginalMessage2, @NonNull GradientTextView tvRetry,
      @NonNull AppCompatTextView tvStartAnalyse, @NonNull View view,
      @NonNull ViewStub viewStubSkinMajorScore, @NonNull ViewStub viewStubSkinScore) {
    this.root = root;
    this.group = group;
    this.originalGroup = originalGroup;
    this.originalView = originalView;
    this.pagImageView = pagImageView;
    this.pagOriginalImageView = pagOriginalImageView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvMessage = tvMessage;
    this.tvOriginalMessage = tvOriginalMessage;
    this.tvOriginalMessage2 = tvOriginalMessage2;
    this.tvRetry = tvRetry;
    this.tvStartAnalyse = tvStartAnalyse;
    this.view = view;
    this.viewStubSkinMajorScore = viewStubSkinMajorScore;
    this.viewStubSkinScore = viewStubSkinScore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAnalyseSkinGuideBasicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyseSkinGuideBasicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. With attachToParent true the
    // caller must supply a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_analyse_skin_guide_basics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyseSkinGuideBasicsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a null check breaks out of the
    // labelled block it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.group;
      // These casts are unchecked, so a view with the right id but a different class makes bind
      // throw ClassCastException rather than take the missing-id path.
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.originalGroup;
      Group originalGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (originalGroup == null) {
        break missingId;
      }

      id = R.id.originalView;
      View originalView = ViewBindings.findChildViewById(rootView, id);
      if (originalView == null) {
        break missingId;
      }

      id = R.id.pagImageView;
      PAGImageView pagImageView = (PAGImageView) ViewBindings.findChildViewById(rootView, id);
      if (pagImageView == null) {
        break missingId;
      }

      id = R.id.pagOriginalImageView;
      PAGImageView pagOriginalImageView =
          (PAGImageView) ViewBindings.findChildViewById(rootView, id);
      if (pagOriginalImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup or null check is needed because the scroll view is rootView itself; the
      // unchecked cast throws ClassCastException if the layout root is some other type.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tvMessage;
      GradientTextView tvMessage = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOriginalMessage;
      GradientTextView tvOriginalMessage =
          (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalMessage == null) {
        break missingId;
      }

      id = R.id.tvOriginalMessage2;
      GradientTextView tvOriginalMessage2 =
          (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalMessage2 == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      GradientTextView tvRetry = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvStartAnalyse;
      AppCompatTextView tvStartAnalyse =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartAnalyse == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewStubSkinMajorScore;
      ViewStub viewStubSkinMajorScore = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStubSkinMajorScore == null) {
        break missingId;
      }

      id = R.id.viewStubSkinScore;
      ViewStub viewStubSkinScore = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStubSkinScore == null) {
        break missingId;
      }

      return new FragmentAnalyseSkinGuideBasicsBinding((NestedScrollView) rootView, group,
          originalGroup, originalView, pagImageView, pagOriginalImageView, recyclerView,
          scrollView, tvMessage, tvOriginalMessage, tvOriginalMessage2, tvRetry, tvStartAnalyse,
          view, viewStubSkinMajorScore, viewStubSkinScore);
    }
    // Example: if tvRetry is absent, the lookups for group through tvOriginalMessage2 succeed and
    // id is left at R.id.tvRetry. The exception message then ends with that id's full resource
    // name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
