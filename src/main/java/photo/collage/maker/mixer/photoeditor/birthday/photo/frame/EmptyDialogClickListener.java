/*
 * A dialog click handler tied to the collage selection screen; its onClick performs no action of
 * its own, whichever button index arrives.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.DialogInterface;

class EmptyDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final CollageSelectActivity activity;

    EmptyDialogClickListener(CollageSelectActivity activity)
    {
        super();

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
