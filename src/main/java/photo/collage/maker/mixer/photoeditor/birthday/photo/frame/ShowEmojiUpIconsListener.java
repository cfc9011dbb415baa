/*
 * Switches CollageFrameActivity's sticker panel to the emoji set. It gives the sticker adapter
 * Constants.emojiStickers, sets the emoji button to its up icon and gives every other category
 * button its normal icon.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class ShowEmojiUpIconsListener implements View.OnClickListener {
    final CollageFrameActivity editor;

    ShowEmojiUpIconsListener(CollageFrameActivity editor) {
        this.editor = editor;
    }

    public void onClick(View arg0) {
        this.editor.stickerAdapter.setStickers(Constants.emojiStickers);
        // Only the emoji button gets an up image, which marks it as the active category. The other
        // ten are reset so that a category active before no longer looks selected.
        this.editor.stickerEmojiButton.setImageResource(R.drawable.button_stickers_emoji_up);
        this.editor.stickerTextButton.setImageResource(R.drawable.button_stickertext);
        this.editor.stickerLoveButton.setImageResource(R.drawable.button_stickers_love);
        this.editor.stickerEmoticonsButton.setImageResource(R.drawable.button_stickers_emoticons);
        this.editor.stickerFoodButton.setImageResource(R.drawable.button_stickers_food);
        this.editor.stickerFlowerButton.setImageResource(R.drawable.button_stickers_flower);
        this.editor.stickerHandButton.setImageResource(R.drawable.button_stickers_hand);
        this.editor.stickerComicButton.setImageResource(R.drawable.button_stickers_comic);
        this.editor.stickerVectorButton.setImageResource(R.drawable.button_stickers_vector);
        this.editor.stickerFlagButton.setImageResource(R.drawable.button_stickers_flag);
        this.editor.stickerExtraButton.setImageResource(R.drawable.button_stickers_extra);
    }
}
