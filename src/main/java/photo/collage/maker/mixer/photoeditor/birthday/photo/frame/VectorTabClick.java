/*
 * Marks the vector sticker tab as selected: every tab button gets its plain icon and the vector
 * tab gets its _up icon, and the sticker list is not changed here.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class VectorTabClick implements View.OnClickListener {
    final CollageEditActivity editor;

    VectorTabClick(CollageEditActivity editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        this.editor.emojiTab.setImageResource(R.drawable.button_stickers_emoji);
        this.editor.snapTab.setImageResource(R.drawable.button_stickertext);
        this.editor.loveTab.setImageResource(R.drawable.button_stickers_love);
        this.editor.emoticonTab.setImageResource(R.drawable.button_stickers_emoticons);
        this.editor.foodTab.setImageResource(R.drawable.button_stickers_food);
        this.editor.flowerTab.setImageResource(R.drawable.button_stickers_flower);
        this.editor.handTab.setImageResource(R.drawable.button_stickers_hand);
        this.editor.comicTab.setImageResource(R.drawable.button_stickers_comic);
        // A tab added to the row needs a reset line here and in each sibling listener, or its
        // highlighted icon stays on after a switch.
        this.editor.vectorTab.setImageResource(R.drawable.button_stickers_vector_up);
        this.editor.flagTab.setImageResource(R.drawable.button_stickers_flag);
        this.editor.extraTab.setImageResource(R.drawable.button_stickers_extra);
    }
}
