/*
 * Switches the sticker picker to the emoji set. The adapter gets Constants.emojiStickers, the
 * emoji tab shows its highlighted image, and the ten other tab icons return to their normal
 * images.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class EmojiTabSelectListener implements View.OnClickListener {

    final PhotoCollageActivity owner;

    EmojiTabSelectListener(PhotoCollageActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.stickerAdapter.setStickers(Constants.emojiStickers);

        // Only the emoji icon uses an up image here, and the others are reset, so exactly one tab
        // looks selected.
        owner.emojiIcon.setImageResource(R.drawable.button_stickers_emoji_up);
        owner.snapIcon.setImageResource(R.drawable.button_stickertext);
        owner.loveIcon.setImageResource(R.drawable.button_stickers_love);
        owner.emoticonIcon.setImageResource(R.drawable.button_stickers_emoticons);
        owner.foodIcon.setImageResource(R.drawable.button_stickers_food);
        owner.flowerIcon.setImageResource(R.drawable.button_stickers_flower);
        owner.handIcon.setImageResource(R.drawable.button_stickers_hand);
        owner.comicIcon.setImageResource(R.drawable.button_stickers_comic);
        owner.vectorIcon.setImageResource(R.drawable.button_stickers_vector);
        owner.flagIcon.setImageResource(R.drawable.button_stickers_flag);
        owner.extraIcon.setImageResource(R.drawable.button_stickers_extra);
    }
}
