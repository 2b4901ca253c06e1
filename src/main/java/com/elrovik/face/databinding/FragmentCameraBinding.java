/*
 * Holds typed references to the root ConstraintLayout and 47 child views of the fragment_camera
 * layout, so callers avoid repeated id lookups. Both inflate methods end in bind, and bind can
 * also take a root that is already inflated. bind resolves every child id in a fixed order and
 * then hands all references to the constructor. A missing child stops the lookups and throws a
 * NullPointerException naming the first absent id, so a binding only exists when every view was
 * found. The references are final and tied to the one view tree they were read from.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrovik.face.ui.view.HScrollView;
import com.elrovik.face.ui.view.ScrollHRecyclerView;
import com.animalface.camera.R;

/**
 * Instances are immutable holders; if the view tree is replaced, create a new binding with bind
 * instead of reusing this one.
 */
public final class FragmentCameraBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the passed root to ConstraintLayout, so a layout
   * whose top element is another type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPermission;

  /**
   * Declared as plain View, so code that needs a subtype must cast it; bind accepts any view class
   * under this id.
   */
  @NonNull
  public final View fgInsSelectItem;

  /**
   * Looked up like any other child even though a Guideline is not drawn, so removing it from the
   * layout also makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBeginnerTutorial;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgFlip;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final ImageView imgGenderGo;

  @NonNull
  public final ImageView imgGo;

  @NonNull
  public final ImageView imgInsItemClose;

  @NonNull
  public final ImageView imgPhotoAnimate;

  @NonNull
  public final ImageView imgTabFaceAnalyse;

  @NonNull
  public final ImageView imgTabHome;

  @NonNull
  public final ImageView imgTabIns;

  @NonNull
  public final ImageView imgTabPet;

  @NonNull
  public final ImageView imgTabWallpaper;

  @NonNull
  public final ImageView imgTake;

  @NonNull
  public final ConstraintLayout layoutGender;

  @NonNull
  public final ConstraintLayout layoutPermissionTips;

  @NonNull
  public final ConstraintLayout layoutTab;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout previewDisplayLayout;

  /**
   * PreviewView is the CameraX display surface; nothing shows in it until a CameraX Preview use
   * case is given its surface provider, which this reference alone does not do.
   */
  @NonNull
  public final PreviewView previewView;

  /**
   * This field and scrollView below use the app's own view classes; the view under each id must be
   * that exact class or a subclass, otherwise the assignment in bind raises ClassCastException.
   */
  @NonNull
  public final ScrollHRecyclerView recyclerViewIns;

  @NonNull
  public final HScrollView scrollView;

  @NonNull
  public final TextView tvAiDraw;

  @NonNull
  public final TextView tvAnimal;

  @NonNull
  public final TextView tvBeginnerTutorial;

  @NonNull
  public final TextView tvFuncDes;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvIns;

  @NonNull
  public final TextView tvLooksTest;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPermission1;

  @NonNull
  public final TextView tvPermission2;

  @NonNull
  public final TextView tvPermissionDescription;

  @NonNull
  public final TextView tvPermissionTips;

  @NonNull
  public final TextView tvPermissionTitle;

  @NonNull
  public final View viewBeginnerTutorial;

  @NonNull
  public final View viewBgPermission;

  @NonNull
  public final ConstraintLayout viewBgToSettings;

  /**
   * This and the two stubs below point at the placeholders only; once a ViewStub is inflated it
   * removes itself from its parent, and the field still refers to the detached stub, so use the
   * view returned by inflate for the real content.
   */
  @NonNull
  public final ViewStub viewStubAnimalLoading;

  @NonNull
  public final ViewStub viewStubFaceDetectError;

  @NonNull
  public final ViewStub viewStubLoading;

  @NonNull
  public final View viewTabIns;

  public FragmentCameraBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPermission,
      @NonNull View fgInsSelectItem, @NonNull Guideline guideline, @NonNull ImageView imgAlbum,
      @NonNull ImageView imgBack, @NonNull ImageView imgBeginnerTutorial,
      @NonNull ImageView imgCamera, @NonNull ImageView imgFlip, @NonNull ImageView imgGender,
      @NonNull ImageView imgGenderGo, @NonNull ImageView imgGo, @NonNull ImageView imgInsItemClose,
      @NonNull ImageView imgPhotoAnimate, @NonNull ImageView imgTabFaceAnalyse,
      @NonNull ImageView imgTabHome, @NonNull ImageView imgTabIns, @NonNull ImageView imgTabPet,
      @NonNull ImageView imgTabWallpaper, @NonNull ImageView imgTake,
      @NonNull ConstraintLayout layoutGender, @NonNull ConstraintLayout layoutPermissionTips,
      @NonNull ConstraintLayout layoutTab, @NonNull LinearLayout linearLayout,
      @NonNull FrameLayout previewDisplayLayout, @NonNull PreviewView previewView,
      @NonNull ScrollHRecyclerView recyclerViewIns, @NonNull HScrollView scrollView,
      @NonNull TextView tvAiDraw, @NonNull TextView tvAnimal,
      @NonNull TextView tvBeginnerTutorial, @NonNull TextView tvFuncDes,
      @NonNull TextView tvGender, @NonNull TextView tvIns, @NonNull TextView tvLooksTest,
      @NonNull TextView tvNew, @NonNull TextView tvPermission1, @NonNull TextView tvPermission2,
      @NonNull TextView tvPermissionDescription, @NonNull TextView tvPermissionTips,
      @NonNull TextView tvPermissionTitle, @NonNull View viewBeginnerTutorial,
      @NonNull View viewBgPermission, @NonNull ConstraintLayout viewBgToSettings,
      @NonNull ViewStub viewStubAnimalLoading, @NonNull ViewStub viewStubFaceDetectError,
      @NonNull ViewStub viewStubLoading, @NonNull View viewTabIns) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
    this.fgInsSelectItem = fgInsSelectItem;
    this.guideline = guideline;
    this.imgAlbum = imgAlbum;
    this.imgBack = imgBack;
    this.imgBeginnerTutorial = imgBeginnerTutorial;
    this.imgCamera = imgCamera;
    this.imgFlip = imgFlip;
    this.imgGender = imgGender;
    this.imgGenderGo = imgGenderGo;
    this.imgGo = imgGo;
    this.imgInsItemClose = imgInsItemClose;
    this.imgPhotoAnimate = imgPhotoAnimate;
    this.imgTabFaceAnalyse = imgTabFaceAnalyse;
    this.imgTabHome = imgTabHome;
    this.imgTabIns = imgTabIns;
    this.imgTabPet = imgTabPet;
    this.imgTabWallpaper = imgTabWallpaper;
    this.imgTake = imgTake;
    this.layoutGender = layoutGender;
    this.layoutPermissionTips = layoutPermissionTips;
    this.layoutTab = layoutTab;
    this.linearLayout = linearLayout;
    this.previewDisplayLayout = previewDisplayLayout;
    this.previewView = previewView;
    this.recyclerViewIns = recyclerViewIns;
    this.scrollView = scrollView;
    this.tvAiDraw = tvAiDraw;
    this.tvAnimal = tvAnimal;
    this.tvBeginnerTutorial = tvBeginnerTutorial;
    this.tvFuncDes = tvFuncDes;
    this.tvGender = tvGender;
    this.tvIns = tvIns;
    this.tvLooksTest = tvLooksTest;
    this.tvNew = tvNew;
    this.tvPermission1 = tvPermission1;
    this.tvPermission2 = tvPermission2;
    this.tvPermissionDescription = tvPermissionDescription;
    this.tvPermissionTips = tvPermissionTips;
    this.tvPermissionTitle = tvPermissionTitle;
    this.viewBeginnerTutorial = viewBeginnerTutorial;
    this.viewBgPermission = viewBgPermission;
    this.viewBgToSettings = viewBgToSettings;
    this.viewStubAnimalLoading = viewStubAnimalLoading;
    this.viewStubFaceDetectError = viewStubFaceDetectError;
    this.viewStubLoading = viewStubLoading;
    this.viewTabIns = viewTabIns;
  }

  /**
   * Returns the stored root itself, so changes made through it affect the displayed tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: with a null parent, LayoutInflater has nothing to build LayoutParams
   * from, so the root's own layout width and height attributes are dropped until the view is added
   * somewhere.
   */
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it
   * directly; with a null parent and false, the result is the same as the one-argument inflate.
   */
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching: the parent is still passed so
    // the root gets LayoutParams generated from it, and the returned value stays the inflated root
    // rather than the parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so an id missing from the layout file surfaces here as the
    // NullPointerException from bind.
    return bind(root);
  }

  /**
   * rootView must be the layout's top ConstraintLayout, and every one of the 47 ids must be
   * present beneath it, or this throws instead of returning.
   */
  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call with a single
    // break; id is reassigned before every lookup, so after a break it holds exactly the id that
    // returned null.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if both img_back and tv_new
      // were absent, only img_back would be reported; tv_new would show up only after img_back is
      // restored.
      id = R.id.btn_permission;
      // findChildViewById returns null when the id is not found, and that is the only case the
      // break handles; a view of a different class under the id raises ClassCastException on this
      // assignment instead, since the generic result is cast to the declared type.
      TextView btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.fg_ins_select_item;
      View fgInsSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (fgInsSelectItem == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_album;
      ImageView imgAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbum == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_beginner_tutorial;
      ImageView imgBeginnerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgBeginnerTutorial == null) {
        break missingId;
      }

      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_flip;
      ImageView imgFlip = ViewBindings.findChildViewById(rootView, id);
      if (imgFlip == null) {
        break missingId;
      }

      id = R.id.img_gender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_gender_go;
      ImageView imgGenderGo = ViewBindings.findChildViewById(rootView, id);
      if (imgGenderGo == null) {
        break missingId;
      }

      id = R.id.img_go;
      ImageView imgGo = ViewBindings.findChildViewById(rootView, id);
      if (imgGo == null) {
        break missingId;
      }

      id = R.id.img_ins_item_close;
      ImageView imgInsItemClose = ViewBindings.findChildViewById(rootView, id);
      if (imgInsItemClose == null) {
        break missingId;
      }

      id = R.id.img_photo_animate;
      ImageView imgPhotoAnimate = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoAnimate == null) {
        break missingId;
      }

      id = R.id.img_tab_face_analyse;
      ImageView imgTabFaceAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (imgTabFaceAnalyse == null) {
        break missingId;
      }

      id = R.id.img_tab_home;
      ImageView imgTabHome = ViewBindings.findChildViewById(rootView, id);
      if (imgTabHome == null) {
        break missingId;
      }

      id = R.id.img_tab_ins;
      ImageView imgTabIns = ViewBindings.findChildViewById(rootView, id);
      if (imgTabIns == null) {
        break missingId;
      }

      id = R.id.img_tab_pet;
      ImageView imgTabPet = ViewBindings.findChildViewById(rootView, id);
      if (imgTabPet == null) {
        break missingId;
      }

      id = R.id.img_tab_wallpaper;
      ImageView imgTabWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (imgTabWallpaper == null) {
        break missingId;
      }

      id = R.id.img_take;
      ImageView imgTake = ViewBindings.findChildViewById(rootView, id);
      if (imgTake == null) {
        break missingId;
      }

      id = R.id.layout_gender;
      ConstraintLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layout_permission_tips;
      ConstraintLayout layoutPermissionTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionTips == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      ConstraintLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.preview_display_layout;
      FrameLayout previewDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewDisplayLayout == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.recyclerView_ins;
      ScrollHRecyclerView recyclerViewIns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIns == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_ai_draw;
      TextView tvAiDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDraw == null) {
        break missingId;
      }

      id = R.id.tv_animal;
      TextView tvAnimal = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimal == null) {
        break missingId;
      }

      id = R.id.tv_beginner_tutorial;
      TextView tvBeginnerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginnerTutorial == null) {
        break missingId;
      }

      id = R.id.tv_func_des;
      TextView tvFuncDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncDes == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_ins;
      TextView tvIns = ViewBindings.findChildViewById(rootView, id);
      if (tvIns == null) {
        break missingId;
      }

      id = R.id.tv_looks_test;
      TextView tvLooksTest = ViewBindings.findChildViewById(rootView, id);
      if (tvLooksTest == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_permission_1;
      TextView tvPermission1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission1 == null) {
        break missingId;
      }

      id = R.id.tv_permission_2;
      TextView tvPermission2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission2 == null) {
        break missingId;
      }

      id = R.id.tv_permission_description;
      TextView tvPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDescription == null) {
        break missingId;
      }

      id = R.id.tv_permission_tips;
      TextView tvPermissionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTips == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      id = R.id.view_beginner_tutorial;
      View viewBeginnerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (viewBeginnerTutorial == null) {
        break missingId;
      }

      id = R.id.view_bg_permission;
      View viewBgPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewBgPermission == null) {
        break missingId;
      }

      id = R.id.view_bg_to_settings;
      ConstraintLayout viewBgToSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewBgToSettings == null) {
        break missingId;
      }

      id = R.id.viewStub_animal_loading;
      ViewStub viewStubAnimalLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewStubAnimalLoading == null) {
        break missingId;
      }

      id = R.id.viewStub_face_detect_error;
      ViewStub viewStubFaceDetectError = ViewBindings.findChildViewById(rootView, id);
      if (viewStubFaceDetectError == null) {
        break missingId;
      }

      id = R.id.viewStub_loading;
      ViewStub viewStubLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewStubLoading == null) {
        break missingId;
      }

      id = R.id.view_tab_ins;
      View viewTabIns = ViewBindings.findChildViewById(rootView, id);
      if (viewTabIns == null) {
        break missingId;
      }

      // Reached only after all 47 lookups succeeded; the arguments follow the constructor's
      // parameter order, so both must change together when a view is added or removed.
      return new FragmentCameraBinding((ConstraintLayout) rootView, btnPermission, fgInsSelectItem,
          guideline, imgAlbum, imgBack, imgBeginnerTutorial, imgCamera, imgFlip, imgGender,
          imgGenderGo, imgGo, imgInsItemClose, imgPhotoAnimate, imgTabFaceAnalyse, imgTabHome,
          imgTabIns, imgTabPet, imgTabWallpaper, imgTake, layoutGender, layoutPermissionTips,
          layoutTab, linearLayout, previewDisplayLayout, previewView, recyclerViewIns, scrollView,
          tvAiDraw, tvAnimal, tvBeginnerTutorial, tvFuncDes, tvGender, tvIns, tvLooksTest, tvNew,
          tvPermission1, tvPermission2, tvPermissionDescription, tvPermissionTips, tvPermissionTitle,
          viewBeginnerTutorial, viewBgPermission, viewBgToSettings, viewStubAnimalLoading,
          viewStubFaceDetectError, viewStubLoading, viewTabIns);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // exact layout id that was expected.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is signalled with NullPointerException; the id is available only in
    // the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
