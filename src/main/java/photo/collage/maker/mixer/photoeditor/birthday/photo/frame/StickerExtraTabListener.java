/*
 * Switches the sticker panel to the extra stickers and marks that tab as selected. It passes
 * Constants.extraStickers to the activity's sticker adapter, then sets all eleven tab icons to
 * their plain drawables except the extra icon, which gets its _up drawable. Any tab shown as
 * selected before is reset by these calls.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class StickerExtraTabListener implements View.OnClickListener
{
	final PhotoCollageActivity editor;

    StickerExtraTabListener(PhotoCollageActivity editor)
    {
        super();
        this.editor = editor;
    }

    public void onClick(View view)
    {
        // Of the tab listeners shown, only this one also calls stickerAdapter.setStickers. It does so
        // before the icons are updated.
        editor.stickerAdapter.setStickers(Constants.extraStickers);
        editor.emojiIcon.setImageResource(R.drawable.button_stickers_emoji);
        editor.snapIcon.setImageResource(R.drawable.button_stickertext);
        editor.loveIcon.setImageResource(R.drawable.button_stickers_love);
        editor.emoticonIcon.setImageResource(R.drawable.button_stickers_emoticons);
        editor.foodIcon.setImageResource(R.drawable.button_stickers_food);
        editor.flowerIcon.setImageResource(R.drawable.button_stickers_flower);
        editor.handIcon.setImageResource(R.drawable.button_stickers_hand);
        editor.comicIcon.setImageResource(R.drawable.button_stickers_comic);
        editor.vectorIcon.setImageResource(R.drawable.button_stickers_vector);
        editor.flagIcon.setImageResource(R.drawable.button_stickers_flag);
        // The extra icon is the only one set to its _up drawable, so it alone looks selected.
        editor.extraIcon.setImageResource(R.drawable.button_stickers_extra_up);
    }
}
