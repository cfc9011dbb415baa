package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

/**
 * Shows the text tab as raised and resets every other tab icon. It does not change the panel's
 * contents.
 */
class ShowTextUpIconsListener implements View.OnClickListener {
    final CollageFrameActivity editor;

    ShowTextUpIconsListener(CollageFrameActivity editor) {
        this.editor = editor;
    }

    public void onClick(View arg0) {
        this.editor.emojiIcon.setImageResource(R.drawable.button_stickers_emoji);
        this.editor.textIcon.setImageResource(R.drawable.button_stickers_text_up);
        this.editor.loveIcon.setImageResource(R.drawable.button_stickers_love);
        this.editor.emoticonIcon.setImageResource(R.drawable.button_stickers_emoticons);
        this.editor.foodIcon.setImageResource(R.drawable.button_stickers_food);
        this.editor.flowerIcon.setImageResource(R.drawable.button_stickers_flower);
        this.editor.handIcon.setImageResource(R.drawable.button_stickers_hand);
        this.editor.comicIcon.setImageResource(R.drawable.button_stickers_comic);
        this.editor.vectorIcon.setImageResource(R.drawable.button_stickers_vector);
        this.editor.flagIcon.setImageResource(R.drawable.button_stickers_flag);
        this.editor.extraIcon.setImageResource(R.drawable.button_stickers_extra);
    }
}
