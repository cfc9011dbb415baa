/*
 * Handles the emoji category click by updating the eleven sticker category button images;
 * stickerAdapter is not changed here.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class EmojiStickerClickListener implements View.OnClickListener {
    final FrameCollageActivity frameCollageActivity;

    EmojiStickerClickListener(FrameCollageActivity editor) {
        this.frameCollageActivity = editor;
    }

    @Override
    public void onClick(View v) {
        // Every button is set on each click, so the previous highlight is cleared without tracking
        // it.
        this.frameCollageActivity.emojiButton.setImageResource(R.drawable.button_stickers_emoji);
        // Going by the code, the highlighted image goes to snapButton as button_stickers_text_up,
        // while emojiButton keeps its normal image. The other category listeners give snapButton
        // button_stickertext.
        this.frameCollageActivity.snapButton.setImageResource(R.drawable.button_stickers_text_up);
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
