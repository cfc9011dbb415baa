/*
 * Selects the emoji sticker category. stickerAdapter gets Constants.emojiStickers, and the eleven
 * category buttons are redrawn with only emojiButton highlighted.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class StickerCategoryClickListener implements View.OnClickListener {
    final FrameCollageActivity frameCollageActivity;

    StickerCategoryClickListener(FrameCollageActivity editor) {
        this.frameCollageActivity = editor;
    }

    /**
     * Loads Constants.emojiStickers into stickerAdapter first. Then emojiButton shows its _up
     * image and the other ten buttons show their normal images.
     */
    @Override
    public void onClick(View v) {
        // The activity's existing stickerAdapter is reused and only handed a new sticker set. The
        // text tabs, by contrast, build a new adapter on each click.
        this.frameCollageActivity.stickerAdapter.setStickers(Constants.emojiStickers);
        this.frameCollageActivity.emojiButton.setImageResource(R.drawable.button_stickers_emoji_up);
        // snapButton gets button_stickertext, the normal image every category listener but
        // EmojiStickerClickListener uses for it.
        this.frameCollageActivity.snapButton.setImageResource(R.drawable.button_stickertext);
        this.frameCollageActivity.loveButton.setImageResource(R.drawable.button_stickers_love);
        this.frameCollageActivity.emoticonButton.setImageResource(R.drawable.button_stickers_emoticons);
        this.frameCollageActivity.foodButton.setImageResource(R.drawable.button_stickers_food);
        this.frameCollageActivity.flowerButton.setImageResource(R.drawable.button_stickers_flower);
        this.frameCollageActivity.handButton.setImageResource(R.drawable.button_stickers_hand);
        this.frameCollageActivity.comicButton.setImageResource(R.drawable.button_stickers_comic);
        this.frameCollageActivity.vectorButton.setImageResource(R.drawable.button_stickers_vector);
        this.frameCollageActivity.flagButton.setImageResource(R.drawable.button_stickers_flag);
        this.frameCollageActivity.extraButton.setImageResource(R.drawable.button_stickers_extra);
    }
}
