/*
 * Marks the flag sticker category as chosen by setting all eleven category icons, giving flagIcon
 * its _up drawable and every other icon its plain one.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class FlagClickListener implements View.OnClickListener {
    final FrameEditorActivity activity;

    FlagClickListener(FrameEditorActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The sticker adapter's list is not touched here, so the grid keeps showing whatever set
        // was loaded before.
        activity.emojiIcon.setImageResource(R.drawable.button_stickers_emoji);
        activity.snapIcon.setImageResource(R.drawable.button_stickertext);
        activity.loveIcon.setImageResource(R.drawable.button_stickers_love);
        activity.emoticonIcon.setImageResource(R.drawable.button_stickers_emoticons);
        activity.foodIcon.setImageResource(R.drawable.button_stickers_food);
        activity.flowerIcon.setImageResource(R.drawable.button_stickers_flower);
        activity.handIcon.setImageResource(R.drawable.button_stickers_hand);
        activity.comicIcon.setImageResource(R.drawable.button_stickers_comic);
        activity.vectorIcon.setImageResource(R.drawable.button_stickers_vector);
        activity.flagIcon.setImageResource(R.drawable.button_stickers_flag_up);
        activity.extraIcon.setImageResource(R.drawable.button_stickers_extra);
    }
}
