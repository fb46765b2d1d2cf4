/*
 * Wraps the views of the activity_main layout in one holder so callers can reach each widget
 * through a typed field instead of repeated id lookups. The inflate overloads build the layout and
 * pass its root to bind, which finds every required child by resource id and only then calls the
 * private constructor, so a holder never exists with a field unset. Each field is final and
 * assigned once, so the holder reflects the view tree as it was at bind time. The layout root must
 * be a ScrollView, and any required child that cannot be found makes bind throw instead of
 * returning a partial holder.
 */
package com.quavoria.asciitextconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.quavoria.asciitextconverter.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is the same object as the main field, because bind passes the
   * cast root view for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final ImageButton copyBase64;

  @NonNull
  public final ImageButton copyBinary;

  @NonNull
  public final ImageButton copyDecimal;

  @NonNull
  public final ImageButton copyHexadecimal;

  @NonNull
  public final ImageButton copyOctal;

  @NonNull
  public final ImageButton copyText;

  @NonNull
  public final EditText editTextUserDefined;

  @NonNull
  public final TextInputEditText inputBase64;

  @NonNull
  public final TextInputEditText inputBinary;

  @NonNull
  public final TextInputEditText inputDecimal;

  @NonNull
  public final TextInputEditText inputHexadecimal;

  @NonNull
  public final TextInputEditText inputOctal;

  @NonNull
  public final TextInputEditText inputText;

  /**
   * Not looked up as a child: bind fills this with the root view itself, so it equals rootView.
   */
  @NonNull
  public final ScrollView main;

  @NonNull
  public final ImageButton pasteBase64;

  @NonNull
  public final ImageButton pasteBinary;

  @NonNull
  public final ImageButton pasteDecimal;

  @NonNull
  public final ImageButton pasteHexadecimal;

  @NonNull
  public final ImageButton pasteOctal;

  @NonNull
  public final ImageButton pasteText;

  @NonNull
  public final Spinner spinnerOptions;

  private ActivityMainBinding(@NonNull ScrollView rootView, @NonNull AdView adView,
      @NonNull Button buttonClear, @NonNull ImageButton copyBase64, @NonNull ImageButton copyBinary,
      @NonNull ImageButton copyDecimal, @NonNull ImageButton copyHexadecimal,
      @NonNull ImageButton copyOctal, @NonNull ImageButton copyText,
      @NonNull EditText editTextUserDefined, @NonNull TextInputEditText inputBase64,
      @NonNull TextInputEditText inputBinary, @NonNull TextInputEditText inputDecimal,
      @NonNull TextInputEditText inputHexadecimal, @NonNull TextInputEditText inputOctal,
      @NonNull TextInputEditText inputText, @NonNull ScrollView main,
      @NonNull ImageButton pasteBase64, @NonNull ImageButton pasteBinary,
      @NonNull ImageButton pasteDecimal, @NonNull ImageButton pasteHexadecimal,
      @NonNull ImageButton pasteOctal, @NonNull ImageButton pasteText,
      @NonNull Spinner spinnerOptions) {
    // Stores the references as given; non-null is guaranteed only because bind checks every lookup
    // before calling here.
    this.rootView = rootView;
    this.adView = adView;
    this.buttonClear = buttonClear;
    this.copyBase64 = copyBase64;
    this.copyBinary = copyBinary;
    this.copyDecimal = copyDecimal;
    this.copyHexadecimal = copyHexadecimal;
    this.copyOctal = copyOctal;
    this.copyText = copyText;
    this.editTextUserDefined = editTextUserDefined;
    this.inputBase64 = inputBase64;
    this.inputBinary = inputBinary;
    this.inputDecimal = inputDecimal;
    this.inputHexadecimal = inputHexadecimal;
    this.inputOctal = inputOctal;
    this.inputText = inputText;
    this.main = main;
    this.pasteBase64 = pasteBase64;
    this.pasteBinary = pasteBinary;
    this.pasteDecimal = pasteDecimal;
    this.pasteHexadecimal = pasteHexadecimal;
    this.pasteOctal = pasteOctal;
    this.pasteText = pasteText;
    this.spinnerOptions = spinnerOptions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the layout root, the same ScrollView exposed as main.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters are not derived from any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout parameters, and
    // attachment happens below by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh root runs every required-view check, so a layout missing one of the ids
    // fails here.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block straight to the throw after it; only a
    // run that passes every check reaches the return. When several views are missing, the first in
    // this order is the one reported.
    missingId: {
      id = R.id.adView;
      // findChildViewById returns null when no matching view is found; the result is assigned to a
      // typed local, so a view with this id but a different class fails with a ClassCastException
      // rather than the missing-view message.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      Button buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.copyBase64;
      ImageButton copyBase64 = ViewBindings.findChildViewById(rootView, id);
      if (copyBase64 == null) {
        break missingId;
      }

      id = R.id.copyBinary;
      ImageButton copyBinary = ViewBindings.findChildViewById(rootView, id);
      if (copyBinary == null) {
        break missingId;
      }

      id = R.id.copyDecimal;
      ImageButton copyDecimal = ViewBindings.findChildViewById(rootView, id);
      if (copyDecimal == null) {
        break missingId;
      }

      id = R.id.copyHexadecimal;
      ImageButton copyHexadecimal = ViewBindings.findChildViewById(rootView, id);
      if (copyHexadecimal == null) {
        break missingId;
      }

      id = R.id.copyOctal;
      ImageButton copyOctal = ViewBindings.findChildViewById(rootView, id);
      if (copyOctal == null) {
        break missingId;
      }

      id = R.id.copyText;
      ImageButton copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.editTextUserDefined;
      // A plain EditText, unlike the TextInputEditText fields around it, so the declared type here
      // must match the layout's widget.
      EditText editTextUserDefined = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserDefined == null) {
        break missingId;
      }

      id = R.id.inputBase64;
      TextInputEditText inputBase64 = ViewBindings.findChildViewById(rootView, id);
      if (inputBase64 == null) {
        break missingId;
      }

      id = R.id.inputBinary;
      TextInputEditText inputBinary = ViewBindings.findChildViewById(rootView, id);
      if (inputBinary == null) {
        break missingId;
      }

      id = R.id.inputDecimal;
      TextInputEditText inputDecimal = ViewBindings.findChildViewById(rootView, id);
      if (inputDecimal == null) {
        break missingId;
      }

      id = R.id.inputHexadecimal;
      TextInputEditText inputHexadecimal = ViewBindings.findChildViewById(rootView, id);
      if (inputHexadecimal == null) {
        break missingId;
      }

      id = R.id.inputOctal;
      TextInputEditText inputOctal = ViewBindings.findChildViewById(rootView, id);
      if (inputOctal == null) {
        break missingId;
      }

      id = R.id.inputText;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // The root is cast rather than searched; if it is not a ScrollView this throws
      // ClassCastException, and id still holds the last lookup's value, so that failure is not
      // reported through the missing-id path.
      ScrollView main = (ScrollView) rootView;

      id = R.id.pasteBase64;
      ImageButton pasteBase64 = ViewBindings.findChildViewById(rootView, id);
      if (pasteBase64 == null) {
        break missingId;
      }

      id = R.id.pasteBinary;
      ImageButton pasteBinary = ViewBindings.findChildViewById(rootView, id);
      if (pasteBinary == null) {
        break missingId;
      }

      id = R.id.pasteDecimal;
      ImageButton pasteDecimal = ViewBindings.findChildViewById(rootView, id);
      if (pasteDecimal == null) {
        break missingId;
      }

      id = R.id.pasteHexadecimal;
      ImageButton pasteHexadecimal = ViewBindings.findChildViewById(rootView, id);
      if (pasteHexadecimal == null) {
        break missingId;
      }

      id = R.id.pasteOctal;
      ImageButton pasteOctal = ViewBindings.findChildViewById(rootView, id);
      if (pasteOctal == null) {
        break missingId;
      }

      id = R.id.pasteText;
      ImageButton pasteText = ViewBindings.findChildViewById(rootView, id);
      if (pasteText == null) {
        break missingId;
      }

      id = R.id.spinnerOptions;
      // Last check; past it all local references are non-null.
      Spinner spinnerOptions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOptions == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and main end up pointing to
      // the same view.
      return new ActivityMainBinding((ScrollView) rootView, adView, buttonClear, copyBase64,
          copyBinary, copyDecimal, copyHexadecimal, copyOctal, copyText, editTextUserDefined,
          inputBase64, inputBinary, inputDecimal, inputHexadecimal, inputOctal, inputText, main,
          pasteBase64, pasteBinary, pasteDecimal, pasteHexadecimal, pasteOctal, pasteText,
          spinnerOptions);
    }
    // Reached only through a break, when id holds the resource id of the lookup that failed;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
