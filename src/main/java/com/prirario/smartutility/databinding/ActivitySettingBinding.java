/*
 * Wraps the settings layout's views so callers get typed references instead of looking each one up
 * by id. Either inflate method builds the view tree from the layout resource, optionally adds it
 * to a parent, and passes the root to bind. bind finds every required child view and stops at the
 * first one it cannot find, throwing an exception that names it. Each field is final and set once
 * in the private constructor. Only bind calls that constructor, and only after every lookup has
 * succeeded, so a binding never holds a null view.
 */
package com.prirario.smartutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirario.smartutility.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Holds the same object as activitySetting, since both come from the view passed to bind;
   * getRoot returns it to satisfy the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySetting;

  @NonNull
  public final Button buttonAdmin;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final EditText editTextBranch;

  @NonNull
  public final EditText editTextCompany;

  @NonNull
  public final EditText editTextServer1;

  @NonNull
  public final EditText editTextServer2;

  @NonNull
  public final EditText editTextServer3;

  @NonNull
  public final EditText editTextServer4;

  @NonNull
  public final TableRow tableRowServer1;

  @NonNull
  public final TableRow tableRowServer2;

  @NonNull
  public final TableRow tableRowServer3;

  @NonNull
  public final TableRow tableRowServer4;

  @NonNull
  public final TextView textView;

  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySetting, @NonNull Button buttonAdmin,
      @NonNull Button buttonBack, @NonNull Button buttonNext, @NonNull EditText editTextBranch,
      @NonNull EditText editTextCompany, @NonNull EditText editTextServer1,
      @NonNull EditText editTextServer2, @NonNull EditText editTextServer3,
      @NonNull EditText editTextServer4, @NonNull TableRow tableRowServer1,
      @NonNull TableRow tableRowServer2, @NonNull TableRow tableRowServer3,
      @NonNull TableRow tableRowServer4, @NonNull TextView textView) {
    this.rootView = rootView;
    this.activitySetting = activitySetting;
    this.buttonAdmin = buttonAdmin;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.editTextBranch = editTextBranch;
    this.editTextCompany = editTextCompany;
    this.editTextServer1 = editTextServer1;
    this.editTextServer2 = editTextServer2;
    this.editTextServer3 = editTextServer3;
    this.editTextServer4 = editTextServer4;
    this.tableRowServer1 = tableRowServer1;
    this.tableRowServer2 = tableRowServer2;
    this.tableRowServer3 = tableRowServer3;
    this.tableRowServer4 = tableRowServer4;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the inflater uses parent only to
   * build layout params and the addView call below does the attaching. parent must be non-null
   * whenever attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order. It writes each view's resource id into id before
   * the lookup, so when a lookup returns null, the labeled break leaves id holding the id of the
   * missing view. Example: if buttonAdmin is found but buttonBack is not, the block exits at the
   * second check with id equal to R.id.buttonBack, and the views after it are never looked up.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as activitySetting, so rootView must be a RelativeLayout, or this
      // cast throws ClassCastException before any child is checked.
      RelativeLayout activitySetting = (RelativeLayout) rootView;

      id = R.id.buttonAdmin;
      // findChildViewById searches the views beneath rootView and returns null, rather than
      // throwing, when no view has the id.
      Button buttonAdmin = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdmin == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.editTextBranch;
      EditText editTextBranch = ViewBindings.findChildViewById(rootView, id);
      if (editTextBranch == null) {
        break missingId;
      }

      id = R.id.editTextCompany;
      EditText editTextCompany = ViewBindings.findChildViewById(rootView, id);
      if (editTextCompany == null) {
        break missingId;
      }

      id = R.id.editTextServer1;
      EditText editTextServer1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextServer1 == null) {
        break missingId;
      }

      id = R.id.editTextServer2;
      EditText editTextServer2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextServer2 == null) {
        break missingId;
      }

      id = R.id.editTextServer3;
      EditText editTextServer3 = ViewBindings.findChildViewById(rootView, id);
      if (editTextServer3 == null) {
        break missingId;
      }

      id = R.id.editTextServer4;
      EditText editTextServer4 = ViewBindings.findChildViewById(rootView, id);
      if (editTextServer4 == null) {
        break missingId;
      }

      id = R.id.tableRowServer1;
      TableRow tableRowServer1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowServer1 == null) {
        break missingId;
      }

      id = R.id.tableRowServer2;
      TableRow tableRowServer2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowServer2 == null) {
        break missingId;
      }

      id = R.id.tableRowServer3;
      TableRow tableRowServer3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowServer3 == null) {
        break missingId;
      }

      id = R.id.tableRowServer4;
      TableRow tableRowServer4 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowServer4 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again to fill the private
      // rootView field.
      return new ActivitySettingBinding((RelativeLayout) rootView, activitySetting, buttonAdmin,
          buttonBack, buttonNext, editTextBranch, editTextCompany, editTextServer1, editTextServer2,
          editTextServer3, editTextServer4, tableRowServer1, tableRowServer2, tableRowServer3,
          tableRowServer4, textView);
    }
    // Reports the full resource name rather than the raw integer, for example
    // "com.prirario.smartutility:id/buttonBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
