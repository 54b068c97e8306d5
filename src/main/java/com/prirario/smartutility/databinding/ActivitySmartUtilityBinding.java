/*
 * Binds the main screen's layout, which holds six card views and four text views, to typed fields.
 * It follows the same flow as the settings binding: inflate builds the view tree, may add it to a
 * parent, and passes the root to bind. bind then checks each required child view in order and
 * throws, naming the first one that is absent. The fields are final and set only through the
 * private constructor, which bind calls once every view is found.
 */
package com.prirario.smartutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirario.smartutility.R;

public final class ActivitySmartUtilityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same view as the private rootView, exposed publicly under the layout's own id.
   */
  @NonNull
  public final RelativeLayout activitySmartUtility;

  @NonNull
  public final CardView cardviewDeleteDB;

  @NonNull
  public final CardView cardviewExit;

  @NonNull
  public final CardView cardviewInstallUpdate;

  @NonNull
  public final CardView cardviewSendDB;

  @NonNull
  public final CardView cardviewSetting;

  @NonNull
  public final CardView cardviewUnInstall;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewAppName;

  @NonNull
  public final TextView textViewAppVersion;

  @NonNull
  public final TextView textViewCompany;

  private ActivitySmartUtilityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySmartUtility, @NonNull CardView cardviewDeleteDB,
      @NonNull CardView cardviewExit, @NonNull CardView cardviewInstallUpdate,
      @NonNull CardView cardviewSendDB, @NonNull CardView cardviewSetting,
      @NonNull CardView cardviewUnInstall, @NonNull TextView textView2,
      @NonNull TextView textViewAppName, @NonNull TextView textViewAppVersion,
      @NonNull TextView textViewCompany) {
    this.rootView = rootView;
    this.activitySmartUtility = activitySmartUtility;
    this.cardviewDeleteDB = cardviewDeleteDB;
    this.cardviewExit = cardviewExit;
    this.cardviewInstallUpdate = cardviewInstallUpdate;
    this.cardviewSendDB = cardviewSendDB;
    this.cardviewSetting = cardviewSetting;
    this.cardviewUnInstall = cardviewUnInstall;
    this.textView2 = textView2;
    this.textViewAppName = textViewAppName;
    this.textViewAppVersion = textViewAppVersion;
    this.textViewCompany = textViewCompany;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartUtilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can supply layout params, and attaches the view
   * separately with addView. A true attachToParent with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivitySmartUtilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_smart_utility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup it stores the view's resource id in id, so the labeled break carries the
   * failing id out to the exception code below. Example: if the first three cards are found but
   * cardviewSendDB is missing, id holds R.id.cardviewSendDB when the block exits, and the text
   * views are never searched.
   */
  @NonNull
  public static ActivitySmartUtilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Treats the root itself as activitySmartUtility; any root that is not a RelativeLayout
      // fails here with ClassCastException instead of the missing-view exception.
      RelativeLayout activitySmartUtility = (RelativeLayout) rootView;

      id = R.id.cardviewDeleteDB;
      CardView cardviewDeleteDB = ViewBindings.findChildViewById(rootView, id);
      if (cardviewDeleteDB == null) {
        break missingId;
      }

      id = R.id.cardviewExit;
      CardView cardviewExit = ViewBindings.findChildViewById(rootView, id);
      if (cardviewExit == null) {
        break missingId;
      }

      id = R.id.cardviewInstallUpdate;
      CardView cardviewInstallUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cardviewInstallUpdate == null) {
        break missingId;
      }

      id = R.id.cardviewSendDB;
      CardView cardviewSendDB = ViewBindings.findChildViewById(rootView, id);
      if (cardviewSendDB == null) {
        break missingId;
      }

      id = R.id.cardviewSetting;
      CardView cardviewSetting = ViewBindings.findChildViewById(rootView, id);
      if (cardviewSetting == null) {
        break missingId;
      }

      id = R.id.cardviewUnInstall;
      CardView cardviewUnInstall = ViewBindings.findChildViewById(rootView, id);
      if (cardviewUnInstall == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textViewAppName;
      TextView textViewAppName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppName == null) {
        break missingId;
      }

      id = R.id.textViewAppVersion;
      TextView textViewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      id = R.id.textViewCompany;
      TextView textViewCompany = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompany == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so every argument passed here is non-null.
      return new ActivitySmartUtilityBinding((RelativeLayout) rootView, activitySmartUtility,
          cardviewDeleteDB, cardviewExit, cardviewInstallUpdate, cardviewSendDB, cardviewSetting,
          cardviewUnInstall, textView2, textViewAppName, textViewAppVersion, textViewCompany);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
