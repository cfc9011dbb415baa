/*
 * Marks the food tab as chosen among the eleven sticker category icons. foodIcon gets its _up
 * drawable and the other ten get their plain drawables.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class FoodTabClickListener implements View.OnClickListener {
    final FrameEditorActivity owner;

    FoodTabClickListener(FrameEditorActivity owner) {
        this.owner = owner;
    }

    /**
     * Only images change in this click; the sticker adapter and other owner fields are left
     * untouched. Every click sets all eleven icons, so whichever tab was highlighted before is
     * cleared.
     */
    public void onClick(View view) {
        owner.emojiIcon.setImageResource(R.drawable.button_stickers_emoji);
        owner.snapIcon.setImageResource(R.drawable.button_stickertext);
        owner.loveIcon.setImageResource(R.drawable.button_stickers_love);
        owner.emoticonIcon.setImageResource(R.drawable.button_stickers_emoticons);
        owner.foodIcon.setImageResource(R.drawable.button_stickers_food_up);
        owner.flowerIcon.setImageResource(R.drawable.button_stickers_flower);
        owner.handIcon.setImageResource(R.drawable.button_stickers_hand);
        owner.comicIcon.setImageResource(R.drawable.button_stickers_comic);
        owner.vectorIcon.setImageResource(R.drawable.button_stickers_vector);
        owner.flagIcon.setImageResource(R.drawable.button_stickers_flag);
        owner.extraIcon.setImageResource(R.drawable.button_stickers_extra);
    }
}
