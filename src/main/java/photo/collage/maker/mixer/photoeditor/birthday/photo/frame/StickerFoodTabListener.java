/*
 * Marks the food tab as selected in the sticker tab bar by setting all eleven tab icons. Each gets
 * its plain drawable except the food icon, which gets its _up drawable, clearing any tab that
 * looked selected before. The stickers shown are not changed here.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class StickerFoodTabListener implements View.OnClickListener
{
	final PhotoCollageActivity editor;

    StickerFoodTabListener(PhotoCollageActivity editor)
    {
        super();
        this.editor = editor;
    }

    public void onClick(View view)
    {
        editor.emojiIcon.setImageResource(R.drawable.button_stickers_emoji);
        editor.snapIcon.setImageResource(R.drawable.button_stickertext);
        editor.loveIcon.setImageResource(R.drawable.button_stickers_love);
        editor.emoticonIcon.setImageResource(R.drawable.button_stickers_emoticons);
        // Only the food icon receives an _up drawable here.
        editor.foodIcon.setImageResource(R.drawable.button_stickers_food_up);
        editor.flowerIcon.setImageResource(R.drawable.button_stickers_flower);
        editor.handIcon.setImageResource(R.drawable.button_stickers_hand);
        editor.comicIcon.setImageResource(R.drawable.button_stickers_comic);
        editor.vectorIcon.setImageResource(R.drawable.button_stickers_vector);
        editor.flagIcon.setImageResource(R.drawable.button_stickers_flag);
        editor.extraIcon.setImageResource(R.drawable.button_stickers_extra);
    }
}
