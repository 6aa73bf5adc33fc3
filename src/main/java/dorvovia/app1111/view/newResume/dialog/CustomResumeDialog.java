/*
 * Shows a non-cancelable resume dialog in one of five modes: plain title and message or a caller's
 * view, an open-date prompt, a URL to copy, a password entry, or an open tip. Each static
 * newInstance factory writes the mode, texts and callbacks into static fields, and onCreateView
 * reads them back to choose the visible layout section and how the confirm button behaves. Because
 * that state is static, the most recent factory call decides what a dialog shows when it builds
 * its view. Confirm runs the mode's CustomDialogCallBack branch, then mCallback, then dismisses;
 * cancel dismisses and then calls mCancelCallBack.
 */
package dorvovia.app1111.view.newResume.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.helper.LanguageHelper;

public class CustomResumeDialog extends DialogFragment {
  public static final String TAG = CustomAlertDialogNew.class.getSimpleName();

  /**
   * Mode values stored in mType; onCreateView and the confirm listener both switch on them, and an
   * int outside these matches no case in either switch.
   */
  public static final int MODE_DEFAULT = 0;

  public static final int MODE_OPEN_DATE = 1;

  public static final int MODE_URL_COPY = 2;

  public static final int MODE_SET_PASSWORD = 3;

  public static final int MODE_OPEN_RESUME_TIP = 4;

  /**
   * These static fields hold one pending configuration for the whole class, so a second factory
   * call made before the first dialog builds its view changes what that first dialog shows.
   */
  private static View mCustomView;

  private static boolean mCancelBtnView = true;

  private static String mTitle;
  /**
   * Set only through setUrl and cleared by no factory, so it keeps the last URL given; it must be
   * set before onCreateView for MODE_URL_COPY to display it.
   */
  private static String mUrl;

  private static String mMessage;

  /**
   * Replaces the translated default confirm label when non-null and non-empty.
   */
  private static String mBtnOKstring;
  private static int mType = MODE_DEFAULT;

  private TextView dialogTitle;


  private TextView dialogMessage;


  private ImageButton hidePassword;

  private EditText etPassword;
  private TextView tvUrl;
  private TextView dateMessage;
  private TextView urlMessage;
  private TextView passwordMessage;
  private TextView openDate;

  private Button mCheckButton;
  private LinearLayout layoutMessage;

  private LinearLayout copyUrlLayout;

  private LinearLayout openDateLayout;

  private LinearLayout passwordLayout;

  private LinearLayout openTipLayout;

  private RelativeLayout relativeLayout;

  public interface ResumeDialogCallBack {
    void dataCallBack();
  }
  public interface ResumeDialogCancelCallBack {
    void cancelCallBack();
  }

  /**
   * Receives the mode-specific result on confirm; the confirm listener calls it only in
   * MODE_OPEN_DATE, MODE_SET_PASSWORD and MODE_URL_COPY.
   */
  private static CustomDialogCallBack mCustomDialogCallBack;

  private static ResumeDialogCallBack mCallback;
  private static ResumeDialogCancelCallBack mCancelCallBack;

  /**
   * Builds a MODE_DEFAULT text dialog reporting confirm through mCallback; mCustomView is cleared
   * so the text branch is used, and since the confirm switch has no default case, any stored
   * mCustomDialogCallBack does not run here.
   */
  public static CustomResumeDialog newInstance(Context context, String title, String msg, boolean cancelBtnView, String btnOKstring, ResumeDialogCallBack callback) {
    CustomResumeDialog customResumeDialog = new CustomResumeDialog();
    customResumeDialog.setDialogCancelable(false);
    mType = MODE_DEFAULT;
    mCancelBtnView = cancelBtnView;
    mTitle = title;
    mMessage = msg;
    mBtnOKstring = btnOKstring;
    mCallback = callback;
    mCustomView = null;
    mCancelCallBack = null;
    return customResumeDialog;
  }

  @Override
  public void show(@NonNull FragmentManager manager, @Nullable String tag) {
    super.show(manager, tag);
  }

  public void show(@NonNull FragmentManager manager) {
    show(manager, TAG);
  }

  /**
   * This builds a dialog of the given mode that reports through CustomDialogCallBack. It clears
   * mCallback, so a value set by an earlier factory call does not fire on confirm.
   */
  public static CustomResumeDialog newInstance(Context context, int type, String title, String msg, boolean cancelBtnView, String btnOKstring, CustomDialogCallBack customDialogCallBack) {
    CustomResumeDialog customResumeDialog = new CustomResumeDialog();
    customResumeDialog.setDialogCancelable(false);
    mType = type;
    mCancelBtnView = cancelBtnView;
    mTitle = title;
    mMessage = msg;
    mBtnOKstring = btnOKstring;
    mCustomDialogCallBack = customDialogCallBack;
    mCallback = null;
    mCustomView = null;
    mCancelCallBack = null;
    return customResumeDialog;
  }
  /**
   * Same as the factory above but also stores cancelCallBack, which the cancel button calls after
   * dismissing.
   */
  public static CustomResumeDialog newInstance(Context context, int type, String title, String msg, boolean cancelBtnView, String btnOKstring, CustomDialogCallBack customDialogCallBack,ResumeDialogCancelCallBack cancelCallBack) {
    CustomResumeDialog customResumeDialog = new CustomResumeDialog();
    customResumeDialog.setDialogCancelable(false);
    mType = type;
    mCancelBtnView = cancelBtnView;
    mTitle = title;
    mMessage = msg;
    mBtnOKstring = btnOKstring;
    mCustomDialogCallBack = customDialogCallBack;
    mCancelCallBack = cancelCallBack;
    mCallback = null;
    mCustomView = null;
    return customResumeDialog;
  }

  /**
   * Sets a mode with the no-argument ResumeDialogCallBack and leaves mCustomDialogCallBack as an
   * earlier factory stored it.
   */
  public static CustomResumeDialog newInstance(Context context, int type, String title, String msg, boolean cancelBtnView, String btnOKstring, ResumeDialogCallBack callback) {
    CustomResumeDialog customResumeDialog = new CustomResumeDialog();
    customResumeDialog.setDialogCancelable(false);
    mType = type;
    mCancelBtnView = cancelBtnView;
    mTitle = title;
    mMessage = msg;
    mBtnOKstring = btnOKstring;
    mCallback = callback;
    mCustomView = null;
    mCancelCallBack = null;
    return customResumeDialog;
  }

  /**
   * Builds a MODE_DEFAULT dialog around a caller's view; mTitle and mMessage are left as they
   * were, because the custom-view branch hides the message layout and never reads them.
   */
  public static CustomResumeDialog newInstance(Context context, View view, boolean cancelBtnView, String btnOKstring, ResumeDialogCallBack callback) {
    CustomResumeDialog customResumeDialog = new CustomResumeDialog();
    customResumeDialog.setDialogCancelable(false);
    mType = MODE_DEFAULT;
    mCustomView = view;
    mCancelBtnView = cancelBtnView;
    mCallback = callback;
    mBtnOKstring = btnOKstring;
    mCancelCallBack = null;
    return customResumeDialog;
  }

  /**
   * Passes a fixed window width in pixels through the arguments Bundle, which onResume reads;
   * width 900 gives a window 900 px wide whose height wraps its content.
   */
  public static CustomResumeDialog newInstance(Context context, View view, boolean cancelBtnView, String btnOKstring, ResumeDialogCallBack callback, int width) {
    CustomResumeDialog customResumeDialog = newInstance(context, view, cancelBtnView, btnOKstring, callback);
    Bundle bundle = new Bundle();
    bundle.putInt(DIALOG_WIDTH, width);
    customResumeDialog.setArguments(bundle);
    return customResumeDialog;
  }
  public static final String DIALOG_WIDTH = "dialog_width";


  /**
   * Confirm handler shared by every mode; the order is mode branch, then mCallback, then dismiss.
   */
  private View.OnClickListener dialogCallBack = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      if (mCustomDialogCallBack != null) {
        switch (mType) {

          // Passes the EditText text as it stands, an empty string included, with no length check.
          case MODE_OPEN_DATE:
            mCustomDialogCallBack.dataCallBack(etPassword.getText().toString());
            break;

          case MODE_SET_PASSWORD:
            // Only accept passwords of 6 to 14 characters
            if (etPassword != null && etPassword.getText().length() >= 6 && etPassword.getText().length() <= 14) {
              mCustomDialogCallBack.dataCallBack(etPassword.getText().toString());
            }
            // The keyboard is hidden whether or not the length check passed; for example "abc12"
            // (5 characters) sends nothing, hides the keyboard and still dismisses below.
            hideKeyboard(requireContext(), etPassword);
            break;

          case MODE_URL_COPY:
            mCustomDialogCallBack.dataCallBack();
            break;

        }
      }

      // In modes with no case above (default and open tip) this is the only callback that can run.
      if (mCallback != null) {
        mCallback.dataCallBack();
      }

      // Dismisses in every case, a rejected password included.
      dismiss();
    }
  };

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @SuppressLint("MissingInflatedId")
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.custom_resume_dialog, container, false);

    // A transparent window background lets the inflated layout's own background show; the try
    // absorbs an exception when getDialog or its window is unavailable.
    try {
      Dialog dialog = getDialog();
      if (dialog.getWindow() != null) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }

    } catch (Exception e) {
      e.getStackTrace();
    }

    relativeLayout = (RelativeLayout) view.findViewById(R.id.resume_hint_dialog_view);

    layoutMessage = (LinearLayout) view.findViewById(R.id.layout_message);

    openDateLayout = (LinearLayout) view.findViewById(R.id.resume_open_date_layout);

    copyUrlLayout = (LinearLayout) view.findViewById(R.id.resume_copy_url_layout);

    passwordLayout = (LinearLayout) view.findViewById(R.id.resume_password_layout);

    openTipLayout = (LinearLayout) view.findViewById(R.id.resume_open_tip_layout);

    dialogTitle = (TextView) view.findViewById(R.id.dialog_title);

    dialogMessage = (TextView) view.findViewById(R.id.dialog_message);

    dateMessage = (TextView) view.findViewById(R.id.dialog_date_message);

    urlMessage = (TextView) view.findViewById(R.id.dialog_url_message);

    passwordMessage = (TextView) view.findViewById(R.id.dialog_password_message);

    tvUrl = (TextView) view.findViewById(R.id.text_url_address);

    etPassword = (EditText) view.findViewById(R.id.password_edit);

    hidePassword = (ImageButton) view.findViewById(R.id.show_password);

    openDate = (TextView)view.findViewById(R.id.resume_open_date_text);

    Button dismissBtn = (Button) view.findViewById(com.lorderel.CustomLib.R.id.dialog_dismiss);



    dismissBtn.setText(LanguageHelper.getINSTANCE().getTranslatedText(dorvovia.app1111.R.string.g_cancel));
    // Password mode relabels cancel from a string resource; every other mode uses the translated
    // text from LanguageHelper.
    if(mType == MODE_SET_PASSWORD){
      dismissBtn.setText(getText(R.string.no_setting));
    }else {
      dismissBtn.setText(LanguageHelper.getINSTANCE().getTranslatedText(dorvovia.app1111.R.string.g_cancel));
    }

    // Dismisses first, then notifies mCancelCallBack; the confirm path never calls it.
    dismissBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
        if (mCancelCallBack!=null){
          mCancelCallBack.cancelCallBack();
        }
      }
    });

    // The gap view follows the cancel button's visibility, so hiding the button hides its spacing
    // too.
    if (mCancelBtnView) {
      dismissBtn.setVisibility(View.VISIBLE);
      view.findViewById(R.id.dialog_btn_gap).setVisibility(View.VISIBLE);
    } else {
      dismissBtn.setVisibility(View.GONE);
      view.findViewById(R.id.dialog_btn_gap).setVisibility(View.GONE);
    }

    // The translated label is the default; a non-empty mBtnOKstring set by a factory overrides it
    // just below.
    mCheckButton = (Button) view.findViewById(com.lorderel.CustomLib.R.id.dialog_enter);
    mCheckButton.setText(LanguageHelper.getINSTANCE().getTranslatedText(dorvovia.app1111.R.string.g_sure));
    mCheckButton.setOnClickListener(dialogCallBack);


    if (mBtnOKstring != null && !mBtnOKstring.isEmpty()) {
      mCheckButton.setText(mBtnOKstring);
    }

    // Each non-default mode hides the plain message and shows its own section; title and message
    // are parsed as HTML and only when non-null.
    switch (mType) {

      case MODE_OPEN_DATE:
        dialogMessage.setVisibility(View.GONE);
        openDateLayout.setVisibility(View.VISIBLE);
        if (mTitle != null) {
          dialogTitle.setText(Html.fromHtml(mTitle));
        }
        if (mMessage != null) {
          dateMessage.setText(Html.fromHtml(mMessage));
        }

        break;

      case MODE_SET_PASSWORD:
        // Confirm starts gray and unclickable, so an empty field cannot be submitted until the
        // TextWatcher enables it.
        mCheckButton.setTextColor(ContextCompat.getColor(requireContext(), com.lorderel.CustomLib.R.color.notnowtab));
        mCheckButton.setClickable(false);
        dialogMessage.setVisibility(View.GONE);
        passwordLayout.setVisibility(View.VISIBLE);
        if (mTitle != null) {
          dialogTitle.setText(Html.fromHtml(mTitle));
        }
        if (mMessage != null) {
          passwordMessage.setText(Html.fromHtml(mMessage));
        }


        // Toggles the selected state and swaps the input type and eye icon together, so the icon
        // reflects the current masking.
        hidePassword.setOnClickListener(v -> {
          if (!hidePassword.isSelected()) {
            hidePassword.setSelected(true);
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            hidePassword.setImageResource(R.drawable.icon_view_22_gray_eye);
          } else {
            hidePassword.setSelected(false);
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            hidePassword.setImageResource(R.drawable.icon_view_22_gray_eye2 );
          }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          }
          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Enable the confirm button only for passwords of 6 to 14 characters
            int length = etPassword.getText().length();
            // "12345" (length 5) keeps confirm off, "123456" (6) turns it on, and a 15-character
            // entry turns it off again; the confirm listener repeats this range check.
            if(length >= 6 && length <= 14){
              mCheckButton.setClickable(true);
              mCheckButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.button_color));
            }else {
              mCheckButton.setTextColor(ContextCompat.getColor(requireContext(),com.lorderel.CustomLib.R.color.notnowtab));
              mCheckButton.setClickable(false);
            }
          }

          @Override
          public void afterTextChanged(Editable editable) {
          }
        });
        break;

      // tvUrl shows the static mUrl, so setUrl must be called before the view is created; confirm
      // gets the gray color here but stays clickable.
      case MODE_URL_COPY:
        dialogMessage.setVisibility(View.GONE);
        copyUrlLayout.setVisibility(View.VISIBLE);
        if (mTitle != null) {
          dialogTitle.setText(Html.fromHtml(mTitle));
        }
        if (mMessage != null) {
          urlMessage.setText(Html.fromHtml(mMessage));
        }
        tvUrl.setText(mUrl);
        mCheckButton.setTextColor(ContextCompat.getColor(requireContext(), com.lorderel.CustomLib.R.color.notnowtab));
        break;

      case MODE_OPEN_RESUME_TIP:
        dialogMessage.setVisibility(View.GONE);
        openTipLayout.setVisibility(View.VISIBLE);
        if (mTitle != null) {
          dialogTitle.setText(Html.fromHtml(mTitle));
        }
        // Unlike the other modes, the message is set as plain text, not parsed as HTML, and
        // without a null check.
        openDate.setText(mMessage);
        break;

      case MODE_DEFAULT:
        // A caller's view takes over the content area and the title and message layout is hidden.
        if (mCustomView != null) {
          relativeLayout.setVisibility(View.VISIBLE);
          // Earlier content is cleared first so repeated creation does not stack views.
          // mCustomView is detached from any earlier parent, since addView throws otherwise.
          relativeLayout.removeAllViews();
          if (mCustomView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
          }
          relativeLayout.addView(mCustomView);
          layoutMessage.setVisibility(View.GONE);

        } else {
          // Without a custom view the text layout is shown and filled from mTitle and mMessage as
          // HTML.
          relativeLayout.setVisibility(View.GONE);
          layoutMessage.setVisibility(View.VISIBLE);

          if (mTitle != null) {
            dialogTitle.setText(Html.fromHtml(mTitle));
          }

          if (mMessage != null) {
            dialogMessage.setText(Html.fromHtml(mMessage));
          }
        }

    }

    return view;

  }

  /**
   * Writes the shared static URL, so it applies to whichever dialog next builds its view, not only
   * to this instance.
   */
  public void setUrl(String url) {
    mUrl = url;
  }

  /**
   * Every factory passes false, so back press and outside taps do not dismiss and only the two
   * buttons close the dialog.
   */
  public void setDialogCancelable(boolean cancel) {
    try {
      setCancelable(cancel);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Uses the view's window token to tell the input method manager which window's keyboard to hide.
   */
  private static void hideKeyboardFrom(Context context, View view) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  /**
   * Package-level entry point used by the password confirm branch.
   */
  static void hideKeyboard(Context context, View view) {
    hideKeyboardFrom(context, view);
  }


  @Override
  public void onResume() {
    super.onResume();
    // Width is applied on each resume, after the dialog window exists; only the width-taking
    // factory puts DIALOG_WIDTH in the arguments, so other dialogs keep their layout's width.
    if (getArguments() != null && getArguments().containsKey(DIALOG_WIDTH)) {
      setDialogWidth(getArguments().getInt(DIALOG_WIDTH));
    }
  }

  /**
   * Sets the window to the given pixel width with wrapping height; does nothing when the dialog or
   * its window is null.
   */
  private void setDialogWidth(int widthInPixels) {
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.setLayout(widthInPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
      }
    }
  }

  /**
   * Package-private accessors that let classes in this package read an instance's views.
   */
  static EditText getEtPassword(CustomResumeDialog customResumeDialog) {
    return customResumeDialog.etPassword;
  }

  static Button getCheckButton(CustomResumeDialog customResumeDialog) {
    return customResumeDialog.mCheckButton;
  }
  /**
   * These return the static fields, so they give the values from the last factory call rather than
   * anything tied to one instance.
   */
  static ResumeDialogCallBack getCallback() {
    return mCallback;
  }

  static ResumeDialogCancelCallBack getCancelCallBack() {
    return mCancelCallBack;
  }

  static CustomDialogCallBack getCustomDialogCallBack() {
    return mCustomDialogCallBack;
  }

  static int getType() {
    return mType;
  }
}
