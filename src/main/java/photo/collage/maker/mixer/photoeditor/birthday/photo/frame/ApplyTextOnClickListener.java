/*
 * Dismisses the dialog and renders the clicked ImageItem's image at the display size with
 * BitmapRenderer. It then flips the result with EditorActivity.flipBitmap and hands it to
 * SaveTempBitmapTask, which writes it to a temp file and then starts FlipPhotoTask.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import photo.collage.util.BitmapRenderer;

class ApplyTextOnClickListener implements View.OnClickListener {
    final EditorActivity editor;
    private final Dialog dialog;
    private final Object item;

    ApplyTextOnClickListener(EditorActivity editor, Dialog dialog, Object item) {
        this.editor = editor;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Point point = this.editor.getDisplaySize();
        // The render is kept on the editor so that SaveTempBitmapTask can recycle it after
        // writing.
        editor.renderedBitmap = BitmapRenderer.render(editor, point.x, point.y, true, null, ((ImageItem) this.item).getImagePath().toString());

        try {
                if (editor.renderedBitmap != null) {
                    // Nothing runs when rendering gave null, and any exception from the flip or
                    // the task start is only printed.
                    new SaveTempBitmapTask(editor, EditorActivity.flipBitmap(editor.renderedBitmap, ImageOption.Aaadis)).execute(new String[]{editor.tempPath});
                }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
