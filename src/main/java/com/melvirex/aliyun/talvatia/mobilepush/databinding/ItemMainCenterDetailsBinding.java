/*
 * Binds the item_main_center_details layout, whose views include a RecyclerView, a charting
 * library's LineChart and several text and layout views. inflate builds the layout and passes its
 * root to bind. bind looks up nine children by id in order and throws with the name of the first
 * one missing; otherwise it hands all nine to the private constructor, and the object then only
 * holds these references.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ItemMainCenterDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acountEmptyTv;

  @NonNull
  public final LinearLayout acountLl;

  /**
   * Only the RecyclerView itself is found here; this class sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView acountRv;

  /**
   * The view under R.id.chart1 must be a LineChart, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LineChart chart1;

  @NonNull
  public final LinearLayout chartLl;

  @NonNull
  public final LinearLayout leftChartLl;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final LinearLayout rightAcountLl;

  @NonNull
  public final TextView rightTv;

  private ItemMainCenterDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acountEmptyTv, @NonNull LinearLayout acountLl,
      @NonNull RecyclerView acountRv, @NonNull LineChart chart1, @NonNull LinearLayout chartLl,
      @NonNull LinearLayout leftChartLl, @NonNull TextView leftTv,
      @NonNull LinearLayout rightAcountLl, @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.acountEmptyTv = acountEmptyTv;
    this.acountLl = acountLl;
    this.acountRv = acountRv;
    this.chart1 = chart1;
    this.chartLl = chartLl;
    this.leftChartLl = leftChartLl;
    this.leftTv = leftTv;
    this.rightAcountLl = rightAcountLl;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainCenterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCenterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the return value this layout's root rather than parent.
    View root = inflater.inflate(R.layout.item_main_center_details, parent, false);
    // Requires a non-null parent when true. Attaching comes before bind, so a failed bind leaves
    // the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCenterDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order decides which id is reported. If both acountRv and rightTv are absent, the break
    // at acountRv comes first, so the message names acountRv.
    missingId: {
      id = R.id.acountEmptyTv;
      TextView acountEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (acountEmptyTv == null) {
        break missingId;
      }

      id = R.id.acountLl;
      LinearLayout acountLl = ViewBindings.findChildViewById(rootView, id);
      if (acountLl == null) {
        break missingId;
      }

      id = R.id.acountRv;
      RecyclerView acountRv = ViewBindings.findChildViewById(rootView, id);
      if (acountRv == null) {
        break missingId;
      }

      id = R.id.chart1;
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.chartLl;
      LinearLayout chartLl = ViewBindings.findChildViewById(rootView, id);
      if (chartLl == null) {
        break missingId;
      }

      id = R.id.leftChartLl;
      LinearLayout leftChartLl = ViewBindings.findChildViewById(rootView, id);
      if (leftChartLl == null) {
        break missingId;
      }

      id = R.id.leftTv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.rightAcountLl;
      LinearLayout rightAcountLl = ViewBindings.findChildViewById(rootView, id);
      if (rightAcountLl == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root of the given tree is some
      // other view type.
      return new ItemMainCenterDetailsBinding((LinearLayout) rootView, acountEmptyTv, acountLl,
          acountRv, chart1, chartLl, leftChartLl, leftTv, rightAcountLl, rightTv);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
