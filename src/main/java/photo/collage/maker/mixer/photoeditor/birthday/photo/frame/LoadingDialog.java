/*
 * Shows a translucent Dialog with no title that the user cannot cancel, built from layout c27,
 * with a frame animation and an optional message. The constructor builds the whole dialog up
 * front. show starts the animation and opens the dialog, and dismiss stops the animation and
 * closes it.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class LoadingDialog {
    private Dialog dialog;
    private ImageView imageView;
    private AnimationDrawable animation;
    private TextView messageView;
    private Context context;

    public LoadingDialog(Context context) {
        this.context = context;
        initDialog();
    }

    @SuppressLint("InflateParams")
    private void initDialog() {
        dialog = new Dialog(context, android.R.style.Theme_Translucent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The platform requires requestWindowFeature to run before setContentView, so this call
        // must stay above the next line.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.c27, null));
        // Back presses and outside taps do not close the dialog; only dismiss() does.
        dialog.setCancelable(false);
        imageView = (ImageView) dialog.findViewById(R.id.customimageView_id);
        messageView = (TextView) dialog.findViewById(R.id.Custommsg_id);
        // The image in c27 must be an AnimationDrawable, otherwise this cast throws while the
        // dialog is being built.
        animation = (AnimationDrawable) imageView.getDrawable();
        animation.setCallback(imageView);
        // Ties redraws to imageView and marks the animation visible, so frames advance once
        // start() is called.
        animation.setVisible(true, true);
    }

    public void show() {
        // Skips the call when the dialog is already showing, so calling show twice does not start
        // the animation again.
        if (animation != null && !dialog.isShowing()) {
            animation.start();
            dialog.show();
        }
    }

    /**
     * Can be called before or after show. It makes the message view visible each time it sets the
     * text.
     */
    public void setMessage(String message) {
        if (messageView != null) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

    public void dismiss() {
        if (animation != null) {
            animation.stop();
        }
        dialog.dismiss();
    }
}
