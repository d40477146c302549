/*
 * Loading dialog built on Base2Dialog's hooks. It shows a message with an animated indicator in an
 * untitled, transparent window that cannot be cancelled.
 */
package com.bramerel.slideshow.photovideo.ui.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bramerel.slideshow.photovideo.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ProgressDialog extends Base2Dialog {

    private TextView tv_content;
    private AVLoadingIndicatorView progress;

    public ProgressDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * tv_content is assigned only in initUI, so this call needs initUI to have run first or it
     * throws NullPointerException.
     */
    public void setContent(String strMsg) {
        tv_content.setText(strMsg);
    }

    /**
     * Like setContent, this depends on initUI having assigned progress.
     */
    public void showProgress() {
        progress.show();
    }

    @Override
    public void initWindow() {
        // Because the dialog is not cancelable, back presses do not dismiss it, so the caller must
        // dismiss it.
        setCancelable(false);
        // requestWindowFeature only takes effect before the content view is set, so this hook must
        // run before the layout is applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public int getLayoutID() {
        return R.layout.layout_dialog_progress;
    }

    @Override
    public void initUI() {
        tv_content = findViewById(R.id.text_progress);
        progress = findViewById(R.id.progress_circular);
        tv_content.setText(R.string.loading_image);
    }

    @Override
    public void declareUI() {

    }

    @Override
    public void initAction() {

    }
}
