/*
 * Marks the food sticker tab as selected. Its button gets the food_up drawable, and each of the
 * other ten sticker tab buttons is reset to its normal drawable. Only button images change here.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class StickerFoodUpClickListener implements View.OnClickListener {
    final CollageFrameActivity editor;

    StickerFoodUpClickListener(CollageFrameActivity activity) {
        editor = activity;
    }

    @Override
    public void onClick(View v) {
        // All eleven buttons are set explicitly rather than only the previous one, so the result
        // does not depend on which tab was active before.
        editor.stickerEmojiButton.setImageResource(R.drawable.button_stickers_emoji);
        editor.stickerTextButton.setImageResource(R.drawable.button_stickertext);
        editor.stickerLoveButton.setImageResource(R.drawable.button_stickers_love);
        editor.stickerEmoticonsButton.setImageResource(R.drawable.button_stickers_emoticons);
        // This is the only button given an _up image, so exactly one tab looks selected after the
        // click.
        editor.stickerFoodButton.setImageResource(R.drawable.button_stickers_food_up);
        editor.stickerFlowerButton.setImageResource(R.drawable.button_stickers_flower);
        editor.stickerHandButton.setImageResource(R.drawable.button_stickers_hand);
        editor.stickerComicButton.setImageResource(R.drawable.button_stickers_comic);
        editor.stickerVectorButton.setImageResource(R.drawable.button_stickers_vector);
        editor.stickerFlagButton.setImageResource(R.drawable.button_stickers_flag);
        editor.stickerExtraButton.setImageResource(R.drawable.button_stickers_extra);
    }
}
