/*
 * Gives typed access to the 22 child views of a ConstraintLayout-rooted screen: five image views,
 * fourteen text views and three plain views. Both inflate methods inflate that layout and hand the
 * root to bind, which also accepts a root inflated elsewhere. bind finds every child by resource
 * id in a fixed order, and only when all are present does it build the holder, whose fields never
 * change afterwards. Any absent child ends binding with an exception naming its id.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class FragmentVipManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgTicketOutlet;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tvChargingType;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvPackageType;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPeriodOfValidityAlt;

  @NonNull
  public final TextView tvPeriodOfValidity;

  @NonNull
  public final TextView tvSubscribeStatus;

  /**
   * The last three bindings are typed as plain View. Their lookups therefore succeed for any view
   * class, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewBtn;

  @NonNull
  public final View viewTicket;

  @NonNull
  public final View viewTop;

  /**
   * Stores each argument as given without checking it. The NonNull guarantees hold because bind
   * passes only views it has already found to be non-null.
   */
  public FragmentVipManageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView imgBack,
      @NonNull ImageView imgTicketOutlet, @NonNull TextView tv1, @NonNull TextView tv11,
      @NonNull TextView tv2, @NonNull TextView tv21, @NonNull TextView tv3, @NonNull TextView tv31,
      @NonNull TextView tvChargingType, @NonNull TextView tvPackagePrice,
      @NonNull TextView tvPackageType, @NonNull TextView tvPayTime, @NonNull TextView tvPayType,
      @NonNull TextView tvPeriodOfValidityAlt, @NonNull TextView tvPeriodOfValidity,
      @NonNull TextView tvSubscribeStatus, @NonNull View viewBtn, @NonNull View viewTicket,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgBack = imgBack;
    this.imgTicketOutlet = imgTicketOutlet;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv21 = tv21;
    this.tv3 = tv3;
    this.tv31 = tv31;
    this.tvChargingType = tvChargingType;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPackageType = tvPackageType;
    this.tvPayTime = tvPayTime;
    this.tvPayType = tvPayType;
    this.tvPeriodOfValidityAlt = tvPeriodOfValidityAlt;
    this.tvPeriodOfValidity = tvPeriodOfValidity;
    this.tvSubscribeStatus = tvSubscribeStatus;
    this.viewBtn = viewBtn;
    this.viewTicket = viewTicket;
    this.viewTop = viewTop;
  }

  /**
   * Returns the same root that was passed at construction; nothing is inflated again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's XML layout params are not resolved against
    // a container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent instead of the
    // layout root that bind needs. Attaching is done by hand below, so a true attachToParent with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_vip_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipManageBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the
    // child that was missing.
    int id;
    // Lookups run in field order and stop at the first miss. If both img_2 and tv_3 were absent,
    // only img_2 would be reported.
    missingId: {
      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_ticket_outlet;
      ImageView imgTicketOutlet = ViewBindings.findChildViewById(rootView, id);
      if (imgTicketOutlet == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_1_1;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_2_1;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_3_1;
      TextView tv31 = ViewBindings.findChildViewById(rootView, id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv_charging_type;
      TextView tvChargingType = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingType == null) {
        break missingId;
      }

      id = R.id.tv_package_price;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_package_type;
      TextView tvPackageType = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageType == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      // This id ends in an underscore and is separate from tv_period_of_validity below. The two
      // ids feed different fields, tvPeriodOfValidityAlt and tvPeriodOfValidity.
      id = R.id.tv_period_of_validity_;
      TextView tvPeriodOfValidityAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodOfValidityAlt == null) {
        break missingId;
      }

      id = R.id.tv_period_of_validity;
      TextView tvPeriodOfValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodOfValidity == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_status;
      TextView tvSubscribeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeStatus == null) {
        break missingId;
      }

      id = R.id.view_btn;
      View viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      id = R.id.view_ticket;
      View viewTicket = ViewBindings.findChildViewById(rootView, id);
      if (viewTicket == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned views. The cast requires the root itself to be a
      // ConstraintLayout; otherwise it throws ClassCastException.
      return new FragmentVipManageBinding((ConstraintLayout) rootView, img1, img2, img3, imgBack,
          imgTicketOutlet, tv1, tv11, tv2, tv21, tv3, tv31, tvChargingType, tvPackagePrice,
          tvPackageType, tvPayTime, tvPayType, tvPeriodOfValidityAlt, tvPeriodOfValidity,
          tvSubscribeStatus, viewBtn, viewTicket, viewTop);
    }
    // getResourceName turns the numeric id into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
