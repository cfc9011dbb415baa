/*
 * Marks the emoticons sticker tab as selected: each of the eleven tab buttons gets its plain icon
 * except the emoticons tab, which gets its _up icon; the sticker list is left as it was.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class EmoticonsTabClick implements View.OnClickListener {
    final CollageEditActivity editor;

    EmoticonsTabClick(CollageEditActivity editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        this.editor.emojiTab.setImageResource(R.drawable.button_stickers_emoji);
        this.editor.snapTab.setImageResource(R.drawable.button_stickertext);
        this.editor.loveTab.setImageResource(R.drawable.button_stickers_love);
        // Only this line uses an _up icon; a new tab needs its own reset line here and in every
        // sibling listener.
        this.editor.emoticonTab.setImageResource(R.drawable.button_stickers_emoticons_up);
        this.editor.foodTab.setImageResource(R.drawable.button_stickers_food);
        this.editor.flowerTab.setImageResource(R.drawable.button_stickers_flower);
        this.editor.handTab.setImageResource(R.drawable.button_stickers_hand);
        this.editor.comicTab.setImageResource(R.drawable.button_stickers_comic);
        this.editor.vectorTab.setImageResource(R.drawable.button_stickers_vector);
        this.editor.flagTab.setImageResource(R.drawable.button_stickers_flag);
        this.editor.extraTab.setImageResource(R.drawable.button_stickers_extra);
    }
}
