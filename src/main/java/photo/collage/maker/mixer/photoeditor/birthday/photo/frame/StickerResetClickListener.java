/*
 * Returns the sticker panel to the emoji set. The adapter gets Constants.emojiStickers, emojiIcon
 * alone gets its _up drawable, and the other ten icons get their plain ones.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class StickerResetClickListener implements View.OnClickListener {
    final FrameEditorActivity owner;

    StickerResetClickListener(FrameEditorActivity owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        // The sticker list is replaced before the icons change. Repeated clicks give the same list
        // and icons each time, whatever tab was active before.
        owner.stickerAdapter.setStickers(Constants.emojiStickers);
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
