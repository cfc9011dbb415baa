/*
 * Marks the emoticons sticker tab as selected. Its button gets the emoticons_up drawable, and each
 * of the other ten sticker tab buttons is reset to its normal image. Nothing besides these button
 * images changes.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class StickerEmoticonsUpClickListener implements View.OnClickListener {
    final CollageFrameActivity editor;

    StickerEmoticonsUpClickListener(CollageFrameActivity activity) {
        editor = activity;
    }

    @Override
    public void onClick(View v) {
        // Every button is reset on each click, so the outcome is the same whichever tab was
        // highlighted before.
        editor.stickerEmojiButton.setImageResource(R.drawable.button_stickers_emoji);
        editor.stickerTextButton.setImageResource(R.drawable.button_stickertext);
        editor.stickerLoveButton.setImageResource(R.drawable.button_stickers_love);
        // This is the single _up image set by this handler, which leaves exactly one tab
        // highlighted.
        editor.stickerEmoticonsButton.setImageResource(R.drawable.button_stickers_emoticons_up);
        editor.stickerFoodButton.setImageResource(R.drawable.button_stickers_food);
        editor.stickerFlowerButton.setImageResource(R.drawable.button_stickers_flower);
        editor.stickerHandButton.setImageResource(R.drawable.button_stickers_hand);
        editor.stickerComicButton.setImageResource(R.drawable.button_stickers_comic);
        editor.stickerVectorButton.setImageResource(R.drawable.button_stickers_vector);
        editor.stickerFlagButton.setImageResource(R.drawable.button_stickers_flag);
        editor.stickerExtraButton.setImageResource(R.drawable.button_stickers_extra);
    }
}
