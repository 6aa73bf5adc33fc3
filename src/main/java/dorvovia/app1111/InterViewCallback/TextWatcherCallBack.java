/*
 * Callback whose methods follow the before, during and after text-change stages of Android's
 * TextWatcher and also pass along the view being edited. onTextChanged is overloaded for
 * CustomResumeEditText and CustomEditText, so an implementer must handle both, while the before
 * and after stages take a plain View.
 */
package dorvovia.app1111.InterViewCallback;

import android.text.Editable;
import android.view.View;

import dorvovia.app1111.view.CustomView.CustomEditText;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

public interface TextWatcherCallBack {
    void onTextChanged(CustomResumeEditText view, CharSequence s, int start, int before, int count);

    void onTextChanged(CustomEditText view, CharSequence s, int start, int before, int count);

    void beforeTextChanged(View view, CharSequence s, int start, int count, int after);

    void afterTextChanged(View view, Editable s);
}
