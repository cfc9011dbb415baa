/*
 * Forwards a click to the font adapter's listener, passing the tag stored on the bound text view
 * as the selected font.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;
import android.widget.TextView;

class TagClickListener implements View.OnClickListener {
    final FontListAdapter adapter;
    private final TextView textView;

     TagClickListener(FontListAdapter fontlistadapter, TextView textview) {
        this.adapter = fontlistadapter;
        this.textView = textview;
    }

    public void onClick(View view) {
        adapter.listener.onFontSelected(this.textView.getTag());
    }

}
