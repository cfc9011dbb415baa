/*
 * Click handler for texture cells, where the clicked view's id is an index into
 * CollageApp.imageIds. The palette entry opens a color picker whose choice goes to
 * TextureColorListener. Any other entry is stored as textureId, masked with the frame, blurred and
 * set as the frame view's texture.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextureClickListener implements View.OnClickListener {
    final PhotoFrameEditorActivity activity;

    TextureClickListener(PhotoFrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's id must be a valid index into both CollageApp.imageIds and
        // CollageApp.imageIds.
        if (CollageApp.imageIds[v.getId()] == R.drawable.adtext_palette) {
            new AmbilWarnaDialog(this.activity, Color.RED, true, new TextureColorListener(this)).show();
        } else {
            // The assignment to textureId sits inside the argument, so it is updated before
            // masking starts.
            this.activity.frameView.setTexture(this.activity.blurShadow(this.activity.maskBitmapWithFrame(this.activity.textureId = CollageApp.imageIds[v.getId()])));
        }
    }
}
