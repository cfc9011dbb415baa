/*
 * Forwards a click on a color swatch to the grid adapter's listener, passing the id of the image
 * view as the color value.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;
import android.widget.ImageView;

class ToolImageClickListener implements View.OnClickListener {
    final ColorGridAdapter outer;
    private final ImageView imageView;

    ToolImageClickListener(ColorGridAdapter colorGridAdapter, ImageView imageView) {
        outer = colorGridAdapter;
        this.imageView = imageView;
    }

    public void onClick(View view) {
        // The adapter's runtime type picks the callback: an AdapterHelper reports a background
        // color, any other ColorGridAdapter reports a shadow color.
        if (this.outer instanceof AdapterHelper) {
            this.outer.listener.onBackgroundColorSelected(imageView.getId());
        } else {
            this.outer.listener.onShadowColorSelected(imageView.getId());
        }
    }
}
