/*
 * An EditText subclass with no added behaviour.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text box of the text dialog (layout c36).
 */
public class TextEditView extends EditText {
    public TextEditView(Context context, AttributeSet attrs) {
        // This two-argument constructor is the one a layout inflater calls, so the view can be
        // declared in XML.
        super(context, attrs);
    }
}
