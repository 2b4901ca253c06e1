/*
 * Binds the fragment_debug layout: a RelativeLayout root and twenty-one required descendants,
 * comprising seven Buttons, a LinearLayout, two EditTexts, a FrameLayout, a MaterialToolbar and
 * nine TextViews. There are two entry points. The one-argument inflate delegates to the
 * three-argument form, which inflates the layout and calls bind. bind resolves each id in a fixed
 * order and, once all are found, builds the binding through the constructor. If any lookup returns
 * null, bind throws a NullPointerException carrying that view's resource name, and no partial
 * binding is ever returned.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Instances are created only with views already found by bind or supplied to the public
 * constructor. The class does no further lookup, so its fields stay fixed for the binding's
 * lifetime.
 */
public final class FragmentDebugBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAdCsj;

  @NonNull
  public final Button btnAdTopon;

  @NonNull
  public final Button btnCheckOrder;

  @NonNull
  public final Button btnGoods;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button btnLog;

  @NonNull
  public final Button btnStartScene;

  @NonNull
  public final Button btnWorkerTest;

  @NonNull
  public final EditText edtScene;

  @NonNull
  public final EditText edtTranId;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvApiCount;

  @NonNull
  public final TextView tvApiCountValue;

  @NonNull
  public final TextView tvApiP;

  @NonNull
  public final TextView tvApiPValue;

  @NonNull
  public final TextView tvScene;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipP;

  @NonNull
  public final TextView tvVipPValue;

  @NonNull
  public final TextView tvVipValue;

  /**
   * Takes the root first and then the children in the same order bind finds them; callers using
   * this constructor directly must pass views from one tree themselves.
   */
  public FragmentDebugBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdCsj,
      @NonNull Button btnAdTopon, @NonNull Button btnCheckOrder, @NonNull Button btnGoods,
      @NonNull LinearLayout btnLayout, @NonNull Button btnLog, @NonNull Button btnStartScene,
      @NonNull Button btnWorkerTest, @NonNull EditText edtScene, @NonNull EditText edtTranId,
      @NonNull FrameLayout layoutAd, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvApiCount, @NonNull TextView tvApiCountValue, @NonNull TextView tvApiP,
      @NonNull TextView tvApiPValue, @NonNull TextView tvScene, @NonNull TextView tvVip,
      @NonNull TextView tvVipP, @NonNull TextView tvVipPValue, @NonNull TextView tvVipValue) {
    this.rootView = rootView;
    this.btnAdCsj = btnAdCsj;
    this.btnAdTopon = btnAdTopon;
    this.btnCheckOrder = btnCheckOrder;
    this.btnGoods = btnGoods;
    this.btnLayout = btnLayout;
    this.btnLog = btnLog;
    this.btnStartScene = btnStartScene;
    this.btnWorkerTest = btnWorkerTest;
    this.edtScene = edtScene;
    this.edtTranId = edtTranId;
    this.layoutAd = layoutAd;
    this.toolbar = toolbar;
    this.tvApiCount = tvApiCount;
    this.tvApiCountValue = tvApiCountValue;
    this.tvApiP = tvApiP;
    this.tvApiPValue = tvApiPValue;
    this.tvScene = tvScene;
    this.tvVip = tvVip;
    this.tvVipP = tvVipP;
    this.tvVipPValue = tvVipPValue;
    this.tvVipValue = tvVipValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, the returned root has no parent and gets no layout
   * parameters generated from one; the caller is expected to place it.
   */
  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means inflate returns the new RelativeLayout itself, which bind requires,
    // instead of parent.
    View root = inflater.inflate(R.layout.fragment_debug, parent, false);
    // This path requires a non-null parent, because addView is called on it unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so the failure path after a break can still read the id
    // whose lookup returned null.
    int id;
    missingId: {
      // Lookups start with btn_ad_csj and end with tv_vip_value. For example, if edt_scene and
      // toolbar were both missing, edt_scene is reported because it comes earlier.
      id = R.id.btn_ad_csj;
      Button btnAdCsj = ViewBindings.findChildViewById(rootView, id);
      if (btnAdCsj == null) {
        break missingId;
      }

      id = R.id.btn_ad_topon;
      Button btnAdTopon = ViewBindings.findChildViewById(rootView, id);
      if (btnAdTopon == null) {
        break missingId;
      }

      id = R.id.btn_check_order;
      Button btnCheckOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOrder == null) {
        break missingId;
      }

      id = R.id.btn_goods;
      Button btnGoods = ViewBindings.findChildViewById(rootView, id);
      if (btnGoods == null) {
        break missingId;
      }

      // This id is bound as a LinearLayout rather than a Button; a view of another class under
      // this id would cause a ClassCastException on assignment, not the missing-view exception.
      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_log;
      Button btnLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.btn_start_scene;
      Button btnStartScene = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScene == null) {
        break missingId;
      }

      id = R.id.btn_worker_test;
      Button btnWorkerTest = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkerTest == null) {
        break missingId;
      }

      id = R.id.edt_scene;
      EditText edtScene = ViewBindings.findChildViewById(rootView, id);
      if (edtScene == null) {
        break missingId;
      }

      id = R.id.edt_tran_id;
      EditText edtTranId = ViewBindings.findChildViewById(rootView, id);
      if (edtTranId == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      // The toolbar is bound as a MaterialToolbar, so the layout must declare that class, or a
      // subclass, for this id.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_api_count;
      TextView tvApiCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApiCount == null) {
        break missingId;
      }

      id = R.id.tv_api_count_value;
      TextView tvApiCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvApiCountValue == null) {
        break missingId;
      }

      id = R.id.tv_api_p;
      TextView tvApiP = ViewBindings.findChildViewById(rootView, id);
      if (tvApiP == null) {
        break missingId;
      }

      id = R.id.tv_api_p_value;
      TextView tvApiPValue = ViewBindings.findChildViewById(rootView, id);
      if (tvApiPValue == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      TextView tvScene = ViewBindings.findChildViewById(rootView, id);
      if (tvScene == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_p;
      TextView tvVipP = ViewBindings.findChildViewById(rootView, id);
      if (tvVipP == null) {
        break missingId;
      }

      id = R.id.tv_vip_p_value;
      TextView tvVipPValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPValue == null) {
        break missingId;
      }

      id = R.id.tv_vip_value;
      TextView tvVipValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVipValue == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root is cast to RelativeLayout, so
      // a layout whose top element is of another class fails here.
      return new FragmentDebugBinding((RelativeLayout) rootView, btnAdCsj, btnAdTopon,
          btnCheckOrder, btnGoods, btnLayout, btnLog, btnStartScene, btnWorkerTest, edtScene,
          edtTranId, layoutAd, toolbar, tvApiCount, tvApiCountValue, tvApiP, tvApiPValue, tvScene,
          tvVip, tvVipP, tvVipPValue, tvVipValue);
    }
    // Runs only after a break, using the id recorded just before the failing lookup, and converts
    // it to the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
