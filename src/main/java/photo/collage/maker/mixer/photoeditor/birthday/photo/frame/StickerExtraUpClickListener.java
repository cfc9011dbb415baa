/*
 * Selects the extra sticker tab. It gives that tab's button the extra_up drawable and resets each
 * of the other ten sticker tab buttons to its plain image, so only this tab shows as active.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class StickerExtraUpClickListener implements View.OnClickListener {
    final CollageFrameActivity editor;

    StickerExtraUpClickListener(CollageFrameActivity activity) {
        editor = activity;
    }

    @Override
    public void onClick(View v) {
        // Unlike the other sticker tab handlers, this one also switches the sticker grid to
        // Constants.extraStickers before updating the buttons.
        editor.stickerAdapter.setStickers(Constants.extraStickers);
        // All eleven buttons are assigned on every click, so the highlight is correct no matter
        // which tab was active before.
        editor.stickerEmojiButton.setImageResource(R.drawable.button_stickers_emoji);
        editor.stickerTextButton.setImageResource(R.drawable.button_stickertext);
        editor.stickerLoveButton.setImageResource(R.drawable.button_stickers_love);
        editor.stickerEmoticonsButton.setImageResource(R.drawable.button_stickers_emoticons);
        editor.stickerFoodButton.setImageResource(R.drawable.button_stickers_food);
        editor.stickerFlowerButton.setImageResource(R.drawable.button_stickers_flower);
        editor.stickerHandButton.setImageResource(R.drawable.button_stickers_hand);
        editor.stickerComicButton.setImageResource(R.drawable.button_stickers_comic);
        editor.stickerVectorButton.setImageResource(R.drawable.button_stickers_vector);
        editor.stickerFlagButton.setImageResource(R.drawable.button_stickers_flag);
        // The only _up drawable set here, which marks extra as the single highlighted tab.
        editor.stickerExtraButton.setImageResource(R.drawable.button_stickers_extra_up);
    }
}
