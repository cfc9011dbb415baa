/*
 * Second dialog button handler with an empty body; pressing it runs no code here.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.DialogInterface;

class NoOpDialogClickListenerB implements DialogInterface.OnClickListener {
	final AdHostActivity activity;

	NoOpDialogClickListenerB(AdHostActivity adHostActivity) {
		this.activity = adHostActivity;
	}

	public void onClick(DialogInterface dialog,
			int which) {
	}
}
