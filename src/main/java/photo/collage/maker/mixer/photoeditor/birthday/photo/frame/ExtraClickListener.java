/*
 * Switches the sticker grid to the extra sticker set and marks that category as chosen: all eleven
 * category icons are reset to their plain drawables except extraIcon, which gets its _up version.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class ExtraClickListener implements View.OnClickListener {
    final FrameEditorActivity activity;

    ExtraClickListener(FrameEditorActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The adapter's list changes first; the icon updates that follow only change how the
        // category buttons look.
        activity.stickerAdapter.setStickers(Constants.extraStickers);
        activity.emojiIcon.setImageResource(R.drawable.button_stickers_emoji);
        activity.snapIcon.setImageResource(R.drawable.button_stickertext);
        activity.loveIcon.setImageResource(R.drawable.button_stickers_love);
        activity.emoticonIcon.setImageResource(R.drawable.button_stickers_emoticons);
        activity.foodIcon.setImageResource(R.drawable.button_stickers_food);
        activity.flowerIcon.setImageResource(R.drawable.button_stickers_flower);
        activity.handIcon.setImageResource(R.drawable.button_stickers_hand);
        activity.comicIcon.setImageResource(R.drawable.button_stickers_comic);
        activity.vectorIcon.setImageResource(R.drawable.button_stickers_vector);
        activity.flagIcon.setImageResource(R.drawable.button_stickers_flag);
        activity.extraIcon.setImageResource(R.drawable.button_stickers_extra_up);
    }

}
