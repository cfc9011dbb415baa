/*
 * Builds the strip of template thumbnails. It records the template and drawable id arrays in
 * static fields, then adds one square ImageView per template. Clicking a view reports that
 * template's id.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TemplateGrid {
	public static int[] thumbIds = null;
	public static ArrayList selectedItems = new ArrayList();
	public static int[] drawableIds = null;

	public static void populateTemplates(Context context,
			LinearLayout linearLayout, FrameSelectCallback listener,
			int position) {
		int texSize = (int) context.getResources().getDimension(
				R.dimen.texture_view_size);
		if (linearLayout != null) {
			linearLayout.removeAllViewsInLayout();
		}
		int[] texIds = ResourceApplication.fiveImageIds;
		thumbIds = texIds;
		int[] drawIds = FrameDrawableIds.frameDrawables;
		drawableIds = drawIds;
		// Each view's id is set to its index i, which TemplateClickListener uses to index
		// thumbIds. drawIds must therefore be at least as long as texIds.
		for (int i = 0; i < texIds.length; i++) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					texSize, texSize);
			layoutParams.setMargins(5, 5, 5, 5);
			ImageView thumb = new ImageView(context);
			thumb.setLayoutParams(layoutParams);
			thumb.setImageResource(drawIds[i]);
			thumb.setId(i);
			thumb.setOnClickListener(new TemplateClickListener(listener, thumb));
			linearLayout.addView(thumb);
		}
	}
}
