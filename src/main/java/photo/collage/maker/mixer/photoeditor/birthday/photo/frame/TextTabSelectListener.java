/*
 * Marks the text tab of the sticker picker as selected by giving snapIcon its highlighted image
 * and resetting the other ten tab icons.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class TextTabSelectListener implements View.OnClickListener {

    final PhotoCollageActivity owner;

    TextTabSelectListener(PhotoCollageActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Unlike the emoji tab listener, this one hands no sticker set to the adapter; only the
        // icons change.
        owner.emojiIcon.setImageResource(R.drawable.button_stickers_emoji);
        // snapIcon gets button_stickers_text_up here, while the emoji tab resets it to
        // button_stickertext.
        owner.snapIcon.setImageResource(R.drawable.button_stickers_text_up);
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
