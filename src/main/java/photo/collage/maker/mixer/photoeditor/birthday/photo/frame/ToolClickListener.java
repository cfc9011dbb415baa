/*
 * Forwards a click to the adapter's listener, reporting the bound ImageView's id as the selected
 * text color.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;
import android.widget.ImageView;

class ToolClickListener implements View.OnClickListener {
    final ColorPaletteAdapter owner;
    private final ImageView image;

    ToolClickListener(ColorPaletteAdapter adapter, ImageView imageView) {
        owner = adapter;
        image = imageView;
    }

    @Override
    public void onClick(View v) {
        // The stored ImageView's id is sent, not the id of the clicked view v.
        owner.listener.onTextColorSelected(image.getId());
    }
}
