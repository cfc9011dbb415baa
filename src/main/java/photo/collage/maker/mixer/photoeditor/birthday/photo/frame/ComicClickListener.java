/*
 * Marks the comic sticker category as chosen by setting all eleven category icons, giving
 * comicIcon its _up drawable and every other icon its plain one. Unlike the extra handler, it
 * leaves the sticker adapter's list as it is.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class ComicClickListener implements View.OnClickListener {
    final FrameEditorActivity activity;

    ComicClickListener(FrameEditorActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Every icon is reset, not only the one chosen before, so the handler needs no memory of
        // the previous category.
        activity.emojiIcon.setImageResource(R.drawable.button_stickers_emoji);
        activity.snapIcon.setImageResource(R.drawable.button_stickertext);
        activity.loveIcon.setImageResource(R.drawable.button_stickers_love);
        activity.emoticonIcon.setImageResource(R.drawable.button_stickers_emoticons);
        activity.foodIcon.setImageResource(R.drawable.button_stickers_food);
        activity.flowerIcon.setImageResource(R.drawable.button_stickers_flower);
        activity.handIcon.setImageResource(R.drawable.button_stickers_hand);
        activity.comicIcon.setImageResource(R.drawable.button_stickers_comic_up);
        activity.vectorIcon.setImageResource(R.drawable.button_stickers_vector);
        activity.flagIcon.setImageResource(R.drawable.button_stickers_flag);
        activity.extraIcon.setImageResource(R.drawable.button_stickers_extra);
    }

}
