/*
 * Click handler that closes the given dialog and then opens ImagePickerActivity with request code
 * 105, so the picked result comes back to the editor activity's activity-result callback.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
	private final Dialog dialog;
	final CollageEditorActivity activity;

	CancelDialogListener(CollageEditorActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		this.dialog.dismiss();
		Intent intent = new Intent(this.activity, ImagePickerActivity.class);
		this.activity.startActivityForResult(intent, 105);
	}
}
