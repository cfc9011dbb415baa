/*
 * Marks the text category in CollageFrameActivity's sticker panel by setting the text button to
 * its up icon and giving every other category button its normal icon.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class ShowTextUpIconsListener implements View.OnClickListener {
    final CollageFrameActivity editor;

    ShowTextUpIconsListener(CollageFrameActivity editor) {
        this.editor = editor;
    }

    public void onClick(View arg0) {
        this.editor.stickerEmojiButton.setImageResource(R.drawable.button_stickers_emoji);
        // Only the text button gets an up image, and the other ten are reset so that an earlier
        // selection no longer looks active.
        this.editor.stickerTextButton.setImageResource(R.drawable.button_stickers_text_up);
        this.editor.stickerLoveButton.setImageResource(R.drawable.button_stickers_love);
        this.editor.stickerEmoticonsButton.setImageResource(R.drawable.button_stickers_emoticons);
        this.editor.stickerFoodButton.setImageResource(R.drawable.button_stickers_food);
        this.editor.stickerFlowerButton.setImageResource(R.drawable.button_stickers_flower);
        this.editor.stickerHandButton.setImageResource(R.drawable.button_stickers_hand);
        this.editor.stickerComicButton.setImageResource(R.drawable.button_stickers_comic);
        this.editor.stickerVectorButton.setImageResource(R.drawable.button_stickers_vector);
        this.editor.stickerFlagButton.setImageResource(R.drawable.button_stickers_flag);
        // Unlike the emoji listener, this one leaves the sticker adapter's contents as they are.
        this.editor.stickerExtraButton.setImageResource(R.drawable.button_stickers_extra);
    }
}
