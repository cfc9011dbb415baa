/*
 * Selects the extra sticker category. The sticker adapter is given Constants.extraStickers, and
 * the category buttons are redrawn so only extraButton looks selected.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class ExtraStickerClickListener implements View.OnClickListener {
    final FrameCollageActivity frameCollageActivity;

    ExtraStickerClickListener(FrameCollageActivity editor) {
        this.frameCollageActivity = editor;
    }

    /**
     * Loads Constants.extraStickers into stickerAdapter before the images change. Then extraButton
     * shows button_stickers_extra_up and the other ten buttons their normal images.
     */
    @Override
    public void onClick(View v) {
        // Unlike most category listeners in this package, this one changes stickerAdapter's
        // content, not just the button images. The activity's existing adapter is reused rather
        // than rebuilt.
        this.frameCollageActivity.stickerAdapter.setStickers(Constants.extraStickers);
        // All eleven images are reset on each click, so no record of the previous selection is
        // needed.
        this.frameCollageActivity.emojiButton.setImageResource(R.drawable.button_stickers_emoji);
        this.frameCollageActivity.snapButton.setImageResource(R.drawable.button_stickertext);
        this.frameCollageActivity.loveButton.setImageResource(R.drawable.button_stickers_love);
        this.frameCollageActivity.emoticonButton.setImageResource(R.drawable.button_stickers_emoticons);
        this.frameCollageActivity.foodButton.setImageResource(R.drawable.button_stickers_food);
        this.frameCollageActivity.flowerButton.setImageResource(R.drawable.button_stickers_flower);
        this.frameCollageActivity.handButton.setImageResource(R.drawable.button_stickers_hand);
        this.frameCollageActivity.comicButton.setImageResource(R.drawable.button_stickers_comic);
        this.frameCollageActivity.vectorButton.setImageResource(R.drawable.button_stickers_vector);
        this.frameCollageActivity.flagButton.setImageResource(R.drawable.button_stickers_flag);
        this.frameCollageActivity.extraButton.setImageResource(R.drawable.button_stickers_extra_up);
    }
}
